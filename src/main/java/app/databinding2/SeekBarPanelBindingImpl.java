/*
 * Binds a seek-bar panel and, on each full refresh, gives its seek bar the ic_thumb_drawable thumb
 * through BindingAdapters.setSeekBarThumb. The constructor gathers five views into slots, keeps
 * four of them and tags the root. It then calls invalidateAll, which sets bit 0x1 and schedules
 * the first executeBindings.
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

public final class SeekBarPanelBindingImpl extends SeekBarPanelBinding {

    /**
     * Ids start at slot 2. Slot 0 is the root and slot 1 is the seek bar, which is not in this
     * table; its tag is cleared in the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imageViewCancel, 2);
        VIEW_IDS.put(R.id.imageViewApply, 3);
        VIEW_IDS.put(R.id.viewDivider, 4);
    }

    public long dirtyFlags = -1L;

    public SeekBarPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root, the seek bar and the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private SeekBarPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (imageViewApply) becomes leftLayout and slot 2 (imageViewCancel) becomes
        // rightLayout.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[2],
                (AppCompatSeekBar) bindings[1],
                (View) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Bit 0x1 comes from invalidateAll, including the call in the constructor. So the thumb is
        // applied after construction and after each full invalidation, and not otherwise.
        if ((dirtyFlags & 0x1L) != 0L) {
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
            // Replaces the flags rather than OR-ing into them, since 0x1 is the only bit this
            // binding checks.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
