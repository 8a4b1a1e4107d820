/*
 * Routes each value this androidx.lifecycle Observer receives to one of ten handlers picked by
 * observerType, each acting on the owner given at construction. Types 0 to 8 treat owner as a
 * specific fragment or activity, and any other number treats it as an EditorBinding. Handlers do
 * one of five things: publish a selection item built from a finished download to a view model,
 * refill a list adapter, hand a result back and pop the back stack, navigate with a bundle, or
 * redraw the editor canvas. Type, owner and value must match, since every branch casts both
 * without checking.
 */
package app.hilt.fragments;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.m_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.background.ui.BackgroundItem;
import app.background.ui2.BackgroundMediaFragment;
import app.background.ui2.GalleryPickHandler;
import app.databinding2.ControllersBaseBinding;
import app.databinding2.EditorBinding;
import app.frame.select.FrameItem;
import app.hilt.FrameOverlayItemViewState;
import app.hilt.FrameOverlayListFragment;
import app.lifecycle.FragmentExtensionsKt;
import app.navigation.ExportAsTemplateSelectedEvent;
import app.shapes.SelectedShapeItemLoadedEvent;
import app.shapes.ShapeSelectionResultData;
import sg.BackgroundState;
import collections.CollectionUtils;
import com.bramerel.editor.base_model.DownloadFileState;
import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.data_shapes.datasource.model.ShapeModel;
import com.bramerel.editor.feature_background.BackgroundSelectionViewModel;
import com.bramerel.editor.feature_frames.FrameSelectionViewModel;
import com.bramerel.editor.feature_images.DataImageSelectionFragment;
import com.bramerel.editor.feature_images.model.DataImageSelectionResultData;
import com.bramerel.editor.feature_shapes.ShapeListFragment;
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;
import com.bramerel.editor.feature_templates.TemplateSelectionFragment;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.MainActivity;
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment;
import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView;
import download3.DownloadState;
import itemdrawer.Editable2;
import editor.callbacks.EditorViewChange;
import frame.mask.FrameMaskItemViewState;
import frame.mask.FrameMaskListAdapter;
import frame.mask.FrameMaskListFragment;
import frame.mask.FrameMaskListViewState;
import androidx.navigation.NavController;
import com.afollestad.assent.Permission;
import permissions.PermissionsRunner;
import sticker.pack.StickerItemAdapter;
import sticker.pack.StickerPackListFragment;
import sticker.pack.StickerPackListFragmentViewState;
import sticker.pack.StickerPackListItemViewState;
import templates2.TemplateSelectionEvent;
import templates2.TemplateToSubscriptionArgs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ResultObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 to 8 each have a case, and every other value, negative
     * ones included, reaches the EditorBinding branch.
     */
    public final int observerType;
    /**
     * Fragment, activity or binding the chosen branch acts on; the class it must have depends on
     * observerType, e.g. 2 needs a FrameMaskListFragment.
     */
    public final Object owner;

    // Dispatches to the observer logic selected by observerType.
    @Override
    public final void onChanged(final Object obj) {
        // A null value gets through the casts, and branches 1 and 7 and the default branch then
        // match no instanceof test and return without acting. Every branch rejects a null owner
        // through checkNotNullParameter.
        switch (this.observerType) {
            case 0: {
                BackgroundImageListFragment backgroundImageListFragment = (BackgroundImageListFragment) this.owner;
                BackgroundImageItemViewState backgroundImageItemViewState = (BackgroundImageItemViewState) obj;
                BackgroundImageListFragment.Companion companion = BackgroundImageListFragment.Companion;
                Intrinsics.checkNotNullParameter(backgroundImageListFragment, "this$0");
                DownloadFileState downloadFileState = backgroundImageItemViewState.maskDownloadFileState;
                // Only a Completed mask download acts; every other download state is ignored.
                if (downloadFileState instanceof DownloadFileState.Completed) {
                    // Scoped to the parent fragment, so the parent and its other children share
                    // this view model; requireParentFragment throws IllegalStateException when the
                    // fragment is not nested.
                    BackgroundSelectionViewModel viewModel = new androidx.lifecycle.ViewModelProvider(backgroundImageListFragment.requireParentFragment()).get(BackgroundSelectionViewModel.class);
                    String backgroundId = backgroundImageItemViewState.backgroundImageItemEntity.getBackgroundId();
                    String filePath = ((DownloadFileState.Completed) downloadFileState).getFilePath();
                    Uri parse = Uri.fromFile(new File(filePath));
                    String backgroundImageUrl = backgroundImageItemViewState.backgroundImageItemEntity.getBackgroundImageUrl();
                    Intrinsics.checkNotNullExpressionValue(parse, "fromFile(File(downloadState.filePath))");
                    // The item carries both the remote image URL and the local Uri of the
                    // downloaded file.
                    BackgroundItem.ImageItem imageItem = new BackgroundItem.ImageItem(backgroundId, backgroundImageUrl, parse);
                    Objects.requireNonNull(viewModel);
                    viewModel.getGroups().setValue(imageItem);
                    return;
                }
                return;
            }
            case 1: {
                BackgroundMediaFragment backgroundMediaFragment = (BackgroundMediaFragment) this.owner;
                BackgroundState backgroundMediaEvent = (BackgroundState) obj;
                BackgroundMediaFragment.Companion companion = BackgroundMediaFragment.Companion;
                Intrinsics.checkNotNullParameter(backgroundMediaFragment, "this$0");
                // Only Open acts; Idle and any other state are ignored.
                if (backgroundMediaEvent instanceof BackgroundState.Open) {
                    PermissionsRunner.runWithPermissions(backgroundMediaFragment, new Permission[]{Permission.WRITE_EXTERNAL_STORAGE}, new GalleryPickHandler(backgroundMediaFragment));
                    // The state is reset to Idle straight away, not after the permission outcome,
                    // so an observer that receives the current value again finds Idle and does not
                    // reopen the picker.
                    backgroundMediaFragment.getSelectionViewModel().getStateData().setValue(BackgroundState.Idle.INSTANCE);
                    return;
                }
                return;
            }
            case 2: {
                FrameMaskListFragment frameMaskListFragment = (FrameMaskListFragment) this.owner;
                FrameMaskListViewState frameMaskListViewState = (FrameMaskListViewState) obj;
                FrameMaskListFragment.Companion companion = FrameMaskListFragment.Companion;
                Intrinsics.checkNotNullParameter(frameMaskListFragment, "this$0");
                FrameMaskListAdapter frameMaskListAdapter = frameMaskListFragment.getFrameMaskListAdapter();
                List<FrameMaskItemViewState> frameMaskItems = frameMaskListViewState.getFrameMaskItemViewState();
                Objects.requireNonNull(frameMaskListAdapter);
                Intrinsics.checkNotNullParameter(frameMaskItems, "itemViewStateList");
                // Full replacement: clearing first drops rows missing from the new state, and
                // notifyDataSetChanged then rebinds every row, so an empty list empties the
                // screen.
                frameMaskListAdapter.itemViewStateList.clear();
                frameMaskListAdapter.itemViewStateList.addAll(frameMaskItems);
                frameMaskListAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                FrameOverlayListFragment frameOverlayListFragment = (FrameOverlayListFragment) this.owner;
                FrameOverlayItemViewState frameOverlayItemViewState = (FrameOverlayItemViewState) obj;
                FrameOverlayListFragment.Companion companion = FrameOverlayListFragment.Companion;
                Intrinsics.checkNotNullParameter(frameOverlayListFragment, "this$0");
                DownloadState downloadState = frameOverlayItemViewState.overlayDownloadFileState;
                // As in case 0, only a Completed download builds an item.
                if (downloadState instanceof DownloadState.Completed) {
                    String frameOverlayUrl = frameOverlayItemViewState.frameOverlayItemEntity.getFrameOverlayUrl();
                    List<String> frameOverlayMaskUrls = frameOverlayItemViewState.frameOverlayItemEntity.getFrameOverlayMaskUrls();
                    FrameSelectionViewModel viewModel2 = frameOverlayListFragment.getSelectionViewModel();
                    String frameId = frameOverlayItemViewState.frameOverlayItemEntity.getFrameId();
                    DownloadState.Completed completed = (DownloadState.Completed) downloadState;
                    // The overlay URL and each mask URL go through findFilePath on the same
                    // completed state to get the local path handed to File.
                    Uri overlayUri = Uri.fromFile(new File(completed.findFilePath(frameOverlayUrl)));
                    Intrinsics.checkNotNullExpressionValue(overlayUri, "fromFile(\n              \u2026                        )");
                    Intrinsics.checkNotNullParameter(frameOverlayMaskUrls, "urls");
                    // This size only sets the new list's initial capacity; the loop below supplies
                    // its contents.
                    int collectionSizeOrDefault = CollectionUtils.collectionSizeOrDefault(frameOverlayMaskUrls, 10);
                    ArrayList arrayList = new ArrayList(collectionSizeOrDefault);
                    // Two passes keep mask order: URL to local path, then path to file Uri, e.g.
                    // masks [m1, m2] give [Uri of m1's path, Uri of m2's path].
                    Iterator<String> it = frameOverlayMaskUrls.iterator();
                    while (it.hasNext()) {
                        arrayList.add(completed.findFilePath(it.next()));
                    }
                    collectionSizeOrDefault = CollectionUtils.collectionSizeOrDefault(arrayList, 10);
                    ArrayList arrayList2 = new ArrayList(collectionSizeOrDefault);
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(Uri.fromFile(new File((String) it2.next())));
                    }
                    // A fixed android.resource Uri, the same for every overlay, filled into the
                    // item's last slot.
                    Uri placeholderUri = Uri.parse("android.resource://com.bramerel.editor.evtenex/2131230978");
                    Intrinsics.checkNotNullExpressionValue(placeholderUri, "parse(PLACEHOLDER_REPLACE)");
                    // Keeps the remote URLs alongside their local Uris, with the mask Uris in a
                    // list parallel to frameOverlayMaskUrls.
                    FrameItem.Overlay overlayFrame = new FrameItem.Overlay(frameId, frameOverlayUrl, frameOverlayMaskUrls, overlayUri, arrayList2, placeholderUri);
                    Objects.requireNonNull(viewModel2);
                    viewModel2.getMutableState().setValue(overlayFrame);
                    return;
                }
                return;
            }
            case 4: {
                Fragment fragment = (DataImageSelectionFragment) this.owner;
                DataImageSelectionResultData dataImageSelectionResultData = (DataImageSelectionResultData) obj;
                int initialFlags = DataImageSelectionFragment.INITIAL_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                m_2.h(fragment.requireActivity());
                // The result is stored under KEY_SELECTED_IMAGE_RESULT before the pop, while this
                // fragment's back-stack entry is still current; the receiving screen must read the
                // same key.
                FragmentExtensionsKt.setNavigationResult(fragment, "KEY_SELECTED_IMAGE_RESULT", dataImageSelectionResultData);
                m_2.g(fragment).popBackStack();
                return;
            }
            case 5: {
                ShapeListFragment shapeListFragment = (ShapeListFragment) this.owner;
                SelectedShapeItemLoadedEvent selectedShapeItemLoadedEvent = (SelectedShapeItemLoadedEvent) obj;
                Intrinsics.checkNotNullParameter(shapeListFragment, "this$0");
                ShapeModel shapeModel = selectedShapeItemLoadedEvent.shapeListItemViewState.shapeModel;
                // Same pattern as the image case, with the shape model wrapped in
                // ShapeSelectionResultData under KEY_SHAPE_DATA_RESULT.
                FragmentExtensionsKt.setNavigationResult(shapeListFragment, "KEY_SHAPE_DATA_RESULT", new ShapeSelectionResultData(shapeModel));
                m_2.g(shapeListFragment).popBackStack();
                return;
            }
            case 6: {
                StickerPackListFragment stickerPackListFragment = (StickerPackListFragment) this.owner;
                StickerPackListFragmentViewState stickerPackListFragmentViewState = (StickerPackListFragmentViewState) obj;
                StickerPackListFragment.Companion companion = StickerPackListFragment.Companion;
                Intrinsics.checkNotNullParameter(stickerPackListFragment, "this$0");
                StickerItemAdapter stickerItemAdapter = stickerPackListFragment.getAdapter();
                Objects.requireNonNull(stickerPackListFragmentViewState);
                // Flattens all packs into one list in pack order, e.g. packs with 3 and 2 stickers
                // give 5 rows, the first pack's 3 first; a state with no packs empties the
                // adapter.
                ArrayList arrayList3 = new ArrayList();
                for (StickerPackListItemViewState stickerPackListItemViewState : stickerPackListFragmentViewState.stickerPackListItemViewStateList) {
                    List list = arrayList3;
                    list.addAll(stickerPackListItemViewState.stickerItemViewStateList);
                }
                Objects.requireNonNull(stickerItemAdapter);
                // Clear then addAll swaps the whole list before the full rebind.
                stickerItemAdapter.stickerItemViewStateList.clear();
                stickerItemAdapter.stickerItemViewStateList.addAll(arrayList3);
                stickerItemAdapter.notifyDataSetChanged();
                return;
            }
            case 7: {
                TemplateSelectionFragment templateSelectionFragment = (TemplateSelectionFragment) this.owner;
                TemplateSelectionEvent templateSelectionEvent = (TemplateSelectionEvent) obj;
                Intrinsics.checkNotNullParameter(templateSelectionFragment, "this$0");
                if (templateSelectionEvent instanceof TemplateSelectionEvent.TemplateSelectedEvent) {
                    // clearEvent runs before navigating in both handled branches; unhandled event
                    // types are left uncleared.
                    templateSelectionFragment.getViewModel().clearEvent();
                    NavController navigationController = m_2.g(templateSelectionFragment);
                    String templateId = ((TemplateSelectionEvent.TemplateSelectedEvent) templateSelectionEvent).templateItemEntity.getTemplateId();
                    HashMap map = new HashMap<>();
                    // A null template id throws IllegalArgumentException before any navigation
                    // happens.
                    if (templateId == null) {
                        throw new IllegalArgumentException("Argument \"templateItemId\" is marked as non-null but was passed a null value.");
                    }
                    map.put("templateItemId", templateId);
                    Bundle bundle = new Bundle();
                    // containsKey is always true after the put above, so the id always lands in
                    // the bundle as a String.
                    if (map.containsKey("templateItemId")) {
                        bundle.putString("templateItemId", (String) map.get("templateItemId"));
                    }
                    // Opens the template downloader dialog with templateItemId as its only
                    // argument.
                    navigationController.navigate(R.id.action_templateSelectionFragment_to_templateDownloaderDialogFragment, bundle, null);
                    return;
                } else if (templateSelectionEvent instanceof TemplateSelectionEvent.ProRequiredEvent) {
                    templateSelectionFragment.getViewModel().clearEvent();
                    NavController navigationController = m_2.g(templateSelectionFragment);
                    TemplateSelectionEvent.ProRequiredEvent proRequiredEvent = (TemplateSelectionEvent.ProRequiredEvent) templateSelectionEvent;
                    String templatePackId = proRequiredEvent.templateItemEntity.getTemplatePackId();
                    String templateId = proRequiredEvent.templateItemEntity.getTemplateId();
                    // Pro templates go to the subscription screen carrying both the pack id and
                    // the template id.
                    SubscriptionFragmentLaunchData.TemplateItem templateItem = new SubscriptionFragmentLaunchData.TemplateItem(templatePackId, templateId);
                    navigationController.navigate(new TemplateToSubscriptionArgs(templateItem));
                    return;
                } else {
                    return;
                }
            }
            case 8: {
                MainActivity firstFragment = (MainActivity) this.owner;
                ExportAsTemplateSelectedEvent exportAsTemplateSelectedEvent = (ExportAsTemplateSelectedEvent) obj;
                int defaultSelection = MainActivity.DEFAULT_SELECTION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstFragment, "this$0");
                ProjectItemEntity projectItemEntity = exportAsTemplateSelectedEvent.getProjectItemEntity();
                // A null project entity does nothing; the event posted at the end of this branch
                // has one.
                if (projectItemEntity != null) {
                    androidx.navigation.NavController navigationController = firstFragment.getNavController();
                    String projectId = projectItemEntity.getProjectId();
                    HashMap map = new HashMap<>();
                    // A null project id throws IllegalArgumentException before navigating.
                    if (projectId == null) {
                        throw new IllegalArgumentException("Argument \"projectItemEntityId\" is marked as non-null but was passed a null value.");
                    }
                    map.put("projectItemEntityId", projectId);
                    Bundle bundle = new Bundle();
                    if (map.containsKey("projectItemEntityId")) {
                        bundle.putString("projectItemEntityId", (String) map.get("projectItemEntityId"));
                    }
                    navigationController.navigate(R.id.actionToTemplateCreator, bundle, null);
                    // Replaces the selection with an empty event after navigating; if that value
                    // reaches this observer, now or on redelivery, it takes the null branch
                    // instead of opening the template creator again.
                    firstFragment.getProjectSelectionViewModel().mutableSelectedItems.setValue(new ExportAsTemplateSelectedEvent(null));
                    return;
                } else {
                    return;
                }
            }
            default: {
                EditorBinding editorBinding = (EditorBinding) this.owner;
                EditorViewChange editorViewChange = (EditorViewChange) obj;
                int defaultValue = EditorFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(editorBinding, "$binding");
                // History, position and whole-template changes replace the template data
                // wholesale; only ItemChanged patches one item in place, and unknown change types
                // are ignored.
                if (editorViewChange instanceof EditorViewChange.HistoryChanged) {
                    editorBinding.editorView.setTemplateData(editorViewChange.getEditorViewData());
                    return;
                } else if (editorViewChange instanceof EditorViewChange.ItemChanged) {
                    EditorView editorView = editorBinding.editorView;
                    EditorViewData editorViewData = editorViewChange.getEditorViewData();
                    EditorViewItemData itemData = ((EditorViewChange.ItemChanged) editorViewChange).getEditorViewItemData();
                    Objects.requireNonNull(editorView);
                    Intrinsics.checkNotNullParameter(editorViewData, "editorViewData");
                    Intrinsics.checkNotNullParameter(itemData, "itemData");
                    // An open opacity or nudge panel hands its item back on Apply, so it follows
                    // each edit of that item.
                    ControllersBaseBinding panels = editorBinding.mainBottomController.getBinding();
                    if (panels.opacityController.getEditorViewItemData() != null && panels.opacityController.getEditorViewItemData().getId() == itemData.getId()) {
                        panels.opacityController.setEditorViewItemData(itemData);
                    }
                    if (panels.nudgeController.getEditorViewItemData() != null && panels.nudgeController.getEditorViewItemData().getId() == itemData.getId()) {
                        panels.nudgeController.setEditorViewItemData(itemData);
                    }
                    // With no drawers yet there is nothing to patch, so the full template is set
                    // and redrawn instead.
                    if (editorView.getItemDrawers().isEmpty()) {
                        editorView.setTemplateData(editorViewData);
                        editorView.invalidate();
                        return;
                    }
                    EditorViewData editorViewData2 = editorView.templateData;
                    // A missing template or item list returns without invalidate, though the
                    // panels above were still updated.
                    if (editorViewData2 == null) {
                        return;
                    }
                    List editorViewItemDataList = editorViewData2.getEditorViewItemDataList();
                    if (editorViewItemDataList == null) {
                        return;
                    }
                    // Linear search for the index of the first item with the changed id, ending at
                    // -1 when none matches; e.g. ids [4, 7, 9] with id 7 give i = 1, and id 5
                    // gives -1.
                    Iterator it3 = editorViewItemDataList.iterator();
                    int i = 0;
                    while (true) {
                        if (!it3.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (((EditorViewItemData) it3.next()).getId() == itemData.getId()) {
                            break;
                        }
                        i++;
                    }
                    // Re-reads the same templateData field; a match replaces that entry in place,
                    // while -1 leaves the list unchanged.
                    editorViewData2 = editorView.templateData;
                    if (editorViewData2 != null) {
                        ArrayList<EditorViewItemData> currentItemDataList = editorViewData2.getEditorViewItemDataList();
                        if (currentItemDataList != null && i != -1) {
                            currentItemDataList.set(i, itemData);
                        }
                    }
                    // The first drawer with the same item id receives the new data; with no such
                    // drawer, only the redraw below happens.
                    Editable2 editable2 = null;
                    for (Object obj3 : editorView.getItemDrawers()) {
                        if (((Editable2) obj3).getItemId() == itemData.getId()) {
                            editable2 = (Editable2) obj3;
                            break;
                        }
                    }
                    if (editable2 != null) {
                        editable2.setData(itemData);
                    }
                    // Redraws after both the list and the drawer changed, so the canvas shows the
                    // new item data.
                    editorView.invalidate();
                    return;
                } else if (editorViewChange instanceof EditorViewChange.ItemPositionChanged) {
                    editorBinding.editorView.setTemplateData(editorViewChange.getEditorViewData());
                    return;
                } else if (editorViewChange instanceof EditorViewChange.AllChanged) {
                    editorBinding.editorView.setTemplateData(editorViewChange.getEditorViewData());
                    return;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Stores the pair without checks; a mismatched owner or value fails with ClassCastException
     * only when onChanged first runs.
     */
    public ResultObserver(Object owner, int observerType) {
        this.observerType = observerType;
        this.owner = owner;
    }
}
