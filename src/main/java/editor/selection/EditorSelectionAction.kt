/*
 * Models the editor's current selection as one value of a closed set of actions, where each
 * variant names the tool or panel that was picked and carries the item data it works on. Most
 * variants wrap one EditorViewItemData. Some narrow it to a text, image, shape or background
 * subtype, so the compiler rejects mismatched items. FrameOverlayMasksEditSelected is the only
 * variant with mutable state.
 */
package editor.selection

import com.bramerel.editor.base_model.EditorViewItemData

/**
 * Because the interface is sealed, any exhaustive when over it fails to compile once a new variant
 * is added, so every handler has to be updated along with this file.
 */
sealed interface EditorSelectionAction {
    /**
     * A single shared instance, so two empty selections always compare equal and can be matched
     * with is or ==.
     */
    object NoneSelected : EditorSelectionAction
    data class ImageItemSelected(val itemData: EditorViewItemData) : EditorSelectionAction
    data class ImageCropSelected(val itemData: EditorViewItemData) : EditorSelectionAction
    data class ImageReplaceSelected(val itemData: EditorViewItemData) : EditorSelectionAction
    data class StickerItemSelected(val itemData: EditorViewItemData) : EditorSelectionAction
    data class OpacitySelected(val itemData: EditorViewItemData) : EditorSelectionAction
    data class FlipSelected(val itemData: EditorViewItemData) : EditorSelectionAction
    data class NudgeSelected(val itemData: EditorViewItemData) : EditorSelectionAction
    /**
     * Carries item ids instead of item data. The shown code does not require selectedItemId to
     * appear in positionItemIdList.
     */
    data class PositionSelected(
        val positionItemIdList: List<Int>,
        val selectedItemId: Int
    ) : EditorSelectionAction

    /**
     * Every text variant below takes EditorViewTextItemData, so a non-text item cannot reach a
     * text tool.
     */
    data class TextItemSelected(
        val itemData: EditorViewItemData.EditorViewTextItemData
    ) : EditorSelectionAction

    data class UpdateTextSelected(
        val itemData: EditorViewItemData.EditorViewTextItemData
    ) : EditorSelectionAction

    data class FontSelected(
        val itemData: EditorViewItemData.EditorViewTextItemData
    ) : EditorSelectionAction

    /**
     * Segmentation and ImageStrokeSelected accept only image item data.
     */
    data class SegmentationSelected(
        val itemData: EditorViewItemData.EditorViewImageItemData
    ) : EditorSelectionAction

    data class FontSizeSelected(
        val itemData: EditorViewItemData.EditorViewTextItemData
    ) : EditorSelectionAction

    data class TextAlignmentSelected(
        val itemData: EditorViewItemData.EditorViewTextItemData
    ) : EditorSelectionAction

    data class TextSpacingSelected(
        val itemData: EditorViewItemData.EditorViewTextItemData
    ) : EditorSelectionAction

    data class TextShadowSelected(
        val itemData: EditorViewItemData.EditorViewTextItemData
    ) : EditorSelectionAction

    data class TextColorSelected(
        val itemData: EditorViewItemData.EditorViewTextItemData
    ) : EditorSelectionAction

    data class TextStrokeSelected(
        val itemData: EditorViewItemData.EditorViewTextItemData
    ) : EditorSelectionAction

    data class TextCurveSelected(
        val itemData: EditorViewItemData.EditorViewTextItemData
    ) : EditorSelectionAction

    data class FrameItemSelected(
        val itemData: EditorViewItemData
    ) : EditorSelectionAction

    data class FrameOverlayItemSelected(
        val itemData: EditorViewItemData
    ) : EditorSelectionAction

    /**
     * pickerOpened is declared in the body, so it stays out of equals, hashCode, toString and
     * copy. Two actions that differ only in that flag compare equal, and copy() starts again at
     * false.
     */
    data class FrameOverlayMasksEditSelected(
        val itemData: EditorViewItemData,
        val selectedMaskIndex: Int
    ) : EditorSelectionAction {
        // Set once this action has opened the image picker: the editor gets the same action again
        // when it comes back from the picker, and that must not open the picker again.
        @JvmField var pickerOpened = false
    }

    data class BackgroundItemSelected(
        val itemData: EditorViewItemData.EditorViewBackgroundItemData
    ) : EditorSelectionAction

    data class FilterSelected(
        val itemData: EditorViewItemData
    ) : EditorSelectionAction

    data class AdjustSelected(
        val itemData: EditorViewItemData
    ) : EditorSelectionAction

    /**
     * The four shape variants accept only shape item data.
     */
    data class ShapeItemSelected(
        val itemData: EditorViewItemData.EditorViewShapeItemData
    ) : EditorSelectionAction

    data class ShapeCornerSelected(
        val itemData: EditorViewItemData.EditorViewShapeItemData
    ) : EditorSelectionAction

    data class ShapeStrokeSelected(
        val itemData: EditorViewItemData.EditorViewShapeItemData
    ) : EditorSelectionAction

    data class ShapeColorSelected(
        val itemData: EditorViewItemData.EditorViewShapeItemData
    ) : EditorSelectionAction

    data class ImageStrokeSelected(
        val itemData: EditorViewItemData.EditorViewImageItemData
    ) : EditorSelectionAction

    data class BlendModeSelected(
        val itemData: EditorViewItemData
    ) : EditorSelectionAction

    /**
     * The type Nothing? admits only null, so every ItemDataUpdated instance equals every other
     * one.
     */
    data class ItemDataUpdated(
        val itemData: Nothing? = null,
    ) : EditorSelectionAction

}
