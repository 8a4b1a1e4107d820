/*
 * Gives snapping access to the view's item drawers: their ids, plus the matrix and rect of the
 * drawer found by id.
 */
package editorcanvas

import android.graphics.Matrix
import android.graphics.RectF

import com.bramerel.editor.evtenex.ui.main.editor.canvas.EditorView

import app.editor.snap.SnapAdjacentProvider

class ItemBoundsProvider(
    private val view: EditorView,
) : SnapAdjacentProvider {

    override fun getOtherItemIds(): List<Int> {
        return view.itemDrawers.map { it.itemId }
    }

    override fun getItemMatrix(itemId: Int): Matrix {
        // first throws NoSuchElementException when no drawer has this id; with duplicate ids, the
        // earliest drawer wins.
        return view.itemDrawers.first { it.itemId == itemId }.itemMatrix
    }

    override fun getItemRect(itemId: Int): RectF {
        return view.itemDrawers.first { it.itemId == itemId }.itemRect
    }
}
