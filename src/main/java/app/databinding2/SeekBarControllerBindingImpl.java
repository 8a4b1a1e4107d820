/*
 * Binds a seek-bar panel with cancel and apply controls and a divider to SeekBarLayoutBinding, and
 * gives the seek bar its thumb drawable. The seek bar is found through its binding tag and the
 * other views through viewIds. invalidateAll sets dirty bit 1, and executeBindings applies the
 * thumb when that bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

import app.databinding3.BindingAdapters;

public final class SeekBarControllerBindingImpl extends SeekBarLayoutBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageViewCancel, 2);
        viewIds.put(R.id.imageViewApply, 3);
        // Slots start at 2 because slot 1 holds the seek bar, which is found by its binding tag
        // rather than by ID.
        viewIds.put(R.id.viewDivider, 4);
    }

    public long mDirtyFlags = -1L;

    public SeekBarControllerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private SeekBarControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2],
                (AppCompatSeekBar) bindings[1], (View) bindings[4]);
        // The seek bar and root carry the binding tags that mapBindings used to find them; the
        // tags are cleared once the views are located.
        this.seekBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

            @Override
            public final void executeBindings() {
                long dirtyFlags;
                synchronized (this) {
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0L;
                }
                if ((dirtyFlags & 0x1L) != 0) {
                    // Bit 1 comes only from invalidateAll and the initial all-ones value, so the
                    // thumb is applied on creation and after each later invalidateAll.
                    BindingAdapters.setSeekBarThumb(this.seekBar, R.drawable.ic_thumb_drawable);
                }
            }
    
            @Override
            public final boolean hasPendingBindings() {
                synchronized (this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
    
            @Override
            public final void invalidateAll() {
                synchronized (this) {
                    mDirtyFlags = 1L;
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
