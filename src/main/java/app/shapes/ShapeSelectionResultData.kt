/*
 * Serializable result carrying the shape model the user chose.
 */
package app.shapes

import com.bramerel.editor.data_shapes.datasource.model.ShapeModel
import java.io.Serializable

data class ShapeSelectionResultData(
    val shapeModel: ShapeModel
) : Serializable
