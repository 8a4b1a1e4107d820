/*
 * Binds the overlay pack list layout, a ConstraintLayout root around one RecyclerView, with no
 * data variables. Because it extends RecyclerBindingBase, the RecyclerView becomes that class's
 * recyclerView field. Its dirty flags only record whether a rebind is pending.
 */
package editor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.evtenex.R;

public final class PackListBinding extends RecyclerBindingBase {
    public static final SparseIntArray ids;
    public long dirtyFlags = -1;

    static {
        ids = new SparseIntArray();
        // recyclerViewPackList goes into slot 1 of the two-slot array, which the constructor casts
        // to RecyclerView.
        ids.put(R.id.recyclerViewPackList, 1);
    }

    public PackListBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, ids));
    }

    private PackListBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from data here; a rebind just marks the binding clean.
        synchronized (this) {
            dirtyFlags = 0;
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
