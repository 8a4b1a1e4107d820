/*
 * A single LiveData Observer is shared by several screens. The kind fixed at construction picks a
 * branch in onChanged, which casts both target and the emitted value to the types that branch
 * expects. Kinds 0 to 5 have their own branches, and any other value goes to the MainActivity
 * branch. Two branches treat the value as a one-shot event: after acting, they write None or
 * Unspecified back into the same LiveData. That write re-runs this observer with the neutral
 * value, which fails the instanceof test and does nothing.
 */
package app.background.ui;

import android.net.Uri;

import androidx.activity.m_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.background.ui2.BackgroundMediaFragment;
import app.background.ui2.CameraCaptureHandler;
import app.frame.select.FrameItem;
import app.lifecycle.FragmentExtensionsKt;
import app.ui.StickerSelectionResultData;
import app.welcome.WelcomeBinding;
import app.weldalio.WeldaLioViewData;

import com.bramerel.editor.base_model.DownloadFileState;
import com.bramerel.editor.feature_background.BackgroundSelectionFragment;
import com.bramerel.editor.feature_frames.FrameSelectionViewModel;
import com.bramerel.editor.feature_sticker.StickerSelectionViewModel;
import com.bramerel.editor.feature_subscription.SubscriptionFragment;
import com.bramerel.editor.feature_templates.TemplateSelectionViewModel;
import com.bramerel.editor.feature_welcome.cover.WeldaLioView;
import com.bramerel.editor.evtenex.ui.main.MainActivity;

import frame.mask.FrameMaskItemViewState;
import frame.mask.FrameMaskListFragment;

import java.io.File;
import java.util.List;

import com.afollestad.assent.Permission;
import permissions.PermissionsRunner;

import sg.SelectedBackground;

import sticker.pack.StickerItemViewState;
import sticker.pack.StickerPackListFragment;

import subscription.SubscriptionFeatureCoverAdapter;

import templates2.EditorNavigationEvent;

// Shared LiveData observer; kind selects the handler and target is the object it acts on.
public final class ObserverDispatcher implements Observer {

    public final Object target;
    /**
     * 0 to 5 pick a branch; any other value picks the MainActivity branch.
     */
    public final int kind;

    public ObserverDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                {
                    // Kind 0: the value must be a BackgroundItem; it is stored under the
                    // selected-background key before the picker pops itself off the stack.
                    Fragment fragment = (BackgroundSelectionFragment) target;
                    BackgroundItem selectedBackground = (BackgroundItem) value;
                    m_2.h(fragment.requireActivity());
                    FragmentExtensionsKt.setNavigationResult(fragment, "KEY_SELECTED_BACKGROUND_RESULT", selectedBackground);
                    m_2.g(fragment).popBackStack();
                    return;
                }
            case 1:
                {
                    BackgroundMediaFragment fragment = (BackgroundMediaFragment) target;
                    SelectedBackground event = (SelectedBackground) value;
                    if (event instanceof SelectedBackground.Open) {
                        // Setting None afterwards re-enters this observer with None, which fails
                        // the Open check, so each Open event starts the camera permission flow
                        // once.
                        PermissionsRunner.runWithPermissions(fragment, new Permission[]{Permission.CAMERA}, new CameraCaptureHandler(fragment));
                        // mark the event as handled
                        fragment.getSelectionViewModel().getSelectedData().setValue(SelectedBackground.None.INSTANCE);
                    }
                    return;
                }
            case 2:
                {
                    FrameMaskListFragment fragment = (FrameMaskListFragment) target;
                    FrameMaskItemViewState state = (FrameMaskItemViewState) value;
                    DownloadFileState downloadState = state.maskDownloadFileState;
                    // Kind 2: only a Completed download produces a frame; any other download state
                    // returns without touching the ViewModel and waits for a later emission.
                    if (downloadState instanceof DownloadFileState.Completed) {
                        FrameSelectionViewModel viewModel = fragment.getFrameSelectionViewModel();
                        String frameId = state.frameMaskItemEntity.getFrameId();
                        String frameMaskUrl = state.frameMaskItemEntity.getIxmeRixUrl();
                        String filePath = ((DownloadFileState.Completed) downloadState).getFilePath();
                        // The completed download is a local path, turned into a file-scheme Uri.
                        Uri uri = Uri.fromFile(new File(filePath));
                        // drawable resource used as the frame placeholder
                        Uri placeholderUri = Uri.parse("android.resource://com.bramerel.editor.evtenex/2131230978");
                        // Combines the frame id, the mask URL, the local file Uri and the
                        // placeholder, then publishes the result through setValue, which LiveData
                        // requires on the main thread.
                        FrameItem.Mask frameItem = new FrameItem.Mask(frameId, frameMaskUrl, uri, placeholderUri);
                        viewModel.getMutableState().setValue(frameItem);
                    }
                    return;
                }
            case 3:
                {
                    StickerPackListFragment fragment = (StickerPackListFragment) target;
                    StickerItemViewState state = (StickerItemViewState) value;
                    DownloadFileState downloadState = state.downloadState;
                    // Kind 3: the same Completed gate as kind 2, for stickers; the result carries
                    // the id, the URL and the local Uri, with no placeholder.
                    if (downloadState instanceof DownloadFileState.Completed) {
                        StickerSelectionViewModel viewModel = fragment.getStickerSelectionViewModel();
                        String stickerId = state.stickerItemEntity.getStickerId();
                        String stickerUrl = state.stickerItemEntity.getStickerUrl();
                        String filePath = ((DownloadFileState.Completed) downloadState).getFilePath();
                        Uri uri = Uri.fromFile(new File(filePath));
                        StickerSelectionResultData resultData = new StickerSelectionResultData(stickerId, stickerUrl, uri);
                        viewModel.getMutableEvents().setValue(resultData);
                    }
                    return;
                }
            case 4:
                {
                    SubscriptionFragment fragment = (SubscriptionFragment) target;
                    // Kind 4: the value is a raw List and is added without element checks, so its
                    // elements must be the type the adapter's list holds.
                    List list = (List) value;
                    SubscriptionFeatureCoverAdapter adapter = fragment.getFeatureListAdapter();
                    // Clearing before addAll makes the adapter hold exactly the emitted list, with
                    // no entries left over from earlier emissions.
                    adapter.getItemViewStateList().clear();
                    adapter.getItemViewStateList().addAll(list);
                    // refresh the adapter
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 5:
                {
                    WelcomeBinding binding = (WelcomeBinding) target;
                    WeldaLioViewData coverData = (WeldaLioViewData) value;
                    // Kind 5: the target is a binding rather than a fragment; the cover view
                    // receives the whole emitted data object on each change.
                    WeldaLioView coverView = binding.coverView;
                    coverView.setCoverItems(coverData);
                    return;
                }
            default:
                {
                    // Default: an instance with any kind outside 0 to 5 must target MainActivity.
                    MainActivity activity = (MainActivity) target;
                    EditorNavigationEvent event = (EditorNavigationEvent) value;
                    if (event instanceof EditorNavigationEvent.NavigateToEditor) {
                        // Opens the editor for the event's project entity with the flag set to
                        // true before the action is reset.
                        activity.openEditor(((EditorNavigationEvent.NavigateToEditor) event).getProjectItemEntity(), true);
                        // mark the event as handled
                        ((TemplateSelectionViewModel) activity.templateSelectionViewModel.getValue()).getMutableAction().setValue(EditorNavigationEvent.Unspecified.INSTANCE);
                    }
                    return;
                }
        }
    }
}
