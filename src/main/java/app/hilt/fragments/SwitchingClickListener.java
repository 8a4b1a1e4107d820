/*
 * Routes a click to one of thirty branches, chosen by an integer action code fixed at
 * construction, so one listener class serves many adapters' view holders, fragments and editor
 * controller views. The constructor stores an owner object and the code. onClick switches on the
 * code, casts the owner to the type that code expects, and then does one of several things:
 * forwards the bound item to the holder's callback, notifies a controller's listener, pops or
 * navigates from a fragment, or launches a coroutine. Whoever creates the listener must pair the
 * code with a matching owner type, because a mismatch only surfaces as a ClassCastException when
 * the view is clicked.
 */
package app.hilt.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.activity.m_2;

import app.util.AppHelpers;

import com.bramerel.editor.base_model.CropType;
import com.bramerel.editor.base_model.EditorViewItemData;
import com.bramerel.editor.base_model.SocialMediaProjectSize;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.feature_fonts.FontControllerView;
import com.bramerel.editor.feature_images.DataImageSelectionFragment;
import com.bramerel.editor.feature_projects.options.ProjectItemOptionsDialogFragment;
import com.bramerel.editor.feature_projects.updatename.UpdateProjectNameDialogFragment;
import com.bramerel.editor.feature_rateus.EmailReviewDialogFragment;
import com.bramerel.editor.feature_rateus.RateUsDialogFragment;
import com.bramerel.editor.feature_rateus.ReviewAskDialog;
import com.bramerel.editor.feature_segmentation.SegmentationControllerView;
import com.bramerel.editor.feature_settings.SettingsFragment;
import com.bramerel.editor.feature_shapes.ShapeListFragment;
import com.bramerel.editor.feature_subscription.SubscriptionFragment;
import com.bramerel.editor.feature_subscription.model.SubscriptionFragmentLaunchData;
import com.bramerel.editor.feature_template_creator.TemplateCreatorFragment;
import com.bramerel.editor.feature_template_creator.TemplateCreatorViewModel;
import com.bramerel.editor.feature_templates.TemplateSelectionFragment;
import com.bramerel.editor.evtenex.R;
import com.bramerel.editor.evtenex.ui.main.create.CreateProjectSizeFragment;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.crop.CropControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.flip.FlipControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.linespacing.LineSpacingControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.nudge.NudgeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.overlaymask.OverlayMasksControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.position.PositionControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.ShapeStrokeControllerView;
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerView;

import app.analytics.CommonUtils;

import app.shape.color.ColorListAdapter;
import app.shape.color.ColorListItem;

import app.navigation.ProjectListAdapter;
import app.navigation.ProjectListItemViewState;

import app.background.ui2.BackgroundMediaAdapter;
import app.background.ui2.BackgroundMediaItem;

import app.mediaselection.ui.MediaItemViewState;
import app.mediaselection.ui.MediaSelectionAdapter;

import app.font.picker.FontItemAdapter;
import app.font.picker.FontItemViewState;

import app.hilt.FrameOverlayAdapter;
import app.hilt.FrameOverlayItemViewState;

import app.ui.base.ProjectSizeEvent;
import app.ui.base.ProjectSizeItem;
import app.ui.base.ProjectSizeList;
import app.ui.base.ProjectSizeSharedViewModel;

import project.action.ProjectAction;

import rateus2.EmailReviewSendLaterContinuationKt;
import rateus2.ReviewNotLikedContinuationKt;
import rateus2.RateUsRatedContinuationKt;

import app.template.convert.CreateTemplateFileCoroutineKt;

import intents.SettingsIntentProvider;

import sticker.pack.StickerItemAdapter;
import sticker.pack.StickerItemViewState;

import templates2.TemplateToSubscriptionArgs;

import nudge.NudgeDirection;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.Iterator;
import java.util.Objects;

/**
 * Its only state is two final fields, and every click reads the owner's callbacks, bindings and
 * listeners again at that moment, so a value changed after the listener was attached is still
 * seen.
 */
public final class SwitchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The values 0 to 28 map to explicit cases, and any other
     * value, negatives included, falls to the default branch, which treats owner as a
     * TextColorControllerView.
     */
    public final int action;

    /**
     * Declared as Object so one field serves every branch, which means the compiler cannot check
     * that it matches action; each branch casts it to its own expected type.
     */
    public final Object owner;

    /**
     * Takes owner first and action second, and nothing validates the pair here, so a wrong owner
     * type shows up only when the view is clicked.
     */
    public SwitchingClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch casts owner before any null check. A null owner passes the cast and is then
        // rejected by checkNotNullParameter, while a non-null owner of the wrong type fails
        // earlier with ClassCastException.
        switch (this.action) {
            case 0:
                BackgroundImageAdapter.BackgroundImageViewHolder backgroundImageViewHolder = (BackgroundImageAdapter.BackgroundImageViewHolder) this.owner;
                // Throws when owner is null, naming the parameter, rather than letting the getter
                // call below fail without context.
                Intrinsics.checkNotNullParameter(backgroundImageViewHolder, "this$0");
                Function1<BackgroundImageItemViewState, Unit> onImageClick = backgroundImageViewHolder.getOnClick();
                // A null callback means nothing is registered on this holder, so the click is
                // ignored without the binding ever being read.
                if (onImageClick != null) {
                    BackgroundImageItemViewState backgroundImageItemViewState = backgroundImageViewHolder.getBinding().mMediaItem;
                    // Throws if the binding holds no item, so a holder whose callback is set but
                    // whose item was never bound fails here instead of passing null to the
                    // callback.
                    Intrinsics.checkNotNull(backgroundImageItemViewState);
                    onImageClick.invoke(backgroundImageItemViewState);
                    return;
                }
                return;
            case 1:
                BackgroundMediaAdapter.GalleryViewHolder galleryViewHolder = (BackgroundMediaAdapter.GalleryViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(galleryViewHolder, "this$0");
                Function1<BackgroundMediaItem, Unit> onGalleryClick = galleryViewHolder.getOnClick();
                if (onGalleryClick != null) {
                    // Only the GalleryItem held in mTextItem is forwarded, although the callback
                    // accepts any BackgroundMediaItem.
                    BackgroundMediaItem.GalleryItem galleryItem = galleryViewHolder.getBinding().mTextItem;
                    Intrinsics.checkNotNull(galleryItem);
                    onGalleryClick.invoke(galleryItem);
                    return;
                }
                return;
            case 2:
                FontControllerView fontControllerView = (FontControllerView) this.owner;
                Intrinsics.checkNotNullParameter(fontControllerView, "this$0");
                EditorViewItemData.EditorViewTextItemData editorViewTextItemData = fontControllerView.getTextItem();
                // Both the current text item and the listener must be present; if either is null
                // the click has no effect.
                if (editorViewTextItemData != null) {
                    FontControllerView.FontListener fontListener = fontControllerView.listener;
                    if (fontListener != null) {
                        fontListener.onItemSelected(editorViewTextItemData);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                FontItemAdapter.FontItemViewHolder fontItemViewHolder = (FontItemAdapter.FontItemViewHolder) this.owner;
                FontItemAdapter.FontItemViewHolder.Companion fontItemCompanion = FontItemAdapter.FontItemViewHolder.Companion;
                Intrinsics.checkNotNullParameter(fontItemViewHolder, "this$0");
                // Same forwarding rule as case 0: with no callback nothing happens, and with a
                // callback but no bound font item the null check throws.
                Function1<FontItemViewState, Unit> onFontClick = fontItemViewHolder.getOnClick();
                if (onFontClick != null) {
                    FontItemViewState fontItemViewState = fontItemViewHolder.getBinding().fontItem;
                    Intrinsics.checkNotNull(fontItemViewState);
                    onFontClick.invoke(fontItemViewState);
                    return;
                }
                return;
            case 4:
                FrameOverlayAdapter.ViewHolder viewHolder = (FrameOverlayAdapter.ViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // Same forwarding rule as case 0: with no callback nothing happens, and with a
                // callback but no bound overlay item the null check throws.
                Function1<FrameOverlayItemViewState, Unit> onFrameOverlayClick = viewHolder.getOnClick();
                if (onFrameOverlayClick != null) {
                    FrameOverlayItemViewState frameOverlayItemViewState = viewHolder.getBinding().item;
                    Intrinsics.checkNotNull(frameOverlayItemViewState);
                    onFrameOverlayClick.invoke(frameOverlayItemViewState);
                    return;
                }
                return;
            case 5:
                DataImageSelectionFragment dataImageSelectionFragment = (DataImageSelectionFragment) this.owner;
                int initialFlags = DataImageSelectionFragment.INITIAL_FLAGS;
                Intrinsics.checkNotNullParameter(dataImageSelectionFragment, "this$0");
                // Pops the back stack of the object m_2.g returns for this fragment; any result of
                // popBackStack is discarded.
                m_2.g(dataImageSelectionFragment).popBackStack();
                return;
            case 6:
                MediaSelectionAdapter.MediaItemViewHolder mediaItemViewHolder = (MediaSelectionAdapter.MediaItemViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(mediaItemViewHolder, "this$0");
                // This holder exposes its callback as getOnItemClick rather than getOnClick, but
                // the null skip and the binding check follow the same pattern as case 0.
                Function1<MediaItemViewState, Unit> onMediaClick = mediaItemViewHolder.getOnItemClick();
                if (onMediaClick != null) {
                    // The binding field holds the MediaItem subtype, and that subtype is what the
                    // callback receives.
                    MediaItemViewState.MediaItem mediaItem = mediaItemViewHolder.getBinding().mediaData;
                    Intrinsics.checkNotNull(mediaItem);
                    onMediaClick.invoke(mediaItem);
                    return;
                }
                return;
            case 7:
                ProjectListAdapter.ProjectViewHolder projectViewHolder = (ProjectListAdapter.ProjectViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(projectViewHolder, "this$0");
                // The select callback receives the project row currently bound to this holder,
                // read at click time.
                Function1<ProjectListItemViewState, Unit> onProjectSelect = projectViewHolder.getOnSelect();
                if (onProjectSelect != null) {
                    ProjectListItemViewState projectListItemViewState = projectViewHolder.getBinding().item;
                    Intrinsics.checkNotNull(projectListItemViewState);
                    onProjectSelect.invoke(projectListItemViewState);
                    return;
                }
                return;
            case 8:
                ProjectItemOptionsDialogFragment projectItemOptionsDialogFragment = (ProjectItemOptionsDialogFragment) this.owner;
                int optionsDefaultIndex = ProjectItemOptionsDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(projectItemOptionsDialogFragment, "this$0");
                // The entity is read from the dialog's view model when the click happens, not when
                // the listener was created.
                ProjectItemEntity projectItemEntity = projectItemOptionsDialogFragment.getViewModel().getProjectItemEntity();
                // Throws with the given message if the view model returns null, so
                // selectOptionType never receives an ExportAsTemplate wrapping null.
                Intrinsics.checkNotNullExpressionValue(projectItemEntity, "projectItemNavArgs.projectItemEntity");
                // This branch always chooses the export-as-template action for the dialog's
                // project.
                projectItemOptionsDialogFragment.selectOptionType(new ProjectAction.ExportAsTemplate(projectItemEntity));
                return;
            case 9:
                UpdateProjectNameDialogFragment updateProjectNameDialogFragment = (UpdateProjectNameDialogFragment) this.owner;
                int nameDialogDefaultIndex = UpdateProjectNameDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(updateProjectNameDialogFragment, "this$0");
                // Same back-stack pop as case 5, applied to the rename dialog.
                m_2.g(updateProjectNameDialogFragment).popBackStack();
                return;
            case 10:
                EmailReviewDialogFragment emailReviewDialogFragment = (EmailReviewDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(emailReviewDialogFragment, "this$0");
                // Starts the coroutine in the scope AppHelpers returns for the fragment, with an
                // empty extra context and default start, then returns at once. The lambda ignores
                // its scope argument and hands only the continuation to the send-later routine, so
                // the work runs after the click handler has finished.
                kotlinx.coroutines.BuildersKt.launch(AppHelpers.getCoroutineScope(emailReviewDialogFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> EmailReviewSendLaterContinuationKt.emailReviewSendLaterContinuation(emailReviewDialogFragment, c));
                return;
            case 11:
                RateUsDialogFragment rateUsDialogFragment = (RateUsDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(rateUsDialogFragment, "this$0");
                // Same launch pattern as case 10, running the rated routine for this dialog.
                kotlinx.coroutines.BuildersKt.launch(AppHelpers.getCoroutineScope(rateUsDialogFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> RateUsRatedContinuationKt.rateUsRatedContinuation(rateUsDialogFragment, c));
                return;
            case 12:
                ReviewAskDialog reviewAskDialog = (ReviewAskDialog) this.owner;
                Intrinsics.checkNotNullParameter(reviewAskDialog, "this$0");
                // Same launch pattern as case 10, running the not-liked routine for this dialog.
                kotlinx.coroutines.BuildersKt.launch(AppHelpers.getCoroutineScope(reviewAskDialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ReviewNotLikedContinuationKt.reviewNotLikedContinuation(reviewAskDialog, c));
                return;
            case 13:
                SegmentationControllerView segmentationControllerView = (SegmentationControllerView) this.owner;
                Intrinsics.checkNotNullParameter(segmentationControllerView, "this$0");
                EditorViewItemData.EditorViewImageItemData editorViewImageItemData = segmentationControllerView.selectedImage;
                // Forwards only when an image is selected and a listener is set; the selected
                // image reference itself is handed to onItemChanged.
                if (editorViewImageItemData != null) {
                    SegmentationControllerView.SegmentationListener segmentationListener = segmentationControllerView.listener;
                    if (segmentationListener != null) {
                        segmentationListener.onItemChanged(editorViewImageItemData);
                        return;
                    }
                    return;
                }
                return;
            case 14:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                int settingsInit = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Navigates with the theme-selection action id, an empty Bundle of arguments and
                // null for the remaining argument.
                m_2.g(settingsFragment).navigate(R.id.action_settingsFragment_to_themeSelectionDialog, new Bundle(), null);
                return;
            case 15:
                ShapeListFragment shapeListFragment = (ShapeListFragment) this.owner;
                Intrinsics.checkNotNullParameter(shapeListFragment, "this$0");
                // Same back-stack pop as case 5, applied to the shape list.
                m_2.g(shapeListFragment).popBackStack();
                return;
            case 16:
                StickerItemAdapter.StickerItemViewHolder stickerItemViewHolder = (StickerItemAdapter.StickerItemViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(stickerItemViewHolder, "this$0");
                // The callback is a raw Function1, so invoke accepts any object and the compiler
                // cannot confirm that a StickerItemViewState is what it expects.
                Function1 onStickerClick = stickerItemViewHolder.getOnClickListener();
                if (onStickerClick != null) {
                    StickerItemViewState stickerItemViewState = stickerItemViewHolder.getBinding().mSticker;
                    Intrinsics.checkNotNull(stickerItemViewState);
                    onStickerClick.invoke(stickerItemViewState);
                    return;
                }
                return;
            case 17:
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.owner;
                int requestIndex = SubscriptionFragment.REQUEST_INDEX;
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                SettingsIntentProvider settingsIntentProvider = subscriptionFragment.paywallLauncher;
                // Unlike the other branches, a missing provider is not skipped. If the check returns,
                // `throw null` raises a NullPointerException, so the click fails instead of doing
                // nothing.
                if (settingsIntentProvider != null) {
                    // requireActivity runs at click time, so the fragment must still be attached
                    // to an activity when the button is pressed.
                    settingsIntentProvider.openSettings(subscriptionFragment.requireActivity());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsIntentProvider");
                    throw null;
                }
            case 18:
                TemplateCreatorFragment templateCreatorFragment = (TemplateCreatorFragment) this.owner;
                Intrinsics.checkNotNullParameter(templateCreatorFragment, "this$0");
                // The view model is fetched once and captured by the lambda, so the coroutine
                // creates the template file through that same instance.
                TemplateCreatorViewModel viewModel = templateCreatorFragment.getViewModel();
                // Launches in viewModelScope, so the file creation is tied to the lifetime of that
                // view model rather than to this fragment's view.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> CreateTemplateFileCoroutineKt.createTemplateFile(viewModel, completion));
                return;
            case 19:
                TemplateSelectionFragment templateSelectionFragment = (TemplateSelectionFragment) this.owner;
                Intrinsics.checkNotNullParameter(templateSelectionFragment, "this$0");
                // Navigates with TemplateToSubscriptionArgs carrying the TemplatesToolbarBadge
                // launch data as the source of the subscription screen.
                m_2.g(templateSelectionFragment).navigate(new TemplateToSubscriptionArgs(SubscriptionFragmentLaunchData.TemplatesToolbarBadge.INSTANCE));
                return;
            case 20:
                CreateProjectSizeFragment createProjectSizeFragment = (CreateProjectSizeFragment) this.owner;
                Intrinsics.checkNotNullParameter(createProjectSizeFragment, "this$0");
                // Reads the current list value. A null value, a null items collection or no
                // selected item all leave projectSizeItem null, and then the click does nothing.
                ProjectSizeList projectSizeList = createProjectSizeFragment.getViewModel().getItems().getValue();
                ProjectSizeItem projectSizeItem = null;
                if (projectSizeList != null) {
                    Iterable iterable = projectSizeList.items;
                    if (iterable != null) {
                        Iterator it = iterable.iterator();
                        // Linear scan that stops at the first item whose selected flag is true;
                        // for items [A off, B on, C on] it picks B and never inspects C.
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            if (((ProjectSizeItem) next).selected) {
                                projectSizeItem = (ProjectSizeItem) next;
                                break;
                            }
                        }
                    }
                }
                if (projectSizeItem != null) {
                    // The back stack is popped and the event is then set in the same click, and
                    // both happen only after a selected size was found.
                    m_2.g(createProjectSizeFragment).popBackStack();
                    ProjectSizeSharedViewModel sharedViewModel = createProjectSizeFragment.getSharedViewModel();
                    SocialMediaProjectSize size = projectSizeItem.projectSize;
                    // Throws if the shared view model is missing, before the size itself is
                    // checked.
                    Objects.requireNonNull(sharedViewModel);
                    Intrinsics.checkNotNullParameter(size, "projectSize");
                    // Publishes only width and height taken from the SocialMediaProjectSize; for a
                    // size reporting 1080 by 1920 the event is SizeSelected(1080, 1920).
                    sharedViewModel.projectSizeEvent.setValue(new ProjectSizeEvent.SizeSelected(size.getWidth(), size.getHeight()));
                    return;
                }
                return;
            case 21:
                CropControllerView cropControllerView = (CropControllerView) this.owner;
                Intrinsics.checkNotNullParameter(cropControllerView, "this$0");
                // Always switches to CUSTOM. The view updates its own crop type first, so it shows
                // CUSTOM even when no listener is attached, and then the listener is told the same
                // value.
                CropType cropType = CropType.CUSTOM;
                cropControllerView.updateCropType(cropType);
                CropControllerView.CropListener cropListener = cropControllerView.listener;
                if (cropListener != null) {
                    cropListener.onCropTypeChanged(cropType);
                    return;
                }
                return;
            case 22:
                FlipControllerView flipControllerView = (FlipControllerView) this.owner;
                int flipDefault = FlipControllerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(flipControllerView, "this$0");
                // This branch triggers only a horizontal flip; without a listener nothing happens.
                FlipControllerView.FlipControllerListener flipControllerListener = flipControllerView.listener;
                if (flipControllerListener != null) {
                    flipControllerListener.onFlipHorizontal();
                    return;
                }
                return;
            case 23:
                LineSpacingControllerView lineSpacingControllerView = (LineSpacingControllerView) this.owner;
                int lineSpacingDefault = LineSpacingControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter(lineSpacingControllerView, "this$0");
                EditorViewItemData.EditorViewTextItemData lineSpacingTextItem = lineSpacingControllerView.getEditorViewItemData();
                // Both the edited text item and the listener must be present; otherwise the click
                // is ignored.
                if (lineSpacingTextItem != null) {
                    LineSpacingControllerView.Listener lineSpacingListener = lineSpacingControllerView.listener;
                    if (lineSpacingListener != null) {
                        lineSpacingListener.onItemSelected(lineSpacingTextItem);
                        return;
                    }
                    return;
                }
                return;
            case 24:
                NudgeControllerView nudgeControllerView = (NudgeControllerView) this.owner;
                int nudgeDefault = NudgeControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter(nudgeControllerView, "this$0");
                NudgeControllerView.NudgeListener nudgeListener = nudgeControllerView.listener;
                if (nudgeListener != null) {
                    // The direction is fixed at TOP, so this listener instance only ever reports
                    // that one direction.
                    nudgeListener.onNudgeChanged(NudgeDirection.TOP);
                    return;
                }
                return;
            case 25:
                OverlayMasksControllerView overlayMasksControllerView = (OverlayMasksControllerView) this.owner;
                int overlayDefault = OverlayMasksControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter(overlayMasksControllerView, "this$0");
                OverlayMasksControllerView.OverlayMasksListener overlayMasksListener = overlayMasksControllerView.listener;
                if (overlayMasksListener != null) {
                    return;
                }
                return;
            case 26:
                PositionControllerView positionControllerView = (PositionControllerView) this.owner;
                int positionDefault = PositionControllerView.DEFAULT;
                Intrinsics.checkNotNullParameter(positionControllerView, "this$0");
                PositionControllerView.PositionListener positionListener = positionControllerView.listener;
                if (positionListener != null) {
                    return;
                }
                return;
            case 27:
                ColorListAdapter.ColorViewHolder colorViewHolder = (ColorListAdapter.ColorViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(colorViewHolder, "this$0");
                // Typed to ColorItem, the ColorListItem subtype this branch forwards; the
                // binding's colorItem goes through the same null check as the other holders.
                Function1<ColorListItem.ColorItem, Unit> onColorClick = colorViewHolder.getOnColorClick();
                if (onColorClick != null) {
                    ColorListItem.ColorItem colorItem = colorViewHolder.getBinding().colorItem;
                    Intrinsics.checkNotNull(colorItem);
                    onColorClick.invoke(colorItem);
                    return;
                }
                return;
            case 28:
                ShapeStrokeControllerView shapeStrokeControllerView = (ShapeStrokeControllerView) this.owner;
                int strokeMode = ShapeStrokeControllerView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(shapeStrokeControllerView, "this$0");
                // Reads the listener through a getter rather than the public listener field the
                // other controller views expose.
                ShapeStrokeControllerView.Listener strokeListener = shapeStrokeControllerView.getShapeStrokeControllerViewListener();
                if (strokeListener != null) {
                    return;
                }
                return;
            // Reached for any action value other than 0 to 28, so an unexpected code is treated as
            // a text-color click and throws ClassCastException unless owner is a
            // TextColorControllerView.
            default:
                TextColorControllerView textColorControllerView = (TextColorControllerView) this.owner;
                int textColorMode = TextColorControllerView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(textColorControllerView, "this$0");
                TextColorControllerView.Listener textColorListener = textColorControllerView.listener;
                if (textColorListener != null) {
                    return;
                }
                return;
        }
    }
}
