/*
 * Computes the translation for dragging one item so that its top, center or bottom, and its left,
 * center or right, line up with the same lines of every other item. Rects from
 * SnapAdjacentProvider are mapped through their matrices into one space. Each candidate edge,
 * shifted by the requested offset, is compared against each neighbour line within a small band. On
 * a match, the move is replaced by the exact distance to that line. Afterwards, the per-axis edges
 * found are compared with the history kept on SnapVibrator to trigger a pulse, and then they are
 * stored there and passed to onSnapChanged.
 */
package app.editor.snap

import android.graphics.Matrix
import android.graphics.RectF
import kotlin.math.abs

class SnapCalculator(
    private val adjacentProvider: SnapAdjacentProvider,
    private val snapVibrator: SnapVibrator
) {

    /**
     * This is the half-width of the capture band in mapped coordinates: an edge within 2.5 of a
     * line matches, with both ends inclusive.
     */
    private val snapThreshold: Float = 2.5f

    /**
     * Scratch rects are reused by every call instead of being allocated; itemRect holds the active
     * item's mapped bounds for the whole call, while otherRect is overwritten for each neighbour.
     */
    private val itemRect = RectF()

    private val otherRect = RectF()

    /**
     * Invoked on every computeSnap call, including when both edges are NONE.
     */
    var onSnapChanged: ((SnappedEdgesData) -> Unit)? = null

    fun computeSnap(
        itemId: Int,
        activeItemRectF: RectF,
        activeItemMatrix: Matrix,
        offsetX: Float,
        offsetY: Float
    ): Translate {
        var newEdgeVertical = SnapEdge.NONE
        var newEdgeHorizontal = SnapEdge.NONE
        // -1 marks an axis with no match; the checks after the loop treat any -1 as unmatched,
        // even a computed translation of exactly -1.
        var newTransY = -1f
        var newTransX = -1f

        // The active rect is mapped into the same space as the neighbour rects, which are mapped
        // through their own matrices below.
        activeItemMatrix.mapRect(itemRect, activeItemRectF)

        // The active item is excluded so it never snaps to itself; an empty list leaves both axes
        // unmatched and returns the raw offsets.
        val otherIds = adjacentProvider.getOtherItemIds().filter { it != itemId }

        otherIds.forEach { otherItemId ->
            val otherMatrix = adjacentProvider.getItemMatrix(otherItemId)
            val otherItemRect = adjacentProvider.getItemRect(otherItemId)
            otherMatrix.mapRect(otherRect, otherItemRect)

            // Candidate edges include the pending offset, so each test asks where the edge would
            // land after this move. The translation set on a match is measured from the unshifted
            // edge, so it replaces the offset instead of adding to it.
            val currentItemTopEdge = itemRect.top + offsetY
            val currentItemCenterVerticalEdge = itemRect.centerY() + offsetY
            val currentItemBottomEdge = itemRect.bottom + offsetY

            val topMinRange = otherRect.top - snapThreshold
            val topMaxRange = otherRect.top + snapThreshold

            val centerMinRange = otherRect.centerY() - snapThreshold
            val centerMaxRange = otherRect.centerY() + snapThreshold

            val bottomMinRange = otherRect.bottom - snapThreshold
            val bottomMaxRange = otherRect.bottom + snapThreshold

            // All nine pairs on this axis are tested in turn with no early exit. A later match
            // overwrites an earlier one, and a later neighbour overwrites an earlier neighbour, so
            // the last match in this order wins. The edge records which edge of the active item
            // matched, not which line of the neighbour.
            if (topMinRange <= currentItemTopEdge && currentItemTopEdge <= topMaxRange) {
                newTransY = otherRect.top - itemRect.top
                newEdgeVertical = SnapEdge.TOP
            }

            if (centerMinRange <= currentItemTopEdge && currentItemTopEdge <= centerMaxRange) {
                newTransY = otherRect.centerY() - itemRect.top
                newEdgeVertical = SnapEdge.TOP
            }

            if (bottomMinRange <= currentItemTopEdge && currentItemTopEdge <= bottomMaxRange) {
                newTransY = otherRect.bottom - itemRect.top
                newEdgeVertical = SnapEdge.TOP
            }

            if (topMinRange <= currentItemCenterVerticalEdge && currentItemCenterVerticalEdge <= topMaxRange) {
                newTransY = otherRect.top - itemRect.centerY()
                newEdgeVertical = SnapEdge.CENTER
            }

            if (centerMinRange <= currentItemCenterVerticalEdge && currentItemCenterVerticalEdge <= centerMaxRange) {
                newTransY = otherRect.centerY() - itemRect.centerY()
                newEdgeVertical = SnapEdge.CENTER
            }

            if (bottomMinRange <= currentItemCenterVerticalEdge && currentItemCenterVerticalEdge <= bottomMaxRange) {
                newTransY = otherRect.bottom - itemRect.centerY()
                newEdgeVertical = SnapEdge.CENTER
            }

            // Example: a neighbour has top 100, and the active item has bottom 97 with offsetY
            // 1.5. The shifted bottom, 98.5, lies in [97.5, 102.5], so the move becomes 100 - 97 =
            // 3 with the edge BOTTOM.
            if (topMinRange <= currentItemBottomEdge && currentItemBottomEdge <= topMaxRange) {
                newTransY = otherRect.top - itemRect.bottom
                newEdgeVertical = SnapEdge.BOTTOM
            }

            if (centerMinRange <= currentItemBottomEdge && currentItemBottomEdge <= centerMaxRange) {
                newTransY = otherRect.centerY() - itemRect.bottom
                newEdgeVertical = SnapEdge.BOTTOM
            }

            if (bottomMinRange <= currentItemBottomEdge && currentItemBottomEdge <= bottomMaxRange) {
                newTransY = otherRect.bottom - itemRect.bottom
                newEdgeVertical = SnapEdge.BOTTOM
            }

            // The horizontal axis repeats the vertical scheme with left, centerX and right, and it
            // is decided independently, so one neighbour can set both axes.
            val currentItemLeftEdge = itemRect.left + offsetX
            val currentItemCenterHorizontalEdge = itemRect.centerX() + offsetX
            val currentItemRightEdge = itemRect.right + offsetX

            val leftMinRange = otherRect.left - snapThreshold
            val leftMaxRange = otherRect.left + snapThreshold

            val centerXMinRange = otherRect.centerX() - snapThreshold
            val centerXMaxRange = otherRect.centerX() + snapThreshold

            val rightMinRange = otherRect.right - snapThreshold
            val rightMaxRange = otherRect.right + snapThreshold

            if (leftMinRange <= currentItemLeftEdge && currentItemLeftEdge <= leftMaxRange) {
                newTransX = otherRect.left - itemRect.left
                newEdgeHorizontal = SnapEdge.LEFT
            }

            if (centerXMinRange <= currentItemLeftEdge && currentItemLeftEdge <= centerXMaxRange) {
                newTransX = otherRect.centerX() - itemRect.left
                newEdgeHorizontal = SnapEdge.LEFT
            }

            if (rightMinRange <= currentItemLeftEdge && currentItemLeftEdge <= rightMaxRange) {
                newTransX = otherRect.right - itemRect.left
                newEdgeHorizontal = SnapEdge.LEFT
            }

            if (leftMinRange <= currentItemCenterHorizontalEdge && currentItemCenterHorizontalEdge <= leftMaxRange) {
                newTransX = otherRect.left - itemRect.centerX()
                newEdgeHorizontal = SnapEdge.CENTER
            }

            if (centerXMinRange <= currentItemCenterHorizontalEdge && currentItemCenterHorizontalEdge <= centerXMaxRange) {
                newTransX = otherRect.centerX() - itemRect.centerX()
                newEdgeHorizontal = SnapEdge.CENTER
            }

            if (rightMinRange <= currentItemCenterHorizontalEdge && currentItemCenterHorizontalEdge <= rightMaxRange) {
                newTransX = otherRect.right - itemRect.centerX()
                newEdgeHorizontal = SnapEdge.CENTER
            }

            if (leftMinRange <= currentItemRightEdge && currentItemRightEdge <= leftMaxRange) {
                newTransX = otherRect.left - itemRect.right
                newEdgeHorizontal = SnapEdge.RIGHT
            }

            if (centerXMinRange <= currentItemRightEdge && currentItemRightEdge <= centerXMaxRange) {
                newTransX = otherRect.centerX() - itemRect.right
                newEdgeHorizontal = SnapEdge.RIGHT
            }

            if (rightMinRange <= currentItemRightEdge && currentItemRightEdge <= rightMaxRange) {
                newTransX = otherRect.right - itemRect.right
                newEdgeHorizontal = SnapEdge.RIGHT
            }
        }

        // An offset larger than 10 in either direction keeps the raw offset even when a snap
        // matched.
        if (newTransY == -1f || abs(offsetY) > 10f) {
            // The edge values are not reset here, so a match with an offset over 10 still reports
            // and vibrates for that edge while the item moves by the raw offset.
            newTransY = offsetY
        }

        if (newTransX == -1f || abs(offsetX) > 10f) {
            newTransX = offsetX
        }

        val finalSnapEdges = SnappedEdgesData(
            verticalSnappedEdge = newEdgeVertical,
            horizontalSnappedEdge = newEdgeHorizontal
        )

        // Each axis vibrates when it enters a non-NONE edge that differs from the stored one.
        // Staying on the same edge or dropping to NONE is silent, and both axes changing in one
        // call vibrates twice.
        if (finalSnapEdges.horizontalSnappedEdge != snapVibrator.lastSnappedEdges?.horizontalSnappedEdge
            && finalSnapEdges.horizontalSnappedEdge != SnapEdge.NONE
        ) {
            snapVibrator.vibrate()
        }

        if (finalSnapEdges.verticalSnappedEdge != snapVibrator.lastSnappedEdges?.verticalSnappedEdge
            && finalSnapEdges.verticalSnappedEdge != SnapEdge.NONE
        ) {
            snapVibrator.vibrate()
        }

        // The history is stored on the SnapVibrator, so calculators given the same vibrator share
        // it.
        snapVibrator.lastSnappedEdges = finalSnapEdges
        onSnapChanged?.invoke(finalSnapEdges)

        return Translate(
            moveX = newTransX,
            moveY = newTransY
        )
    }
}
