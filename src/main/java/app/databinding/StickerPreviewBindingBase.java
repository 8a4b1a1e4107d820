/*
 * Holds the preview image view and the current sticker state for StickerPreviewBinding. Subclasses
 * must implement setSticker to store the state and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import sticker.pack.StickerItemViewState;

public abstract class StickerPreviewBindingBase extends ViewDataBinding {
  public final AppCompatImageView previewImage;

  /**
   * Read by executeBindings on each rebind. It is null until setSticker is first called.
   */
  public StickerItemViewState mSticker;

  public StickerPreviewBindingBase(Object _bindingComponent, View _root,
      AppCompatImageView previewImage) {
    super(_bindingComponent, _root, 0);
    this.previewImage = previewImage;
  }

  public abstract void setSticker(StickerItemViewState sticker);
}
