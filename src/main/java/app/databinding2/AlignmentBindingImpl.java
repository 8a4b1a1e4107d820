/*
 * Binds an alignment panel layout that has no data expressions, so the binding only finds views
 * and tracks a dirty flag. The public constructor uses viewIds to fill a seven-slot array. The
 * private constructor hands those slots to the superclass in its parameter order, then
 * invalidateAll marks the binding dirty and asks for a rebind. executeBindings has nothing to
 * apply and only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

public final class AlignmentBindingImpl extends HeaderItemBinding {

    public static final SparseIntArray viewIds;

    static {
        // Each entry maps a view ID to its slot in the array that mapBindings fills; slot 0 is
        // kept for the root layout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageViewCancel, 1);
        viewIds.put(R.id.imageViewApply, 2);
        viewIds.put(R.id.viewDivider, 3);
        viewIds.put(R.id.buttonAlignStart, 4);
        viewIds.put(R.id.buttonAlignCenter, 5);
        viewIds.put(R.id.buttonAlignEnd, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

  public AlignmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
  }

  private AlignmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the order the superclass takes them: 5, 6 and 4 are the center, end and start
    // align views per viewIds, then apply (2), cancel (1) and divider (3).
    super(bindingComponent, root, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6],
        (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1],
        (View) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding under the dataBinding key lets the library return this
    // binding for that view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

        @Override
        public final void executeBindings() {
          synchronized (this) {
            mDirtyFlags = 0L;
          }
        }

        @Override
        public final boolean hasPendingBindings() {
          synchronized (this) {
            if (mDirtyFlags != 0) {
              return true;
            }
          }
          return false;
        }

        @Override
        public final void invalidateAll() {
          synchronized (this) {
            mDirtyFlags = 1L;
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
