/*
 * Exposes the image and indicator views of one colour swatch and the StrokeListItem.ColorItem it
 * shows; the item is changed through the abstract setItem so that a rebind follows.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import color.state.StrokeListItem;

public abstract class ColorItemBinding extends ViewDataBinding {
  public final ShapeableImageView imageView;

  public final View indicator;

  public StrokeListItem.ColorItem item;

  public ColorItemBinding(Object _bindingComponent, View _root,
      ShapeableImageView imageView, View indicator) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.indicator = indicator;
  }

  public abstract void setItem(StrokeListItem.ColorItem item);
}
