/*
 * Holds typed references to an overlay-mask menu. These are two end layouts, seven LinearLayouts
 * (adjust, filters, flip, nudge, opacity, replace image and overlay masks) and two divider views.
 * A subclass resolves the views, and the constructor only assigns them to final fields in the
 * order of its parameters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayMaskMenuBinding extends ViewDataBinding {
    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    public final LinearLayout adjustLayout;

    public final LinearLayout filtersLayout;

    public final LinearLayout flipLayout;

    public final LinearLayout nudgeLayout;

    public final LinearLayout opacityLayout;

    public final LinearLayout replaceImageLayout;

    public final LinearLayout overlayMasksLayout;

    public final View dividerView;

    public final View dividerView2;

    public OverlayMaskMenuBinding(Object _bindingComponent, View _root,
            ConstraintLayout leftLayout, ConstraintLayout rightLayout, LinearLayout adjustLayout,
            LinearLayout filtersLayout, LinearLayout flipLayout, LinearLayout nudgeLayout,
            LinearLayout opacityLayout, LinearLayout replaceImageLayout,
            LinearLayout overlayMasksLayout, View dividerView, View dividerView2) {
        // With 0 observable fields, the base class registers no change listeners for this binding.
        super(_bindingComponent, _root, 0);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.adjustLayout = adjustLayout;
        this.filtersLayout = filtersLayout;
        this.flipLayout = flipLayout;
        this.nudgeLayout = nudgeLayout;
        this.opacityLayout = opacityLayout;
        this.replaceImageLayout = replaceImageLayout;
        this.overlayMasksLayout = overlayMasksLayout;
        this.dividerView = dividerView;
        this.dividerView2 = dividerView2;
    }
}
