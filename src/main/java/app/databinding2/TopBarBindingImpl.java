/*
 * Creates a TopBarBinding by mapping five ids into a six-slot array and casting the chosen slots
 * into the superclass fields. No data is bound: invalidateAll sets bit 1 and requests a rebind,
 * and executeBindings clears it. As a result, hasPendingBindings is true only in between.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bramerel.editor.evtenex.R;

public final class TopBarBindingImpl extends TopBarBinding {

  /**
   * The textViewDescription view at slot 3 is mapped but not kept in any field.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1;
  static {
    TopBarBindingImpl.sViewsWithIds.put(R.id.imageViewCancel, 1);
    TopBarBindingImpl.sViewsWithIds.put(R.id.viewDivider, 2);
    TopBarBindingImpl.sViewsWithIds.put(R.id.textViewDescription, 3);
    TopBarBindingImpl.sViewsWithIds.put(R.id.actionExit, 4);
    TopBarBindingImpl.sViewsWithIds.put(R.id.actionSaveAndExit, 5);
  }

  public TopBarBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, TopBarBindingImpl.sViewsWithIds));
  }

  private TopBarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // exitButton is the actionExit view (slot 4), saveAndExitButton is actionSaveAndExit (slot 5),
    // and dividerLayout is the imageViewCancel view (slot 1).
    super(component, root, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
        (ConstraintLayout) bindings[1], (View) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The keyed tag lets the root view resolve back to this binding before the first rebind is
    // requested.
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
