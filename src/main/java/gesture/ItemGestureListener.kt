package gesture

import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * The canvas gestures ItemGestureHandler turns into item moves, scales, rotations and taps.
 */
interface ItemGestureListener {
    fun onDown(event: MotionEvent)
    fun onUp(event: MotionEvent)
    fun onSingleTapUp(event: MotionEvent)
    fun onDoubleTap(event: MotionEvent)
    fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean
    fun onScale(detector: ScaleGestureDetector): Boolean
    fun onRotate(detector: RotateGestureDetector): Boolean
}
