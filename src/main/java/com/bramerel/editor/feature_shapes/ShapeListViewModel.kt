/*
 * Builds a fixed catalogue of eleven shapes when the view model is created and publishes them as
 * the list state, each paired with its preview drawable. No repository or I/O is involved. Every
 * model is 400f by 400f; the three rectangle variants carry 2f as the last argument and all others
 * carry 1f. The selection LiveData is never written inside this class, so an item pick reaches the
 * fragment only when code outside sets it through the public mutable property.
 */
package com.bramerel.editor.feature_shapes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.editor.base_model.ShapeType
import com.bramerel.editor.data_shapes.datasource.model.ShapeModel
import com.bramerel.editor.evtenex.R
import kotlinx.coroutines.launch
import app.shapes.SelectedShapeItemLoadedEvent
import app.shapes.ShapeListFragmentViewState
import app.shapes.ShapeListItemViewState

class ShapeListViewModel : ViewModel() {

    private val mutableShapes = MutableLiveData<ShapeListFragmentViewState>()
    val shapes: MutableLiveData<ShapeListFragmentViewState> = mutableShapes
    private val mutableSelection = MutableLiveData<SelectedShapeItemLoadedEvent>()
    val selection: MutableLiveData<SelectedShapeItemLoadedEvent> = mutableSelection

    init {
        viewModelScope.launch {
            mutableShapes.value = ShapeListFragmentViewState(
                listOf(
                    ShapeModel("1", ShapeType.CIRCLE, 400f, 400f, 1f),
                    ShapeModel("2", ShapeType.SQUARE, 400f, 400f, 1f),
                    ShapeModel("3", ShapeType.RECTANGLE, 400f, 400f, 2f),
                    ShapeModel("4", ShapeType.TRIANGLE, 400f, 400f, 1f),
                    ShapeModel("5", ShapeType.SQUARE_ROUNDED, 400f, 400f, 1f),
                    ShapeModel("6", ShapeType.RECTANGLE_ROUNDED, 400f, 400f, 2f),
                    ShapeModel("7", ShapeType.TRIANGLE_ROUNDED, 400f, 400f, 1f),
                    ShapeModel("8", ShapeType.CIRCLE_STROKE, 400f, 400f, 1f),
                    ShapeModel("9", ShapeType.SQUARE_STROKE, 400f, 400f, 1f),
                    ShapeModel("10", ShapeType.RECTANGLE_STROKE, 400f, 400f, 2f),
                    ShapeModel("11", ShapeType.TRIANGLE_STROKE, 400f, 400f, 1f),
                ).map {
                    // Each item keeps its ShapeModel, so a selection event can hand the same model
                    // back to the editor unchanged.
                    ShapeListItemViewState(
                        shapeModel = it,
                        previewRes = when (it.shapeType) {
                            // This when is an expression with no else branch, so adding a
                            // ShapeType constant stops compilation until a preview drawable is
                            // mapped here; stroke types use the "_border" drawables, and
                            // rectangles use the horizontal ones.
                            ShapeType.CIRCLE -> R.drawable.shape_circle
                            ShapeType.CIRCLE_STROKE -> R.drawable.shape_circle_border
                            ShapeType.SQUARE -> R.drawable.shape_square
                            ShapeType.SQUARE_STROKE -> R.drawable.shape_square_border
                            ShapeType.RECTANGLE -> R.drawable.shape_rectangle_horizontal
                            ShapeType.RECTANGLE_STROKE -> R.drawable.shape_rectangle_horizontal_border
                            ShapeType.TRIANGLE -> R.drawable.shape_triangle
                            ShapeType.TRIANGLE_STROKE -> R.drawable.shape_triangle_border
                            ShapeType.SQUARE_ROUNDED -> R.drawable.shape_square_rounded
                            ShapeType.RECTANGLE_ROUNDED -> R.drawable.shape_rectangle_horizontal_rounded
                            ShapeType.TRIANGLE_ROUNDED -> R.drawable.shape_triangle_rounded
                        }
                    )
                }
            )
        }
    }
}
