/*
 * Keeps the title text view mapped by StickerTitleBinding as the public titleText field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StickerTitleBindingBase extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public StickerTitleBindingBase(Object _bindingComponent, View _root,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }
}
