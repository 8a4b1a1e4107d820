/*
 * Runs one of twenty-three click actions on the object given at construction, picked by the
 * integer stored beside it: indices 0 to 21 have their own branches, and every other value reaches
 * the toolbar back branch. Targets include controller views, fragments, dialogs and three adapter
 * view holders. Each branch casts the stored object and checks it is not null. It then forwards to
 * a listener, invokes a Function1 callback with the item bound to the holder, stores a navigation
 * result, navigates or pops through what m_2.g returns, or starts a coroutine. Callbacks,
 * listeners and bound items are read at click time. Several branches pair with ActionClickListener
 * on the same target with a different action, such as reset versus select on the adjust view and
 * OpenEditor versus Delete on the project options dialog.
 */
package adjust.ui;

import android.text.Layout;
import android.view.View;

import androidx.activity.m_2;

import app.background.colors.BackgroundColorItemViewState;
import app.background.colors.BackgroundColorsAdapter;
import app.lifecycle.FragmentExtensionsKt;
import templatedetail.NavigateToSubscriptionAction;
import app.util.AppHelpers;
import kotlin.jvm.functions.Function1;
import k7.e_2;
import kotlin.jvm.internal.Intrinsics;
import app.hilt.fragment.MediaImageAdapter;
import app.hilt.fragment.DataImageMediaImageItemViewState;
import overlaypacklist.OverlayItemAdapter;
import overlaypacklist.OverlayItemViewState;
import project.action.ProjectAction;
import position.ReorderType;
import subscription.CancelNavigationCoroutine;
import theme.AppTheme;

import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.feature_adjust.AdjustControllerView;
import com.bramerel.editor.feature_media_selection.MediaSelectionFragment;
import com.bramerel.editor.feature_media_selection.MediaSelectionViewModel;
import com.bramerel.editor.feature_media_selection.model.MediaSelectionResultData;
import com.bramerel.editor.feature_overlay.OverlaySelectionFragment;
import com.bramerel.editor.feature_projects.options.ProjectItemOptionsDialogFragment;
import com.bramerel.editor.feature_settings.theme.ThemeSelectionDialog;
import com.bramerel.editor.feature_subscription.SubscriptionFragment;
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;
import com.bramerel.editor.feature_templates.packdetail.TemplatePackDetailFragment;
import com.bramerel.editor.evtenex.ui.main.editor.fragment.layerorder.LayerOrderFragment;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.alignment.AlignmentControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.blend.BlendControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.flip.FlipControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.fontsize.FontSizeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.nudge.NudgeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.overlaymask.OverlayMasksControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.position.PositionControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.tabviews.ShapeStrokeColorControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textshadow.TextShadowControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.TextStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.toolbar.ItemEditToolbarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

public final class ControllerClickListener implements View.OnClickListener {
    // Selects which click action runs for the target object.
    public final int type;
    /**
     * Click target whose runtime type must match the cast in the branch selected by type; a
     * mismatch throws ClassCastException when the view is clicked, not here.
     */
    public final Object layout;

    /**
     * Neither value is checked; an index outside 0 to 21 does not fail but silently selects the
     * toolbar back branch.
     */
    public ControllerClickListener(Object obj, int i) {
        this.type = i;
        this.layout = obj;
    }

    @Override
    public final void onClick(View view) {
        // Index 22 or any other unlisted value, negatives included, falls to default.
        switch (this.type) {
            case 0:
                AdjustControllerView adjustControllerView = (AdjustControllerView) this.layout;
                int i = AdjustControllerView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(adjustControllerView, "this$0");
                AdjustControllerView.AdjustControllerListener adjustControllerListener = adjustControllerView.listener;
                if (adjustControllerListener != null) {
                    // Reset is left to the listener, and with none set the click does nothing;
                    // ControllerKeyListener's adjust branch calls the same onReset for the back
                    // key.
                    adjustControllerListener.onReset();
                    return;
                }
                return;
            case 1:
                BackgroundColorsAdapter.ColorViewHolder colorViewHolder = (BackgroundColorsAdapter.ColorViewHolder) this.layout;
                BackgroundColorsAdapter.ColorViewHolder.Companion companion = BackgroundColorsAdapter.ColorViewHolder.Companion;
                Intrinsics.checkNotNullParameter(colorViewHolder, "this$0");
                // The callback is checked first and the bound color item only afterwards, and
                // checkNotNull then requires that item. A holder with a callback but no bound item
                // throws, while one without a callback ignores the click.
                Function1<BackgroundColorItemViewState, Unit> function1 = colorViewHolder.onItemClick;
                if (function1 != null) {
                    BackgroundColorItemViewState backgroundColorItemViewState = colorViewHolder.getBinding().mColorItem;
                    Intrinsics.checkNotNull(backgroundColorItemViewState);
                    function1.invoke(backgroundColorItemViewState);
                    return;
                }
                return;
            case 2:
                MediaImageAdapter.MediaImageViewHolder mediaImageViewHolder = (MediaImageAdapter.MediaImageViewHolder) this.layout;
                MediaImageAdapter.MediaImageViewHolder.Companion companion2 = MediaImageAdapter.MediaImageViewHolder.Companion;
                Intrinsics.checkNotNullParameter(mediaImageViewHolder, "this$0");
                // Same pattern as the color holder: the callback comes from a getter, and the
                // bound media item must be non-null once a callback exists.
                Function1<DataImageMediaImageItemViewState, Unit> function12 = mediaImageViewHolder.getListener();
                if (function12 != null) {
                    DataImageMediaImageItemViewState mediaImageItemViewState = mediaImageViewHolder.getBinding().mediaItem;
                    Intrinsics.checkNotNull(mediaImageItemViewState);
                    function12.invoke(mediaImageItemViewState);
                    return;
                }
                return;
            case 3:
                MediaSelectionFragment mediaSelectionFragment = (MediaSelectionFragment) this.layout;
                int i2 = MediaSelectionFragment.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(mediaSelectionFragment, "this$0");
                // The selected URIs are read when the user confirms, wrapped in
                // MediaSelectionResultData and stored under the result key before the pop. The
                // list is passed without a size check, so an empty selection still produces a
                // result holding an empty list.
                MediaSelectionViewModel viewModel = mediaSelectionFragment.getViewModel();
                // Throws NullPointerException before any result is stored if the view model is
                // null.
                Objects.requireNonNull(viewModel);
                ArrayList<String> arrayList = viewModel.getSelectedUris();
                FragmentExtensionsKt.setNavigationResult(mediaSelectionFragment, "KEY_SELECTED_MEDIA_SELECTION_RESULT", new MediaSelectionResultData(arrayList));
                m_2.g(mediaSelectionFragment).popBackStack();
                return;
            case 4:
                OverlaySelectionFragment overlaySelectionFragment = (OverlaySelectionFragment) this.layout;
                int i3 = OverlaySelectionFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(overlaySelectionFragment, "this$0");
                // Pops the overlay picker without storing a result.
                m_2.g(overlaySelectionFragment).popBackStack();
                return;
            case 5:
                OverlayItemAdapter.OverlayItemViewHolder overlayItemViewHolder = (OverlayItemAdapter.OverlayItemViewHolder) this.layout;
                OverlayItemAdapter.OverlayItemViewHolder.Companion companion3 = OverlayItemAdapter.OverlayItemViewHolder.Companion;
                Intrinsics.checkNotNullParameter(overlayItemViewHolder, "this$0");
                // The callback is a raw Function1, so the compiler does not check its argument
                // type; the bound mask data is passed after the null check below.
                Function1 function13 = overlayItemViewHolder.getOnItemClick();
                if (function13 != null) {
                    OverlayItemViewState overlayItemViewState = overlayItemViewHolder.getBinding().maskData;
                    Intrinsics.checkNotNull(overlayItemViewState);
                    function13.invoke(overlayItemViewState);
                    return;
                }
                return;
            case 6:
                ProjectItemOptionsDialogFragment projectItemOptionsDialogFragment = (ProjectItemOptionsDialogFragment) this.layout;
                int i4 = ProjectItemOptionsDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(projectItemOptionsDialogFragment, "this$0");
                // Same entity lookup and null check as ActionClickListener case 2, but this branch
                // builds OpenEditor instead of Delete.
                ProjectItemEntity projectItemEntity = projectItemOptionsDialogFragment.getViewModel().getProjectItemEntity();
                Intrinsics.checkNotNullExpressionValue(projectItemEntity, "projectItemNavArgs.projectItemEntity");
                projectItemOptionsDialogFragment.selectOptionType(new ProjectAction.OpenEditor(projectItemEntity));
                return;
            case 7:
                ThemeSelectionDialog themeSelectionDialog = (ThemeSelectionDialog) this.layout;
                int i19 = ThemeSelectionDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(themeSelectionDialog, "this$0");
                // Writes SYSTEM_THEME under the key that ActionClickListener case 4 uses for
                // LIGHT, then pops.
                FragmentExtensionsKt.setNavigationResult(themeSelectionDialog, "KEY_APP_THEME_SELECTION_RESULT", AppTheme.SYSTEM_THEME);
                m_2.g(themeSelectionDialog).popBackStack();
                return;
            case 8:
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.layout;
                int i5 = SubscriptionFragment.REQUEST_INDEX;
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                // The click cancels nothing itself: it hands CancelNavigationCoroutine to
                // launchWhenStarted on the scope AppHelpers returns for the fragment, and returns.
                AppHelpers.getCoroutineScope(subscriptionFragment).launchWhenStarted(new CancelNavigationCoroutine(subscriptionFragment));
                return;
            case 9:
                TemplatePackDetailFragment templatePackDetailFragment = (TemplatePackDetailFragment) this.layout;
                int i6 = TemplatePackDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(templatePackDetailFragment, "this$0");
                // Navigates forward rather than popping, passing the TemplatesDetailToolbarBadge
                // singleton as the subscription launch data.
                m_2.g(templatePackDetailFragment).navigate(new NavigateToSubscriptionAction(SubscriptionFragmentLaunchData.TemplatesDetailToolbarBadge.INSTANCE));
                return;
            case 10:
                LayerOrderFragment layerOrderFragment = (LayerOrderFragment) this.layout;
                int i7 = LayerOrderFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(layerOrderFragment, "this$0");
                // Pops the layer order screen without storing a result.
                m_2.g(layerOrderFragment).popBackStack();
                return;
            case 11:
                AlignmentControllerView alignmentControllerView = (AlignmentControllerView) this.layout;
                int i8 = AlignmentControllerView.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(alignmentControllerView, "this$0");
                // The view's own alignment is updated before the listener check, so the view shows
                // ALIGN_NORMAL even with no listener; a listener, if set, receives the same value.
                alignmentControllerView.updateAlignment(Layout.Alignment.ALIGN_NORMAL);
                AlignmentControllerView.AlignmentListener alignmentListener = alignmentControllerView.listener;
                if (alignmentListener != null) {
                    alignmentListener.onAlignmentChanged(Layout.Alignment.ALIGN_NORMAL);
                    return;
                }
                return;
            case 12:
                BlendControllerView blendControllerView = (BlendControllerView) this.layout;
                int i9 = BlendControllerView.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(blendControllerView, "this$0");
                BlendControllerView.BlendListener blendListener = blendControllerView.listener;
                if (blendListener != null) {
                    // Close requests go only through the listener; with none set the click does
                    // nothing.
                    blendListener.onCloseRequested();
                    return;
                }
                return;
            case 13:
                FlipControllerView flipControllerView = (FlipControllerView) this.layout;
                int i10 = FlipControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(flipControllerView, "this$0");
                // The item is read from the view and passed back unaltered by this branch; a null
                // item or a null listener makes the click a no-op.
                EditorViewItemData editorViewItemData = flipControllerView.item;
                if (editorViewItemData != null) {
                    FlipControllerView.FlipControllerListener listener = flipControllerView.listener;
                    if (listener != null) {
                        listener.onItemChanged(editorViewItemData);
                        return;
                    }
                    return;
                }
                return;
            case 14:
                FontSizeControllerView fontSizeControllerView = (FontSizeControllerView) this.layout;
                int i11 = FontSizeControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fontSizeControllerView, "this$0");
                FontSizeControllerView.FontSizeControllerListener listener2 = fontSizeControllerView.listener;
                if (listener2 != null) {
                    // ControllerKeyListener's font size branch fires this same callback for the
                    // back key.
                    listener2.onBackClicked();
                    return;
                }
                return;
            case 15:
                NudgeControllerView nudgeControllerView = (NudgeControllerView) this.layout;
                int i20 = NudgeControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter(nudgeControllerView, "this$0");
                // The item comes from a getter here rather than a field; when it is null nothing
                // is reported, whatever the listener.
                EditorViewItemData editorViewItemData2 = nudgeControllerView.getEditorViewItemData();
                if (editorViewItemData2 != null) {
                    NudgeControllerView.NudgeListener nudgeListener = nudgeControllerView.listener;
                    if (nudgeListener != null) {
                        nudgeListener.onItemSelected(editorViewItemData2);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                OverlayMasksControllerView overlayMasksControllerView = (OverlayMasksControllerView) this.layout;
                int i12 = OverlayMasksControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter(overlayMasksControllerView, "this$0");
                OverlayMasksControllerView.OverlayMasksListener overlayMasksListener = overlayMasksControllerView.listener;
                if (overlayMasksListener != null) {
                    // Applying is left to the listener; nothing is applied when none is set.
                    overlayMasksListener.onApply();
                    return;
                }
                return;
            case 17:
                PositionControllerView positionControllerView = (PositionControllerView) this.layout;
                int i13 = PositionControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter(positionControllerView, "this$0");
                // Counterpart of ActionClickListener case 12, using TO_FRONT: the view reorders
                // first, and the returned index list goes to onOrderChanged only if a listener is
                // set.
                List<Integer> reorderItems = positionControllerView.reorderItems(ReorderType.TO_FRONT);
                PositionControllerView.PositionListener positionListener = positionControllerView.listener;
                if (positionListener != null) {
                    positionListener.onOrderChanged(reorderItems);
                    return;
                }
                return;
            case 18:
                ShapeColorControllerView shapeColorControllerView = (ShapeColorControllerView) this.layout;
                int i14 = ShapeColorControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter(shapeColorControllerView, "this$0");
                // The search field is emptied first and the empty query is reported after it, so
                // the field and the listener both end on an empty string; the field is cleared
                // even with no listener.
                shapeColorControllerView.getBinding().searchEditText.setText("");
                ShapeColorControllerView.ShapeColorListener shapeColorListener = shapeColorControllerView.listener;
                if (shapeColorListener != null) {
                    shapeColorListener.onSearchChanged("");
                    return;
                }
                return;
            case 19:
                ShapeStrokeColorControllerView shapeStrokeColorControllerView = (ShapeStrokeColorControllerView) this.layout;
                int i15 = ShapeStrokeColorControllerView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(shapeStrokeColorControllerView, "this$0");
                // Same as the shape color branch, but the empty query goes to a Function1 obtained
                // from a getter instead of a listener interface.
                shapeStrokeColorControllerView.getBinding().editTextSearchColor.setText("");
                Function1 function14 = shapeStrokeColorControllerView.getShapeStrokeColorQueryChanged();
                if (function14 != null) {
                    function14.invoke("");
                    return;
                }
                return;
            case 20:
                TextShadowControllerView textShadowControllerView = (TextShadowControllerView) this.layout;
                int i16 = TextShadowControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(textShadowControllerView, "this$0");
                // The text item comes from a getter; a null item or a null listener drops the
                // click.
                EditorViewItemData.EditorViewTextItemData editorViewTextItemData = textShadowControllerView.getTextItem();
                if (editorViewTextItemData != null) {
                    TextShadowControllerView.Listener listener3 = textShadowControllerView.listener;
                    if (listener3 != null) {
                        listener3.onItemChanged(editorViewTextItemData);
                        return;
                    }
                    return;
                }
                return;
            case 21:
                TextStrokeControllerView textStrokeControllerView = (TextStrokeControllerView) this.layout;
                int i17 = TextStrokeControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(textStrokeControllerView, "this$0");
                EditorViewItemData.EditorViewTextItemData editorViewTextItemData2 = textStrokeControllerView.textItem;
                if (editorViewTextItemData2 != null) {
                    // Search is cleared only when a text item is held, unlike ActionClickListener
                    // case 10, which clears its color search on every click.
                    textStrokeControllerView.getBinding().colorController.clearSearch();
                    TextStrokeControllerView.Listener listener4 = textStrokeControllerView.listener;
                    if (listener4 != null) {
                        listener4.onItemChanged(editorViewTextItemData2);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Reached by any index not in 0 to 21; does the same as ActionClickListener case
                // 15.
                ItemEditToolbarView itemEditToolbarView = (ItemEditToolbarView) this.layout;
                int i18 = ItemEditToolbarView.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(itemEditToolbarView, "this$0");
                ItemEditToolbarView.ToolbarListener toolbarListener = itemEditToolbarView.listener;
                if (toolbarListener != null) {
                    toolbarListener.onBackClick();
                    return;
                }
                return;
        }
    }
}
