/*
 * Holds typed references to the views of an arrange panel, so callers can reach them without
 * looking views up. The concrete subclass finds each view in the inflated layout and passes it to
 * the constructor, which stores it once in a final field. No data variable is declared, so the
 * binding only exposes views.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ArrangeBinding extends ViewDataBinding {
  public final ConstraintLayout applyLayout;

  public final ConstraintLayout cancelLayout;

  public final View dividerView;

  public final ConstraintLayout moveBackwardLayout;

  public final ConstraintLayout moveForwardLayout;

  public final ConstraintLayout moveToBackLayout;

  public final ConstraintLayout moveToFrontLayout;

  /**
   * Subclasses must pass views in this parameter order, not the field order; the 0 given to super
   * means no observable fields are tracked.
   */
  public ArrangeBinding(Object _bindingComponent, View _root,
      ConstraintLayout applyLayout, ConstraintLayout cancelLayout,
      ConstraintLayout moveBackwardLayout, ConstraintLayout moveForwardLayout,
      ConstraintLayout moveToBackLayout, ConstraintLayout moveToFrontLayout, View dividerView) {
    super(_bindingComponent, _root, 0);
    this.applyLayout = applyLayout;
    this.cancelLayout = cancelLayout;
    this.moveBackwardLayout = moveBackwardLayout;
    this.moveForwardLayout = moveForwardLayout;
    this.moveToBackLayout = moveToBackLayout;
    this.moveToFrontLayout = moveToFrontLayout;
    this.dividerView = dividerView;
  }
}
