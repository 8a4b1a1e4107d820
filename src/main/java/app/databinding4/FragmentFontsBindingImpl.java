/*
 * Concrete binding for the fonts screen. The public constructor scans the inflated root once and
 * passes the found views up to the parent's fields. With no variables or observed fields, a rebind
 * only resets the dirty flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.evtenex.R;

public final class FragmentFontsBindingImpl extends FragmentFontsBinding {

    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 holds the tagged root
     * layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.imageViewCancel, 1);
        viewIdMap.put(R.id.imageViewApply, 2);
        viewIdMap.put(R.id.viewDivider, 3);
        viewIdMap.put(R.id.recyclerViewFonts, 4);
    }

    public FragmentFontsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the tagged root at 0 plus the four mapped ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentFontsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (imageViewApply) fills container and slot 1 (imageViewCancel) fills toolbar, so
        // the cast order must follow the parent constructor's parameter order.
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1], (RecyclerView) bindings[4], (View) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag so that the first executeBindings gets scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
