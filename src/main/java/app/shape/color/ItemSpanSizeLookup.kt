/*
 * Gives grid span sizes: a header row spans 7 columns and a color cell spans 1. The row kind is
 * found by matching the adapter's view type id to a ColorItemType.
 */
package app.shape.color

import androidx.recyclerview.widget.GridLayoutManager
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.shapecolor.ShapeColorControllerView

class ItemSpanSizeLookup(
  private val colorView: ShapeColorControllerView
) : GridLayoutManager.SpanSizeLookup() {
  override fun getSpanSize(position: Int): Int {
    return ColorItemType.values().first { itemType ->
      itemType.typeId == colorView.colorAdapter.getItemViewType(position)
    }.run {
      when (this) {
        ColorItemType.HEADER -> 7
        ColorItemType.COLOR -> 1
      }
    }
  }
}
