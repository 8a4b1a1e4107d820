package itemdrawer

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode

/**
 * One item drawn on the editor canvas. EditorView draws it, ItemGestureHandler sends it the
 * gestures while it is transformable, and ItemBoundsProvider reads its matrix and rect for
 * snapping.
 */
interface Editable2 {
    val itemId: Int
    val isLocked: Boolean

    /** True while gestures move, scale or rotate this item. */
    val isTransformable: Boolean
    var editState: ItemDrawerEditingMode

    /** Maps itemRect onto the screen. */
    val itemMatrix: Matrix
    val itemRect: RectF

    /** An item being edited is drawn after all others, so its content and handles show on top. */
    fun isTopLayer(): Boolean = editState is ItemDrawerEditingMode.ItemRefresh

    fun isEditingMask(): Boolean = false

    fun containsPoint(x: Float, y: Float): Boolean
    fun onTouchDown(x: Float, y: Float)
    fun translate(event: MotionEvent, distanceX: Float, distanceY: Float)
    fun scale(factor: Float, focusX: Float, focusY: Float)
    fun rotate(degrees: Float)

    /** Ends a gesture; when commit is true the item reports its new data to its listener. */
    fun commit(commit: Boolean)

    /** Draws the item with its selection and editing decorations. */
    fun draw(canvas: Canvas?)

    /** Draws the item's content alone, as exported. */
    fun drawContent(canvas: Canvas)
    fun drawSnapGuides(canvas: Canvas?)
    fun setData(data: EditorViewItemData)
    fun release()
}
