/*
 * Draws yellow guide lines through a rectangle's snapped edges: the vertical snap picks a
 * horizontal line at its top, bottom or center, and the horizontal snap picks a vertical line at
 * its left, right or center.
 */
package app.crop.overlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import app.editor.snap.SnapEdge
import app.editor.snap.SnappedEdges

class SnappedEdgesDrawer {

    private val edgePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.YELLOW
            strokeWidth = 8f
            style = Paint.Style.FILL
        }

    fun drawSnappedEdges(canvas: Canvas?, rectF: RectF, snappedEdgesData: SnappedEdges) {
        when (snappedEdgesData.verticalSnappedEdge) {
            SnapEdge.TOP -> {
                // The fixed span of -5000 to 5000 makes the guide extend far past the rect on both
                // sides rather than stopping at its edges.
                canvas?.drawLine(-5000f, rectF.top, 5000f, rectF.top, edgePaint)
            }

            SnapEdge.BOTTOM -> {
                canvas?.drawLine(-5000f, rectF.bottom, 5000f, rectF.bottom, edgePaint)
            }

            SnapEdge.CENTER -> {
                canvas?.drawLine(
                    -5000f,
                    rectF.centerY(),
                    5000f,
                    rectF.centerY(),
                    edgePaint
                )
            }

            else -> {}
        }

        // Any other edge value on either axis draws nothing, so at most one line per axis appears.
        when (snappedEdgesData.horizontalSnappedEdge) {
            SnapEdge.CENTER -> {
                canvas?.drawLine(
                    rectF.centerX(), -5000f, rectF.centerX(), 5000f, edgePaint
                )
            }

            SnapEdge.LEFT -> {
                canvas?.drawLine(rectF.left, -5000f, rectF.left, 5000f, edgePaint)
            }

            SnapEdge.RIGHT -> {
                canvas?.drawLine(rectF.right, -5000f, rectF.right, 5000f, edgePaint)
            }

            else -> {}
        }
    }
}
