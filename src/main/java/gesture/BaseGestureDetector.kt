package gesture

import android.content.Context
import android.view.MotionEvent

/**
 * State shared by the two-finger detectors: the previous and current events of a gesture, their
 * pressures, and whether a gesture is in progress.
 */
abstract class BaseGestureDetector(protected val context: Context) {
    var inProgress = false
    var prevEvent: MotionEvent? = null
    var currEvent: MotionEvent? = null
    var currPressure = 0f
    var prevPressure = 0f
}
