/*
 * Creates an ImageStrokeBinding by mapping six view ids into a seven-slot array and casting those
 * slots into the superclass fields. Nothing is bound from data: invalidateAll sets bit 1 and
 * requests a rebind, and executeBindings only clears it. As a result, hasPendingBindings is true
 * only between those two calls.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.tabviews.ImageStrokeColorControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.tabviews.ImageStrokeWidthControllerView;

public final class ImageStrokeBindingImpl extends ImageStrokeBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1;
  static {
    ImageStrokeBindingImpl.sViewsWithIds.put(R.id.imageViewCancel, 1);
    ImageStrokeBindingImpl.sViewsWithIds.put(R.id.imageViewApply, 2);
    ImageStrokeBindingImpl.sViewsWithIds.put(R.id.viewDivider, 3);
    ImageStrokeBindingImpl.sViewsWithIds.put(R.id.tabLayoutImageStroke, 4);
    ImageStrokeBindingImpl.sViewsWithIds.put(R.id.viewImageStrokeWidthController, 5);
    ImageStrokeBindingImpl.sViewsWithIds.put(R.id.viewImageStrokeColorController, 6);
  }

  public ImageStrokeBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, ImageStrokeBindingImpl.sViewsWithIds));
  }

  private ImageStrokeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // contentLayout receives the imageViewApply view (slot 2) and tabContainerLayout the
    // imageViewCancel view (slot 1); the controllers come from slots 6 and 5, swapped to match the
    // superclass parameter order.
    super(component, root, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1],
        (TabLayout) bindings[4], (View) bindings[3],
        (ImageStrokeColorControllerView) bindings[6], (ImageStrokeWidthControllerView) bindings[5]);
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
