package app.background.ui2;

import android.text.Layout;
import android.view.View;

import app.mediaselection.ui.MediaItemViewState;
import app.mediaselection.ui.MediaSelectionAdapter;
import app.navigation.ProjectListAdapter;
import app.navigation.ProjectListItemViewState;
import app.shapes.ShapeListAdapter;
import app.shapes.ShapeListItemViewState;
import app.evtenex.main.StoragePermissionCallback;
import app.ui.base.ProjectSizeAdapter;
import app.ui.base.ProjectSizeItem;
import app.util.AppHelpers;
import color.state.StrokeColorAdapter;
import color.state.StrokeListItem;
import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.feature_filters.FilterControllerView;
import com.bramerel.editor.feature_projects.options.ProjectItemOptionsDialogFragment;
import com.bramerel.editor.feature_projects.updatename.UpdateProjectNameDialogFragment;
import com.bramerel.editor.feature_rateus.EmailReviewDialogFragment;
import com.bramerel.editor.feature_rateus.RateUsDialogFragment;
import com.bramerel.editor.feature_rateus.ReviewAskDialog;
import com.bramerel.editor.feature_subscription.SubscriptionFragment;
import com.bramerel.editor.evtenex.ui.main.MainActivity;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.alignment.AlignmentControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.crop.CropControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.flip.FlipControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.tabviews.ImageStrokeColorControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.nudge.NudgeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.opacity.OpacityControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.overlaymask.OverlayMasksControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.position.PositionControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcurve.TextCurveControllerView;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialog;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel;

import functions.Function1;

import app.filter.FilterPanelMode;

import k7.Intrinsics;

import nudge.NudgeDirection;

import kotlinx.coroutines.internal.CoroutineBuilders;

import permissions.Permission;
import permissions.PermissionDeniedHandler;
import permissions.PermissionFragmentEnsurer;
import permissions.PermissionsCheckAction;

import rationale.PermissionRationaleLauncher;

import intents.SettingsIntentProvider;

import rateus2.EmailReviewSendEmailContinuation;
import rateus2.RateUsLaterContinuation;
import rateus2.ReviewLikedContinuation;

import sharing.ShareEditorViewContinuation;

import subscription.SubscriptionPackageAdapter;
import subscription.SubscriptionPackageItemViewState;

import tl.Unit;

import viewmodel.ViewModelScopes;

import java.util.Arrays;
import java.util.Objects;

/**
 * One listener class serves many views. The selector chosen at construction decides which branch
 * runs and which type target is cast to. A mismatched pair is not caught at construction; it fails
 * with ClassCastException on the first click.
 */
public final class ClickDispatcher
implements View.OnClickListener {

    /**
     * Values 1 to 25 each have their own case. Value 0 runs the camera code below the switch, and
     * any other value, such as 26 or -1, runs the share-dialog branch.
     */
    public final int selector;

    /**
     * This is held as Object so one class covers every branch. Its runtime type must match the
     * branch picked by selector.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Every case except 0 ends in a return, so only selector 0 reaches the code after the
        // switch.
        switch (this.selector) {
            default: {
                // This branch catches every selector outside 0 to 25, so a wrong selector shows up
                // here as a cast failure or an unwanted share.
                EditorShareOptionsDialog editorShareOptionsDialog = (EditorShareOptionsDialog)this.target;
                int defaultIndex = EditorShareOptionsDialog.DEFAULT_INDEX;
                Intrinsics.h((Object)editorShareOptionsDialog, (String)"this$0");
                EditorShareOptionsDialogViewModel viewModel = editorShareOptionsDialog.getViewModel();
                // The view data is read at click time, so the share uses what the editor holds at
                // that moment, not a value captured when the dialog was built.
                EditorViewData editorViewData = editorShareOptionsDialog.getEditorViewModel().getCurrentViewData();
                // A null view model throws here, before any coroutine is started.
                Objects.requireNonNull(viewModel);
                Intrinsics.h((Object)editorViewData, (String)"currentViewState");
                // The share work is launched in the view model's scope and onClick returns before
                // it finishes.
                CoroutineBuilders.h(ViewModelScopes.getViewModelScope(viewModel), null, null, new ShareEditorViewContinuation(viewModel, editorViewData, null), 3);
                return;
            }
            case 25: {
                TextCurveControllerView textCurveControllerView = (TextCurveControllerView)this.target;
                int defaultValue = TextCurveControllerView.DEFAULT_VALUE;
                Intrinsics.h((Object)textCurveControllerView, (String)"this$0");
                EditorViewItemData.EditorViewTextItemData editorViewTextItemData = textCurveControllerView.textItem;
                // With no text item bound, the click is ignored and the listener is never called
                // with null.
                if (editorViewTextItemData == null) {
                    return;
                }
                TextCurveControllerView.Listener listener = textCurveControllerView.listener;
                // With no listener set, the click is dropped silently. The branches below that
                // check a listener follow the same rule.
                if (listener == null) return;
                listener.onItemChanged(editorViewTextItemData);
                return;
            }
            case 24: {
                TextColorControllerView textColorControllerView = (TextColorControllerView)this.target;
                int defaultMode = TextColorControllerView.DEFAULT_MODE;
                Intrinsics.h((Object)textColorControllerView, (String)"this$0");
                EditorViewItemData.EditorViewTextItemData editorViewTextItemData = textColorControllerView.textItem;
                if (editorViewTextItemData == null) {
                    return;
                }
                // The search is cleared before the listener is told. This happens even when no
                // listener is set, but only when a text item is bound.
                textColorControllerView.clearSearch();
                TextColorControllerView.Listener listener = textColorControllerView.listener;
                if (listener == null) return;
                listener.onItemSelected(editorViewTextItemData);
                return;
            }
            case 23: {
                ShapeStrokeControllerView shapeStrokeControllerView = (ShapeStrokeControllerView)this.target;
                int defaultMode = ShapeStrokeControllerView.DEFAULT_MODE;
                Intrinsics.h((Object)shapeStrokeControllerView, (String)"this$0");
                EditorViewItemData.EditorViewShapeItemData editorViewShapeItemData = shapeStrokeControllerView.shapeItem;
                if (editorViewShapeItemData == null) {
                    return;
                }
                // The stroke selection is cleared before notifying, even with no listener set, as
                // long as a shape item is bound.
                shapeStrokeControllerView.binding.strokeControls.clearSelection();
                ShapeStrokeControllerView.Listener listener = shapeStrokeControllerView.listener;
                if (listener == null) return;
                listener.onItemSelected(editorViewShapeItemData);
                return;
            }
            case 22: {
                PositionControllerView positionControllerView = (PositionControllerView)this.target;
                int defaultPosition = PositionControllerView.DEFAULT;
                Intrinsics.h((Object)positionControllerView, (String)"this$0");
                PositionControllerView.PositionListener positionListener = positionControllerView.listener;
                if (positionListener == null) return;
                // The listener receives forwardIdList as it stands at click time.
                positionListener.onOrderApplied(positionControllerView.forwardIdList);
                return;
            }
            case 21: {
                OverlayMasksControllerView overlayMasksControllerView = (OverlayMasksControllerView)this.target;
                int defaultMask = OverlayMasksControllerView.DEFAULT;
                Intrinsics.h((Object)overlayMasksControllerView, (String)"this$0");
                OverlayMasksControllerView.OverlayMasksListener overlayMasksListener = overlayMasksControllerView.listener;
                if (overlayMasksListener == null) return;
                overlayMasksListener.onCancel();
                return;
            }
            case 20: {
                OpacityControllerView opacityControllerView = (OpacityControllerView)this.target;
                int defaultOpacity = OpacityControllerView.DEFAULT;
                Intrinsics.h((Object)opacityControllerView, (String)"this$0");
                OpacityControllerView.OpacityListener opacityListener = opacityControllerView.listener;
                if (opacityListener == null) return;
                opacityListener.onReset();
                return;
            }
            case 19: {
                NudgeControllerView nudgeControllerView = (NudgeControllerView)this.target;
                int defaultNudge = NudgeControllerView.DEFAULT;
                Intrinsics.h((Object)nudgeControllerView, (String)"this$0");
                NudgeControllerView.NudgeListener nudgeListener = nudgeControllerView.listener;
                if (nudgeListener == null) return;
                // This branch only ever sends LEFT.
                NudgeDirection nudgeDirection = NudgeDirection.LEFT;
                nudgeListener.onNudgeChanged(nudgeDirection);
                return;
            }
            case 18: {
                ImageStrokeColorControllerView imageStrokeColorControllerView = (ImageStrokeColorControllerView)this.target;
                int defaultValue = ImageStrokeColorControllerView.DEFAULT_VALUE;
                Intrinsics.h((Object)imageStrokeColorControllerView, (String)"this$0");
                // The field is emptied first, then the listener is handed the empty query
                // explicitly. The field is emptied even when no listener is set.
                imageStrokeColorControllerView.binding.searchInput.setText((CharSequence)"");
                Function1<String, Unit> queryChangedListener = imageStrokeColorControllerView.queryChangedListener;
                if (queryChangedListener == null) return;
                queryChangedListener.invoke("");
                return;
            }
            case 17: {
                StrokeColorAdapter.ColorViewHolder colorViewHolder = (StrokeColorAdapter.ColorViewHolder)this.target;
                StrokeColorAdapter.ColorViewHolder.Companion companion = StrokeColorAdapter.ColorViewHolder.companion;
                Intrinsics.h((Object)colorViewHolder, (String)"this$0");
                Function1<StrokeListItem.ColorItem, Unit> onClick = colorViewHolder.onClick;
                if (onClick == null) {
                    return;
                }
                // The bound item is read at click time, so a recycled holder reports the item it
                // shows now, not the one it had when this listener was made.
                StrokeListItem.ColorItem colorItem = colorViewHolder.binding.item;
                Intrinsics.e((Object)colorItem);
                onClick.invoke(colorItem);
                return;
            }
            case 16: {
                FlipControllerView flipControllerView = (FlipControllerView)this.target;
                int defaultValue = FlipControllerView.DEFAULT_VALUE;
                Intrinsics.h((Object)flipControllerView, (String)"this$0");
                FlipControllerView.FlipControllerListener flipControllerListener = flipControllerView.listener;
                if (flipControllerListener == null) return;
                // This branch only ever flips vertically.
                flipControllerListener.onFlipVertical();
                return;
            }
            case 15: {
                CropControllerView cropControllerView = (CropControllerView)this.target;
                int defaultFlags = CropControllerView.DEFAULT_FLAGS;
                Intrinsics.h((Object)cropControllerView, (String)"this$0");
                CropControllerView.CropListener cropListener = cropControllerView.listener;
                if (cropListener == null) return;
                cropListener.onCloseRequested();
                return;
            }
            case 14: {
                AlignmentControllerView alignmentControllerView = (AlignmentControllerView)this.target;
                int defaultFlags = AlignmentControllerView.DEFAULT_FLAGS;
                Intrinsics.h((Object)alignmentControllerView, (String)"this$0");
                // ALIGN_OPPOSITE is the end side of the text direction, for example right for
                // left-to-right text. The view updates its own alignment before notifying, so the
                // view changes even without a listener.
                Layout.Alignment alignment = Layout.Alignment.ALIGN_OPPOSITE;
                alignmentControllerView.updateAlignment(alignment);
                AlignmentControllerView.AlignmentListener alignmentListener = alignmentControllerView.listener;
                if (alignmentListener == null) return;
                alignmentListener.onAlignmentChanged(alignment);
                return;
            }
            case 13: {
                ProjectSizeAdapter.ProjectSizeViewHolder projectSizeViewHolder = (ProjectSizeAdapter.ProjectSizeViewHolder)this.target;
                ProjectSizeAdapter.ProjectSizeViewHolder.Companion companion = ProjectSizeAdapter.ProjectSizeViewHolder.companion;
                Intrinsics.h((Object)projectSizeViewHolder, (String)"this$0");
                Function1<ProjectSizeItem, Unit> onClick = projectSizeViewHolder.onClick;
                if (onClick == null) {
                    return;
                }
                ProjectSizeItem projectSizeItem = projectSizeViewHolder.binding.item;
                Intrinsics.e((Object)projectSizeItem);
                onClick.invoke(projectSizeItem);
                return;
            }
            case 12: {
                MainActivity mainActivity = (MainActivity)this.target;
                int defaultSelection = MainActivity.DEFAULT_SELECTION;
                Intrinsics.h((Object)mainActivity, (String)"this$0");
                // Only write-external-storage is requested.
                Permission[] requestedPermissions = new Permission[]{Permission.WRITE_EXTERNAL_STORAGE};
                StoragePermissionCallback storagePermissionCallback = new StoragePermissionCallback(mainActivity);
                // Arrays.copyOf gives the request call its own array, separate from the one held
                // by PermissionsCheckAction, so a change to either array does not reach the other.
                Permission[] permissionsCopy = Arrays.copyOf(requestedPermissions, requestedPermissions.length);
                PermissionsCheckAction permissionsCheckAction = new PermissionsCheckAction(requestedPermissions, storagePermissionCallback);
                Intrinsics.j((Object[])permissionsCopy, (String)"permissions");
                PermissionDeniedHandler permissionDeniedHandler = new PermissionDeniedHandler(mainActivity);
                // The rationale launcher wraps the denied handler, and both are bound to this
                // activity.
                PermissionRationaleLauncher rationaleLauncher = new PermissionRationaleLauncher(mainActivity, permissionDeniedHandler);
                androidx.activity.m_2.m(mainActivity, PermissionFragmentEnsurer.INSTANCE, permissionsCopy, 40, rationaleLauncher, null, permissionsCheckAction);
                return;
            }
            case 11: {
                SubscriptionPackageAdapter.PackageViewHolder packageViewHolder = (SubscriptionPackageAdapter.PackageViewHolder)this.target;
                SubscriptionPackageAdapter.PackageViewHolder.Companion companion = SubscriptionPackageAdapter.PackageViewHolder.COMPANION;
                Intrinsics.h((Object)packageViewHolder, (String)"this$0");
                Function1<SubscriptionPackageItemViewState, Unit> onClick = packageViewHolder.onClick;
                if (onClick == null) {
                    return;
                }
                SubscriptionPackageItemViewState subscriptionPackageItemViewState = packageViewHolder.binding.item;
                Intrinsics.e((Object)subscriptionPackageItemViewState);
                onClick.invoke(subscriptionPackageItemViewState);
                return;
            }
            case 10: {
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment)this.target;
                int requestIndex = SubscriptionFragment.REQUEST_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)subscriptionFragment, (String)"this$0");
                SettingsIntentProvider settingsIntentProvider = subscriptionFragment.paywallLauncher;
                // Unlike the other branches, a missing provider is not skipped. This path ends in
                // a throw and never reaches openSettings.
                if (settingsIntentProvider == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException((String)"settingsIntentProvider");
                    throw null;
                }
                settingsIntentProvider.openSettings(subscriptionFragment.requireActivity());
                return;
            }
            case 9: {
                ShapeListAdapter.ShapeViewHolder shapeViewHolder = (ShapeListAdapter.ShapeViewHolder)this.target;
                ShapeListAdapter.ShapeViewHolder.ShapeViewHolderCompanion shapeViewHolderCompanion = ShapeListAdapter.ShapeViewHolder.companion;
                Intrinsics.h((Object)shapeViewHolder, (String)"this$0");
                Function1<ShapeListItemViewState, Unit> onItemClick = shapeViewHolder.onItemClick;
                if (onItemClick == null) {
                    return;
                }
                ShapeListItemViewState shapeListItemViewState = shapeViewHolder.binding.item;
                Intrinsics.e((Object)shapeListItemViewState);
                onItemClick.invoke(shapeListItemViewState);
                return;
            }
            case 8: {
                ReviewAskDialog reviewAskDialog = (ReviewAskDialog)this.target;
                int defaultValue = ReviewAskDialog.DEFAULT_VALUE;
                Intrinsics.h((Object)reviewAskDialog, (String)"this$0");
                // The liked-review flow runs as a coroutine in the dialog's scope; the click
                // returns at once. Cases 7 and 6 work the same way for their own dialogs.
                AppHelpers.getCoroutineScope(reviewAskDialog).e(new ReviewLikedContinuation(reviewAskDialog, null));
                return;
            }
            case 7: {
                RateUsDialogFragment rateUsDialogFragment = (RateUsDialogFragment)this.target;
                int defaultValue = RateUsDialogFragment.DEFAULT_VALUE;
                Intrinsics.h((Object)rateUsDialogFragment, (String)"this$0");
                AppHelpers.getCoroutineScope(rateUsDialogFragment).e(new RateUsLaterContinuation(rateUsDialogFragment, null));
                return;
            }
            case 6: {
                EmailReviewDialogFragment emailReviewDialogFragment = (EmailReviewDialogFragment)this.target;
                int defaultValue = EmailReviewDialogFragment.DEFAULT_VALUE;
                Intrinsics.h((Object)emailReviewDialogFragment, (String)"this$0");
                AppHelpers.getCoroutineScope(emailReviewDialogFragment).e(new EmailReviewSendEmailContinuation(emailReviewDialogFragment, null));
                return;
            }
            case 5: {
                UpdateProjectNameDialogFragment updateProjectNameDialogFragment = (UpdateProjectNameDialogFragment)this.target;
                int defaultIndex = UpdateProjectNameDialogFragment.DEFAULT_INDEX;
                Intrinsics.h((Object)updateProjectNameDialogFragment, (String)"this$0");
                // Cases 5 and 4 run the same call on different dialog types.
                androidx.activity.m_2.g(updateProjectNameDialogFragment).m();
                return;
            }
            case 4: {
                ProjectItemOptionsDialogFragment projectItemOptionsDialogFragment = (ProjectItemOptionsDialogFragment)this.target;
                int defaultIndex = ProjectItemOptionsDialogFragment.DEFAULT_INDEX;
                Intrinsics.h((Object)projectItemOptionsDialogFragment, (String)"this$0");
                androidx.activity.m_2.g(projectItemOptionsDialogFragment).m();
                return;
            }
            case 3: {
                ProjectListAdapter.ProjectViewHolder projectViewHolder = (ProjectListAdapter.ProjectViewHolder)this.target;
                ProjectListAdapter.ProjectViewHolder.Companion companion = ProjectListAdapter.ProjectViewHolder.companion;
                Intrinsics.h((Object)projectViewHolder, (String)"this$0");
                Function1<ProjectListItemViewState, Unit> onClick = projectViewHolder.onClick;
                if (onClick == null) {
                    return;
                }
                ProjectListItemViewState projectListItemViewState = projectViewHolder.binding.item;
                Intrinsics.e((Object)projectListItemViewState);
                onClick.invoke(projectListItemViewState);
                return;
            }
            case 2: {
                MediaSelectionAdapter.GalleryViewHolder galleryViewHolder = (MediaSelectionAdapter.GalleryViewHolder)this.target;
                MediaSelectionAdapter.GalleryViewHolder.Companion companion = MediaSelectionAdapter.GalleryViewHolder.companion;
                Intrinsics.h((Object)galleryViewHolder, (String)"this$0");
                Function1<MediaItemViewState, Unit> onItemClick = galleryViewHolder.onItemClick;
                if (onItemClick == null) {
                    return;
                }
                MediaItemViewState.GalleryItem galleryItem = galleryViewHolder.binding.item;
                Intrinsics.e((Object)galleryItem);
                onItemClick.invoke(galleryItem);
                return;
            }
            case 1: {
                FilterControllerView filterControllerView = (FilterControllerView)this.target;
                int noSelection = FilterControllerView.NO_SELECTION;
                Intrinsics.h((Object)filterControllerView, (String)"this$0");
                // Back from the progress panel returns to the filter list inside this view. From
                // any other panel, the back press is passed to the listener.
                FilterPanelMode filterPanelMode = filterControllerView.currentPanel;
                FilterPanelMode filterPanelMode2 = FilterPanelMode.FILTER_PROGRESS;
                if (filterPanelMode == filterPanelMode2) {
                    filterControllerView.showFilterList();
                    return;
                }
                FilterControllerView.Listener listener = filterControllerView.listener;
                if (listener == null) return;
                listener.onBackPressed();
                return;
            }
            case 0: {
                // handled after the switch
                break;
            }
        }
        // This is reached only for selector 0, so target must be a CameraViewHolder.
        BackgroundMediaAdapter.CameraViewHolder cameraViewHolder = (BackgroundMediaAdapter.CameraViewHolder)this.target;
        Intrinsics.h((Object)cameraViewHolder, (String)"this$0");
        Function1<BackgroundMediaItem, Unit> onClick = cameraViewHolder.onClick;
        if (onClick == null) return;
        // As in the other holder cases, the item is read at click time.
        BackgroundMediaItem.CameraItem cameraItem = cameraViewHolder.binding.item;
        Intrinsics.e((Object)cameraItem);
        onClick.invoke(cameraItem);
    }

    /**
     * Nothing checks that target's type fits selector. The pairing is tested only by the cast when
     * a click arrives.
     */
    public ClickDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }
}
