/*
 * Finds the editor's controller views, one per editing tool plus the item edit menu, and hands
 * them to ControllersBaseBinding. The layout has no data expressions. controllerIds maps each view
 * ID to a slot, mapBindings fills a 24-slot array from the root, and the private constructor casts
 * each slot to its controller type in the superclass parameter order. invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears the flag, so after
 * construction the binding simply holds view references.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.feature_adjust.AdjustControllerView;
import com.bramerel.editor.feature_filters.FilterControllerView;
import com.bramerel.editor.feature_fonts.FontControllerView;
import com.bramerel.editor.feature_segmentation.SegmentationControllerView;
import com.bramerel.editor.evtenex.R;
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

public final class EditorControllersBindingImpl extends ControllersBaseBinding {

    /**
     * Maps each controller view ID to its array slot; slots run from 1 to 23 with no gaps, leaving
     * slot 0 for the root.
     */
    public static final SparseIntArray controllerIds;

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 1, and either
     * value makes hasPendingBindings true until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        controllerIds = new SparseIntArray();
        controllerIds.put(R.id.editSelectionMenuView, 1);
        controllerIds.put(R.id.cropControllerView, 2);
        controllerIds.put(R.id.opacityControllerView, 3);
        controllerIds.put(R.id.overlayMasksControllerView, 4);
        controllerIds.put(R.id.flipControllerView, 5);
        controllerIds.put(R.id.nudgeControllerView, 6);
        controllerIds.put(R.id.positionControllerView, 7);
        controllerIds.put(R.id.imageFilterControllerView, 8);
        controllerIds.put(R.id.imageAdjustControllerView, 9);
        controllerIds.put(R.id.textFontControllerView, 10);
        controllerIds.put(R.id.segmentationControllerView, 11);
        controllerIds.put(R.id.fontSizeControllerView, 12);
        controllerIds.put(R.id.textAlignmentControllerView, 13);
        controllerIds.put(R.id.textSpacingControllerView, 14);
        controllerIds.put(R.id.textShadowControllerView, 15);
        controllerIds.put(R.id.textColorControllerView, 16);
        controllerIds.put(R.id.textStrokeControllerView, 17);
        controllerIds.put(R.id.shapeCornerControllerView, 18);
        controllerIds.put(R.id.textCurveControllerView, 19);
        controllerIds.put(R.id.shapeColorControllerView, 20);
        controllerIds.put(R.id.shapeStrokeControllerView, 21);
        controllerIds.put(R.id.imageStrokeControllerView, 22);
        // Adding a controller needs a new ID here, a larger slot count in mapBindings and a
        // matching cast in the private constructor.
        controllerIds.put(R.id.blendControllerView, 23);
    }

    public EditorControllersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 slots cover the root plus the 23 mapped controllers; this size must be at least one
        // more than the largest slot in controllerIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, controllerIds));
    }

    private EditorControllersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the controller type its ID names, so slot 23 from
        // blendControllerView becomes the BlendControllerView argument; a view of another type at
        // that ID fails here with ClassCastException.
        super(bindingComponent, root, (BlendControllerView) bindings[23], (CropControllerView) bindings[2],
                (ItemEditMenuView) bindings[1], (FlipControllerView) bindings[5],
                (FontSizeControllerView) bindings[12], (AdjustControllerView) bindings[9],
                (FilterControllerView) bindings[8], (ImageStrokeControllerView) bindings[22],
                (NudgeControllerView) bindings[6], (OpacityControllerView) bindings[3],
                (OverlayMasksControllerView) bindings[4], (PositionControllerView) bindings[7],
                (SegmentationControllerView) bindings[11], (ShapeColorControllerView) bindings[20],
                (ShapeCornerControllerView) bindings[18], (ShapeStrokeControllerView) bindings[21],
                (AlignmentControllerView) bindings[13], (TextColorControllerView) bindings[16],
                (TextCurveControllerView) bindings[19], (FontControllerView) bindings[10],
                (TextShadowControllerView) bindings[15], (LineSpacingControllerView) bindings[14],
                (TextStrokeControllerView) bindings[17]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key so the library can return it
        // for that view later.
        root.setTag(R.id.dataBinding, this);
        // There are no variables, so this only marks the binding dirty and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole binding pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every ID, telling the caller that this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }
}
