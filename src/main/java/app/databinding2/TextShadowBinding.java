/*
 * Holds typed references for the text-shadow panel: two end layouts, a tab layout, a divider, a
 * color controller view and a position controller view. A subclass resolves these views from the
 * inflated layout. The constructor stores them unchanged in final fields for callers to use
 * directly.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.tabviews.TextShadowControllerColorView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.tabviews.TextShadowControllerPositionView;

public abstract class TextShadowBinding extends ViewDataBinding {
    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    public final TabLayout tabLayout;

    public final View dividerView;

    public final TextShadowControllerColorView colorController;

    public final TextShadowControllerPositionView positionController;

    public TextShadowBinding(Object _bindingComponent, View _root,
            ConstraintLayout leftLayout, ConstraintLayout rightLayout, TabLayout tabLayout,
            View dividerView, TextShadowControllerColorView colorController,
            TextShadowControllerPositionView positionController) {
        // The 0 means the base class tracks no observable fields, so onFieldChange has nothing to
        // handle.
        super(_bindingComponent, _root, 0);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.tabLayout = tabLayout;
        this.dividerView = dividerView;
        this.colorController = colorController;
        this.positionController = positionController;
    }
}
