/*
 * Works as a plain function from a shape selection result to Unit: each call launches newShapeItem
 * with the selected shape in editorViewModel's scope.
 */
package editor.callbacks

import androidx.lifecycle.viewModelScope
import app.shapes.ShapeSelectionResultData
import com.bramerel.editor.evtenex.ui.main.editor.EditorFragment
import kotlinx.coroutines.launch

class ShapeSelectedHandler(private val editorFragment: EditorFragment) : (ShapeSelectionResultData) -> Unit {
    override fun invoke(resultData: ShapeSelectionResultData) {
        with(editorFragment.editorViewModel) {
            val shape = resultData.shapeModel
            viewModelScope.launch { this@with.newShapeItem(shapeModel = shape) }
        }
    }
}
