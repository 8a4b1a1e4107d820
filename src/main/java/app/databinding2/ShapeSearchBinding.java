/*
 * Exposes the shape colour search panel: the search field and icon, a shape list, two layouts, a
 * background view and a divider, plus the ColorsViewState that decides which of them show. The
 * item should change through the abstract setItem, so that the subclass marks the binding dirty
 * and rebinds.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shape.color.ColorsViewState;

public abstract class ShapeSearchBinding extends ViewDataBinding {
  public final View backgroundView;

  public final View divider;

  public final ConstraintLayout listLayout;

  public final AppCompatEditText searchEditText;

  public final ConstraintLayout searchLayout;

  public final AppCompatImageView searchIcon;

  public final RecyclerView shapeList;

  /**
   * Assigning this field directly skips the dirty flag and rebind that setItem performs.
   */
  public ColorsViewState item;

  /**
   * Subclasses must pass views in this parameter order, which differs from field order.
   */
  public ShapeSearchBinding(Object _bindingComponent, View _root,
      AppCompatEditText searchEditText, ConstraintLayout searchLayout,
      ConstraintLayout listLayout, AppCompatImageView searchIcon, RecyclerView shapeList,
      View backgroundView, View divider) {
    super(_bindingComponent, _root, 0);
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.listLayout = listLayout;
    this.searchIcon = searchIcon;
    this.shapeList = shapeList;
    this.backgroundView = backgroundView;
    this.divider = divider;
  }

  public abstract void setItem(ColorsViewState item);

  /** The search field, by the name the colour controllers use. */
  public AppCompatEditText getEditTextSearchColor() {
    return searchEditText;
  }
}
