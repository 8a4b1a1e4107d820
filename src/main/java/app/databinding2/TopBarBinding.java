/*
 * Exposes the exit and save-and-exit text views, a divider layout and a divider view of the dialog
 * inflated from R.layout.dialog_save_and_exit. The static inflate and bind helpers are the ways to
 * obtain one. The short overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which inflate or bind that layout and return it typed as this class; no data variable
 * is declared.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class TopBarBinding extends ViewDataBinding {

  public static final int DEFAULT;

  public final AppCompatTextView exitButton;

  public final AppCompatTextView saveAndExitButton;

  public final ConstraintLayout dividerLayout;

  public final View divider;

  /**
   * Subclasses pass views in this order; the 0 given to super means no observable fields are
   * tracked.
   */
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

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<TopBarBinding>inflateInternal(inflater, R.layout.dialog_save_and_exit, root, attachToRoot, component);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent, as done here, leaves the returned view unattached.
    return ViewDataBinding.<TopBarBinding>inflateInternal(inflater, R.layout.dialog_save_and_exit, null, false, component);
  }

  public static TopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopBarBinding)bind(component, view, R.layout.dialog_save_and_exit);
  }
}
