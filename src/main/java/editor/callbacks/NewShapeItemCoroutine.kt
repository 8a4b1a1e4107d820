/*
 * Adds a new shape item, sized and centred from the project dimensions and styled by whether its
 * type draws only a stroke. The item is appended to the current editor data, and the UI is told
 * that everything changed. The new item then enters CroppingState editing mode, and finally the
 * project store receives the item with a copy of the list.
 */
package editor.callbacks

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.TemplateProjectSize
import com.bramerel.editor.base_model.initialRoundedCorner
import com.bramerel.editor.base_model.isOnlyStroke
import com.bramerel.editor.data_shapes.datasource.model.ShapeModel
import com.bramerel.editor.evtenex.ui.main.editor.EditorViewModel
import app.crop.overlay.GlobalState
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import kotlin.math.min

internal suspend fun EditorViewModel.newShapeItem(
    shapeModel: ShapeModel,
) {
    val currentEditorData = getEditorViewData()
    val projectSize = TemplateProjectSize(
        projectWidth = currentEditorData.projectWidth,
        projectHeight = currentEditorData.projectHeight
    )

    val newShapeItemData = renderer.let { rendererManager ->
        val minDimension = min(
            projectSize.projectWidth,
            projectSize.projectHeight
        )

        // The shape spans a third of the shorter project side, and its height follows the model's
        // width-to-height ratio: on a 1080 by 1920 project with ratio 2, the width is 360 and the
        // height is 180.
        val width = minDimension / 3f
        val height = width / shapeModel.ratio

        // With the numbers above, x is (1080 - 360) / 2 = 360 and y is (1920 - 180) / 2 = 870.
        val centeredX = (projectSize.projectWidth - width) / 2f
        val centeredY = (projectSize.projectHeight - height) / 2f

        // Stroke-only shapes get a transparent fill and a black stroke of width 10; other shapes
        // get a black fill and a white stroke of width 0.
        val fillColor = if (shapeModel.shapeType.isOnlyStroke()) {
            "#00000000"
        } else {
            "#000000"
        }
        val strokeColor = if (shapeModel.shapeType.isOnlyStroke()) {
            "#000000"
        } else {
            "#ffffff"
        }

        val strokeWidth = if (shapeModel.shapeType.isOnlyStroke()) {
            10f
        } else {
            0f
        }

        val cornerRadius = if (shapeModel.shapeType.initialRoundedCorner()) {
            25f
        } else {
            0f
        }
        // The pre-increment gives an id one greater than the last value of
        // GlobalState.lastItemId.
        EditorViewItemData.EditorViewShapeItemData(
            id = ++GlobalState.lastItemId,
            opacity = 100f,
            locked = false,
            shapeType = shapeModel.shapeType,
            shapeWidth = shapeModel.shapeWidth,
            shapeHeight = shapeModel.shapeHeight,
            cropWidth = width,
            cropHeight = height,
            shapeStrokeWidth = strokeWidth,
            shapeFillColorHex = fillColor,
            shapeStrokeColorHex = strokeColor,
            shapeCornerRadius = cornerRadius,
            translateX = centeredX,
            translateY = centeredY,
            rotate = 0f
        )
    }

    currentEditorData.editorViewItemDataList.add(newShapeItemData)

    editingStateLiveData.j(
        EditorViewChange.AllChanged(
            editorViewData = currentEditorData
        )
    )

    setItemEditingMode(
        itemId = newShapeItemData.id,
        itemDrawerEditingMode = CropState.CroppingState
    )

    // toList passes a copy, so later changes to the editor list do not alter what the store
    // received.
    projectStore.onItemAdded(newShapeItemData, currentEditorData.editorViewItemDataList.toList())
}
