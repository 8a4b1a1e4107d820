/*
 * Binds the text-type layout, which holds six TextViews under a ConstraintLayout root and declares
 * no variables. The constructor maps the views into slots, tags the root with this binding, and
 * marks it dirty. With nothing to bind, executeBindings only clears the dirty flags.
 */
package ui.texttype.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

public final class TextTypeBindingImpl extends TextTypeBaseBinding {

    /**
     * Maps each TextView id to its slot in the bindings array; slot 0 is the root, so the six
     * views take slots 1 to 6.
     */
    public static final SparseIntArray TEXT_TYPE_INDEX_MAP = new SparseIntArray();
        static {
            TEXT_TYPE_INDEX_MAP.put(R.id.textViewImageType, 1);
            TEXT_TYPE_INDEX_MAP.put(R.id.textViewFrameType, 2);
            TEXT_TYPE_INDEX_MAP.put(R.id.textViewTextType, 3);
            TEXT_TYPE_INDEX_MAP.put(R.id.textViewStickerType, 4);
            TEXT_TYPE_INDEX_MAP.put(R.id.textViewBackgroundType, 5);
            TEXT_TYPE_INDEX_MAP.put(R.id.textViewShapeType, 6);
        }
    /**
     * A non-zero value means a rebind is pending, so a new binding reports pending work until it
     * executes.
     */
    public long dirtyFlags = -1;


    public TextTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                (ViewDataBinding.IncludedLayouts) null, TEXT_TYPE_INDEX_MAP));
    }

    private TextTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The child views are resolved from the bindings but not kept
        final TextView textViewBackgroundType = (TextView) bindings[5];
        final TextView textViewFrameType = (TextView) bindings[2];
        final TextView textViewImageType = (TextView) bindings[1];
        final TextView textViewShapeType = (TextView) bindings[6];
        final TextView textViewStickerType = (TextView) bindings[4];
        final TextView textViewTextType = (TextView) bindings[3];
        final ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        // Clears the tag that data binding used to find the root, then stores this binding on the
        // root view so it can be looked up from that view.
        root_.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no variables or expressions to apply, so executing only clears the pending
            // state.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
