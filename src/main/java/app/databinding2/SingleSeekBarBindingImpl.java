/*
 * Maps a one-slider layout and sets its thumb drawable. The layout has no views found by id:
 * mapBindings fills two slots from binding tags, the root ConstraintLayout and the seek bar.
 * invalidateAll sets the only dirty bit, executeBindings then applies the thumb, and setVariable
 * refuses every variable.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

import app.databinding3.BindingAdapters;

public final class SingleSeekBarBindingImpl extends SingleSeekBarBinding {
    public long mDirtyFlags;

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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public SingleSeekBarBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The id table is null because both views come from binding tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private SingleSeekBarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatSeekBar) objArr[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.seekBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The thumb is set only when invalidateAll has marked bit 1, including the call the
        // constructor makes.
        if ((j & 1) != 0) {
            BindingAdapters.setSeekBarThumb(this.seekBar, R.drawable.ic_thumb_drawable);
        }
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
