/*
 * Holds the four seek bars of a shadow control panel (blur, offset, direction and transparency) as
 * final fields set once by the subclass; the constructor takes offset before direction, so
 * subclasses must keep that order.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class ShadowControlsBinding extends ViewDataBinding {
  public final AppCompatSeekBar blurSeekBar;

  public final AppCompatSeekBar directionSeekBar;

  public final AppCompatSeekBar offsetSeekBar;

  public final AppCompatSeekBar transparencySeekBar;

  public ShadowControlsBinding(Object _bindingComponent, View _root,
      AppCompatSeekBar blurSeekBar, AppCompatSeekBar offsetSeekBar,
      AppCompatSeekBar directionSeekBar, AppCompatSeekBar transparencySeekBar) {
    super(_bindingComponent, _root, 0);
    this.blurSeekBar = blurSeekBar;
    this.offsetSeekBar = offsetSeekBar;
    this.directionSeekBar = directionSeekBar;
    this.transparencySeekBar = transparencySeekBar;
  }
}
