/*
 * Holds the text-stroke panel's views: the apply and cancel layouts, a tab layout, a divider, and
 * the colour and width controller views. It adds left and right accessors over the apply and
 * cancel layouts, and it binds no variable.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.tabviews.TextStrokeControllerColorView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.tabviews.TextStrokeControllerWidthView;

public abstract class TextStrokeBinding extends ViewDataBinding {

    public final ConstraintLayout applyLayout;
    public final ConstraintLayout cancelLayout;
    public final TabLayout tabLayout;
    public final View divider;
    public final TextStrokeControllerColorView colorController;
    public final TextStrokeControllerWidthView widthController;

    public TextStrokeBinding(Object bindingComponent, View root, ConstraintLayout applyLayout, ConstraintLayout cancelLayout, TabLayout tabLayout, View divider, TextStrokeControllerColorView colorController, TextStrokeControllerWidthView widthController) {
        // Passes 0 observable fields, which matches a binding with no variables.
        super(bindingComponent, root, 0);
        this.applyLayout = applyLayout;
        this.cancelLayout = cancelLayout;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.colorController = colorController;
        this.widthController = widthController;
    }

    /** The cancel button's layout: resets the stroke. */
    public ConstraintLayout getRightLayout() {
        return cancelLayout;
    }

    /** The apply button's layout: closes the panel. */
    public ConstraintLayout getLeftLayout() {
        return applyLayout;
    }
}
