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
   * All bits stay set until the constructor's call to h() replaces them with 0x1.
   */
  public long dirtyFlags = -1;
  public PackListBinding(androidx.databinding.c_2 bindingComponent,
      View root) {
    // Two slots: 0 is the root, 1 is the RecyclerView mapped in VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 2, null, VIEW_IDS));
  }

  // Receives the mapped views so they can be handed to the base class.
  private PackListBinding(androidx.databinding.c_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[1]);
    ConstraintLayout root0 = (ConstraintLayout) bindings[0];
    root0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    h();
  }

  @Override
  public final void h() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    l();
  }

  @Override
  public final boolean f() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Nothing is bound to variables, so executing bindings only clears the flags.
   */
  @Override
  public final void b() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
