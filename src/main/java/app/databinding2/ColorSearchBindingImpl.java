/*
 * Binds a TextShadowViewState to the search icon and the empty label. setItem sets dirty bit 1 and
 * invalidateAll sets bit 2; executeBindings clears the bits under the lock and applies
 * visibilities when either bit is set. Only the NonEmptyColorList state shows the search icon, and
 * any other non-null state hides it.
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

import editor.textshadow.TextShadowViewState;

public final class ColorSearchBindingImpl extends ColorSearchBinding {

  /**
   * Only the background, edit text and list are found by id; slot 0 (root), slot 1 (search icon)
   * and slot 2 (empty label) have no entry in this table.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1;

  public final AppCompatTextView emptyLabel;
  static {
    ColorSearchBindingImpl.sViewsWithIds.put(R.id.viewBackgroundSearchColor, 3);
    ColorSearchBindingImpl.sViewsWithIds.put(R.id.editTextSearchColor, 4);
    ColorSearchBindingImpl.sViewsWithIds.put(R.id.recyclerViewShadowColorList, 5);
  }

  public ColorSearchBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, ColorSearchBindingImpl.sViewsWithIds));
  }

  private ColorSearchBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Slots 4, 1, 5 and 3 match the superclass parameters: edit text, icon, list, background.
    super(component, root, (AppCompatEditText) bindings[4], (AppCompatImageView) bindings[1],
        (RecyclerView) bindings[5], (View) bindings[3]);
    this.searchIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The empty label is kept only in this class, because the superclass has no field for it.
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

    TextShadowViewState state = this.item;
    long itemDirty = dirtyFlags & 3L;
    if(itemDirty != 0L && state != null) {
      boolean isColorList = state instanceof TextShadowViewState.NonEmptyColorList;
      // 0 is View.VISIBLE and 8 is View.GONE; for example, a NonEmptyColorList with two colors
      // gives icon 0 and label 8, and any other state gives icon 8 and label 8.
      int iconVisibility = isColorList ? 0 : 8;
      // The empty label shows only for a color list state with no colors.
      if(isColorList && ((TextShadowViewState.NonEmptyColorList)state).colors.isEmpty()) {
        searchIconVisibility = iconVisibility;
        emptyLabelVisibility = 0;
      }
      else {
        searchIconVisibility = iconVisibility;
        emptyLabelVisibility = 8;
      }
    }
    else {
      // A dirty pass with a null state shows both the icon and the empty label.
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
      // Bit 2 alone triggers a full pass, because executeBindings masks the flags with 3.
      this.mDirtyFlags = 2L;
    }

    requestRebind();
  }

  @Override
  public final void setItem(TextShadowViewState item) {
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
