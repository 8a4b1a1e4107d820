/*
 * Drives three visibilities on the template-selection screen from a
 * TemplateSelectionFragmentViewState. The title is hidden for subscribed users, the tabs are
 * hidden when there are no categories, and the loading indicator is hidden once categories exist.
 * setPagerState and invalidateAll set dirty bits and request a rebind; executeBindings reads and
 * clears those bits under the lock, then applies all three visibilities in one pass.
 */
package template.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import kotlin.NoWhenBranchMatchedException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.bramerel.editor.evtenex.R;

import templates2.TemplateSelectionFragmentViewState;

public final class TemplatePagerBindingImpl extends TemplatePagerBinding {
    /**
     * Only the app bar and the pager are found by id, in slots 4 and 5; slots 0 to 3 are the views
     * whose tags are cleared in the next constructor.
     */
    public static final SparseIntArray itemIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * Slot 3; the base class has no field for it, so it is kept here.
     */
    public final CircularProgressIndicator loadingIndicator;

    static {
        itemIds.put(R.id.appBarLayout, 4);
        itemIds.put(R.id.viewPager, 5);
    }

    public TemplatePagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, itemIds));
    }

    // Takes the views mapped from the layout once, so they are looked up a single time.
    private TemplatePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ConstraintLayout) views[0], (TabLayout) views[2], (AppCompatTextView) views[1], (ViewPager) views[5]);
        AppBarLayout appBarLayout = (AppBarLayout) views[4];
        this.loadingIndicator = (CircularProgressIndicator) views[3];
        this.loadingIndicator.setTag((Object) null);
        this.container.setTag((Object) null);
        this.tabs.setTag((Object) null);
        this.titleText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TemplateSelectionFragmentViewState templateSelectionFragmentViewState = this.pagerState;
        // Starts at 0 (VISIBLE) and becomes 8 only when a state with categories is bound.
        int loadingVisibility = 0;
        long changed = flags & 3;
        int titleVisibility;
        int tabsVisibility;
        // With a change but a null state, all three views end up visible (0).
        if (changed != 0 && templateSelectionFragmentViewState != null) {
            boolean subscribed = templateSelectionFragmentViewState.isUserSubscribed();
            // Subscribed users get 8 (GONE) for the title, others 0.
            if (subscribed) {
                titleVisibility = 8;
            } else {
                if (subscribed) {
                    throw new NoWhenBranchMatchedException();
                }
                titleVisibility = 0;
            }
            // Empty categories give 8 for the tabs, otherwise 0.
            boolean isEmpty = templateSelectionFragmentViewState.getTemplateCategories().isEmpty();
            if (isEmpty) {
                tabsVisibility = 8;
            } else {
                if (isEmpty) {
                    throw new NoWhenBranchMatchedException();
                }
                tabsVisibility = 0;
            }
            // The loading indicator is the reverse of the tabs. For example, an unsubscribed user
            // with three categories gets title 0, tabs 0 and loading 8, while an empty category
            // list leaves loading at 0.
            boolean categoriesEmpty = templateSelectionFragmentViewState.getTemplateCategories().isEmpty();
            if (!categoriesEmpty) {
                if (categoriesEmpty) {
                    throw new NoWhenBranchMatchedException();
                }
                loadingVisibility = 8;
            }
        } else {
            // These values are only applied when changed is non-zero; in that case they mean a
            // null state shows everything.
            titleVisibility = 0;
            tabsVisibility = 0;
        }
        if (changed != 0) {
            this.loadingIndicator.setVisibility(loadingVisibility);
            this.tabs.setVisibility(tabsVisibility);
            this.titleText.setVisibility(titleVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit, which executeBindings treats like a
            // state change.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // template.binding.TemplatePagerBinding
    public final void setPagerState(TemplateSelectionFragmentViewState pagerState) {
        this.pagerState = pagerState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled; the state arrives only through setPagerState.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
