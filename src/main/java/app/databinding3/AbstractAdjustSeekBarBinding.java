package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import adjust.ui.AdjustItemViewState;

/**
 * Base data-binding class for one seek bar row. It holds the seek bar, its label text view and the
 * bound item state, and leaves setting the item to subclasses.
 */
public abstract class AbstractAdjustSeekBarBinding extends ViewDataBinding {
    /**
     * Read by subclasses while binding; it stays null until an item is set.
     */
    public AdjustItemViewState mAdjustItem;
    public final AppCompatSeekBar seekBar;
    public final AppCompatTextView valueText;

    public AbstractAdjustSeekBarBinding(Object bindingComponent, View root, AppCompatSeekBar seekBar, AppCompatTextView textView) {
        super(bindingComponent, root, 0);

        this.seekBar = seekBar;
        this.valueText = textView;
    }

    public abstract void setAdjustItem(AdjustItemViewState adjustItemViewState);

    public AdjustItemViewState getAdjustItem() {
        return mAdjustItem;
    }
}
