/*
 * Binds a single seek bar inside a ConstraintLayout root and applies ic_thumb_drawable as its
 * thumb through BindingAdapters.setSeekBarThumb. Mapping, flag handling and the thumb step match
 * ApplyCancelBinding, with two slots instead of five.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding3.BindingAdapters;
import com.bramerel.editor.evtenex.R;

public final class SeekBarItemBinding extends SingleSeekBarBinding {

    public long mDirtyFlags = -1L;

    public SeekBarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id table: slot 1 is the seek bar, found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private SeekBarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatSeekBar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag was only used to locate the seek bar while mapping, so it is cleared.
        this.seekBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by the initial value and by invalidateAll, so the thumb is reapplied
        // only on passes that follow those.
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
