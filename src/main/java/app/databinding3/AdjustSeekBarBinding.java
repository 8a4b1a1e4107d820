/*
 * Binds an adjust item's state to a seek bar row. setAdjustItem ORs in bit 1, invalidateAll sets
 * bit 2, and executeBindings reads and clears the flags, then updates only what those bits cover.
 * Bit 2 applies the thumb drawable. Either bit reloads the label from the item's name resource.
 */
package app.databinding3;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

import adjust.ui.AdjustItemViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AdjustSeekBarBinding extends AbstractAdjustSeekBarBinding {
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AdjustItemViewState adjustItemViewState = this.mAdjustItem;
        String adjustName = null;
        // Mask 3 matches either bit. For example, after setAdjustItem alone the flags are 1, so
        // the text is reloaded and the thumb is skipped. With a null item the text is set to null.
        if ((dirtyFlags & 3) != 0 && adjustItemViewState != null) {
            Context context = getRoot().getContext();
            adjustName = context.getString(adjustItemViewState.getAdjustItemModel().getAdjustNameRes());
        }
        if ((dirtyFlags & 2) != 0) {
            // Only a full invalidation (bit 2) sets the thumb; setting an item alone leaves it as
            // it is.
            BindingAdapters.setSeekBarThumb(this.seekBar, R.drawable.ic_thumb_drawable);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.valueText, adjustName);
        }
    }

    public AdjustSeekBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private AdjustSeekBarBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (AppCompatSeekBar) views[2], (AppCompatTextView) views[1]);
        // This value is replaced by invalidateAll below, so the first pass sees only bit 2: the
        // thumb is set and the label is read from whatever item is set by then.
        this.mDirtyFlags = -1;

        ((ConstraintLayout) views[0]).setTag((Object) null);

        // The tags that were used to locate these views are cleared once the views have been
        // mapped.
        this.seekBar.setTag((Object) null);
        this.valueText.setTag((Object) null);
        // Tags the root so data binding can find this binding from its view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending item bit is dropped. The text is still
            // reloaded, because bit 2 also falls within mask 3.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setAdjustItem(AdjustItemViewState adjustItem) {
        this.mAdjustItem = adjustItem;
        synchronized(this) {
            // Bit 1 marks only the item as changed, so the next pass updates the text and not the
            // thumb.
            this.mDirtyFlags |= 1L;
        }

        // Observers are notified first, then a rebind is scheduled to run executeBindings.
        notifyChange();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused here; the item is set only through setAdjustItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
