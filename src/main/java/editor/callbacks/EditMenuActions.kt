/*
 * Turns taps in the item edit menu into work on the fragment's editor view model. Most selection
 * handlers find the item under edit by passing editorViewData and the current editing-state map to
 * editingModeStateStore. They then hand an EditorSelectionAction to selectionActionLiveData, or
 * NoneSelected when no item is found. Duplicate and remove change
 * editorViewData.editorViewItemDataList directly, report AllChanged through editingStateLiveData
 * and then record the change in projectStore, in that order. The other handlers set an editing
 * mode on the current item, call one publish method on the view model, or navigate with
 * m_2.g(fragment). Apart from the fragment, no state is held here: the shared data lives in the
 * view model and in GlobalState.lastItemId.
 */
package editor.callbacks

import androidx.activity.m_2
import androidx.lifecycle.MutableLiveData as k0_2
import androidx.lifecycle.viewModelScope
import app.crop.overlay.GlobalState
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.OverlayMaskItemHolder
import com.bramerel.editor.feature_images.model.DataImageSelectionRequestData
import com.bramerel.editor.feature_text_edit.model.TextEditRequestData
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import com.bramerel.editor.evtenex.ui.main.editor.view.menu.ItemEditMenuView
import history.HistoryItem
import editor.selection.EditorSelectionAction
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import kotlinx.coroutines.launch

/**
 * Keeps only the fragment it was built with and reads editorViewModel from it on each call, so
 * every handler works on whatever view model the fragment exposes at the moment of the tap.
 */
class EditMenuActions(val fragment: EditorFragment) : ItemEditMenuView.EditMenuListener {
    /**
     * Copies the item under edit field by field into a new instance of the same subtype, appends
     * it to the item list and moves editing to the copy. When findEditingItem returns null,
     * nothing at all happens.
     */
    override fun onDuplicate() {
        val editorViewModel = fragment.editorViewModel

        // Each copy takes its id from ++GlobalState.lastItemId, which raises the shared counter
        // before reading it: with lastItemId at 7 the copy gets id 8, and the counter stays at 8
        // for the next new item. Crop, image, frame, sticker, overlay, shape and text translations
        // all move by the same 100, so inner content keeps its place relative to its crop box. A
        // background item is not copied: the when returns the same object, and that object is what
        // gets appended below.
        editorViewModel.findEditingItem()?.let { editorViewItemData ->
            // The copy gets a fresh id and is shifted by 100 so it does not cover the original
            val duplicateItem = when (editorViewItemData) {
                is EditorViewItemData.EditorViewImageItemData -> EditorViewItemData.EditorViewImageItemData(
                    ++GlobalState.lastItemId,
                    editorViewItemData.imagePath,
                    editorViewItemData.bitmap,
                    editorViewItemData.cropType,
                    editorViewItemData.cropWidth,
                    editorViewItemData.cropHeight,
                    editorViewItemData.cropTranslateX + 100f,
                    editorViewItemData.cropTranslateY + 100f,
                    editorViewItemData.cropRotate,
                    editorViewItemData.cropCornerTopLeftRadius,
                    editorViewItemData.cropCornerTopRightRadius,
                    editorViewItemData.cropCornerBottomLeftRadius,
                    editorViewItemData.cropCornerBottomRightRadius,
                    editorViewItemData.imageScale,
                    editorViewItemData.imageTranslateX + 100f,
                    editorViewItemData.imageTranslateY + 100f,
                    editorViewItemData.imageRotate,
                    editorViewItemData.flipVertical,
                    editorViewItemData.flipHorizontal,
                    editorViewItemData.filterModel,
                    editorViewItemData.adjustModelList,
                    editorViewItemData.filteredBitmap,
                    editorViewItemData.segmentedBitmap,
                    editorViewItemData.segmentedFilteredBitmap,
                    editorViewItemData.strokeColorHexCode,
                    editorViewItemData.strokeWidth,
                    editorViewItemData.opacity,
                    editorViewItemData.locked
                )
                is EditorViewItemData.EditorViewTextItemData -> EditorViewItemData.EditorViewTextItemData(
                    ++GlobalState.lastItemId,
                    editorViewItemData.text,
                    editorViewItemData.textTranslateX + 100f,
                    editorViewItemData.textTranslateY + 100f,
                    editorViewItemData.textRotate,
                    editorViewItemData.textScale,
                    editorViewItemData.textSizeInPixel,
                    editorViewItemData.textWidth,
                    editorViewItemData.textAlignment,
                    editorViewItemData.lineSpacing,
                    editorViewItemData.letterSpacing,
                    editorViewItemData.shadowBlur,
                    editorViewItemData.shadowAlpha,
                    editorViewItemData.shadowOffset,
                    editorViewItemData.shadowDirection,
                    editorViewItemData.shadowColorHexCode,
                    editorViewItemData.textFontItemId,
                    editorViewItemData.typeFace,
                    editorViewItemData.textColorHexCode,
                    editorViewItemData.textStrokeColorHexCode,
                    editorViewItemData.textStrokeWidth,
                    editorViewItemData.textCurve,
                    editorViewItemData.opacity,
                    editorViewItemData.locked
                )
                is EditorViewItemData.EditorViewFrameItemData -> EditorViewItemData.EditorViewFrameItemData(
                    ++GlobalState.lastItemId,
                    editorViewItemData.imagePath,
                    editorViewItemData.bitmap,
                    editorViewItemData.cropWidth,
                    editorViewItemData.cropHeight,
                    editorViewItemData.cropTranslateX + 100f,
                    editorViewItemData.cropTranslateY + 100f,
                    editorViewItemData.cropRotate,
                    editorViewItemData.frameId,
                    editorViewItemData.frameImageUrl,
                    editorViewItemData.frameFilePath,
                    editorViewItemData.frameBitmap,
                    editorViewItemData.frameScale,
                    editorViewItemData.frameTranslateX + 100f,
                    editorViewItemData.frameTranslateY + 100f,
                    editorViewItemData.imageScale,
                    editorViewItemData.imageTranslateX + 100f,
                    editorViewItemData.imageTranslateY + 100f,
                    editorViewItemData.imageRotate,
                    editorViewItemData.flipVertical,
                    editorViewItemData.flipHorizontal,
                    editorViewItemData.filterModel,
                    editorViewItemData.adjustModelList,
                    editorViewItemData.filteredBitmap,
                    editorViewItemData.opacity,
                    editorViewItemData.locked
                )
                is EditorViewItemData.EditorViewStickerItemData -> EditorViewItemData.EditorViewStickerItemData(
                    ++GlobalState.lastItemId,
                    editorViewItemData.stickerId,
                    editorViewItemData.stickerImageUrl,
                    editorViewItemData.stickerPath,
                    editorViewItemData.bitmap,
                    editorViewItemData.cropWidth,
                    editorViewItemData.cropHeight,
                    editorViewItemData.cropTranslateX + 100f,
                    editorViewItemData.cropTranslateY + 100f,
                    editorViewItemData.cropRotate,
                    editorViewItemData.cropType,
                    editorViewItemData.cropCornerTopLeftRadius,
                    editorViewItemData.cropCornerTopRightRadius,
                    editorViewItemData.cropCornerBottomLeftRadius,
                    editorViewItemData.cropCornerBottomRightRadius,
                    editorViewItemData.stickerScale,
                    editorViewItemData.stickerTranslateX + 100f,
                    editorViewItemData.stickerTranslateY + 100f,
                    editorViewItemData.stickerRotate,
                    editorViewItemData.flipVertical,
                    editorViewItemData.flipHorizontal,
                    editorViewItemData.blendMode,
                    editorViewItemData.opacity,
                    editorViewItemData.locked
                )
                is EditorViewItemData.EditorViewOverlayItemData -> EditorViewItemData.EditorViewOverlayItemData(
                    ++GlobalState.lastItemId,
                    editorViewItemData.overlayId,
                    editorViewItemData.overlayImageUrl,
                    editorViewItemData.overlayPath,
                    editorViewItemData.bitmap,
                    editorViewItemData.cropWidth,
                    editorViewItemData.cropHeight,
                    editorViewItemData.cropTranslateX + 100f,
                    editorViewItemData.cropTranslateY + 100f,
                    editorViewItemData.cropRotate,
                    editorViewItemData.cropType,
                    editorViewItemData.cropCornerTopLeftRadius,
                    editorViewItemData.cropCornerTopRightRadius,
                    editorViewItemData.cropCornerBottomLeftRadius,
                    editorViewItemData.cropCornerBottomRightRadius,
                    editorViewItemData.overlayScale,
                    editorViewItemData.overlayTranslateX + 100f,
                    editorViewItemData.overlayTranslateY + 100f,
                    editorViewItemData.overlayRotate,
                    editorViewItemData.flipVertical,
                    editorViewItemData.flipHorizontal,
                    editorViewItemData.blendMode,
                    editorViewItemData.opacity,
                    editorViewItemData.locked
                )
                is EditorViewItemData.EditorViewBackgroundItemData -> editorViewItemData
                is EditorViewItemData.EditorViewShapeItemData -> EditorViewItemData.EditorViewShapeItemData(
                    ++GlobalState.lastItemId,
                    editorViewItemData.opacity,
                    editorViewItemData.locked,
                    editorViewItemData.shapeType,
                    editorViewItemData.shapeWidth,
                    editorViewItemData.shapeHeight,
                    editorViewItemData.cropWidth,
                    editorViewItemData.cropHeight,
                    editorViewItemData.shapeStrokeWidth,
                    editorViewItemData.shapeFillColorHex,
                    editorViewItemData.shapeStrokeColorHex,
                    editorViewItemData.shapeCornerRadius,
                    editorViewItemData.translateX + 100f,
                    editorViewItemData.translateY + 100f,
                    editorViewItemData.rotate
                )
                is EditorViewItemData.EditorViewFrameOverlayItemData -> {
                    // Mask holders are rebuilt one at a time with the data-class copy, which
                    // changes only the two image offsets. Every other holder field is carried over
                    // as a shallow copy, so object references are shared with the source holder.
                    val maskItemHolders = ArrayList<OverlayMaskItemHolder>()
                    for (holder in editorViewItemData.frameOverlayMaskImageItemHolders) {
                        maskItemHolders.add(
                            holder.copy(
                                imageTranslateX = holder.imageTranslateX + 100f,
                                imageTranslateY = 100f + holder.imageTranslateY
                            )
                        )
                    }
                    // The new frame overlay gets the freshly built holder list rather than the
                    // source list, so adding or removing holders in one list does not touch the
                    // other.
                    EditorViewItemData.EditorViewFrameOverlayItemData(
                        ++GlobalState.lastItemId,
                        editorViewItemData.cropWidth,
                        editorViewItemData.cropHeight,
                        editorViewItemData.cropTranslateX + 100f,
                        editorViewItemData.cropTranslateY + 100f,
                        editorViewItemData.cropRotate,
                        editorViewItemData.frameId,
                        editorViewItemData.frameImageUrl,
                        editorViewItemData.frameFilePath,
                        editorViewItemData.frameBitmap,
                        editorViewItemData.frameScale,
                        editorViewItemData.frameTranslateX + 100f,
                        editorViewItemData.frameTranslateY + 100f,
                        maskItemHolders,
                        editorViewItemData.opacity,
                        editorViewItemData.locked
                    )
                }
            }
            // Inside apply, this is editorViewData, so AllChanged below receives the whole view
            // data and not only the new item.
            editorViewModel.editorViewData.apply {
                // Appending puts the copy at the end of the list. With three items at indices 0 to
                // 2, the copy lands at index 3.
                editorViewItemDataList.add(duplicateItem)
                editorViewModel.editingStateLiveData.j(
                        EditorViewChange.AllChanged(this)
                )
                // lastIndex is read after the add, so it is the copy's own position, 3 in the
                // example above. Reading it before the add would give an index one lower.
                editorViewModel.projectStore.onItemAdded(duplicateItem, editorViewItemDataList.lastIndex)
                // Editing then moves to the copy by its new id, with CropState.CroppingState as
                // the mode.
                editorViewModel.setItemEditingMode(duplicateItem.id, CropState.CroppingState)
            }
        }
    }
    /**
     * Unlike the other resolve-and-publish handlers, this one has no cast, so any resolved item
     * type becomes BlendModeSelected.
     */
    override fun onBlend() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        // The !! makes this handler require that editingStateMapFlow holds a value whose states is
        // not null; otherwise a NullPointerException is thrown before any lookup. Every handler in
        // this class that repeats this pattern carries the same precondition.
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        // The item comes from editingModeStateStore.resolveEditingItem, given the view data and
        // the states map, and not from findEditingItem as in duplicate and remove. A null result
        // means no item is found.
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        // A null item gives NoneSelected, so this handler passes a value to
        // selectionActionLiveData in both cases: either a concrete selection or an explicit none.
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            EditorSelectionAction.BlendModeSelected(it)
        }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }

    /**
     * Back and close both just clear the editing modes. Neither of them checks first whether an
     * item is being edited.
     */
    override fun onBack() {
        fragment.editorViewModel.clearEditingModes()
    }

    /**
     * Starts text entry for a new item by passing a TextEditRequestData.Add through
     * ActionToTextEdit. No editing item is looked up, so this runs the same way with nothing
     * selected.
     */
    override fun onToolPanel2() {
        TextEditRequestData.Add().run {
            m_2.g(fragment).navigate(EditorFragmentDirections.ActionToTextEdit(this))
        }
    }

    /**
     * Publishes ShapeCornerSelected for the resolved item, which must be a shape.
     */
    override fun onShapeCorner() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        // The cast runs only on a non-null item. A non-shape item throws ClassCastException
        // instead of falling through to NoneSelected, because the code uses as and not as?.
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            it as EditorViewItemData.EditorViewShapeItemData
        }?.let { EditorSelectionAction.ShapeCornerSelected(it) }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }

    /**
     * Opens the text editor with the current item's text filled in, after first switching that
     * item's mode.
     */
    override fun onUpdateText() {
        val editorViewModel = fragment.editorViewModel

        val editorViewItemData = editorViewModel.findEditingItem()

        // The mode is set before the text check, so a non-text item still switches to
        // CroppingState even though no navigation follows.
        editorViewItemData?.let { editorViewModel.setItemEditingMode(it.id, CropState.CroppingState) }

        // The item is looked up a second time, after the mode change, and the text that is handed
        // on comes from this second lookup.
        val textItemData = fragment.editorViewModel.findEditingItem()

        // No item, or any item that is not EditorViewTextItemData, gives null here.
        val currentText = if (textItemData != null && textItemData is EditorViewItemData.EditorViewTextItemData)
            {
                textItemData.text
            } else null

        // With null text there is no navigation. Otherwise an Update request carrying the text
        // goes through the same ActionToTextEdit route that onToolPanel2 uses for Add.
        currentText?.run {
            TextEditRequestData.Update(this).run {
                m_2.g(fragment).navigate(EditorFragmentDirections.ActionToTextEdit(this))
            }
        }
    }

    /**
     * Publishes TextColorSelected for a text item. Null gives NoneSelected, and any other item
     * type throws ClassCastException at the cast.
     */
    override fun onTextColor() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            it as EditorViewItemData.EditorViewTextItemData
        }?.let { EditorSelectionAction.TextColorSelected(it) }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }

    /**
     * Publishes ImageStrokeSelected. The resolved item must be EditorViewImageItemData, so frame,
     * sticker and other image-bearing types throw ClassCastException at the cast.
     */
    override fun onImageStroke() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        val editorActionState: EditorSelectionAction =  linkedEditedViewItem?.let {
            it as EditorViewItemData.EditorViewImageItemData
        }?.let { EditorSelectionAction.ImageStrokeSelected(it) }
            ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }


    /**
     * Puts the current item into CropState.ItemRefresh.Mask with argument 0. There is no type
     * check, so any item type gets this mode. With no editing item, nothing changes.
     */
    override fun onOverlayMasks() {
        val editorViewModel = fragment.editorViewModel

        val editorViewItemData = editorViewModel.findEditingItem()

        editorViewItemData?.let { editorViewModel.setItemEditingMode(it.id, CropState.ItemRefresh.Mask(0)) }
    }
    /**
     * Switches the current item, if there is one, to CroppingState, then opens image selection.
     */
    override fun onReplaceImage() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.findEditingItem()

        // The navigation below sits outside this let, so it still happens when no item is being
        // edited.
        editorViewItemData?.let { editorViewModel.setItemEditingMode(it.id, CropState.CroppingState) }

        // The request carries true here and false from onToolPanel1. That flag is the only
        // difference between the two image-selection requests.
        m_2.g(fragment).navigate(
            EditorFragmentDirections.actionToImageSelection(
                DataImageSelectionRequestData(true)
            )
        )
    }

    /**
     * Publishes SegmentationSelected for an image item. Null resolves to NoneSelected, and a
     * non-image item throws ClassCastException.
     */
    override fun onSegmentation() {
        val editorViewModel = fragment.editorViewModel

        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            it as EditorViewItemData.EditorViewImageItemData
        }?.let { EditorSelectionAction.SegmentationSelected(it) }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }

    /**
     * Navigates by raw action id to overlay selection, with no arguments and no navigation
     * options. Nothing is read from the view model.
     */
    override fun onToolPanel4() {
        m_2.g(fragment).navigate(R.id.action_editorFragment_to_navigation_overlay_selection, null, null)
    }

    /**
     * This uses the same navigation action as onToolPanel5.
     */
    override fun onChangeBackground() {
        m_2.g(fragment).navigate(R.id.action_editorFragment_to_navigation_background_selection, null, null)
    }

    /**
     * Publishes FontSizeSelected. The resolved item must be a text item; null gives NoneSelected
     * and any other type throws ClassCastException.
     */
    override fun onFontSize() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            it as EditorViewItemData.EditorViewTextItemData
        }?.let { EditorSelectionAction.FontSizeSelected(it) }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }

    /**
     * Publishes TextShadowSelected under the same text-only cast as the other text handlers.
     */
    override fun onTextShadow() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            it as EditorViewItemData.EditorViewTextItemData
        }?.let { EditorSelectionAction.TextShadowSelected(it) }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }

    /**
     * Publishes FontSelected. A text item is required at the cast, and null falls back to
     * NoneSelected.
     */
    override fun onFont() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            it as EditorViewItemData.EditorViewTextItemData
        }?.let { EditorSelectionAction.FontSelected(it) }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }

    /**
     * Publishes TextStrokeSelected for a text item. A non-text item throws ClassCastException, and
     * no item gives NoneSelected.
     */
    override fun onTextStroke() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            it as EditorViewItemData.EditorViewTextItemData
        }?.let { EditorSelectionAction.TextStrokeSelected(it) }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }

    /**
     * Publishes TextAlignmentSelected under the same text-only cast, with NoneSelected when no
     * item is found.
     */
    override fun onTextAlignment() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            it as EditorViewItemData.EditorViewTextItemData
        }?.let { EditorSelectionAction.TextAlignmentSelected(it) }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }

    /**
     * Puts the current item into CropState.ItemRefresh.Whole. There is no type check, and without
     * an editing item nothing changes.
     */
    override fun onCrop() {
        val editorViewModel = fragment.editorViewModel

        val editorViewItemData = editorViewModel.findEditingItem()

        editorViewItemData?.let { editorViewModel.setItemEditingMode(it.id, CropState.ItemRefresh.Whole) }
    }

    /**
     * Publishes TextSpacingSelected. The resolved item must be EditorViewTextItemData; null gives
     * NoneSelected.
     */
    override fun onTextSpacing() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            it as EditorViewItemData.EditorViewTextItemData
        }?.let { EditorSelectionAction.TextSpacingSelected(it) }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }

    /**
     * Only calls publishRedoState on the view model. No item is read or checked here.
     */
    override fun onFilters() {
        fragment.editorViewModel.publishRedoState()
    }

    /**
     * Removes the item under edit from the list, records the removal in history and then ends
     * editing.
     */
    override fun onRemove() {
        fragment.editorViewModel.run {
            editorViewData.run {
                // With a null editing item, the whole block is skipped, and editing modes are left
                // as they are.
                findEditingItem()?.let { editorViewItemData ->
                    val deletedPos = editorViewItemDataList.indexOfFirst {
                        it.id == editorViewItemData.id
                    }
                    // The index comes from matching ids, not object identity. For example, ids [3,
                    // 5, 8] with item 5 being edited give deletedPos 1 and leave [3, 8].
                    editorViewItemDataList.removeAt(deletedPos)
                    // Observers hear about the change before history records it. AllChanged
                    // carries the whole editorViewData because this is the inner run receiver.
                    editingStateLiveData.j(
                            EditorViewChange.AllChanged(this)
                    )
                    val lastIndex = editorViewItemDataList.lastIndex
                    // The push runs while holding the monitor of projectStore, so it does not
                    // interleave with other code that synchronizes on that same object.
                    synchronized(projectStore) {
                        // ItemRemove keeps both the removed item and its former index, 1 in the
                        // example above, so the history entry records where the item sat in the
                        // list.
                        projectStore.push(HistoryItem.ItemRemove(editorViewItemData, deletedPos))
                    }
                    // Editing modes are cleared last, after the item has already left the list and
                    // history has been written.
                    clearEditingModes()
                }
            }
        }
    }
    /**
     * Publishes ShapeColorSelected. The resolved item must be a shape; null resolves to
     * NoneSelected.
     */
    override fun onShapeColor() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            it as EditorViewItemData.EditorViewShapeItemData
        }?.let { EditorSelectionAction.ShapeColorSelected(it) }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }

    /**
     * Publishes PositionSelected for any resolved item type, without a cast. Null gives
     * NoneSelected.
     */
    override fun onPosition() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            // The first argument holds the ids of all items in list order, and the second holds
            // the resolved item's id. With ids [3, 5, 8] and item 5 being edited, this builds
            // PositionSelected([3, 5, 8], 5).
            EditorSelectionAction.PositionSelected(editorViewItemData.editorViewItemDataList.map { it.id }, it.id)
        }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }

    /**
     * The lookup and clearing run in viewModelScope, which is cancelled when the view model is
     * cleared. Unlike onBack, modes are cleared only when an editing item exists.
     */
    override fun onBackKeyPressed() {
        // The handler returns as soon as the coroutine is launched, and the lookup and clearing
        // happen inside it.
        fragment.editorViewModel.run {
            // findEditingItem runs inside the coroutine. A null result leaves the editing modes
            // untouched.
            viewModelScope.launch {
                findEditingItem()?.let {
                    clearEditingModes()
                }
            }
        }
    }

    /**
     * Navigates by raw action id to background selection, with no arguments or options, and reads
     * nothing from the view model.
     */
    override fun onToolPanel5() {
        m_2.g(fragment).navigate(R.id.action_editorFragment_to_navigation_background_selection, null, null)
    }

    /**
     * Navigates by raw action id to frame selection. No item is looked up and no editing mode is
     * changed.
     */
    override fun onToolPanel7() {
        m_2.g(fragment).navigate(R.id.action_editorFragment_to_frameSelectionFragment, null, null)
    }

    /**
     * Opens image selection with false in the request. Unlike onReplaceImage, no item is looked up
     * and no mode is set before navigating.
     */
    override fun onToolPanel1() {
        m_2.g(fragment).navigate(
            EditorFragmentDirections.actionToImageSelection(
                DataImageSelectionRequestData(
                    false
                )
            )
        )
    }

    /**
     * Publishes ShapeStrokeSelected. A shape item is required at the cast, and null gives
     * NoneSelected.
     */
    override fun onShapeStroke() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            it as EditorViewItemData.EditorViewShapeItemData
        }?.let { EditorSelectionAction.ShapeStrokeSelected(it) }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }

    /**
     * Only a background item is cleared; the coroutine then clears the editing modes.
     */
    override fun onClearBackground() {
        // Inside run, this is the view model. Inside launch, a bare this would be the
        // CoroutineScope, so the this@run label passes the view model to
        // backgroundNoneSelectedCoroutine.
        fragment.editorViewModel.run {
                viewModelScope.launch { backgroundNoneSelectedCoroutine(this@run) }
        }
    }

    /**
     * Only calls publishSaveState on the view model. No item is resolved or checked here.
     */
    override fun onFlip() {
        fragment.editorViewModel.publishSaveState()
    }

    /**
     * Publishes TextCurveSelected for a text item. Any other type throws ClassCastException at the
     * cast, and no item gives NoneSelected.
     */
    override fun onTextCurve() {
        val editorViewModel = fragment.editorViewModel
        val editorViewItemData = editorViewModel.editorViewData
        val editingStateStore = editorViewModel.editingStateMapFlow.value?.states!!
        val linkedEditedViewItem =  editorViewModel.editingModeStateStore.resolveEditingItem(
            editorViewItemData,
            editingStateStore
        )
        val editorActionState: EditorSelectionAction = linkedEditedViewItem?.let {
            it as EditorViewItemData.EditorViewTextItemData
        }?.let { EditorSelectionAction.TextCurveSelected(it) }
                ?: EditorSelectionAction.NoneSelected

        (editorViewModel.selectionActionLiveData as k0_2<EditorSelectionAction>).j(editorActionState)
    }
    /**
     * Makes the same single call as onBack, with no check for an editing item, so it also runs
     * when nothing is being edited.
     */
    override fun onClose() {
        fragment.editorViewModel.clearEditingModes()
    }

    /**
     * Navigates by raw action id to shape selection, with no arguments or options.
     */
    override fun onToolPanel6() {
        m_2.g(fragment).navigate(R.id.action_editorFragment_to_navigation_shape_selection, null, null)
    }

    /**
     * Navigates by raw action id to sticker selection. No item lookup or mode change happens
     * first.
     */
    override fun onToolPanel3() {
        m_2.g(fragment).navigate(R.id.action_editorFragment_to_stickerSelectionFragment, null, null)
    }

    /**
     * Adjust, filters, flip, opacity and nudge are only published here. The work happens in the
     * view model's publish methods.
     */
    override fun onAdjust() {
        // Only calls publishUndoState on the view model, with no item lookup.
        fragment.editorViewModel.publishUndoState()
    }

    /**
     * Only calls publishExportState on the view model. Nothing is read from the current item here.
     */
    override fun onOpacity() {
        fragment.editorViewModel.publishExportState()
    }

    /**
     * Nudge applies to whatever item publishPreviewState maps. Nothing is resolved or checked in
     * this class.
     */
    override fun onNudge() {
        fragment.editorViewModel.publishPreviewState()
    }
}
