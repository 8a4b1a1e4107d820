/*
 * Binds the media-image layout, whose one view of interest is a RecyclerView found by id and
 * passed up to MediaRecyclerBinding. Nothing is data-bound, so executeBindings only clears the
 * dirty flags, which lets hasPendingBindings return false once the first pass has run. The private
 * constructor lets mapBindings run once, before super, so the RecyclerView can fill the base
 * class's final field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.evtenex.R;

public final class MediaItemRecyclerBinding extends MediaRecyclerBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The RecyclerView goes to slot 1 and the root ConstraintLayout takes slot 0, which is why
        // mapBindings is asked for 2 slots.
        sparseIntArray.put(R.id.recyclerViewDataImageImageMedia, 1);
    }

    public MediaItemRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private MediaItemRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so that a later bind on this view returns this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2 where the sibling recycler bindings use 1; executeBindings ignores the value,
            // so only being nonzero matters.
            this.dirtyFlags = 2L;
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
