/*
 * Holds the nudge panel's views as final fields: four direction buttons, cancel and apply controls
 * and a divider, each set once in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NudgeLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout buttonNudgeBottom;
    public final ConstraintLayout buttonNudgeLeft;
    public final ConstraintLayout buttonNudgeRight;
    public final ConstraintLayout buttonNudgeTop;
    public final ConstraintLayout imageViewApply;
    public final ConstraintLayout imageViewCancel;

        public final View viewDivider;

    /**
     * Six of the seven parameters are ConstraintLayout, so arguments are matched only by position.
     * The zero passed to super means no observable fields are tracked.
     */
    public NudgeLayoutBinding(Object _bindingComponent, View root_, ConstraintLayout buttonNudgeBottomArg, ConstraintLayout buttonNudgeLeftArg, ConstraintLayout buttonNudgeRightArg, ConstraintLayout buttonNudgeTopArg, ConstraintLayout imageViewApplyArg, ConstraintLayout imageViewCancelArg, View viewDividerArg) {
        super(_bindingComponent, root_, 0);
        this.buttonNudgeBottom = buttonNudgeBottomArg;
        this.buttonNudgeLeft = buttonNudgeLeftArg;
        this.buttonNudgeRight = buttonNudgeRightArg;
        this.buttonNudgeTop = buttonNudgeTopArg;
        this.imageViewApply = imageViewApplyArg;
        this.imageViewCancel = imageViewCancelArg;
            this.viewDivider = viewDividerArg;
    }
}
