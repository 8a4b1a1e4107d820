/*
 * Binds a screen layout with an app bar, a cancel image, a tab layout and a view pager, none of
 * which are filled from data. The constructor maps the layout into a five-slot array, passes slots
 * 1 to 4 to the base class in that order and registers itself on the root. The dirty flags only
 * record whether a rebind is pending.
 */
package editor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.R;

public final class ToolbarTabsBinding extends ToolbarTabsBindingBase {
    public static final SparseIntArray ids;
    public long dirtyFlags = -1;

    static {
        ids = new SparseIntArray();
        // Slots 1 to 4 must match the order in which the constructor passes views to
        // ToolbarTabsBindingBase: app bar, cancel image, tabs, then pager.
        ids.put(R.id.appBarLayout, 1);
        ids.put(R.id.imageViewCancel, 2);
        ids.put(R.id.tabLayout, 3);
        ids.put(R.id.viewPager, 4);
    }

    public ToolbarTabsBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, ids));
    }

    private ToolbarTabsBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (AppBarLayout) bindings[1], (AppCompatImageView) bindings[2], (TabLayout) bindings[3], (ViewPager) bindings[4]);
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
        // With no variables, a rebind only clears the pending flag.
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
