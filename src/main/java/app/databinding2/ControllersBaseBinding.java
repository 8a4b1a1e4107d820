/*
 * Holds typed references to the item edit menu and to each controller view of the editor's
 * controller layout, all passed in by a subclass and fixed for the binding's lifetime. It declares
 * no state variable, and it tells the base binding that there are no observable fields, so it only
 * exposes the views to code that shows, hides or configures them.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.feature_adjust.AdjustControllerView;
import com.bramerel.editor.feature_filters.FilterControllerView;
import com.bramerel.editor.feature_fonts.FontControllerView;
import com.bramerel.editor.feature_segmentation.SegmentationControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.alignment.AlignmentControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.blend.BlendControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.crop.CropControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.flip.FlipControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.fontsize.FontSizeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.linespacing.LineSpacingControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.nudge.NudgeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.opacity.OpacityControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.overlaymask.OverlayMasksControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.position.PositionControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecorner.ShapeCornerControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcurve.TextCurveControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.menu.ItemEditMenuView;

public abstract class ControllersBaseBinding extends ViewDataBinding {

    /**
     * The only field that is not a controller view. In the constructor it arrives as the third
     * argument, after the blend and crop controllers, not first as it is declared here.
     */
    public final ItemEditMenuView itemEditMenu;

    public final BlendControllerView blendController;

    public final CropControllerView cropController;

    public final FlipControllerView flipController;

    public final FontSizeControllerView fontSizeController;

    /**
     * The adjust, filter, segmentation and font controllers are imported from their own feature
     * packages; the other controllers come from the editor's controller view package.
     */
    public final AdjustControllerView adjustController;

    public final FilterControllerView filterController;

    public final ImageStrokeControllerView imageStrokeController;

    public final NudgeControllerView nudgeController;

    public final OpacityControllerView opacityController;

    public final OverlayMasksControllerView overlayMasksController;

    public final PositionControllerView positionController;

    public final SegmentationControllerView segmentationController;

    public final ShapeColorControllerView shapeColorController;

    public final ShapeCornerControllerView shapeCornerController;

    public final ShapeStrokeControllerView shapeStrokeController;

    public final AlignmentControllerView alignmentController;

    public final TextColorControllerView textColorController;

    public final TextCurveControllerView textCurveController;

    public final FontControllerView fontController;

    public final TextShadowControllerView textShadowController;

    public final LineSpacingControllerView lineSpacingController;

    public final TextStrokeControllerView textStrokeController;

    /**
     * The arguments follow this parameter order, not the field declaration order. Each controller
     * and the menu has its own type, so passing two of them in swapped positions fails to compile
     * instead of binding the wrong view.
     */
    public ControllersBaseBinding(Object dataBindingComponent, View rootView, BlendControllerView blendController, CropControllerView cropController, ItemEditMenuView itemEditMenu, FlipControllerView flipController, FontSizeControllerView fontSizeController, AdjustControllerView adjustController, FilterControllerView filterController, ImageStrokeControllerView imageStrokeController, NudgeControllerView nudgeController, OpacityControllerView opacityController, OverlayMasksControllerView overlayMasksController, PositionControllerView positionController, SegmentationControllerView segmentationController, ShapeColorControllerView shapeColorController, ShapeCornerControllerView shapeCornerController, ShapeStrokeControllerView shapeStrokeController, AlignmentControllerView alignmentController, TextColorControllerView textColorController, TextCurveControllerView textCurveController, FontControllerView fontController, TextShadowControllerView textShadowController, LineSpacingControllerView lineSpacingController, TextStrokeControllerView textStrokeController) {
        // Zero observable fields, which matches the absence of any state variable in this class.
        super(dataBindingComponent, rootView, 0);
        this.blendController = blendController;
        this.cropController = cropController;
        this.itemEditMenu = itemEditMenu;
        this.flipController = flipController;
        this.fontSizeController = fontSizeController;
        this.adjustController = adjustController;
        this.filterController = filterController;
        this.imageStrokeController = imageStrokeController;
        this.nudgeController = nudgeController;
        this.opacityController = opacityController;
        this.overlayMasksController = overlayMasksController;
        this.positionController = positionController;
        this.segmentationController = segmentationController;
        this.shapeColorController = shapeColorController;
        this.shapeCornerController = shapeCornerController;
        this.shapeStrokeController = shapeStrokeController;
        this.alignmentController = alignmentController;
        this.textColorController = textColorController;
        this.textCurveController = textCurveController;
        this.fontController = fontController;
        this.textShadowController = textShadowController;
        this.lineSpacingController = lineSpacingController;
        this.textStrokeController = textStrokeController;
    }
}
