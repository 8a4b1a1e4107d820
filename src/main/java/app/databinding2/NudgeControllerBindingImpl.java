/*
 * Binds a nudge panel with four direction buttons, cancel and apply controls and a divider to
 * NudgeLayoutBinding. viewIds places each view in an eight-slot array, and the private constructor
 * passes the slots in the superclass order. Nothing is data-bound, so the binding's only state is
 * a dirty flag that executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

public final class NudgeControllerBindingImpl extends NudgeLayoutBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageViewCancel, 1);
        viewIds.put(R.id.imageViewApply, 2);
        viewIds.put(R.id.viewDivider, 3);
        viewIds.put(R.id.buttonNudgeLeft, 4);
        viewIds.put(R.id.buttonNudgeTop, 5);
        viewIds.put(R.id.buttonNudgeRight, 6);
        // Slots 1 to 7 are used and slot 0 is kept for the root, giving the size of 8 passed to
        // mapBindings.
        viewIds.put(R.id.buttonNudgeBottom, 7);
    }

    public long mDirtyFlags = -1L;

    public NudgeControllerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private NudgeControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows NudgeLayoutBinding's parameters: bottom (7), left (4), right (6), top (5),
        // apply (2), cancel (1), divider (3). These are all one type, so a wrong slot still
        // compiles but swaps buttons.
        super(bindingComponent, root, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[1], (View) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stored under the dataBinding key so the library can return this binding from its root.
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
