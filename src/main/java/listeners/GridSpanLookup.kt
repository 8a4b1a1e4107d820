package listeners

import androidx.recyclerview.widget.GridLayoutManager
import com.bramerel.editor.evtenex.ui.main.editor.view.controller.textstroke.tabviews.TextStrokeControllerColorView
import textcolor.ColorItemType

/**
 * A group title spans the whole row of seven; a colour takes one cell.
 */
class GridSpanLookup(private val view: TextStrokeControllerColorView) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (view.colorAdapter.getItemViewType(position) == ColorItemType.HEADER.typeId) 7 else 1
}
