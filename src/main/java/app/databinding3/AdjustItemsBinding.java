/*
 * Concrete binding for the adjust-items layout, which has no data variables. The constructor maps
 * five views from the inflated tree, using the id table for views found by id, then marks the
 * binding dirty. executeBindings only clears the dirty flag, because nothing is bound from data.
 * Every variable id is rejected, and field changes are ignored.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.evtenex.R;

public final class AdjustItemsBinding extends AbstractAdjustItemsBinding {
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, which needs no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending. It is read and written only under this object's
     * monitor.
     */
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public AdjustItemsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private AdjustItemsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 becomes topLayout and slot 1 becomes bottomLayout, matching the order of the base
        // constructor's parameters.
        super(bindingComponent, view, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1], (RecyclerView) bindings[4], (View) bindings[3]);
        // All bits are set until invalidateAll narrows the value to 1 a few steps later.
        this.mDirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag((Object) null);

        // Tags the root so data binding can find this binding from its view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageViewCancel, 1);
        sViewsWithIds.put(R.id.imageViewApply, 2);
        sViewsWithIds.put(R.id.viewDivider, 3);
        sViewsWithIds.put(R.id.recyclerViewAdjustItems, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings, which clears the flag that hasPendingBindings reports.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
