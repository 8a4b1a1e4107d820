/*
 * Renders one colour swatch. setItem stores the item and sets dirty bit 1, invalidateAll sets bit
 * 2, and executeBindings reads and clears the bits under the lock before it touches any view.
 * Either bit refreshes the swatch fill and the selection indicator. Only bit 2, raised by the
 * constructor's invalidateAll, applies the corner radius from R.dimen.color_item_corner_radius.
 */
package app.databinding2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import kotlin.NoWhenBranchMatchedException;
import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.editor.base_util.view.SquareLayout;
import com.bramerel.editor.evtenex.R;

import app.analytics2.ViewUtils;
import color.state.StrokeListItem;

public final class ColorItemBindingImpl extends ColorItemBinding {

  public long mDirtyFlags = -1;

  public ColorItemBindingImpl(DataBindingComponent component, View root) {
    // Slot 0 is the SquareLayout root, slot 1 the indicator and slot 2 the image; no id table is
    // passed.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
  }

  private ColorItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, (ShapeableImageView) bindings[2], (View) bindings[1]);
    ((SquareLayout) bindings[0]).setTag(null);
    this.imageView.setTag(null);
    this.indicator.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    StrokeListItem.ColorItem colorItem = this.item;
    Drawable background = null;
    int indicatorVisibility;
    // Mask 3 covers both bits, so a new item and a full invalidation both redraw the swatch; for
    // example, flags 2 after construction give itemDirty 2.
    long itemDirty = 3L & dirtyFlags;
    if(itemDirty != 0L && colorItem != null) {
      boolean selected = colorItem.selected;
      if(selected) {
        // 0 is View.VISIBLE and the 8 below is View.GONE, so only a selected item shows the
        // indicator.
        indicatorVisibility = 0;
      }
      else if(selected) {
        throw new NoWhenBranchMatchedException();
      }
      else {
        indicatorVisibility = 8;
      }

      // Both gradient stops use the same parsed colour, so the swatch paints as one solid colour;
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
      Drawable gradient = new GradientDrawable();
      ((GradientDrawable)gradient).setColors(new int[]{Color.parseColor(colorItem.colorHexCode), Color.parseColor(colorItem.colorHexCode)});
      background = gradient;
    }
    else {
      // When the item is dirty but null, the background is cleared and the indicator is left
      // visible.
      indicatorVisibility = 0;
    }

    if(itemDirty != 0L) {
      this.imageView.setBackground(background);
      this.indicator.setVisibility(indicatorVisibility);
    }

    if((dirtyFlags & 2L) != 0L) {
      ShapeableImageView cornerView = this.imageView;
      ViewUtils.setCornerRadius(cornerView, cornerView.getResources().getDimension(R.dimen.color_item_corner_radius));
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      boolean hasPendingBindings = this.mDirtyFlags != 0L ? true : false;
      return hasPendingBindings;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 2L;
    }

    requestRebind();
  }

  @Override
  public final void setItem(StrokeListItem.ColorItem item) {
    // The field is written before the flag so that the pass scheduled by requestRebind sees the
    // new item; notifyChange informs observers of this binding.
    this.item = item;
    synchronized(this) {
      this.mDirtyFlags |= 1L;
    }

    notifyChange();
    requestRebind();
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
