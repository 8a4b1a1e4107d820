/*
 * Binds a ColorsViewState to the search icon and empty label of the shape colour search panel.
 * setItem sets dirty bit 1 and invalidateAll sets bit 2. executeBindings takes and clears the bits
 * under the lock and, when either bit is set, applies visibilities, with only a
 * SearchResultViewState showing the search icon. The other views come from the id table and are
 * never changed by a binding pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.evtenex.R;

import app.shape.color.ColorsViewState;

public final class ShapeSearchBindingImpl extends ShapeSearchBinding {

  /**
   * Ids map to slots 3 to 8; slot 0 (root), slot 1 (search icon) and slot 2 (empty label) have no
   * entry.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1;

  public final AppCompatTextView emptyLabel;
  static {
    ShapeSearchBindingImpl.sViewsWithIds.put(R.id.imageViewCancel, 3);
    ShapeSearchBindingImpl.sViewsWithIds.put(R.id.imageViewApply, 4);
    ShapeSearchBindingImpl.sViewsWithIds.put(R.id.viewDivider, 5);
    ShapeSearchBindingImpl.sViewsWithIds.put(R.id.viewBackgroundSearchColor, 6);
    ShapeSearchBindingImpl.sViewsWithIds.put(R.id.editTextSearchColor, 7);
    ShapeSearchBindingImpl.sViewsWithIds.put(R.id.recyclerViewShapeColorList, 8);
  }

  public ShapeSearchBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, ShapeSearchBindingImpl.sViewsWithIds));
  }

  private ShapeSearchBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // searchLayout is the imageViewApply view (slot 4) and listLayout the imageViewCancel view
    // (slot 3); backgroundView is viewBackgroundSearchColor and divider is viewDivider.
    super(component, root, (AppCompatEditText) bindings[7], (ConstraintLayout) bindings[4],
        (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[1],
        (RecyclerView) bindings[8], (View) bindings[6], (View) bindings[5]);
    this.searchIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The empty label lives only in this class, because the superclass has no field for it.
    this.emptyLabel = (AppCompatTextView) bindings[2];
    this.emptyLabel.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    int emptyLabelVisibility;
    int searchIconVisibility;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    ColorsViewState state = this.item;
    long itemDirty = 3L & dirtyFlags;
    if(itemDirty != 0L && state != null) {
      boolean isSearchResult = state instanceof ColorsViewState.SearchResultViewState;
      // 0 is View.VISIBLE and 8 is View.GONE; for example, a search result with three items gives
      // icon 0 and label 8, and any other non-null state gives icon 8 and label 8.
      int iconVisibility = isSearchResult ? 0 : 8;
      // The empty label shows only for a search result with no colors.
      if(isSearchResult && ((ColorsViewState.SearchResultViewState)state).searchedColorItems.isEmpty()) {
        searchIconVisibility = iconVisibility;
        emptyLabelVisibility = 0;
      }
      else {
        searchIconVisibility = iconVisibility;
        emptyLabelVisibility = 8;
      }
    }
    else {
      // A dirty pass with a null state shows both the icon and the label.
      searchIconVisibility = 0;
      emptyLabelVisibility = 0;
    }

    if(itemDirty != 0L) {
      this.searchIcon.setVisibility(searchIconVisibility);
      this.emptyLabel.setVisibility(emptyLabelVisibility);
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
  public final void setItem(ColorsViewState item) {
    // The field is set before the flag so that the pass scheduled by requestRebind reads the new
    // state; notifyChange informs observers of this binding.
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
