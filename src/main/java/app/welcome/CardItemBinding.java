/*
 * Holds the card and image views of a card item and the WeldaLioItemViewState it shows; the
 * subclass implements setItem to store the item and rebind.
 */
package app.welcome;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.weldalio.WeldaLioItemViewState;

public abstract class CardItemBinding extends ViewDataBinding {

  public final CardView card;

  public WeldaLioItemViewState item;

  public final AppCompatImageView image;

  public CardItemBinding(Object _bindingComponent, View _root,
      CardView card, AppCompatImageView image) {
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.image = image;
  }

  public abstract void setItem(WeldaLioItemViewState item);
}
