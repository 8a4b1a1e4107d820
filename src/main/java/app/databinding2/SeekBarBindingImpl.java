/*
 * Gives a seek bar its thumb drawable. The binding has no variables: invalidateAll sets the only
 * bit, and executeBindings clears it under the lock. When the bit was set, executeBindings passes
 * the thumb resource to BindingAdapters.setSeekBarThumb.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.BindingAdapters;

import com.bramerel.editor.evtenex.R;

public final class SeekBarBindingImpl extends SeekBarBinding {

    public long dirtyFlags;

    public SeekBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the seek bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped once from the layout.
    private SeekBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatSeekBar) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.seekBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // Only a full invalidate sets this bit, so the thumb is applied at creation and after each
        // invalidateAll, and at no other time.
        if ((dirty & 1) != 0) {
            BindingAdapters.setSeekBarThumb(this.seekBar, R.drawable.ic_thumb_drawable);
        }
    }

    /**
     * This binding accepts no variable ids, so it returns false for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
