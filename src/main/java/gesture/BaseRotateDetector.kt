/*
 * Keeps the two-finger geometry that a rotation detector works from. It copies each incoming
 * event, keeps the previous and current vectors from pointer 0 to pointer 1, and tests whether
 * either pointer lies within the edge slop of the screen. updateVectors needs prevEvent to be set
 * beforehand.
 */
package gesture

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

abstract class BaseRotateDetector(context: Context): BaseGestureDetector(context) {
    val edgeSlop = ViewConfiguration.get(context).scaledEdgeSlop.toFloat()

    var prevDx = 0f

    var prevDy = 0f

    var curDx = 0f

    var curDy = 0f

    fun isEdgeTouch(event: MotionEvent): Boolean {
        val metrics = context.resources.displayMetrics
        val maxWidth = metrics.widthPixels - edgeSlop
        val maxHeight = metrics.heightPixels - edgeSlop
        val x0 = event.rawX
        val y0 = event.rawY

        // Raw and local coordinates differ by the view's offset, so adding that offset to pointer
        // 1's local position gives an estimate of its screen position; for example, rawX 300 and x
        // 250 give an offset of 50.
        val offsetX = event.rawX - event.x
        val offsetY = event.rawY - event.y

        val x1 = if (1 < event.pointerCount) event.getX(1) + offsetX else 0f
        val y1 = if (1 < event.pointerCount) event.getY(1) + offsetY else 0f

        val p0AtEdge = x0 < edgeSlop || y0 < edgeSlop || x0 > maxWidth || y0 > maxHeight
        val p1AtEdge = x1 < edgeSlop || y1 < edgeSlop || x1 > maxWidth || y1 > maxHeight

        // This is true when either pointer is near an edge.
        return (p0AtEdge && p1AtEdge) || p0AtEdge || p1AtEdge
    }

    fun updateVectors(curr: MotionEvent) {
        val prev = prevEvent
        val oldCurr = this.currEvent
        if (oldCurr != null) {
            oldCurr.recycle()
            currEvent = null
        }
        currEvent = MotionEvent.obtain(curr)

        curr.eventTime
        // prevEvent must not be null here, or the !! throws.
        prev!!.eventTime

        currPressure = curr.getPressure(curr.actionIndex)
        prevPressure = prev.getPressure(prev.actionIndex)

        val px0 = prev.getX(0)
        val py0 = prev.getY(0)
        val px1 = prev.getX(1)
        val py1 = prev.getY(1)
        // With pointer 0 at (100,100) and pointer 1 at (200,100), prevDx is 100 and prevDy is 0.
        // Both events must hold at least two pointers for getX(1) to work.
        prevDx = px1 - px0
        prevDy = py1 - py0
        val cx0 = curr.getX(0)
        val cy0 = curr.getY(0)
        val cx1 = curr.getX(1)
        val cy1 = curr.getY(1)
        curDx = cx1 - cx0
        curDy = cy1 - cy0
    }

}
