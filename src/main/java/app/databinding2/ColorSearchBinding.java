/*
 * Exposes the colour search row (its edit text, search icon, colour list and background view) plus
 * the TextShadowViewState that decides which of them show. setItemData forwards to the abstract
 * setItem, so state changes go through the subclass's dirty-flag path.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import editor.textshadow.TextShadowViewState;

public abstract class ColorSearchBinding extends ViewDataBinding {
  public final RecyclerView colorList;

  public final View searchBackgroundView;

  public final AppCompatEditText searchEditText;

  public final AppCompatImageView searchIcon;

  /**
   * Writing this public field directly skips the dirty flag and rebind that setItem performs.
   */
  public TextShadowViewState item;

  public ColorSearchBinding(Object _bindingComponent, View _root,
      AppCompatEditText searchEditText, AppCompatImageView searchIcon, RecyclerView colorList,
      View searchBackgroundView) {
    super(_bindingComponent, _root, 0);
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.colorList = colorList;
    this.searchBackgroundView = searchBackgroundView;
  }

  public abstract void setItem(TextShadowViewState item);

  /** The search field, by the name the colour controllers use. */
  public AppCompatEditText getEditTextSearchColor() {
    return searchEditText;
  }

  /**
   * Plain read of the current state; it is null until an item is set.
   */
  public TextShadowViewState getItemData() {
    return item;
  }

  public void setItemData(TextShadowViewState item) {
    setItem(item);
  }
}
