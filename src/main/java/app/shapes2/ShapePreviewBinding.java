/*
 * Holds the background image view and the current shape state of a shape preview item; the
 * subclass implements setShape.
 */
package app.shapes2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.shapes.ShapeListItemViewState;

public abstract class ShapePreviewBinding extends ViewDataBinding {

  public final AppCompatImageView background;
  public ShapeListItemViewState shape;
  public ShapePreviewBinding(Object _bindingComponent, View _root,
      AppCompatImageView background) {
    super(_bindingComponent, _root, 0);
    this.background = background;
  }


  public abstract void setShape(ShapeListItemViewState shapeModel);

}
