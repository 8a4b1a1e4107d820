/*
 * Binds the sticker tab screen's layout, passing the app bar, cancel image, tab strip and
 * ViewPager to the base class as fields. No data is bound: construction maps views, clears the
 * root's mapping tag, registers the binding on the root and marks it dirty. executeBindings only
 * clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.R;

public final class StickerTabsBinding extends StickerTabsBindingBase {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.appBarLayout, 1);
    VIEW_IDS.put(R.id.imageViewCancel, 2);
    VIEW_IDS.put(R.id.tabLayout, 3);
    VIEW_IDS.put(R.id.viewPager, 4);
  }

  /**
   * All bits are set at first, then replaced with 0x1 by the constructor's invalidateAll.
   */
  public long dirtyFlags = -1;
  public StickerTabsBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Five slots: 0 is the root layout, and 1 to 4 are the views VIEW_IDS maps by id, in the order
    // passed to the base constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  // Receives the mapped views so they can be handed to the base class.
  private StickerTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (AppBarLayout) bindings[1],
        (AppCompatImageView) bindings[2], (TabLayout) bindings[3], (ViewPager) bindings[4]);
    ConstraintLayout root0 = (ConstraintLayout) bindings[0];
    root0.setTag(null);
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
    // Resetting the flag is the whole rebind, so pending bindings report false until invalidateAll
    // runs again.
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
