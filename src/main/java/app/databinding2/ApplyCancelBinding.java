/*
 * Binds a layout of a seek bar flanked by two ConstraintLayouts and a divider, handing the views
 * to SeekBarPanelBinding and giving the seek bar a thumb drawable. The constructor maps the view
 * tree into five slots, passes them up, registers itself on the root and marks itself dirty.
 * executeBindings later consumes that dirty bit and sets the thumb.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding3.BindingAdapters;
import com.bramerel.editor.evtenex.R;

public final class ApplyCancelBinding extends SeekBarPanelBinding {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1 is the seek
     * bar, which mapBindings finds by its binding tag rather than by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewCancel, 2);
        sViewsWithIds.put(R.id.imageViewApply, 3);
        sViewsWithIds.put(R.id.viewDivider, 4);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ApplyCancelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ApplyCancelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (imageViewApply) is passed before slot 2 (imageViewCancel), so the first
        // ConstraintLayout parameter receives the apply view.
        super(bindingComponent, root, (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (AppCompatSeekBar) bindings[1]
            , (View) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.seekBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1 and schedules a rebind, so the thumb is applied on the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a concurrent invalidateAll is either
        // included in this pass or left pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setSeekBarThumb(this.seekBar, R.drawable.ic_thumb_drawable);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
