/*
 * Applies each emitted MediaSelectionState to the media selection screen. The fragment's adapter
 * receives the full item list as a replacement, and pagination loading is cleared once a success
 * state arrives. The binding is then given the state and refreshed at once.
 */
package app.mediaselection.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.touch.EndlessScrollListener;
import app.ui.binding2.MediaSelectBaseBinding;

import com.bramerel.editor.feature_media_selection.MediaSelectionFragment;

import java.util.List;

public final class MediaItemsObserver implements Observer {
    public final MediaSelectionFragment fragment;
    public final EndlessScrollListener scrollListener;
    public final MediaSelectBaseBinding binding;

    public MediaItemsObserver(MediaSelectionFragment this$0, 
        EndlessScrollListener paginationScrollListener, 
        MediaSelectBaseBinding binding) {
        this.fragment = this$0;
        this.scrollListener = paginationScrollListener;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object obj) {
        MediaSelectionFragment fragment = this.fragment;
        EndlessScrollListener paginationScrollListener = this.scrollListener;
        MediaSelectBaseBinding binding = this.binding;
        MediaSelectionState state = (MediaSelectionState) obj;


        // These checks throw if any captured reference is null; the state itself must also be
        // non-null for getItems to work.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(paginationScrollListener, "$paginationScrollListener");
        Intrinsics.checkNotNullParameter(binding, "$binding");

        MediaSelectionAdapter adapter = fragment.adapter;
        List<MediaItemViewState> itemViewStateList = state.getItems();

        Intrinsics.checkNotNullParameter(itemViewStateList, "itemViewStateList");
        // Clearing and then adding all items replaces the list wholesale, and notifyDataSetChanged
        // redraws every row; an empty list empties the adapter.
        adapter.items.clear();
        adapter.items.addAll(itemViewStateList);
        adapter.notifyDataSetChanged();

        // Only SuccessState resets loading; any other state leaves the scroll listener's loading
        // flag as it was.
        if (state instanceof MediaSelectionState.SuccessState) {
            paginationScrollListener.setLoading(false);
        }
        binding.setViewModel(state);
        // Runs the bindings now instead of on the next frame, so the views match the state before
        // this method returns.
        binding.executePendingBindings();
    }
}
