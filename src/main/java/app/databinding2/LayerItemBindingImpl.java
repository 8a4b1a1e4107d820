/*
 * Shows a layer's lock state on its lock icon. setLayerState stores the item, sets dirty bit 1 and
 * requests a rebind. executeBindings takes the flags and clears them under the lock; when bit 1 or
 * 2 was set, it passes a closed or open lock drawable to ImageBindingAdapters. The remove, reorder
 * and preview views are only mapped and exposed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.NoWhenBranchMatchedException;
import com.bramerel.editor.evtenex.R;

import bindingutils.ImageBindingAdapters;
import editor.hilt.LayerItem;

public final class LayerItemBindingImpl extends LayerItemBinding {
    /**
     * Fills slots 2 to 4 by view id; slot 0 (the root) and slot 1 (the lock icon) come from
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageViewRemove, 2);
        sViewsWithIds.put(R.id.layoutPreviewContainer, 3);
        sViewsWithIds.put(R.id.imageViewReorder, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public LayerItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private LayerItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The remove icon is the view with id imageViewRemove (slot 2) and the reorder icon the
        // one with id imageViewReorder (slot 4).
        super(dataBindingComponent, view, (AppCompatImageView) objArr[1], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[4], (FrameLayout) objArr[3]);
        this.mDirtyFlags = -1L;
        this.lockIcon.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLayerState(LayerItem layerItem) {
        this.mLayerState = layerItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int i = 0;
        LayerItem layerItem = this.mLayerState;
        long j2 = j & 3L;
        // With a null item the resource stays 0, and that 0 is still passed to the adapter below.
        if (j2 != 0L && layerItem != null) {
            // The flag is read from the item's editor view item data: true selects the closed lock
            // drawable and false the open one.
            boolean locked = layerItem.editorViewItemData.getLocked();
            if (locked) {
                i = R.drawable.ic_lock_black_24dp;
            } else if (locked) {
                throw new NoWhenBranchMatchedException();
            } else {
                i = R.drawable.ic_lock_open_black_24dp;
            }
        }
        if (j2 != 0L) {
            ImageBindingAdapters.setImageResource(this.lockIcon, i);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; the item must be set through setLayerState.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
