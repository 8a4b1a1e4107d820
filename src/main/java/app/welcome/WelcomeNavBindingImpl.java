/*
 * Binding for a layout whose root ConstraintLayout holds the nav_host_welcome container; it binds
 * no data. invalidateAll sets the flag to 0x1 and requests a rebind, and executeBindings clears
 * it.
 */
package app.welcome;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bramerel.editor.evtenex.R;

import ui.texttype.binding.TextTypeBaseBinding;

public final class WelcomeNavBindingImpl extends TextTypeBaseBinding {

    /**
     * Nav host id to slot 1; slot 0 is the root.
     */
    public static final SparseIntArray WELCOME_NAV_IDS = new SparseIntArray();

    public long pendingFlags = -1L;


    static {
        WELCOME_NAV_IDS.put(R.id.nav_host_welcome, 1);
    }

    public WelcomeNavBindingImpl(DataBindingComponent component ,View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, null, WELCOME_NAV_IDS));
    }

    private WelcomeNavBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Only the component and the root go to the base type.
        super(component, rootView);
        FragmentContainerView navHost = (FragmentContainerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tags the root so data binding can find this binding from the view.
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
