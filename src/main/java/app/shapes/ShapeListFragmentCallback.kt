/*
 * Row click callback that publishes the clicked item as a selection event on the fragment's view
 * model.
 */
package app.shapes

import com.bramerel.editor.feature_shapes.ShapeListFragment

class ShapeListFragmentCallback(
    private val fragment: ShapeListFragment
) : (ShapeListItemViewState) -> Unit {

    override fun invoke(shapeListItemViewState: ShapeListItemViewState) {
        fragment.viewModel.selection.value = SelectedShapeItemLoadedEvent(shapeListItemViewState)
    }
}
