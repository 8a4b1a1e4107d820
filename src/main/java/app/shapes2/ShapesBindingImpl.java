/*
 * Binding for the shape list screen with no variables: it only resolves three views and tracks a
 * pending-bind flag. The constructor maps the views and tags the root with this binding.
 * invalidateAll sets the flag and requests a rebind, and executeBindings only clears it.
 */
package app.shapes2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.editor.evtenex.R;

public final class ShapesBindingImpl extends ShapesBinding {

    /**
     * View ids to slots 1 to 3; slot 0 of the four is the root ConstraintLayout.
     */
    public static final SparseIntArray SHAPE_VIEW_IDS = new SparseIntArray();

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1.
     */
    public long pendingFlags = -1L;


    static {
        SHAPE_VIEW_IDS.put(R.id.appBarLayout, 1);
        SHAPE_VIEW_IDS.put(R.id.imageViewCancel, 2);
        SHAPE_VIEW_IDS.put(R.id.recyclerViewShapes, 3);
    }

    public ShapesBindingImpl(DataBindingComponent component ,View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 4, null, SHAPE_VIEW_IDS));
    }

    private ShapesBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (AppBarLayout) bindings[1], (AppCompatImageView) bindings[2],
                (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this under R.id.dataBinding lets data binding find this object from the root
        // view.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x1L;
        }
    requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since no variable is handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
