/*
 * Binds a layout with a title text view and a StickerPackView, exposing the text view as
 * titleText. It has no variables. The constructor's invalidateAll sets flag 0x2, which falls
 * inside the 0x3 mask that executeBindings checks, so each rebind after an invalidation sets
 * titleText's text to null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.feature_sticker.category.StickerPackView;
import com.bramerel.editor.evtenex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StickerTitleBinding extends StickerTitleBindingBase {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.stickerPackView, 2);
  }

  /**
   * All bits are set at first; the constructor's invalidateAll replaces them with 0x2.
   */
  public long dirtyFlags = -1;
  public StickerTitleBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // A 3-slot array: index 0 is the root, 1 is the title text view, and 2 is the view whose id
    // VIEW_IDS maps to 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  // Receives the mapped views so they can be handed to the base class.
  private StickerTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (AppCompatTextView) bindings[1]);
    StickerPackView stickerPackView = (StickerPackView) bindings[2];
    ConstraintLayout root0 = (ConstraintLayout) bindings[0];
    root0.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Nothing in this class sets bit 0x1, so after construction only another invalidateAll makes
      // hasPendingBindings true again.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // With either bit set the title gets null text. With neither set, as on a second
    // executeBindings with nothing pending, the title is left alone.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, null);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
