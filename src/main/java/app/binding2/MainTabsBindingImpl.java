/*
 * Concrete binding for the selection layout: its four child views are found by id through
 * VIEWS_WITH_IDS and passed to the base constructor, and the root is tagged with the binding.
 * There are no variables, so setVariable rejects every id and executeBindings only clears the
 * dirty flag that invalidateAll set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.editor.evtenex.R;

public final class MainTabsBindingImpl extends MainTabsBinding  {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 1 to 4 follow the constructor's parameter order: app bar, cancel icon, tabs and
        // pager.
        VIEWS_WITH_IDS.put(R.id.appBarLayout, 1);
        VIEWS_WITH_IDS.put(R.id.imageViewCancel, 2);
        VIEWS_WITH_IDS.put(R.id.tabLayout, 3);
        VIEWS_WITH_IDS.put(R.id.viewPager, 4);
    }
    public long mDirtyFlags = -1L;

    public MainTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }
    private MainTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // The value only matters as non-zero for hasPendingBindings, since executeBindings
            // reads no bits.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }
}
