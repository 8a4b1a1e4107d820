/*
 * Immutable shape record; Serializable so Java serialization can carry it whole.
 */
package com.bramerel.editor.data_shapes.datasource.model

import com.bramerel.editor.base_model.ShapeType
import java.io.Serializable

data class ShapeModel(
    val shapeId: String,
    val shapeType: ShapeType,
    val shapeWidth: Float,
    val shapeHeight: Float,
    val ratio: Float,
) : Serializable
