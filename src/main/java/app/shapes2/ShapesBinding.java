/*
 * Exposes the app bar, cancel image and shapes list of the fragment_shape_list layout, with static
 * helpers that inflate or bind that layout through ViewDataBinding.
 */
package app.shapes2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bramerel.editor.evtenex.R;

public abstract class ShapesBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final AppBarLayout appBarLayout;
  public final AppCompatImageView cancelImage;
  public final RecyclerView shapesList;
  public ShapesBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, AppCompatImageView cancelImage, RecyclerView shapesList) {
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.cancelImage = cancelImage;
    this.shapesList = shapesList;
  }

  @NonNull
  public static ShapesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot) {
    // Passes DataBindingUtil's default component; the deprecated overload below does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShapesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_shape_list into root, attaches it only if attachToRoot is
    // true, and returns the layout's binding.
    return ViewDataBinding.<ShapesBinding>inflateInternal(inflater, R.layout.fragment_shape_list, root, attachToRoot, component);
  }

  @NonNull
  public static ShapesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShapesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached.
    return ViewDataBinding.<ShapesBinding>inflateInternal(inflater, R.layout.fragment_shape_list, null, false, component);
  }

  public static ShapesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShapesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, passes fragment_shape_list as the expected layout,
    // and casts the result.
    return (ShapesBinding)bind(component, view, R.layout.fragment_shape_list);
  }
}
