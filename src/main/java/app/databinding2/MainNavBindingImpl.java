/*
 * Wraps an inflated main-navigation view tree. mapBindings sorts its views into four slots by id,
 * and the private constructor casts them and keeps the button and the navigation view. It then
 * tags the root with this binding and schedules a first rebind. dirtyFlags, guarded by the
 * instance lock, is the only state the binding methods share.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bramerel.editor.evtenex.R;

public final class MainNavBindingImpl extends MainNavBinding {

    /**
     * Gives the slot for each view id. Slot 0 is left for the root layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.nav_host_fragment, 1);
        VIEW_IDS.put(R.id.navigation, 2);
        VIEW_IDS.put(R.id.buttonCreateProject, 3);
    }

    /**
     * Begins as all ones; the constructor's invalidateAll overwrites it with 1.
     */
    public long dirtyFlags = -1L;

    public MainNavBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private MainNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (buttonCreateProject) becomes createProjectButton and slot 2 (navigation) becomes
        // bottomNavigation. Slot 1 is only cast below.
        super(bindingComponent, root,
                (ExtendedFloatingActionButton) bindings[3],
                (BottomNavigationView) bindings[2]);
        // The host fragment container has no field of its own but is still type-checked.
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears the pending flags and updates no view, so the binding then reports nothing
        // pending.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending. requestRebind below then schedules
            // executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
