/*
 * Gives grid spans for the stroke color list by matching the adapter's view type at a position to
 * a ColorItemType through its typeId: headers span seven columns, colors one.
 */
package app.editor.shapestroke

import androidx.recyclerview.widget.GridLayoutManager
import app.shape.color.ColorItemType
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapestroke.tabviews.ShapeStrokeColorControllerView
import java.util.NoSuchElementException

class ShapeStrokeColorSpanSizeLookup(
  private val controllerView: ShapeStrokeColorControllerView
) : GridLayoutManager.SpanSizeLookup() {
  override fun getSpanSize(position: Int): Int {
    val itemType: ColorItemType = ColorItemType.entries.find {
      it.typeId == controllerView.adapter.getItemViewType(position)
    } ?: throw NoSuchElementException("Array contains no element matching the predicate.")

    return when (itemType) {
      ColorItemType.COLOR -> 1
      ColorItemType.HEADER -> 7
    }
  }
}
