package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the exit and save-and-exit text buttons plus a divider and its layout. No item is bound.
 */
public abstract class TopBarBinding extends ViewDataBinding {

  public static final int DEFAULT;

  public final AppCompatTextView exitButton;

  public final AppCompatTextView saveAndExitButton;

  public final ConstraintLayout dividerLayout;

  public final View divider;

  public TopBarBinding(Object _bindingComponent, View _root,
      AppCompatTextView exitButton, AppCompatTextView saveAndExitButton,
      ConstraintLayout dividerLayout, View divider) {
    super(_bindingComponent, _root, 0);
    this.exitButton = exitButton;
    this.saveAndExitButton = saveAndExitButton;
    this.dividerLayout = dividerLayout;
    this.divider = divider;
  }

  static {
    DEFAULT = 0;
  }
}
