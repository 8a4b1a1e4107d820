/*
 * Gives each grid row its span width: headers take seven spans and colour swatches take one.
 */
package textcolor

import androidx.recyclerview.widget.GridLayoutManager

import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textcolor.TextColorControllerView

class ColorSpanSizeLookup(private val controllerView: TextColorControllerView) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Maps the adapter's view type id back to its enum value; first throws
        // NoSuchElementException if no id matches.
        return ColorItemType.values().first {
            it.typeId == controllerView.adapter.getItemViewType(position)
        }.let {
            when (it) {
                ColorItemType.HEADER -> HEADER_SPAN_COUNT
                ColorItemType.COLOR -> COLOR_SPAN_COUNT
            }
        }
    }

    companion object {
        private const val HEADER_SPAN_COUNT = 7
        private const val COLOR_SPAN_COUNT = 1
    }
}
