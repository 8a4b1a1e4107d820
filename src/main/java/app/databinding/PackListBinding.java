/*
 * Binds a layout whose root ConstraintLayout holds one RecyclerView and exposes that list as
 * packList. The constructor maps the views, clears their mapping tags, registers the binding on
 * the root view and marks it dirty. No variables or observable fields are bound, so
 * executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.evtenex.R;

public final class PackListBinding extends PackListBindingBase {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.recyclerViewPackList, 1);
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll replaces it with 0x1, so
   * hasPendingBindings stays true until the first executeBindings.
   */
  public long dirtyFlags = -1;
  public PackListBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills a 2-slot array: index 0 holds the root layout and index 1 holds the view
    // whose id VIEW_IDS maps to 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  // Receives the mapped views so they can be handed to the base class.
  private PackListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[1]);
    ConstraintLayout root0 = (ConstraintLayout) bindings[0];
    root0.setTag(null);
    // Keying the root's tag with R.id.dataBinding lets this binding be looked up again from the
    // root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
    synchronized(this) {
      this.dirtyFlags = 0;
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
