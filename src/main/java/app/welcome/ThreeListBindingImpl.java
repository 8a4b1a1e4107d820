/*
 * Binding that only resolves three lists and keeps a pending flag, with no data to apply. The
 * constructor maps four slots, clears the root tag, tags the root with this binding and calls
 * invalidateAll. executeBindings then only resets the flag.
 */
package app.welcome;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.evtenex.R;

public final class ThreeListBindingImpl extends ThreeListBinding {

    /**
     * List view ids to slots 1, 2 and 3; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray LIST_IDS = new SparseIntArray();

    /**
     * Starts at -1, becomes 0x1 in invalidateAll, and becomes 0 after executeBindings.
     */
    public long pendingFlags = -1L;


    static {
        LIST_IDS.put(R.id.recyclerViewFirst, 1);
        LIST_IDS.put(R.id.recyclerViewSecond, 2);
        LIST_IDS.put(R.id.recyclerViewThird, 3);
    }

    public ThreeListBindingImpl(DataBindingComponent component ,View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 4, null, LIST_IDS));
    }

    private ThreeListBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (RecyclerView) bindings[1], (RecyclerView) bindings[2],
                (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x1L;
        }
    requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
