/*
 * Holds the views of a shape stroke panel: two ConstraintLayouts, a TabLayout, a divider and two
 * controller views, one for stroke color and one for stroke width. The three getters return the
 * same references as the public fields under shorter names. ShapeStrokeDetailBinding supplies the
 * views.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.tabviews.ShapeStrokeColorControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.tabviews.ShapeStrokeWidthControllerView;

public abstract class ShapeStrokeBinding extends ViewDataBinding {

    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final TabLayout tabLayoutShapeStroke;
    public final View viewDivider;
    public final ShapeStrokeColorControllerView viewShapeStrokeColorController;
    public final ShapeStrokeWidthControllerView viewShapeStrokeWidthController;

    public ShapeStrokeBinding(Object bindingComponent,
        View root,
        ConstraintLayout leftLayout, ConstraintLayout rightLayout, TabLayout tabLayoutShapeStroke, View viewDivider, ShapeStrokeColorControllerView viewShapeStrokeColorController, ShapeStrokeWidthControllerView viewShapeStrokeWidthController) {
        // No observable local fields are declared.
        super(bindingComponent, root, 0);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.tabLayoutShapeStroke = tabLayoutShapeStroke;
        this.viewDivider = viewDivider;
        this.viewShapeStrokeColorController = viewShapeStrokeColorController;
        this.viewShapeStrokeWidthController = viewShapeStrokeWidthController;
    }

    // The panes and tabs by the names the shape stroke panel uses
    public TabLayout getTabLayout() {
        return tabLayoutShapeStroke;
    }

    public ShapeStrokeColorControllerView getStrokeColorView() {
        // Returns the same object as viewShapeStrokeColorController; because the field is final,
        // both names refer to the constructor argument.
        return viewShapeStrokeColorController;
    }

    public ShapeStrokeWidthControllerView getStrokeWidthView() {
        // Returns the same object as viewShapeStrokeWidthController.
        return viewShapeStrokeWidthController;
    }
}
