package app.editor.snap

import android.graphics.Matrix
import android.graphics.RectF

/**
 * Supplies the geometry of other items. The ids may include the active item, which SnapCalculator
 * filters out.
 */
interface SnapAdjacentProvider {

    /**
     * @return ids of the items that the active item can snap to
     */
    fun getOtherItemIds(): List<Int>

    /**
     * @return the matrix of the item
     */
    fun getItemMatrix(itemId: Int): Matrix

    /**
     * @return rectangle of the item
     */
    fun getItemRect(itemId: Int): RectF
}
