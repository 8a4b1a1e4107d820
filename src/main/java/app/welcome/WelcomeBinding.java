/*
 * Exposes the views of the fragment_welcome layout and the WelcomeUiState they show, with static
 * helpers to inflate or bind that layout. The subclass implements setState, which stores the state
 * and schedules a rebind.
 */
package app.welcome;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.feature_welcome.cover.WeldaLioView;

import ui.WelcomeUiState;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class WelcomeBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout container;

  public final AppCompatTextView startButton;

  public final WeldaLioView coverView;

  /**
   * The current state; the subclass reads it when bindings run.
   */
  public WelcomeUiState state;

  public WelcomeBinding(Object _bindingComponent, View _root,
      ConstraintLayout bottomLayout, ConstraintLayout container,
      AppCompatTextView startButton, WeldaLioView coverView) {
    super(_bindingComponent, _root, 0);
    this.bottomLayout = bottomLayout;
    this.container = container;
    this.startButton = startButton;
    this.coverView = coverView;
  }

  public abstract void setState(WelcomeUiState state);

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot) {
    // Passes DataBindingUtil's default component; the deprecated overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_welcome under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<WelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned root view is detached.
    return ViewDataBinding.<WelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
  }

  public static WelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, passes fragment_welcome as the expected layout, and
    // casts the result.
    return (WelcomeBinding)bind(component, view, R.layout.fragment_welcome);
  }
}
