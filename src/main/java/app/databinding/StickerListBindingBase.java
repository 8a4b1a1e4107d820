/*
 * Keeps the RecyclerView mapped by StickerListBinding as the public stickerList field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StickerListBindingBase extends ViewDataBinding {
  public final RecyclerView stickerList;

  public StickerListBindingBase(Object _bindingComponent, View _root, RecyclerView stickerList) {
    // The 0 passed up means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.stickerList = stickerList;
  }
}
