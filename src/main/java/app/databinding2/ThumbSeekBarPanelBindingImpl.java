/*
 * Binds a seek-bar panel from an inflated tree. It applies the ic_thumb_drawable thumb to the seek
 * bar whenever executeBindings sees bit 0x1, which invalidateAll sets. Because the constructor
 * calls invalidateAll, the first pass always sets the thumb. dirtyFlags is the shared state and is
 * read and written under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.BindingAdapters;

import com.bramerel.editor.evtenex.R;

public final class ThumbSeekBarPanelBindingImpl extends ThumbSeekBarPanelBinding {

    /**
     * Slot 1 is absent from this table because the seek bar fills it; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imageViewCancel, 2);
        VIEW_IDS.put(R.id.imageViewApply, 3);
        VIEW_IDS.put(R.id.viewDivider, 4);
    }

    public long dirtyFlags = -1L;

    public ThumbSeekBarPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root, the seek bar, cancel, apply and the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ThumbSeekBarPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 feeds leftLayout, slot 2 rightLayout, slot 1 the seek bar and slot 4 the divider.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[2],
                (AppCompatSeekBar) bindings[1],
                (View) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The seek bar's tag is cleared after the seek bar has been placed in its field.
        seekBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
            // The thumb is set once per full invalidation. With flags 1, 1 & 1 is 1 and the thumb
            // is set; with flags 0 after a pass, the step is skipped.
            BindingAdapters.setSeekBarThumb(this.seekBar, R.drawable.ic_thumb_drawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwriting with 1 covers the one bit this binding checks.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes are never reported from here.
        return false;
    }
}
