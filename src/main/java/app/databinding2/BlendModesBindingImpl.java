/*
 * Binds a blend-modes panel layout, with cancel and apply controls, a divider and a tab layout, to
 * BlendModesLayoutBinding. The views are found once through viewIds into a five-slot array and
 * passed to the superclass. The layout has no data expressions, so the dirty flag is the only
 * state and executeBindings just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.R;

public final class BlendModesBindingImpl extends BlendModesLayoutBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageViewCancel, 1);
        viewIds.put(R.id.imageViewApply, 2);
        viewIds.put(R.id.viewDivider, 3);
        // IDs map to slots 1 to 4, and slot 0 holds the root ConstraintLayout, which is why
        // mapBindings is given a size of 5.
        viewIds.put(R.id.tabLayoutBlendModes, 4);
    }

    public long mDirtyFlags = -1L;

    public BlendModesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private BlendModesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order: apply (2), cancel (1), tabs (4), divider
        // (3). Any change to viewIds must be matched here, or the casts pick the wrong views.
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[1],
                (TabLayout) bindings[4], (View) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
                    // Any nonzero value marks the binding as pending; executeBindings never reads
                    // the value itself.
                    mDirtyFlags = 2L;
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
