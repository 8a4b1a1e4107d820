/*
 * Concrete binding for the frame-overlay list layout. It binds no data: it only finds the
 * RecyclerView by id and passes it to the base class. It keeps a one-bit dirty flag so rebind
 * requests are answered.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.evtenex.R;

public final class RecyclerFrameOverlaysBindingImpl extends RecyclerFrameOverlaysBinding {
    public long mDirtyFlags = -1;

    /**
     * Lets mapBindings find the RecyclerView by its id and place it in slot 1; slot 0 holds the
     * root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerViewFrameOverlays, 1);
    }

    public RecyclerFrameOverlaysBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots cover the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RecyclerFrameOverlaysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Associates the root view with this binding, so later lookups from the view return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
