/*
 * Routes LiveData emissions for several screens through one Observer class, where the kind chosen
 * at construction decides which handler runs. target is cast to the screen-specific fragment,
 * activity or binding that each handler acts on. Handlers either publish a result to a view model,
 * navigate, or push a view state into a binding. A kind paired with the wrong target type fails
 * with a ClassCastException on the first emission.
 */
package app.background.colors;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.state2.ActionState;
import app.background.ui.BackgroundItem;
import app.dataimage.ui.DataImageFragment;
import app.dataimage.ui.DataImageItemViewState;
import app.di.EditorActionArgs;
import app.databinding2.EditorBinding;
import app.frame.select.FrameItem;
import app.lifecycle.FragmentExtensionsKt;
import app.mediaselection.ui.CameraCaptureHandler;
import app.overlay.OverlaySelectionResultData;
import app.settings.SettingsFragmentViewState;
import app.toolbar.ItemEditToolbarViewState;
import templatedetail.NavigateToSubscriptionAction;
import com.bramerel.editor.evtenex.ui.main.MainViewModel;
import mainui.UiEvent;
import androidx.navigation.NavController;
import overlaypacklist.OverlayItemViewState;
import overlaypacklist.OverlayPackListFragment;
import com.afollestad.assent.Permission;
import permissions.PermissionsRunner;
import templates2.TemplateSelectionEvent;
import ui.settings.SettingsBaseBinding;
import checks.NullChecks;

import com.bramerel.editor.base_model.DownloadFileState;
import com.bramerel.editor.base_model.ProjectType;
import com.bramerel.editor.base_model.TemplateProjectSize;
import com.bramerel.editor.feature_background.BackgroundSelectionViewModel;
import com.bramerel.editor.feature_frames.FrameSelectionFragment;
import com.bramerel.editor.feature_images.DataImageSelectionViewModel;
import com.bramerel.editor.feature_images.model.DataImageSelectionRequestData;
import com.bramerel.editor.feature_images.model.DataImageSelectionResultData;
import com.bramerel.editor.feature_media_selection.MediaSelectionFragment;
import com.bramerel.editor.feature_overlay.OverlaySelectionViewModel;
import com.bramerel.editor.feature_settings.SettingsFragment;
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;
import com.bramerel.editor.feature_templates.packdetail.TemplatePackDetailFragment;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.MainActivity;
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment;
import com.bramerel.editor.evtenex.ui.main.editor.model.EditorFragmentLaunchData;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

public final class ChangeObserver implements Observer {
    /**
     * Selects the branch in onChanged. Values 0 to 7 have their own cases, and any other value,
     * such as 8 or -1, runs the toolbar-binding branch.
     */
    public final int kind;
    /**
     * Holds the object the chosen branch works on. Its type has to match kind, for example a
     * BackgroundColorsFragment for kind 0 or a MainActivity for kind 7.
     */
    public final Object target;

    public ChangeObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }


    @Override
    public final void onChanged(Object t) {
        // Every branch casts t to the type its LiveData emits, so an observer must only be
        // attached to a source of the matching type.
        switch (this.kind) {
            // The view model comes from the parent fragment's provider, so it is the instance the
            // parent and its other children share. The emitted BackgroundItem becomes that model's
            // groups value.
            case 0:
                BackgroundColorsFragment this$0 = (BackgroundColorsFragment) this.target;
                BackgroundItem it = (BackgroundItem) t;
                BackgroundColorsFragment.Companion backgroundColorsFragmentCompanion = BackgroundColorsFragment.Companion;
                NullChecks.checkParameter(this$0, "this$0");
                BackgroundSelectionViewModel backgroundSelectionViewModel = (BackgroundSelectionViewModel)
                        new androidx.lifecycle.ViewModelProvider(this$0.requireParentFragment()).get(BackgroundSelectionViewModel.class);
                NullChecks.checkExpression(it, "it");
                Objects.requireNonNull(backgroundSelectionViewModel);
                backgroundSelectionViewModel.getGroups().setValue(it);
                return;
            case 1:
                FrameSelectionFragment this$02 = (FrameSelectionFragment) this.target;
                FrameItem it2 = (FrameItem) t;
                NullChecks.checkParameter(this$02, "this$0");
                // The frame is stored as a navigation result before the back stack is popped, so
                // the destination being returned to can read it under this key.
                FragmentExtensionsKt.setNavigationResult(this$02, "KEY_SELECTED_FRAME_RESULT", it2);
                androidx.activity.m_2.g(this$02).popBackStack();
                return;
            case 2:
                DataImageFragment this$03 = (DataImageFragment) this.target;
                DataImageItemViewState it3 = (DataImageItemViewState) t;
                DataImageFragment.Companion dataImageFragmentCompanion = DataImageFragment.Companion;
                NullChecks.checkParameter(this$03, "this$0");
                DownloadFileState downloadFileState = it3.maskDownloadFileState;
                // Only a finished mask download produces a selection. Pending or failed states
                // leave the result unchanged.
                if (downloadFileState instanceof DownloadFileState.Completed) {
                    DataImageSelectionViewModel dataImageSelectionViewModel = (DataImageSelectionViewModel)
                            this$03.getImageTabsViewModel();
                    String dataImageId = it3.dataImageItemEntity.getDataImageId();
                    Uri fromFile = Uri.fromFile(new File(((DownloadFileState.Completed) downloadFileState).getFilePath()));
                    NullChecks.checkExpression(fromFile, "fromFile(File(downloadState.filePath))");
                    String dataImageUrl = it3.dataImageItemEntity.getDataImageUrl();
                    Objects.requireNonNull(dataImageSelectionViewModel);
                    NullChecks.checkParameter(dataImageId, "dataImageId");
                    NullChecks.checkParameter(dataImageUrl, "dataImageUrl");
                    MutableLiveData<DataImageSelectionResultData> mutableResult = dataImageSelectionViewModel.getMutableResult();
                    DataImageSelectionRequestData dataImageSelectionRequestData = dataImageSelectionViewModel.requestData;
                    // The view model's requestData must already be set when a download completes.
                    // If it is null, this check fails before any result is published.
                    NullChecks.checkNotNull(dataImageSelectionRequestData);
                    // The result combines the original request with the item id, the remote URL
                    // and the local file Uri.
                    mutableResult.setValue(new DataImageSelectionResultData.Image(dataImageSelectionRequestData, dataImageId, dataImageUrl, fromFile));
                    return;
                }
                return;
            case 3:
                MediaSelectionFragment this$04 = (MediaSelectionFragment) this.target;
                ActionState actionState = (ActionState) t;
                NullChecks.checkParameter(this$04, "this$0");
                // Acts only on Done. It then runs the camera handler behind the CAMERA permission
                // and sets the loading state back to Pending.
                if (actionState instanceof ActionState.Done) {
                    MediaSelectionFragment mediaSelectionFragment = this$04;
                    PermissionsRunner.runWithPermissions(mediaSelectionFragment, new Permission[]{Permission.CAMERA}, new CameraCaptureHandler(mediaSelectionFragment));
                    this$04.getViewModel().getLoadingState().setValue(ActionState.Pending.INSTANCE);
                    return;
                }
                return;
            case 4:
                OverlayPackListFragment this$05 = (OverlayPackListFragment) this.target;
                OverlayItemViewState it4 = (OverlayItemViewState) t;
                OverlayPackListFragment.Companion companion = OverlayPackListFragment.Companion;
                NullChecks.checkParameter(this$05, "this$0");
                DownloadFileState downloadFileState2 = it4.overlayDownloadFileState;
                // Mirrors the data-image case, but for overlays: only a Completed download
                // publishes an OverlaySelectionResultData, and it goes to the view model shared
                // through the parent fragment.
                if (downloadFileState2 instanceof DownloadFileState.Completed) {
                    OverlaySelectionViewModel overlaySelectionViewModel = (OverlaySelectionViewModel)
                            new androidx.lifecycle.ViewModelProvider(this$05.requireParentFragment()).get(OverlaySelectionViewModel.class);
                    String overlayId = it4.overlayItemEntity.getOverlayId();
                    String overlayUrl = it4.overlayItemEntity.getOverlayUrl();
                    Uri fromFile2 = Uri.fromFile(new File(((DownloadFileState.Completed) downloadFileState2).getFilePath()));
                    NullChecks.checkExpression(fromFile2, "fromFile(File(downloadState.filePath))");
                    OverlaySelectionResultData overlaySelectionResultData = new OverlaySelectionResultData(overlayId, overlayUrl, fromFile2);
                    Objects.requireNonNull(overlaySelectionViewModel);
                    overlaySelectionViewModel.getMutableResult().setValue(overlaySelectionResultData);
                    return;
                }
                return;
            case 5:
                SettingsBaseBinding $binding = (SettingsBaseBinding) this.target;
                SettingsFragmentViewState it5 = (SettingsFragmentViewState) t;
                int settingsFragmentCompanion = SettingsFragment.DEFAULT_VALUE;
                NullChecks.checkParameter($binding, "$binding");
                // executePendingBindings applies the new state at once instead of waiting for the
                // next frame.
                $binding.setState(it5);
                $binding.executePendingBindings();
                return;
            case 6:
                TemplatePackDetailFragment this$06 = (TemplatePackDetailFragment) this.target;
                TemplateSelectionEvent templateSelectionEvent = (TemplateSelectionEvent) t;
                NullChecks.checkParameter(this$06, "this$0");
                // Handles two event kinds and ignores all others. Each handled event is cleared
                // before navigating, so the same event is not acted on twice.
                if (templateSelectionEvent instanceof TemplateSelectionEvent.TemplateSelectedEvent) {
                    this$06.getTemplateSelectionViewModel().clearEvent();
                    NavController navController = androidx.activity.m_2.g(this$06);
                    String templateId = ((TemplateSelectionEvent.TemplateSelectedEvent) templateSelectionEvent).templateItemEntity.getTemplateId();
                    HashMap hashMap = new HashMap();
                    // A null template id throws IllegalArgumentException and no navigation
                    // happens. For an id such as "t1", the bundle carries templateItemId = "t1" to
                    // the downloader dialog.
                    if (templateId != null) {
                        hashMap.put("templateItemId", templateId);
                        Bundle bundle = new Bundle();
                        if (hashMap.containsKey("templateItemId")) {
                            bundle.putString("templateItemId", (String) hashMap.get("templateItemId"));
                        }
                        navController.navigate(R.id.action_templatePackDetailFragment_to_templateDownloaderDialogFragment, bundle, null);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"templateItemId\" is marked as non-null but was passed a null value.");
                } else if (templateSelectionEvent instanceof TemplateSelectionEvent.ProRequiredEvent) {
                    this$06.getTemplateSelectionViewModel().clearEvent();
                    NavController navController = androidx.activity.m_2.g(this$06);
                    // The subscription screen receives both the pack id and the template id of the
                    // template that needs the paid tier.
                    SubscriptionFragmentLaunchData.TemplateItem templateItem = new SubscriptionFragmentLaunchData.TemplateItem(((TemplateSelectionEvent.ProRequiredEvent) templateSelectionEvent).templateItemEntity.getTemplatePackId(), ((TemplateSelectionEvent.ProRequiredEvent) templateSelectionEvent).templateItemEntity.getTemplateId());
                    navController.navigate(new NavigateToSubscriptionAction(templateItem));
                    return;
                } else {
                    return;
                }
            case 7:
                MainActivity this$07 = (MainActivity) this.target;
                UiEvent uiEvent = (UiEvent) t;
                NullChecks.checkParameter(this$07, "this$0");
                // Events other than NewProjectRequested are ignored.
                if (uiEvent instanceof UiEvent.NewProjectRequested) {
                    NavController navController = this$07.getNavController();
                    UiEvent.NewProjectRequested newProjectRequested = (UiEvent.NewProjectRequested) uiEvent;
                    float width = newProjectRequested.width;
                    float height = newProjectRequested.height;
                    // The requested size passes through unchanged. For example, 1080 by 1920
                    // becomes TemplateProjectSize(1080f, 1920f) for a CUSTOM project with no extra
                    // data and a false flag.
                    TemplateProjectSize templateProjectSize = new TemplateProjectSize(width, height);
                    EditorFragmentLaunchData editorFragmentLaunchData = new EditorFragmentLaunchData(templateProjectSize, ProjectType.CUSTOM, null, false);
                    navController.navigate(new EditorActionArgs(editorFragmentLaunchData));
                    ((MainViewModel) this$07.flowViewModel.getValue()).uiEvent.setValue(UiEvent.Handled.INSTANCE);
                    return;
                }
                return;
            default:
                // The default case also covers any unknown kind. It pushes the toolbar view state
                // into the editor binding's toolbar and applies it at once.
                EditorBinding $binding2 = (EditorBinding) this.target;
                ItemEditToolbarViewState it6 = (ItemEditToolbarViewState) t;
                NullChecks.checkParameter($binding2, "$binding");
                NullChecks.checkExpression(it6, "it");
                $binding2.toolbar.setViewState(it6);
                $binding2.executePendingBindings();
                return;
        }
    }
}
