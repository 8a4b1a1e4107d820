/*
 * A single View.OnClickListener serves many screens. Each instance holds one target object and an
 * int kind, and onClick switches on kind, casts target to the type that case expects and runs that
 * screen's click action. Most cases forward to a listener or callback held by a controller view
 * and do nothing when it is null. Others pop or navigate the back stack, or launch a coroutine in
 * a ViewModel's scope. Kinds 0 to 23 each have their own case, and every other value falls to the
 * share dialog case, so each kind must be paired with a target of the matching type or the cast
 * throws ClassCastException.
 */
package app.background.ui;

import android.view.View;

import androidx.activity.m_2;

import app.background.ui2.BackgroundMediaAdapter;
import app.background.ui2.BackgroundMediaItem;
import app.exit.dialog.SaveAndExitCoroutine;
import app.lifecycle.FragmentExtensionsKt;
import app.navigation.ProjectListToSubscriptionDirections;
import app.share.ShareOnInstagramCoroutine;
import com.bramerel.editor.base_model.CropType;
import com.bramerel.editor.base_model.EditorViewData;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.feature_background.BackgroundSelectionFragment;
import com.bramerel.editor.feature_fonts.FontControllerView;
import com.bramerel.editor.feature_projects.ProjectListFragment;
import com.bramerel.editor.feature_projects.options.ProjectItemOptionsDialogFragment;
import com.bramerel.editor.feature_segmentation.SegmentationControllerView;
import com.bramerel.editor.feature_settings.theme.ThemeSelectionDialog;
import com.bramerel.editor.feature_subscription.SubscriptionFragment;
import com.bramerel.editor.feature_subscription.SubscriptionViewModel;
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;
import com.bramerel.editor.feature_welcome.WelcomeFragment;
import com.bramerel.editor.feature_welcome.WelcomeFragmentViewModel;
import com.bramerel.editor.evtenex.ui.main.create.CreateProjectSizeFragment;
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.alignment.AlignmentControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.crop.CropControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.imagestroke.ImageStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.linespacing.LineSpacingControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.nudge.NudgeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.position.PositionControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecorner.ShapeCornerControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.tabviews.TextShadowControllerColorView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.tabviews.TextStrokeControllerColorView;
import com.bramerel.editor.evtenex.ui.main.editor.view.toolbar.ItemEditToolbarView;
import com.bramerel.editor.evtenex.ui.main.exit.SaveAndExitDialog;
import com.bramerel.editor.evtenex.ui.main.exit.SaveAndExitDialogViewModel;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialog;
import com.bramerel.editor.evtenex.ui.main.share.EditorShareOptionsDialogViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import position.ReorderType;

import frame.mask.FrameMaskItemViewState;
import frame.mask.FrameMaskListAdapter;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

import nudge.NudgeDirection;

import project.action.ProjectAction;

import kotlin.Unit;

import subscription.RestorePurchaseCoroutineKt;

import theme.AppTheme;


import welcome.WelcomeCoroutine;

// Shared click listener; kind selects the handler and target is the object it acts on.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Cast again on every click to the type chosen by kind; the dispatcher keeps a strong
     * reference to it for as long as the dispatcher itself is reachable.
     */
    public final Object target;
    /**
     * Fixed at construction; 0 to 23 select a case, and any other value, negatives included,
     * selects the share case.
     */
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (kind) {
            case 0:
                {
                    // Kind 0: leaves the background picker by popping the back stack of the
                    // fragment's NavController, without setting any result.
                    BackgroundSelectionFragment fragment = (BackgroundSelectionFragment) target;
                    m_2.g(fragment).popBackStack();
                    return;
                }
            case 1:
                {
                    // Kind 1: the holder's click callback may be unset; when it is set, the bound
                    // image item must be non-null or requireNonNull throws NullPointerException
                    // before the callback runs.
                    BackgroundMediaAdapter.ImageViewHolder holder = (BackgroundMediaAdapter.ImageViewHolder) target;
                    Function1<BackgroundMediaItem, Unit> onItemClick = holder.getOnClick();
                    if (onItemClick != null) {
                        BackgroundMediaItem.MediaItem item = holder.getBinding().getImageItem();
                        Objects.requireNonNull(item);
                        onItemClick.invoke(item);
                    }
                    return;
                }
            case 2:
                {
                    // Kind 2: the font controller's dismiss is forwarded only if a listener is
                    // attached; otherwise the click has no effect.
                    FontControllerView view = (FontControllerView) target;
                    FontControllerView.FontListener listener = view.listener;
                    if (listener != null) {
                        listener.onDismiss();
                    }
                    return;
                }
            case 3:
                {
                    // Kind 3: same pattern as kind 1 for frame mask rows, with the item read from
                    // the binding's item field.
                    FrameMaskListAdapter.FrameMaskViewHolder holder = (FrameMaskListAdapter.FrameMaskViewHolder) target;
                    Function1<FrameMaskItemViewState, Unit> onItemClick = holder.getOnClick();
                    if (onItemClick != null) {
                        FrameMaskItemViewState item = holder.getBinding().item;
                        Objects.requireNonNull(item);
                        onItemClick.invoke(item);
                    }
                    return;
                }
            case 4:
                {
                    // Kind 4: navigates from the project list to the subscription screen, passing
                    // the projects-toolbar badge singleton as the launch data.
                    ProjectListFragment fragment = (ProjectListFragment) target;
                    androidx.navigation.NavController navigationController = m_2.g(fragment);
                    SubscriptionFragmentLaunchData.ProjectsToolbarBadge badge = SubscriptionFragmentLaunchData.ProjectsToolbarBadge.INSTANCE;
                    navigationController.navigate(new ProjectListToSubscriptionDirections(badge));
                    return;
                }
            case 5:
                {
                    // Kind 5: reads the project entity from the dialog's ViewModel at click time
                    // and hands it to the dialog wrapped in an OpenEditor action.
                    ProjectItemOptionsDialogFragment dialog = (ProjectItemOptionsDialogFragment) target;
                    ProjectItemEntity entity = dialog.getViewModel().getProjectItemEntity();
                    dialog.selectOptionType(new ProjectAction.OpenEditor(entity));
                    return;
                }
            case 6:
                {
                    // Kind 6: the segmentation dismiss is forwarded only when a listener is set.
                    SegmentationControllerView view = (SegmentationControllerView) target;
                    SegmentationControllerView.SegmentationListener listener = view.listener;
                    if (listener != null) {
                        listener.onDismiss();
                    }
                    return;
                }
            case 7:
                {
                    // Kind 7: DARK is stored under the theme result key while the dialog is still
                    // on the stack, and only then is the dialog popped.
                    ThemeSelectionDialog dialog = (ThemeSelectionDialog) target;
                    FragmentExtensionsKt.setNavigationResult(dialog, "KEY_APP_THEME_SELECTION_RESULT", AppTheme.DARK);
                    m_2.g(dialog).popBackStack();
                    return;
                }
            case 8:
                {
                    // Kind 8: restorePurchase runs in the ViewModel's scope, so it is tied to the
                    // ViewModel's lifetime rather than to the fragment's view; the lambda ignores
                    // the scope and passes only the continuation on.
                    SubscriptionFragment fragment = (SubscriptionFragment) target;
                    SubscriptionViewModel viewModel = fragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> RestorePurchaseCoroutineKt.restorePurchase(viewModel, completion));
                    return;
                }
            case 9:
                {
                    // Kind 9: starts a WelcomeCoroutine in the welcome ViewModel's scope, with
                    // null as its second constructor argument.
                    WelcomeFragment fragment = (WelcomeFragment) target;
                    WelcomeFragmentViewModel viewModel = fragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WelcomeCoroutine(viewModel, null));
                    return;
                }
            case 10:
                {
                    // Kind 10: pops back from the project size screen, with no result set.
                    CreateProjectSizeFragment fragment = (CreateProjectSizeFragment) target;
                    m_2.g(fragment).popBackStack();
                    return;
                }
            case 11:
                {
                    // Kind 11: needs both a text item and a listener; the view's current textItem
                    // is passed on as it is.
                    AlignmentControllerView view = (AlignmentControllerView) target;
                    EditorViewItemData.EditorViewTextItemData itemData = view.textItem;
                    if (itemData != null) {
                        AlignmentControllerView.AlignmentListener listener = view.listener;
                        if (listener != null) {
                            listener.onItemChanged(itemData);
                        }
                    }
                    return;
                }
            case 12:
                {
                    // Kind 12: the view is switched to CIRCLE first, so its own state already
                    // matches when the listener hears of the change; the listener call is skipped
                    // when none is set, but the view still changes.
                    CropControllerView view = (CropControllerView) target;
                    CropType cropType = CropType.CIRCLE;
                    view.updateCropType(cropType);
                    CropControllerView.CropListener listener = view.listener;
                    if (listener != null) {
                        listener.onCropTypeChanged(cropType);
                    }
                    return;
                }
            case 13:
                {
                    // Kind 13: with an image item present, the listener is told a color was
                    // selected, with null as the color; with no item or no listener, nothing is
                    // called.
                    ImageStrokeControllerView view = (ImageStrokeControllerView) target;
                    EditorViewItemData.EditorViewImageItemData itemData = view.getImageItem();
                    if (itemData != null) {
                        ImageStrokeControllerView.ImageStrokeControllerListener listener = view.listener;
                        if (listener != null) {
                            listener.onColorSelected(null);
                        }
                    }
                    return;
                }
            case 14:
                {
                    // Kind 14: the confirm is forwarded to the listener when one is set.
                    LineSpacingControllerView view = (LineSpacingControllerView) target;
                    LineSpacingControllerView.Listener listener = view.listener;
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    return;
                }
            case 15:
                {
                    // Kind 15: reports RIGHT to the listener; the view itself is not touched here.
                    NudgeControllerView view = (NudgeControllerView) target;
                    NudgeControllerView.NudgeListener listener = view.listener;
                    if (listener != null) {
                        listener.onNudgeChanged(NudgeDirection.RIGHT);
                    }
                    return;
                }
            case 16:
                {
                    // Kind 16: reorderItems runs even when no listener is set, so the view's order
                    // changes regardless; the returned positions are then passed on.
                    PositionControllerView view = (PositionControllerView) target;
                    List<Integer> positions = view.reorderItems(ReorderType.FORWARDS);
                    PositionControllerView.PositionListener listener = view.listener;
                    if (listener != null) {
                        listener.onOrderChanged(positions);
                    }
                    return;
                }
            case 17:
                {
                    // Kind 17: like kind 13 but gated on a selected shape item; the listener again
                    // receives a null color.
                    ShapeColorControllerView view = (ShapeColorControllerView) target;
                    EditorViewItemData.EditorViewShapeItemData itemData = view.getSelectedShapeItem();
                    if (itemData != null) {
                        ShapeColorControllerView.ShapeColorListener listener = view.listener;
                        if (listener != null) {
                            listener.onColorSelected(null);
                        }
                    }
                    return;
                }
            case 18:
                {
                    // Kind 18: passes the current shape item to onItemSelected only when both the
                    // item and the listener are present.
                    ShapeCornerControllerView view = (ShapeCornerControllerView) target;
                    EditorViewItemData.EditorViewShapeItemData itemData = view.shapeItem;
                    if (itemData != null) {
                        ShapeCornerControllerView.Listener listener = view.listener;
                        if (listener != null) {
                            listener.onItemSelected(itemData);
                        }
                    }
                    return;
                }
            case 19:
                {
                    // Kind 19: empties the search field, then reports an empty query to the
                    // listener explicitly.
                    TextColorControllerView view = (TextColorControllerView) target;
                    view.getBinding().searchField.setText("");
                    TextColorControllerView.Listener listener = view.listener;
                    if (listener != null) {
                        listener.onColorQueryChanged("");
                    }
                    return;
                }
            case 20:
                {
                    // Kind 20: same clearing for the shadow color search, but through a raw
                    // Function1 callback that is invoked with an empty string.
                    TextShadowControllerColorView view = (TextShadowControllerColorView) target;
                    view.getBinding().searchEditText.setText("");
                    Function1 onColorCodeChanged = view.getTextShadowColorQueryChanged();
                    if (onColorCodeChanged != null) {
                        onColorCodeChanged.invoke("");
                    }
                    return;
                }
            case 21:
                {
                    // Kind 21: same clearing for the stroke color search, reading the binding
                    // field directly instead of through a getter.
                    TextStrokeControllerColorView view = (TextStrokeControllerColorView) target;
                    view.binding.editText.setText("");
                    Function1 onColorCodeChanged = view.getTextStrokeColorQueryChanged();
                    if (onColorCodeChanged != null) {
                        onColorCodeChanged.invoke("");
                    }
                    return;
                }
            case 22:
                {
                    // Kind 22: the back click is forwarded to the toolbar listener when one is
                    // set.
                    ItemEditToolbarView view = (ItemEditToolbarView) target;
                    ItemEditToolbarView.ToolbarListener listener = view.listener;
                    if (listener != null) {
                        listener.onBackClick();
                    }
                    return;
                }
            case 23:
                {
                    // Kind 23: the editor view data reference is taken when the click happens and
                    // captured by the lambda; the save coroutine runs in the exit dialog
                    // ViewModel's scope.
                    SaveAndExitDialog dialog = (SaveAndExitDialog) target;
                    SaveAndExitDialogViewModel viewModel = dialog.getExitViewModel();
                    EditorViewData viewState = dialog.getEditorViewModel().getEditorViewData();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new SaveAndExitCoroutine(viewModel, viewState).run(completion));
                    return;
                }
            default:
                {
                    // Any other kind: same shape as kind 23, but the share dialog's ViewModel runs
                    // the share coroutine with the editor data.
                    EditorShareOptionsDialog dialog = (EditorShareOptionsDialog) target;
                    EditorShareOptionsDialogViewModel viewModel = dialog.getShareViewModel();
                    EditorViewData viewState = dialog.getEditorViewModel().getEditorViewData();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new ShareOnInstagramCoroutine(viewModel, viewState).run(completion));
                    return;
                }
        }
    }
}
