/*
 * Two-finger rotation detector that reports to an OnRotateGestureListener and clears its copied
 * events and flags through reset.
 */
package gesture

import android.content.Context

class RotateGestureDetector(
    context: Context,
    val listener: OnRotateGestureListener?
) : BaseRotateDetector(context) {


    interface OnRotateGestureListener {
        fun onRotate(detector: RotateGestureDetector): Boolean

        fun onRotateBegin(detector: RotateGestureDetector)

        fun onRotateEnd(detector: RotateGestureDetector)
    }

    /**
     * Lets a listener implement only onRotate, because the begin and end callbacks are final
     * no-ops.
     */
    abstract class SimpleOnRotateGestureListener: OnRotateGestureListener {

        final override fun onRotateBegin(detector: RotateGestureDetector) {}

        final override fun onRotateEnd(detector: RotateGestureDetector) {}
    }

    /** True while the two fingers start at a screen edge; the rotation begins once they leave it. */
    var sloppy = false

    fun reset() {
        // Recycles both copied events and clears the progress and sloppy flags before the next
        // gesture.
        prevEvent?.recycle()
        prevEvent = null
        currEvent?.recycle()
        currEvent = null
        inProgress = false
        sloppy = false
    }
}
