/*
 * Routes View clicks for many unrelated screens through one listener class. Each instance pairs an
 * integer selector with a target object, and onClick casts the target to the type that selector
 * expects and runs that screen's click handling. Most branches read the target's listener or
 * callback, do nothing when it is null, and otherwise forward a bound item or a fixed action.
 * Selector 0 is the only value that leaves the switch and reaches the camera-item handler at the
 * end. Any value not listed goes to the share-dialog branch.
 */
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

import kotlin.jvm.functions.Function1;

import app.filter.FilterPanelMode;

import kotlin.jvm.internal.Intrinsics;

import nudge.NudgeDirection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.afollestad.assent.Permission;
import com.afollestad.assent.RealPrefs;
import permissions.PermissionFragmentEnsurer;
import permissions.PermissionsCheckAction;

import com.afollestad.assent.rationale.RealShouldShowRationale;

import intents.SettingsIntentProvider;


import app.share.SaveToProjectsCoroutine;

import subscription.SubscriptionPackageAdapter;
import subscription.SubscriptionPackageItemViewState;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import java.util.Arrays;
import java.util.Objects;

/**
 * A selector that doesn't match its target's type still compiles, but it fails with
 * ClassCastException on the first click, because the cast happens only inside onClick.
 */
public final class ClickDispatcher
implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Values 0 through 25 have branches of their own, and any other
     * value takes the default branch.
     */
    public final int selector;

    /**
     * Held as Object and cast in each branch. Every branch rejects a null target through a
     * parameter check named this$0 before using it.
     */
    public final Object target;

    /**
     * The view argument is never read; all context comes from selector and target. Every case ends
     * in return except case 0, whose break is what lets execution reach the code after the switch.
     */
    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            default: {
                // Reached by any selector outside 0 to 25, for example 26 or -1, and the target
                // must then be the share options dialog.
                EditorShareOptionsDialog editorShareOptionsDialog = (EditorShareOptionsDialog)this.target;
                int defaultIndex = EditorShareOptionsDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((Object)editorShareOptionsDialog, (String)"this$0");
                // Both the view model and the editor view data are obtained at click time. The
                // coroutine below works on that editor view data reference, not on a later one.
                EditorShareOptionsDialogViewModel viewModel = editorShareOptionsDialog.getShareViewModel();
                EditorViewData editorViewData = editorShareOptionsDialog.getEditorViewModel().getEditorViewData();
                // Throws NullPointerException if the share view model is null, before anything is
                // launched.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter((Object)editorViewData, (String)"currentViewState");
                // Launches in the share view model's viewModelScope with no extra context and
                // default start. The click returns at once, and the save runs as a coroutine that
                // is cancelled if that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new SaveToProjectsCoroutine(viewModel, editorViewData).run(completion));
                return;
            }
            case 25: {
                TextCurveControllerView textCurveControllerView = (TextCurveControllerView)this.target;
                int defaultValue = TextCurveControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((Object)textCurveControllerView, (String)"this$0");
                EditorViewItemData.EditorViewTextItemData editorViewTextItemData = textCurveControllerView.getTextItem();
                // With no text item selected, the click is ignored and the listener is not told.
                if (editorViewTextItemData == null) {
                    return;
                }
                // The listener is a field read directly. If it is unset, the curve change is
                // simply not reported.
                TextCurveControllerView.Listener listener = textCurveControllerView.listener;
                if (listener == null) return;
                // The text item is handed over as read; no curve value is computed in this branch.
                listener.onItemChanged(editorViewTextItemData);
                return;
            }
            case 24: {
                TextColorControllerView textColorControllerView = (TextColorControllerView)this.target;
                int defaultMode = TextColorControllerView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter((Object)textColorControllerView, (String)"this$0");
                EditorViewItemData.EditorViewTextItemData editorViewTextItemData = textColorControllerView.getTextItem();
                // A missing text item skips both the search clear and the listener call.
                if (editorViewTextItemData == null) {
                    return;
                }
                // The search is cleared before the listener is called, and only when a text item
                // exists.
                textColorControllerView.clearSearch();
                TextColorControllerView.Listener listener = textColorControllerView.listener;
                if (listener == null) return;
                listener.onItemSelected(editorViewTextItemData);
                return;
            }
            case 23: {
                ShapeStrokeControllerView shapeStrokeControllerView = (ShapeStrokeControllerView)this.target;
                int defaultMode = ShapeStrokeControllerView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter((Object)shapeStrokeControllerView, (String)"this$0");
                EditorViewItemData.EditorViewShapeItemData editorViewShapeItemData = shapeStrokeControllerView.getShapeItem();
                // As in the text-color branch, a missing shape item skips both the search clear
                // and the listener.
                if (editorViewShapeItemData == null) {
                    return;
                }
                // The search is cleared on the nested stroke color controller reached through the
                // binding, not on this view itself.
                shapeStrokeControllerView.getBinding().viewShapeStrokeColorController.clearSearch();
                ShapeStrokeControllerView.Listener listener = shapeStrokeControllerView.getShapeStrokeControllerViewListener();
                if (listener == null) return;
                listener.onItemSelected(editorViewShapeItemData);
                return;
            }
            case 22: {
                PositionControllerView positionControllerView = (PositionControllerView)this.target;
                int defaultPosition = PositionControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter((Object)positionControllerView, (String)"this$0");
                PositionControllerView.PositionListener positionListener = positionControllerView.listener;
                if (positionListener == null) return;
                // Passes the view's forward id list as the order to apply. With no listener,
                // nothing is applied.
                positionListener.onOrderApplied(positionControllerView.getForwardIdList());
                return;
            }
            case 21: {
                OverlayMasksControllerView overlayMasksControllerView = (OverlayMasksControllerView)this.target;
                int defaultMask = OverlayMasksControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter((Object)overlayMasksControllerView, (String)"this$0");
                OverlayMasksControllerView.OverlayMasksListener overlayMasksListener = overlayMasksControllerView.listener;
                if (overlayMasksListener == null) return;
                // This click only reports a cancel; no mask value is passed along.
                overlayMasksListener.onCancel();
                return;
            }
            case 20: {
                OpacityControllerView opacityControllerView = (OpacityControllerView)this.target;
                int defaultOpacity = OpacityControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter((Object)opacityControllerView, (String)"this$0");
                OpacityControllerView.OpacityListener opacityListener = opacityControllerView.listener;
                if (opacityListener == null) return;
                // The reset is left to the listener; this branch does not touch the view's own
                // state.
                opacityListener.onReset();
                return;
            }
            case 19: {
                NudgeControllerView nudgeControllerView = (NudgeControllerView)this.target;
                int defaultNudge = NudgeControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter((Object)nudgeControllerView, (String)"this$0");
                NudgeControllerView.NudgeListener nudgeListener = nudgeControllerView.listener;
                if (nudgeListener == null) return;
                // The direction is fixed to LEFT, and nothing read from the view decides it.
                NudgeDirection nudgeDirection = NudgeDirection.LEFT;
                nudgeListener.onNudgeChanged(nudgeDirection);
                return;
            }
            case 18: {
                ImageStrokeColorControllerView imageStrokeColorControllerView = (ImageStrokeColorControllerView)this.target;
                int defaultValue = ImageStrokeColorControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((Object)imageStrokeColorControllerView, (String)"this$0");
                // The field is emptied first, then the callback receives the same empty string, so
                // the query it gets matches the visible text.
                imageStrokeColorControllerView.getBinding().editText.setText((CharSequence)"");
                Function1<String, Unit> queryChangedListener = imageStrokeColorControllerView.getImageStrokeColorQueryChanged();
                if (queryChangedListener == null) return;
                queryChangedListener.invoke("");
                return;
            }
            case 17: {
                StrokeColorAdapter.ColorViewHolder colorViewHolder = (StrokeColorAdapter.ColorViewHolder)this.target;
                StrokeColorAdapter.ColorViewHolder.Companion companion = StrokeColorAdapter.ColorViewHolder.Companion;
                Intrinsics.checkNotNullParameter((Object)colorViewHolder, (String)"this$0");
                // A holder without an onClick callback swallows the click.
                Function1<StrokeListItem.ColorItem, Unit> onClick = colorViewHolder.getOnClick();
                if (onClick == null) {
                    return;
                }
                StrokeListItem.ColorItem colorItem = colorViewHolder.getBinding().item;
                // The bound color item must be set by the time the holder is clicked. A null item
                // throws here instead of reaching the callback.
                Intrinsics.checkNotNull((Object)colorItem);
                onClick.invoke(colorItem);
                return;
            }
            case 16: {
                FlipControllerView flipControllerView = (FlipControllerView)this.target;
                int defaultValue = FlipControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((Object)flipControllerView, (String)"this$0");
                FlipControllerView.FlipControllerListener flipControllerListener = flipControllerView.listener;
                if (flipControllerListener == null) return;
                // Only a vertical flip is sent by this branch.
                flipControllerListener.onFlipVertical();
                return;
            }
            case 15: {
                CropControllerView cropControllerView = (CropControllerView)this.target;
                Intrinsics.checkNotNullParameter((Object)cropControllerView, (String)"this$0");
                CropControllerView.CropListener cropListener = cropControllerView.listener;
                if (cropListener == null) return;
                // Closing crop is requested from the listener. Without one, the click does
                // nothing.
                cropListener.onCloseRequested();
                return;
            }
            case 14: {
                AlignmentControllerView alignmentControllerView = (AlignmentControllerView)this.target;
                int defaultFlags = AlignmentControllerView.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter((Object)alignmentControllerView, (String)"this$0");
                // ALIGN_OPPOSITE is applied to the view first and reported second, so the view
                // shows the new alignment even when no listener is attached.
                Layout.Alignment alignment = Layout.Alignment.ALIGN_OPPOSITE;
                alignmentControllerView.updateAlignment(alignment);
                AlignmentControllerView.AlignmentListener alignmentListener = alignmentControllerView.listener;
                if (alignmentListener == null) return;
                alignmentListener.onAlignmentChanged(alignment);
                return;
            }
            case 13: {
                ProjectSizeAdapter.ProjectSizeViewHolder projectSizeViewHolder = (ProjectSizeAdapter.ProjectSizeViewHolder)this.target;
                ProjectSizeAdapter.ProjectSizeViewHolder.Companion companion = ProjectSizeAdapter.ProjectSizeViewHolder.Companion;
                Intrinsics.checkNotNullParameter((Object)projectSizeViewHolder, (String)"this$0");
                // The callback is a field read directly on the holder; null means the click is
                // ignored.
                Function1<ProjectSizeItem, Unit> onClick = projectSizeViewHolder.onClick;
                if (onClick == null) {
                    return;
                }
                ProjectSizeItem projectSizeItem = projectSizeViewHolder.binding.mSocialMediaState;
                // Same rule as the other holder branches: the bound size item must be non-null
                // when clicked.
                Intrinsics.checkNotNull((Object)projectSizeItem);
                onClick.invoke(projectSizeItem);
                return;
            }
            case 12: {
                MainActivity mainActivity = (MainActivity)this.target;
                int defaultSelection = MainActivity.DEFAULT_SELECTION;
                Intrinsics.checkNotNullParameter((Object)mainActivity, (String)"this$0");
                // Only write external storage is requested, so the array holds exactly one entry.
                Permission[] requestedPermissions = new Permission[]{Permission.WRITE_EXTERNAL_STORAGE};
                StoragePermissionCallback storagePermissionCallback = new StoragePermissionCallback(mainActivity);
                // The copy is what gets null-checked and passed on below. The check action keeps
                // the original array together with the storage callback.
                Permission[] permissionsCopy = Arrays.copyOf(requestedPermissions, requestedPermissions.length);
                PermissionsCheckAction permissionsCheckAction = new PermissionsCheckAction(requestedPermissions, storagePermissionCallback);
                Intrinsics.checkNotNullParameter((Object)permissionsCopy, (String)"permissions");
                // The preferences object and the rationale helper are both bound to this activity,
                // and the rationale helper is given the preferences object.
                RealPrefs permissionDeniedHandler = new RealPrefs(mainActivity);
                RealShouldShowRationale rationaleLauncher = new RealShouldShowRationale(mainActivity, permissionDeniedHandler);
                androidx.activity.m_2.m(mainActivity, PermissionFragmentEnsurer.INSTANCE, permissionsCopy, 40, rationaleLauncher, null, permissionsCheckAction);
                return;
            }
            case 11: {
                SubscriptionPackageAdapter.PackageViewHolder packageViewHolder = (SubscriptionPackageAdapter.PackageViewHolder)this.target;
                SubscriptionPackageAdapter.PackageViewHolder.Companion companion = SubscriptionPackageAdapter.PackageViewHolder.Companion;
                Intrinsics.checkNotNullParameter((Object)packageViewHolder, (String)"this$0");
                // A holder with no callback ignores the click; otherwise the bound package state
                // is forwarded.
                Function1<SubscriptionPackageItemViewState, Unit> onClick = packageViewHolder.getOnClick();
                if (onClick == null) {
                    return;
                }
                SubscriptionPackageItemViewState subscriptionPackageItemViewState = packageViewHolder.getBinding().subscription;
                // The bound subscription package state must be non-null, or this throws before the
                // callback runs.
                Intrinsics.checkNotNull((Object)subscriptionPackageItemViewState);
                onClick.invoke(subscriptionPackageItemViewState);
                return;
            }
            case 10: {
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment)this.target;
                int requestIndex = SubscriptionFragment.REQUEST_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)subscriptionFragment, (String)"this$0");
                // An unset provider throws UninitializedPropertyAccessException carrying the name
                // settingsIntentProvider. The throw null after that call is never reached.
                SettingsIntentProvider settingsIntentProvider = subscriptionFragment.paywallLauncher;
                if (settingsIntentProvider == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException((String)"settingsIntentProvider");
                    throw null;
                }
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity at click time.
                settingsIntentProvider.openSettings(subscriptionFragment.requireActivity());
                return;
            }
            case 9: {
                ShapeListAdapter.ShapeViewHolder shapeViewHolder = (ShapeListAdapter.ShapeViewHolder)this.target;
                ShapeListAdapter.ShapeViewHolder.Companion shapeViewHolderCompanion = ShapeListAdapter.ShapeViewHolder.Companion;
                Intrinsics.checkNotNullParameter((Object)shapeViewHolder, (String)"this$0");
                // A holder without an item-click callback ignores the click.
                Function1<ShapeListItemViewState, Unit> onItemClick = shapeViewHolder.getOnItemClick();
                if (onItemClick == null) {
                    return;
                }
                ShapeListItemViewState shapeListItemViewState = shapeViewHolder.getBinding().shape;
                // The bound shape state must be non-null when clicked, as in the other holder
                // branches.
                Intrinsics.checkNotNull((Object)shapeListItemViewState);
                onItemClick.invoke(shapeListItemViewState);
                return;
            }
            case 8: {
                ReviewAskDialog reviewAskDialog = (ReviewAskDialog)this.target;
                Intrinsics.checkNotNullParameter((Object)reviewAskDialog, (String)"this$0");
                return;
            }
            case 7: {
                RateUsDialogFragment rateUsDialogFragment = (RateUsDialogFragment)this.target;
                Intrinsics.checkNotNullParameter((Object)rateUsDialogFragment, (String)"this$0");
                return;
            }
            case 6: {
                EmailReviewDialogFragment emailReviewDialogFragment = (EmailReviewDialogFragment)this.target;
                Intrinsics.checkNotNullParameter((Object)emailReviewDialogFragment, (String)"this$0");
                return;
            }
            case 5: {
                UpdateProjectNameDialogFragment updateProjectNameDialogFragment = (UpdateProjectNameDialogFragment)this.target;
                int defaultIndex = UpdateProjectNameDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((Object)updateProjectNameDialogFragment, (String)"this$0");
                // The click only pops the back stack of the object returned for this dialog; no
                // result is sent back.
                androidx.activity.m_2.g(updateProjectNameDialogFragment).popBackStack();
                return;
            }
            case 4: {
                ProjectItemOptionsDialogFragment projectItemOptionsDialogFragment = (ProjectItemOptionsDialogFragment)this.target;
                int defaultIndex = ProjectItemOptionsDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((Object)projectItemOptionsDialogFragment, (String)"this$0");
                // Same handling as case 5, applied to the project options dialog.
                androidx.activity.m_2.g(projectItemOptionsDialogFragment).popBackStack();
                return;
            }
            case 3: {
                ProjectListAdapter.ProjectViewHolder projectViewHolder = (ProjectListAdapter.ProjectViewHolder)this.target;
                ProjectListAdapter.ProjectViewHolder.Companion companion = ProjectListAdapter.ProjectViewHolder.Companion;
                Intrinsics.checkNotNullParameter((Object)projectViewHolder, (String)"this$0");
                // A holder without an onClick callback ignores the click.
                Function1<ProjectListItemViewState, Unit> onClick = projectViewHolder.getOnClick();
                if (onClick == null) {
                    return;
                }
                ProjectListItemViewState projectListItemViewState = projectViewHolder.getBinding().item;
                // The bound project item must be non-null, or this throws before the callback
                // runs.
                Intrinsics.checkNotNull((Object)projectListItemViewState);
                onClick.invoke(projectListItemViewState);
                return;
            }
            case 2: {
                MediaSelectionAdapter.GalleryViewHolder galleryViewHolder = (MediaSelectionAdapter.GalleryViewHolder)this.target;
                Intrinsics.checkNotNullParameter((Object)galleryViewHolder, (String)"this$0");
                Function1<MediaItemViewState, Unit> onItemClick = galleryViewHolder.getOnItemClick();
                if (onItemClick == null) {
                    return;
                }
                // The binding supplies a GalleryItem, which is passed to a callback typed for
                // MediaItemViewState.
                MediaItemViewState.GalleryItem galleryItem = galleryViewHolder.getBinding().item;
                Intrinsics.checkNotNull((Object)galleryItem);
                onItemClick.invoke(galleryItem);
                return;
            }
            case 1: {
                FilterControllerView filterControllerView = (FilterControllerView)this.target;
                int noSelection = FilterControllerView.NO_SELECTION;
                Intrinsics.checkNotNullParameter((Object)filterControllerView, (String)"this$0");
                // Back in the filter screen works on two levels. While the progress panel is
                // showing, the click returns to the filter list and the listener is not told. From
                // any other panel, the back press goes to the listener. For example, with
                // currentPanel FILTER_PROGRESS the list is shown and onBackPressed is skipped.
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
            // Selector 0 breaks out instead of returning, so it is the one case that runs the
            // camera holder code after the switch.
            case 0: {
                // handled after the switch
                break;
            }
        }
        // Only selector 0 gets here, and the target must be the background adapter's camera view
        // holder.
        BackgroundMediaAdapter.CameraViewHolder cameraViewHolder = (BackgroundMediaAdapter.CameraViewHolder)this.target;
        Intrinsics.checkNotNullParameter((Object)cameraViewHolder, (String)"this$0");
        Function1<BackgroundMediaItem, Unit> onClick = cameraViewHolder.getOnClick();
        if (onClick == null) return;
        // The bound camera item is passed to a callback typed for BackgroundMediaItem. A null item
        // throws before the callback runs.
        BackgroundMediaItem.CameraItem cameraItem = cameraViewHolder.getBinding().mIconItem;
        Intrinsics.checkNotNull((Object)cameraItem);
        onClick.invoke(cameraItem);
    }

    /**
     * The argument order is target first, then selector, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }
}
