/*
 * Holds the blend-modes panel's views as final fields, each set once by the constructor from views
 * a subclass has located.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class BlendModesLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout imageViewApply;
    public final ConstraintLayout imageViewCancel;
    public final TabLayout tabLayoutBlendModes;

        public final View viewDivider;

    public BlendModesLayoutBinding(Object _bindingComponent, View root_, ConstraintLayout imageViewApplyArg, ConstraintLayout imageViewCancelArg, TabLayout tabLayoutBlendModesArg, View viewDividerArg) {
        // The zero tells the base binding that this layout tracks no observable fields.
        super(_bindingComponent, root_, 0);
        this.imageViewApply = imageViewApplyArg;
        this.imageViewCancel = imageViewCancelArg;
        this.tabLayoutBlendModes = tabLayoutBlendModesArg;
            this.viewDivider = viewDividerArg;
    }
}
