package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * The detectors EditorView feeds each touch event to. Taps, drags, pinches and two-finger turns
 * all end up at touchTracker; EditorView itself reports the down and up events to it.
 */
class GestureDispatcher(context: Context, val touchTracker: ItemGestureListener) {

    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            touchTracker.onSingleTapUp(e)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            touchTracker.onDoubleTap(e)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
            touchTracker.onScroll(e1, e2, distanceX, distanceY)
    })

    val scaleGestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean = touchTracker.onScale(detector)
    })

    val twoFingerDetector = RotateGestureDetector(context, object : RotateGestureDetector.SimpleOnRotateGestureListener() {
        override fun onRotate(detector: RotateGestureDetector): Boolean = touchTracker.onRotate(detector)
    })
}
