/*
 * Binds the pager screen, locating an app bar, a cancel image, a tab strip and a ViewPager by id
 * and passing them up to PagerTabsBinding as final fields. No expressions are bound, so
 * executeBindings only clears the dirty flags, and invalidateAll just marks a bit and schedules
 * that empty pass. The slot numbers in VIEW_IDS must stay in step with the casts in the private
 * constructor, because the view stored at index i is cast to the type expected there.
 */
package app.binding;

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

public final class MainPagerBinding extends PagerTabsBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slots 1 to 4 are the indices that the private constructor casts, and the root
        // ConstraintLayout takes slot 0, so mapBindings is asked for 5 slots.
        sparseIntArray.put(R.id.appBarLayout, 1);
        sparseIntArray.put(R.id.imageViewCancel, 2);
        sparseIntArray.put(R.id.tabLayout, 3);
        sparseIntArray.put(R.id.viewPager, 4);
    }

    public MainPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Builds the mapped array once and hands it to the private constructor, since the views
        // must be found before the super call that stores them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private MainPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the PagerTabsBinding constructor: app bar, cancel image,
        // tab layout, then view pager.
        super(
                bindingComponent,
                root,
                (AppBarLayout) bindings[1],
                (AppCompatImageView) bindings[2],
                (TabLayout) bindings[3],
                (ViewPager) bindings[4]
        );
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so that a later bind on this view returns this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because executeBindings has nothing to update and only the
            // nonzero state matters to hasPendingBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares no variables this binding
        // accepts.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
