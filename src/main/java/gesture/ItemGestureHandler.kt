/*
 * Routes touch gestures to the editable items on a canvas. Drags, scales and rotations go to the
 * first unlocked transformable item. Taps hit-test the unlocked items from the end of the list and
 * report what they hit through onItemAction as an editing action. While an item is editing a mask,
 * it takes over tap handling. onDown stores a copy of the down event, and onUp measures against
 * that copy to tell a tap from a drag.
 */
package gesture

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.bramerel.editor.base_model.hasPlaceHolder
import app.crop.isCropMode
import app.editor.frame.FrameItemRenderer
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as Action
import itemdrawer.Editable2 as Editable
import frame.overlay.FrameOverlayItem
import kotlin.math.atan2
import kotlin.math.sqrt

class ItemGestureHandler(
    val context: Context,
) : ItemGestureListener {
    /**
     * This holds a copy of the last down event, which onUp uses to measure movement before
     * recycling it.
     */
    var downEvent: MotionEvent? = null
    val items = ArrayList<Editable>()
    var onItemAction: ((itemId: Int, action: Action) -> Unit)? = null

    override fun onDown(event: MotionEvent) {
        downEvent = MotionEvent.obtain(event)
        val topItem =
            items
                .filter { !it.isLocked }
                .firstOrNull { it.isTransformable }
        topItem?.onTouchDown(event.x, event.y)
    }

    override fun onUp(event: MotionEvent) {
        val isSimpleTap =
            downEvent?.let { down ->
                val dx = down.x - event.x
                val dy = down.y - event.y
                // Pixels are divided by density to get dp, so the 15 dp tap limit is the same on
                // every screen. At density 2, a 20 px move is 10 dp and still counts as a simple
                // tap.
                val dpDistance = sqrt(dx * dx + dy * dy) / context.resources.displayMetrics.density
                dpDistance < 15f
            } ?: false

        items
            .filter { !it.isLocked }
            .firstOrNull { it.isTransformable }
            ?.commit(!isSimpleTap)

        downEvent?.recycle()
    }

    override fun onSingleTapUp(event: MotionEvent) {
        val hasActiveMaskItem = items.any { it.isEditingMask() && !it.isLocked }
        if (!hasActiveMaskItem) {
            val tappedItem =
                items
                    .filter { !it.isLocked }
                    .lastOrNull { it.containsPoint(event.x, event.y) }
            if (tappedItem == null) {
                items
                    .filter { !it.isLocked }
                    .firstOrNull { it.isTransformable }
                    ?.let { onItemAction?.invoke(it.itemId, Action.EditingModeNone) }
            } else {
                // In crop mode, a frame overlay reports which mask was hit and a frame renderer
                // with a placeholder refreshes as a whole. Any other tapped item enters the
                // cropping state.
                val isTappedItem = isCropMode(tappedItem.editState)
                if (isTappedItem && tappedItem is FrameOverlayItem) {
                    val maskIndex = tappedItem.hitTestMaskIndex(event)
                    onItemAction?.invoke(tappedItem.itemId, Action.ItemRefresh.Mask(maskIndex))
                } else if (isTappedItem && tappedItem is FrameItemRenderer && tappedItem.frameData.hasPlaceHolder()) {
                    onItemAction?.invoke(tappedItem.itemId, Action.ItemRefresh.Whole)
                } else {
                    onItemAction?.invoke(tappedItem.itemId, Action.CroppingState)
                }
            }
        } else {
            // The any check above ensures that at least one mask-editing item exists, so first
            // finds a match here.
            val activeMaskItem = items.first { it.isEditingMask() }
            // A tap outside the mask-editing item ends mask editing by sending that item back to
            // the cropping state.
            if (!activeMaskItem.containsPoint(event.x, event.y)) {
                onItemAction?.invoke(activeMaskItem.itemId, Action.CroppingState)
                return
            }
            if (activeMaskItem is FrameOverlayItem) {
                val maskIndex = activeMaskItem.hitTestMaskIndex(event)
                onItemAction?.invoke(activeMaskItem.itemId, Action.ItemRefresh.Mask(maskIndex))
            }
        }
    }

    override fun onDoubleTap(event: MotionEvent) {
        val activeMaskItem = items.any { it.isEditingMask() && !it.isLocked }
        if (!activeMaskItem) {
            val tappedItem =
                items
                    .filter { !it.isLocked }
                    .lastOrNull { it.containsPoint(event.x, event.y) }
            if (tappedItem == null) {
                items
                    .filter { !it.isLocked }
                    .firstOrNull { it.isTransformable }
                    ?.let { onItemAction?.invoke(it.itemId, Action.EditingModeNone) }
                return
            } else {
                // Unlike a single tap, a double tap picks between a mask refresh and a whole
                // refresh without checking crop mode.
                if (tappedItem is FrameOverlayItem) {
                    val maskIndex = tappedItem.hitTestMaskIndex(event)
                    onItemAction?.invoke(tappedItem.itemId, Action.ItemRefresh.Mask(maskIndex))
                } else {
                    onItemAction?.invoke(tappedItem.itemId, Action.ItemRefresh.Whole)
                }
            }
        } else {
            // While a mask is being edited, a double tap anywhere sends the mask-editing item to
            // the cropping state.
            items
                .first { it.isEditingMask() }
                .let { onItemAction?.invoke(it.itemId, Action.CroppingState) }
            return
        }
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        val topItem =
            items
                .filter { !it.isLocked }
                .firstOrNull { it.isTransformable }
        return topItem
            ?.let { item ->
                item.translate(MotionEvent.obtain(e2 ?: e1!!), -distanceX, -distanceY)
                true
            } ?: false
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val topItem =
            items
                .filter { !it.isLocked }
                .firstOrNull { it.isTransformable }
        return topItem
            ?.let { item ->
                item.scale(
                    detector.scaleFactor,
                    detector.focusX,
                    detector.focusY,
                )
                true
            } ?: false
    }

    override fun onRotate(detector: RotateGestureDetector): Boolean {
        val topItem =
            items
                .filter { !it.isLocked }
                .firstOrNull { it.isTransformable }
        return topItem
            ?.let { item ->
                val prevAngle = atan2(detector.prevDy.toDouble(), detector.prevDx.toDouble())
                val currAngle = atan2(detector.curDy.toDouble(), detector.curDx.toDouble())
                val deltaRad = prevAngle - currAngle
                // Example: a previous vector of (100,0) has angle 0 and a current vector of
                // (0,100) has angle π/2. deltaRad is −π/2 and deltaDeg is −90, so the item rotates
                // by +90, which is the current angle minus the previous one.
                val deltaDeg = (deltaRad * 180 / Math.PI).toFloat()
                item.rotate(-deltaDeg)
                true
            } ?: false
    }
}
