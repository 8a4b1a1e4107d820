/*
 * Holds a seek-bar panel's views as final fields, each set once by the constructor from views a
 * subclass passes.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout imageViewApply;
    public final ConstraintLayout imageViewCancel;
    public final AppCompatSeekBar seekBar;

        public final View viewDivider;

    public SeekBarLayoutBinding(Object _bindingComponent, View root_, ConstraintLayout imageViewApplyArg, ConstraintLayout imageViewCancelArg, AppCompatSeekBar seekBarArg, View viewDividerArg) {
        // Zero local fields means no observable objects are watched. Apply and cancel share a
        // type, so their argument order matters.
        super(_bindingComponent, root_, 0);
        this.imageViewApply = imageViewApplyArg;
        this.imageViewCancel = imageViewCancelArg;
        this.seekBar = seekBarArg;
            this.viewDivider = viewDividerArg;
    }
}
