/*
 * Concrete binding for the frame-selection screen with tabs. It binds no data: it only locates
 * four views by id and passes them to the base constructor. invalidateAll and executeBindings just
 * set and clear a single dirty bit, so the framework's rebind cycle completes.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.R;

public final class ToolbarTabsBindingImpl extends ToolbarTabsBinding {
    public long mDirtyFlags = -1;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. The slot numbers must
     * match the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        // The view with id imageViewCancel fills slot 2 and is exposed as closeButton.
        sViewsWithIds.put(R.id.imageViewCancel, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public ToolbarTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root ConstraintLayout at 0, plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ToolbarTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 are cast in the order the base constructor expects: app bar, close button,
        // tabs, pager.
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (TabLayout) bindings[3]
            , (ViewPager) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the framework get this binding back from the root view.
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
