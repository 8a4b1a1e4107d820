/*
 * Acts as one androidx Observer for several screens. The selector picks a branch in onChanged,
 * which casts the emitted value and the two captured objects to that branch's types. Branches 0
 * and 1 replace a paged adapter's list on success and then clear the scroll listener's loading
 * flag. Branch 2 rebuilds the overlay category pager from each new state and ties the tab layout
 * to it.
 */
package app.background.ui2;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.hilt.fragment.MediaImageAdapter;
import app.hilt.fragment.DataImageMediaImageItemViewState;
import app.hilt.fragment.MediaImageListFragment;
import app.hilt.fragment.MediaImageListState;
import app.overlay.OverlaySelectionFragmentViewState;
import app.overlay.OverlaySelectionPagerAdapter;
import app.touch.EndlessScrollListener;
import com.bramerel.editor.data_overlay.datasource.local.model.OverlayCategoryItemEntity;
import com.bramerel.editor.feature_overlay.OverlaySelectionFragment;
import com.bramerel.editor.feature_text_edit.TextEditFragment;
import editor.binding.ToolbarTabsBindingBase;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class ObserverDispatcher
implements Observer {

    /**
     * Values 0 to 2 have branches of their own; any other value takes the default branch.
     */
    public final int selector;
    /**
     * First captured object: a fragment for selectors 0 and 1, and a toolbar binding for selector
     * 2.
     */
    public final Object receiver;
    /**
     * Second captured object: the pagination scroll listener for 0 and 1, and the owning fragment
     * for 2 and for the default branch.
     */
    public final Object extra;

    @Override
    public final void onChanged(Object object) {
        switch (this.selector) {
            default: {
                TextEditFragment textEditFragment = (TextEditFragment)this.extra;
                int defaultIndex = TextEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((Object)textEditFragment, (String)"this$0");
                return;
            }
            case 2: {
                ToolbarTabsBindingBase binding = (ToolbarTabsBindingBase)this.receiver;
                OverlaySelectionFragment overlaySelectionFragment = (OverlaySelectionFragment)this.extra;
                OverlaySelectionFragmentViewState overlaySelectionFragmentViewState = (OverlaySelectionFragmentViewState)object;
                int initialIndex = OverlaySelectionFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter((Object)binding, (String)"$binding");
                Intrinsics.checkNotNullParameter((Object)overlaySelectionFragment, (String)"this$0");
                // A new pager adapter is built on every emission from the current category list,
                // so the pages follow the latest state instead of being patched in place.
                ViewPager viewPager = binding.viewPager;
                FragmentManager childFragmentManager = overlaySelectionFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue((Object)childFragmentManager, (String)"childFragmentManager");
                List<OverlayCategoryItemEntity> list = overlaySelectionFragmentViewState.getOverlayCategories();
                viewPager.setAdapter(new OverlaySelectionPagerAdapter(childFragmentManager, list));
                // The tabs are set up after the adapter is installed, so the tab layout is linked
                // to the pager that now holds the new adapter.
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                return;
            }
            case 1: {
                MediaImageListFragment mediaImageListFragment = (MediaImageListFragment)this.receiver;
                EndlessScrollListener endlessScrollListener = (EndlessScrollListener)this.extra;
                MediaImageListState mediaImageListState = (MediaImageListState)object;
                MediaImageListFragment.Companion companion = MediaImageListFragment.Companion;
                Intrinsics.checkNotNullParameter((Object)mediaImageListFragment, (String)"this$0");
                Intrinsics.checkNotNullParameter((Object)endlessScrollListener, (String)"$paginationScrollListener");
                // Non-success states are ignored: the list keeps its items and the loading flag
                // stays as it was.
                if (!(mediaImageListState instanceof MediaImageListState.Success)) return;
                MediaImageAdapter adapter = mediaImageListFragment.adapter;
                List<DataImageMediaImageItemViewState> list = mediaImageListState.getList();
                Objects.requireNonNull(adapter);
                Intrinsics.checkNotNullParameter(list, (String)"itemViewStateList");
                // The list is replaced, not appended. A success holding 40 items after one holding
                // 20 leaves exactly those 40, so each emission has to carry the whole list so far.
                adapter.itemViewStateList.clear();
                adapter.itemViewStateList.addAll(list);
                adapter.notifyDataSetChanged();
                // The loading flag is cleared only after the new items are in place and the
                // adapter has been notified.
                endlessScrollListener.setLoading(false);
                return;
            }
            case 0: {
                BackgroundMediaFragment backgroundMediaFragment = (BackgroundMediaFragment)this.receiver;
                EndlessScrollListener endlessScrollListener = (EndlessScrollListener)this.extra;
                ListResult listResult = (ListResult)object;
                Intrinsics.checkNotNullParameter((Object)backgroundMediaFragment, (String)"this$0");
                Intrinsics.checkNotNullParameter((Object)endlessScrollListener, (String)"$paginationScrollListener");
                // As in branch 1, only a Success result changes anything; other results leave the
                // list and the loading flag untouched.
                if (!(listResult instanceof ListResult.Success)) return;
                BackgroundMediaAdapter adapter = backgroundMediaFragment.adapter;
                List<BackgroundMediaItem> list = listResult.getItems();
                Objects.requireNonNull(adapter);
                Intrinsics.checkNotNullParameter(list, (String)"itemViewStateList");
                // Same clear, add, then notify order as branch 1. notifyDataSetChanged rebinds
                // every row instead of signalling item-level changes.
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                endlessScrollListener.setLoading(false);
                return;
            }
        }
    }

    /**
     * The arguments are receiver, extra, then selector.
     */
    public ObserverDispatcher(Object object, Object object2, int n3) {
        this.selector = n3;
        this.receiver = object;
        this.extra = object2;
    }
}
