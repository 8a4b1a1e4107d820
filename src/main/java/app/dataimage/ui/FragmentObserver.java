/*
 * Sends observed values to one of five fragment screens, chosen by an integer type fixed at
 * construction. The single onChanged switches on that type. It casts the stored owner and the
 * incoming value to the pair that branch expects. It then refills an adapter, starts a permission
 * request, hands back a navigation result, or diffs and reorders editor layers. Owner and type are
 * final, so each instance serves one screen for its whole life.
 */
package app.dataimage.ui;

import androidx.activity.m_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import com.bramerel.editor.feature_media_selection.MediaSelectionFragment;
import com.bramerel.editor.feature_overlay.OverlaySelectionFragment;
import com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder.LayerOrderFragment;
import app.lifecycle.FragmentExtensionsKt;
import editor.hilt.LayerItem;
import layers.LayerOrderAdapter;
import editor.hilt.LayerOrderDiffCallback;
import editor.hilt.LayerOrderViewState;
import app.mediaselection.ui.PickImageHandler;
import app.state2.ResultState;
import overlaypacklist.OverlayPackListAdapter;
import overlaypacklist.OverlayPackListFragment;
import overlaypacklist.OverlayPackListFragmentViewState;
import overlaypacklist.OverlayPackListItemViewState;
import app.overlay.OverlaySelectionResultData;
import com.afollestad.assent.Permission;
import permissions.PermissionsRunner;

import java.util.ArrayList;
import java.util.List;

public final class FragmentObserver implements Observer {
    /**
     * Selects the branch: 0 for data images, 1 for media selection, 2 for overlay selection and 3
     * for the overlay pack list. Any other value goes to the layer order list.
     */
    public final int type;
    /**
     * Must be an instance of the fragment class that the chosen branch casts to, or the first
     * update throws ClassCastException.
     */
    public final Fragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                DataImageFragment dataImageFragment = (DataImageFragment) this.owner;
                DataImageListViewState viewState = (DataImageListViewState) obj;
                DataImageAdapter adapter = dataImageFragment.getAdapter();
                List<DataImageItemViewState> itemViewStateList = viewState.getDataImageItemViewState();
                // The adapter's own list is emptied and refilled in place rather than swapped, and
                // then every row is rebound.
                adapter.getItemViewStateList().clear();
                adapter.getItemViewStateList().addAll(itemViewStateList);
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                MediaSelectionFragment mediaSelectionFragment = (MediaSelectionFragment) this.owner;
                ResultState resultState = (ResultState) obj;
                // Only a Failure reacts here. It requests WRITE_EXTERNAL_STORAGE with
                // PickImageHandler as the follow-up, and any other state is ignored.
                if (resultState instanceof ResultState.Failure) {
                    PermissionsRunner.runWithPermissions(mediaSelectionFragment,
                            new Permission[]{Permission.WRITE_EXTERNAL_STORAGE},
                            new PickImageHandler(mediaSelectionFragment));
                    // Replacing the Failure with Success, which this branch ignores, keeps the
                    // permission request from running again when the same value is delivered once
                    // more.
                    mediaSelectionFragment.getViewModel().getUiEventState().setValue(ResultState.Success.INSTANCE);
                }
                return;
            }
            case 2: {
                OverlaySelectionFragment overlaySelectionFragment = (OverlaySelectionFragment) this.owner;
                OverlaySelectionResultData resultData = (OverlaySelectionResultData) obj;
                // The chosen overlay is stored under KEY_SELECTED_OVERLAY_RESULT before this
                // screen is popped from the back stack.
                FragmentExtensionsKt.setNavigationResult(overlaySelectionFragment, "KEY_SELECTED_OVERLAY_RESULT", resultData);
                m_2.g(overlaySelectionFragment).popBackStack();
                return;
            }
            case 3: {
                OverlayPackListFragment overlayPackListFragment = (OverlayPackListFragment) this.owner;
                OverlayPackListFragmentViewState viewState = (OverlayPackListFragmentViewState) obj;
                OverlayPackListAdapter adapter = overlayPackListFragment.adapter;
                List<OverlayPackListItemViewState> overlayPackListItemViewStateList = viewState.getOverlayPackListItemViewStateList();
                adapter.items.clear();
                adapter.items.addAll(overlayPackListItemViewStateList);
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                // Reached for type 4 and for any type not matched above.
                LayerOrderFragment layerOrderFragment = (LayerOrderFragment) this.owner;
                LayerOrderViewState viewState = (LayerOrderViewState) obj;
                LayerOrderAdapter adapter = layerOrderFragment.getLayerAdapter();
                // The diff reads adapter.items as the old list, so it has to run before the clear
                // below. Run after it, the old list would be empty and every row would count as an
                // insertion.
                DiffUtil.calculateDiff(new LayerOrderDiffCallback(adapter.items, viewState.layerItems)).dispatchUpdatesTo(adapter);
                adapter.items.clear();
                adapter.items.addAll(viewState.layerItems);
                // Only a finished drag is passed to the editor; the other states just refresh the
                // rows.
                if (viewState instanceof LayerOrderViewState.DragStopped) {
                    // Pass the new order of layer ids on to the view model
                    Iterable iterable = viewState.layerItems;
                    ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                    for (LayerItem layerItem : (Iterable<LayerItem>) iterable) {
                        list.add(Integer.valueOf(layerItem.editorViewItemData.getId()));
                    }
                    // Ids keep the order of getLayers(), e.g. layers with ids 5, 2, 9 give [5, 2,
                    // 9].
                    // The rows are top first; the editor's order is bottom first.
                    List layerIds = CollectionsKt.reversed(list);
                    // With rows holding ids 5, 2, 9 from top to bottom, reorderItems receives [9,
                    // 2, 5].
                    layerOrderFragment.getEditorViewModel().reorderItems(layerIds);
                }
                return;
            }
        }
    }

    /**
     * Nothing is checked here, so a mismatched owner and type only fails once an update arrives.
     */
    public FragmentObserver(Fragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
