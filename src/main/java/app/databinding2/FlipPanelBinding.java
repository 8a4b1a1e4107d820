/*
 * Holds typed references to the views of a flip panel so callers can reach them without looking
 * them up by id. A concrete subclass finds each view and passes it to the constructor, which only
 * stores them in final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FlipPanelBinding extends ViewDataBinding {
    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    public final ConstraintLayout horizontalFlipLayout;

    public final ConstraintLayout verticalFlipLayout;

    public final View dividerView;

    public FlipPanelBinding(Object _bindingComponent, View _root,
            ConstraintLayout leftLayout, ConstraintLayout rightLayout,
            ConstraintLayout horizontalFlipLayout, ConstraintLayout verticalFlipLayout,
            View dividerView) {
        // The 0 is the number of observable local fields the base class tracks, so no field change
        // listeners are set up for this binding.
        super(_bindingComponent, _root, 0);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.horizontalFlipLayout = horizontalFlipLayout;
        this.verticalFlipLayout = verticalFlipLayout;
        this.dividerView = dividerView;
    }
}
