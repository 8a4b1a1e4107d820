/*
 * Builds a ShadowControlsBinding from a ScrollView-rooted tree and gives every seek bar the same
 * thumb drawable. The constructor's invalidateAll sets dirty bit 1 and requests a rebind.
 * executeBindings reads and clears the flags under the lock, then applies the thumb only when bit
 * 1 was set, so each invalidation reapplies it to all four bars.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.databinding3.BindingAdapters;

import com.bramerel.editor.evtenex.R;

public final class ShadowControlsBindingImpl extends ShadowControlsBinding {

  /**
   * Only the four text views are looked up by id, at slots 5 to 8; the seek bars fill slots 1 to 4
   * and the ScrollView root fills slot 0, none of them with a table entry.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1;
  static {
    ShadowControlsBindingImpl.sViewsWithIds.put(R.id.textViewBlur, 5);
    ShadowControlsBindingImpl.sViewsWithIds.put(R.id.textViewOffset, 6);
    ShadowControlsBindingImpl.sViewsWithIds.put(R.id.textViewDirection, 7);
    ShadowControlsBindingImpl.sViewsWithIds.put(R.id.textViewTransparency, 8);
  }

  public ShadowControlsBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, ShadowControlsBindingImpl.sViewsWithIds));
  }

  private ShadowControlsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Slot 3 goes to offsetSeekBar and slot 2 to directionSeekBar, matching the superclass
    // parameter order.
    super(component, root, (AppCompatSeekBar) bindings[1], (AppCompatSeekBar) bindings[3],
        (AppCompatSeekBar) bindings[2], (AppCompatSeekBar) bindings[4]);
    ((ScrollView) bindings[0]).setTag(null);
    this.blurSeekBar.setTag(null);
    this.offsetSeekBar.setTag(null);
    this.directionSeekBar.setTag(null);
    this.transparencySeekBar.setTag(null);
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

    if((dirtyFlags & 1L) != 0L) {
      // setSeekBarThumb receives the drawable resource id itself, not a Drawable.
      int thumb = R.drawable.ic_thumb_drawable;
      BindingAdapters.setSeekBarThumb(this.blurSeekBar, thumb);
      BindingAdapters.setSeekBarThumb(this.offsetSeekBar, thumb);
      BindingAdapters.setSeekBarThumb(this.directionSeekBar, thumb);
      BindingAdapters.setSeekBarThumb(this.transparencySeekBar, thumb);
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
    // Returns false for every id, as this layout declares no variable.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
