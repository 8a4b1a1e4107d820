package app.shapes2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the app bar, cancel image and shapes list views. The layout has no variables.
 */
public abstract class ShapesBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final AppBarLayout appBarLayout;
  public final AppCompatImageView cancelImage;
  public final RecyclerView shapesList;
  public ShapesBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, AppCompatImageView cancelImage, RecyclerView shapesList) {
    // 0 is the count of observed fields; nothing here is observable.
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.cancelImage = cancelImage;
    this.shapesList = shapesList;
  }
}
