/*
 * Runs one of eighteen click actions on the object supplied at construction, with the integer
 * supplied beside it choosing the branch: indices 0 to 16 each have a branch, and every other
 * value reaches the share branch. Each branch first casts the stored object to the type that
 * branch expects and checks it is not null. It then does one thing: forwards a callback to the
 * target's listener, calls popBackStack on what m_2.g returns for the target, stores a navigation
 * result before popping, or launches a coroutine in a view-model scope. Listener and item fields
 * are read at click time, so a listener attached after construction is still reached. An instance
 * stays tied to one branch for its whole life, and ControllerClickListener follows the same scheme
 * with other actions on several of the same targets.
 */
package adjust.ui;

import android.view.View;

import androidx.activity.m_2;

import app.analytics.CommonUtils;
import app.lifecycle.FragmentExtensionsKt;
import app.share.ShareOnOtherAppsCoroutine;
import k7.e_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import project.action.ProjectAction;
import subscription.LoadPackagesCoroutineKt;
import theme.AppTheme;

import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.feature_adjust.AdjustControllerView;
import com.bramerel.editor.feature_media_selection.MediaSelectionFragment;
import com.bramerel.editor.feature_projects.options.ProjectItemOptionsDialogFragment;
import com.bramerel.editor.feature_segmentation.SegmentationControllerView;
import com.bramerel.editor.feature_settings.theme.ThemeSelectionDialog;
import com.bramerel.editor.feature_sticker.StickerSelectionFragment;
import com.bramerel.editor.feature_subscription.SubscriptionFragment;
import com.bramerel.editor.feature_subscription.SubscriptionViewModel;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.alignment.AlignmentControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.blend.BlendControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.fontsize.FontSizeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.nudge.NudgeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.position.PositionControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecorner.ShapeCornerControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.toolbar.ItemEditToolbarView;
import com.bramerel.editor.evtenex.ui.main.exit.SaveAndExitDialog;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialog;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel;

import nudge.NudgeDirection;
import position.ReorderType;

import java.util.List;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The click target. Its runtime type must match what the branch chosen by type casts to, or
     * onClick throws ClassCastException on the first click rather than at construction.
     */
    public final Object layout;
    // Selects which click action runs for the target object.
    public final int type;

    /**
     * Stores both values without checking them, so a mismatched pair or an out-of-range index only
     * shows up when the view is clicked; for example an index of 20 selects the default share
     * branch.
     */
    public ActionClickListener(Object obj, int i) {
        this.type = i;
        this.layout = obj;
    }

    @Override
    public final void onClick(View view) {
        // The cases are fixed indices, so whoever builds the listener must use the same numbering;
        // any value not in 0 to 16, negatives included, falls to default.
        switch (this.type) {
            case 0:
                AdjustControllerView adjustControllerView = (AdjustControllerView) this.layout;
                int i = AdjustControllerView.DEFAULT_INDEX;
                // Fails fast with a Kotlin null-check exception when the target was stored as
                // null, before any field of it is read.
                Intrinsics.checkNotNullParameter(adjustControllerView, "this$0");
                // The selected item is checked before the listener. With no selection nothing is
                // reported even if a listener is attached, and with a selection but no listener
                // the click is dropped silently.
                EditorViewItemData editorViewItemData = adjustControllerView.selectedItem;
                if (editorViewItemData != null) {
                    AdjustControllerView.AdjustControllerListener adjustControllerListener = adjustControllerView.listener;
                    if (adjustControllerListener != null) {
                        adjustControllerListener.onItemSelected(editorViewItemData);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                MediaSelectionFragment mediaSelectionFragment = (MediaSelectionFragment) this.layout;
                int i2 = MediaSelectionFragment.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(mediaSelectionFragment, "this$0");
                // Pops one entry without storing any result; ControllerClickListener case 3 is the
                // branch that stores the selected media before popping the same fragment.
                m_2.g(mediaSelectionFragment).popBackStack();
                return;
            case 2:
                ProjectItemOptionsDialogFragment projectItemOptionsDialogFragment = (ProjectItemOptionsDialogFragment) this.layout;
                int i3 = ProjectItemOptionsDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(projectItemOptionsDialogFragment, "this$0");
                // The entity comes from the dialog's view model, and the expression check throws
                // if it is null, so a Delete action is never built around null.
                // ControllerClickListener case 6 reads the same entity to build OpenEditor
                // instead.
                ProjectItemEntity projectItemEntity = projectItemOptionsDialogFragment.getViewModel().getProjectItemEntity();
                Intrinsics.checkNotNullExpressionValue(projectItemEntity, "projectItemNavArgs.projectItemEntity");
                projectItemOptionsDialogFragment.selectOptionType(new ProjectAction.Delete(projectItemEntity));
                return;
            case 3:
                SegmentationControllerView segmentationControllerView = (SegmentationControllerView) this.layout;
                int i4 = SegmentationControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(segmentationControllerView, "this$0");
                // Here the listener is checked first and selectedImage only after it, and
                // checkNotNull then requires the image. A set listener with no selected image
                // throws instead of being skipped, while a missing listener skips without reading
                // the image at all.
                SegmentationControllerView.SegmentationListener segmentationListener = segmentationControllerView.listener;
                if (segmentationListener != null) {
                    EditorViewItemData.EditorViewImageItemData editorViewImageItemData = segmentationControllerView.selectedImage;
                    Intrinsics.checkNotNull(editorViewImageItemData);
                    segmentationListener.onImageRemoved(editorViewImageItemData);
                    return;
                }
                return;
            case 4:
                ThemeSelectionDialog themeSelectionDialog = (ThemeSelectionDialog) this.layout;
                int i15 = ThemeSelectionDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(themeSelectionDialog, "this$0");
                // Stores LIGHT under the shared theme key and only then pops;
                // ControllerClickListener case 7 writes SYSTEM_THEME under the same key, so the
                // stored value is whichever option was clicked last.
                FragmentExtensionsKt.setNavigationResult(themeSelectionDialog, "KEY_APP_THEME_SELECTION_RESULT", AppTheme.LIGHT);
                m_2.g(themeSelectionDialog).popBackStack();
                return;
            case 5:
                StickerSelectionFragment stickerSelectionFragment = (StickerSelectionFragment) this.layout;
                int i5 = StickerSelectionFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(stickerSelectionFragment, "this$0");
                // Pops the sticker picker without storing a result.
                m_2.g(stickerSelectionFragment).popBackStack();
                return;
            case 6:
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.layout;
                int i6 = SubscriptionFragment.REQUEST_INDEX;
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                SubscriptionViewModel viewModel = subscriptionFragment.getViewModel();
                // onClick returns right after launch. loadPackages runs as a coroutine in the
                // scope CommonUtils gives for the view model, with no extra context elements and
                // the default start mode, and the lambda hands its continuation straight through.
                BuildersKt.launch(CommonUtils.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> LoadPackagesCoroutineKt.loadPackages(viewModel, completion));
                return;
            case 7:
                AlignmentControllerView alignmentControllerView = (AlignmentControllerView) this.layout;
                int i7 = AlignmentControllerView.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(alignmentControllerView, "this$0");
                AlignmentControllerView.AlignmentListener alignmentListener = alignmentControllerView.listener;
                if (alignmentListener != null) {
                    // Closing is left entirely to the listener; with none set the click does
                    // nothing.
                    alignmentListener.onCloseRequested();
                    return;
                }
                return;
            case 8:
                BlendControllerView blendControllerView = (BlendControllerView) this.layout;
                int i8 = BlendControllerView.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(blendControllerView, "this$0");
                // Hands the held item back through onItemChanged; a null item or a null listener
                // makes the click a no-op.
                EditorViewItemData editorViewItemData2 = blendControllerView.item;
                if (editorViewItemData2 != null) {
                    BlendControllerView.BlendListener blendListener = blendControllerView.listener;
                    if (blendListener != null) {
                        blendListener.onItemChanged(editorViewItemData2);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                FontSizeControllerView fontSizeControllerView = (FontSizeControllerView) this.layout;
                int i9 = FontSizeControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fontSizeControllerView, "this$0");
                // Same null handling as the blend branch, but only a text item is forwarded.
                EditorViewItemData.EditorViewTextItemData editorViewTextItemData = fontSizeControllerView.textItem;
                if (editorViewTextItemData != null) {
                    FontSizeControllerView.FontSizeControllerListener listener = fontSizeControllerView.listener;
                    if (listener != null) {
                        listener.onItemChanged(editorViewTextItemData);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ImageStrokeControllerView imageStrokeControllerView = (ImageStrokeControllerView) this.layout;
                int i10 = ImageStrokeControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(imageStrokeControllerView, "this$0");
                // The color controller's search is cleared before the listener check, so it is
                // reset even when no listener is set.
                imageStrokeControllerView.binding.colorController.clearSearch();
                ImageStrokeControllerView.ImageStrokeControllerListener imageStrokeControllerListener = imageStrokeControllerView.listener;
                if (imageStrokeControllerListener != null) {
                    imageStrokeControllerListener.onBackClicked();
                    return;
                }
                return;
            case 11:
                NudgeControllerView nudgeControllerView = (NudgeControllerView) this.layout;
                int i16 = NudgeControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter(nudgeControllerView, "this$0");
                NudgeControllerView.NudgeListener nudgeListener = nudgeControllerView.listener;
                if (nudgeListener != null) {
                    // This branch only ever sends BOTTOM as the direction.
                    nudgeListener.onNudgeChanged(NudgeDirection.BOTTOM);
                    return;
                }
                return;
            case 12:
                PositionControllerView positionControllerView = (PositionControllerView) this.layout;
                int i11 = PositionControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter(positionControllerView, "this$0");
                // reorderItems is called before the listener check, so whatever it does to the
                // view happens even with no listener; the returned list of indices is what
                // onOrderChanged receives. ControllerClickListener case 17 does the same with
                // TO_FRONT.
                List<Integer> reorderItems = positionControllerView.reorderItems(ReorderType.BACKWARDS);
                PositionControllerView.PositionListener positionListener = positionControllerView.listener;
                if (positionListener != null) {
                    positionListener.onOrderChanged(reorderItems);
                    return;
                }
                return;
            case 13:
                ShapeColorControllerView shapeColorControllerView = (ShapeColorControllerView) this.layout;
                int i12 = ShapeColorControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter(shapeColorControllerView, "this$0");
                // Clears the search before asking the listener to reset, and clears it even when
                // no listener is set.
                shapeColorControllerView.clearSearch();
                ShapeColorControllerView.ShapeColorListener shapeColorListener = shapeColorControllerView.listener;
                if (shapeColorListener != null) {
                    shapeColorListener.onReset();
                    return;
                }
                return;
            case 14:
                ShapeCornerControllerView shapeCornerControllerView = (ShapeCornerControllerView) this.layout;
                int i13 = ShapeCornerControllerView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(shapeCornerControllerView, "this$0");
                ShapeCornerControllerView.Listener listener2 = shapeCornerControllerView.listener;
                if (listener2 != null) {
                    // The close request goes only through the listener; without one the click is
                    // ignored.
                    listener2.onCloseRequested();
                    return;
                }
                return;
            case 15:
                ItemEditToolbarView itemEditToolbarView = (ItemEditToolbarView) this.layout;
                int i14 = ItemEditToolbarView.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(itemEditToolbarView, "this$0");
                ItemEditToolbarView.ToolbarListener toolbarListener = itemEditToolbarView.listener;
                if (toolbarListener != null) {
                    // Same action as the default branch of ControllerClickListener: forward
                    // onBackClick if a listener is set.
                    toolbarListener.onBackClick();
                    return;
                }
                return;
            case 16:
                SaveAndExitDialog saveAndExitDialog = (SaveAndExitDialog) this.layout;
                int i17 = SaveAndExitDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(saveAndExitDialog, "this$0");
                // Pops the save-and-exit dialog without storing any result.
                m_2.g(saveAndExitDialog).popBackStack();
                return;
            default:
                // Every index outside 0 to 16 reaches this branch, so such an index must be paired
                // with an EditorShareOptionsDialog.
                EditorShareOptionsDialog editorShareOptionsDialog = (EditorShareOptionsDialog) this.layout;
                int i18 = EditorShareOptionsDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(editorShareOptionsDialog, "this$0");
                EditorShareOptionsDialogViewModel shareViewModel = editorShareOptionsDialog.getShareViewModel();
                // The editor view data is read at click time, and the lambda below captures that
                // reference for ShareOnOtherAppsCoroutine.
                EditorViewData f = editorShareOptionsDialog.getEditorViewModel().getEditorViewData();
                // Throws NullPointerException before anything is launched if the share view model
                // is null.
                Objects.requireNonNull(shareViewModel);
                // Null view data fails here under the name currentViewState, also before the
                // launch.
                Intrinsics.checkNotNullParameter(f, "currentViewState");
                // As in case 6, onClick returns at once and the share work runs as a coroutine in
                // the share view model's scope.
                BuildersKt.launch(CommonUtils.getViewModelScope(shareViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new ShareOnOtherAppsCoroutine(shareViewModel, f).run(completion));
                return;
        }
    }
}
