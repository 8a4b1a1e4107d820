/*
 * Builds an ArrangeBinding from an inflated view tree. A static table maps layout ids to slots in
 * a 16-entry array that mapBindings fills, and the private constructor casts chosen slots into the
 * superclass fields. There are no variables or observed fields, so the dirty-flag cycle only sets
 * and clears one invalidation bit, and executeBindings never changes a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bramerel.editor.evtenex.R;

public final class ArrangeBindingImpl extends ArrangeBinding {

  /**
   * Id-to-slot table shared by every instance; slot 0 has no entry and is read as the root
   * ConstraintLayout, while slots 1 to 15 come from these ids.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1;
  static {
    ArrangeBindingImpl.sViewsWithIds.put(R.id.imageViewCancel, 1);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.imageViewApply, 2);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.viewDivider, 3);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.layoutMoveToBack, 4);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.iconMoveToBack, 5);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.textViewMoveToBack, 6);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.layoutMoveForward, 7);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.iconMoveForward, 8);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.textViewMoveForward, 9);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.layoutMoveToFront, 10);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.iconMoveToFront, 11);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.textViewMoveToFront, 12);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.layoutMoveBackward, 13);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.iconMoveBackward, 14);
    ArrangeBindingImpl.sViewsWithIds.put(R.id.textViewMoveBackward, 15);
  }

  public ArrangeBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 16, null, ArrangeBindingImpl.sViewsWithIds));
  }

  private ArrangeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Slots are picked by id, not by field name: applyLayout takes the imageViewApply view (slot
    // 2) and cancelLayout takes imageViewCancel (slot 1). The move layouts take slots 13, 7, 4 and
    // 10, in the order the superclass constructor expects.
    super(component, root, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1],
        (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[7],
        (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[10], (View) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing itself under R.id.dataBinding lets the root view be mapped back to this binding;
    // invalidateAll then marks it dirty and requests a first pass.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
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
      this.mDirtyFlags = 1L;
    }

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
