/*
 * Keeps an overlay bitmap inside a crop frame on the editor canvas, each placed by a screen-space
 * Matrix applied to a local rectangle. updateLayout builds cropMatrix/cropRect and
 * overlayMatrix/overlayRect from the item data and the shared content transform. The gesture calls
 * onTouchDown, scale, rotate and translate change those matrices according to the current editing
 * state. draw and drawContent render them, and commit(true) converts the live transforms back into
 * a data copy through notifyDataChanged. A gesture runs in order: onTouchDown picks a resize
 * handle, translate moves or resizes, and commit clears the handle.
 */
package crop.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.view.MotionEvent
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withSave
import app.crop.overlay.CropGridDrawer
import app.crop.overlay.SnappedEdgesDrawer
import app.crop.overlay.applyBlendMode
import app.editor.snap.RotationSnapper
import app.editor.snap.SnapAdjacentProvider
import app.editor.snap.SnapCalculator
import app.editor.snap.SnapVibrator
import app.editor.snap.SnappedEdges
import colors.ColorResolver
import com.bramerel.editor.base_model.CropType
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import itemdrawer.Editable2
import graphics.geometry.copyMatrix
import graphics.geometry.diagonal
import graphics.geometry.getRotationDegrees
import graphics.geometry.getScaleX
import graphics.geometry.getScaleXFromSkew
import graphics.geometry.getScaleY
import graphics.geometry.getTranslateX
import graphics.geometry.getTranslateY
import graphics.geometry.hitTestHandle
import crop.CropHandle
import app.layout.LayoutMath
import app.runtime.MatrixUtils.createTransformMatrix
import app.crop.CropModes
import app.editor.HorizontalSnap
import app.editor.HorizontalSnapper
import crop.isAligned
import editorcanvas.ViewTransform
import kotlin.math.hypot

/**
 * _interactionState backs editState and chooses which branch every gesture and draw call takes;
 * dataCallback only receives the data rebuilt in notifyDataChanged, which can already happen
 * during construction through init.
 */
class CropOverlayItem(
    context: Context,
    private val commonPropertyHolder: ViewTransform,
    private var overlayItemData: EditorViewItemData.EditorViewOverlayItemData,
    private var _interactionState: CropState,
    private val dataCallback: OverlayItemCallback,
    private val translateSnapAdjacentProvider: SnapAdjacentProvider,
    snapVibrator: SnapVibrator,
) : Editable2 {

    /**
     * The setter only stores the new state. The matrices are not rebuilt, so a mode change affects
     * only the next gesture or draw call.
     */
    override var editState: CropState
        get() = _interactionState
        set(value) {
            _interactionState = value
        }

    override val itemId: Int get() = overlayItemData.id
    override val isLocked: Boolean get() = overlayItemData.locked
    /**
     * True only in CroppingState or ItemRefresh; every other state reports the item as not
     * transformable.
     */
    override val isTransformable: Boolean
        get() = _interactionState is CropState.CroppingState || _interactionState is CropState.ItemRefresh
    val isMoving: Boolean get() = _interactionState is CropState.ItemRefresh

    /**
     * Both values come from dimension resources in pixels. minCropSize is the smallest side a
     * handle drag in translate allows, measured in the rotation-free screen box.
     */
    private val selectedStrokeWidth = context.resources.getDimension(R.dimen.selected_item_stroke)
    private val minCropSize = context.resources.getDimension(R.dimen.crop_size_min)
    /**
     * Maps cropRect into screen coordinates. updateLayout sets it, and scale, rotate and translate
     * change it. cropRect starts at (0,0,cropWidth,cropHeight) in data units, so the matrix's
     * scale also converts data units to pixels.
     */
    val cropMatrix: Matrix = Matrix()
    val cropRect: RectF = RectF()
    override val itemMatrix get() = cropMatrix
    override val itemRect get() = cropRect
    /**
     * Both paths are in cropRect's local coordinates and are only used as clips while cropMatrix
     * (or drawContent's canvasMatrix) is set. They must be rebuilt whenever cropRect changes.
     */
    private val circlePath = Path()
    private val roundRectPath = Path()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ColorResolver.getColor(context, R.color.editor_item_selected_stroke_color)
    }
    /**
     * Maps overlayRect, which has the bitmap's pixel size, to screen. In crop mode the gestures
     * apply the same change to this matrix and to cropMatrix, so the overlay follows the frame.
     */
    private val overlayMatrix = Matrix()
    private val overlayRect = RectF()
    /**
     * Holds opacity and blend mode (set in updateLayout). It is used as the saveLayer paint, so
     * these apply to the clipped bitmap as one composited layer.
     */
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Opaque black with alpha 150 of 255 (about 59%). In overlay mode it shades the content area
     * outside the crop shape.
     */
    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = 0xFF_00_00_00.toInt()
        alpha = 150
    }
    /**
     * Starts with the crop type and corner radii from the constructor data; setData pushes later
     * values through setCrop.
     */
    private val cropDrawer = CropGridDrawer(
        context,
        true,
        true,
        overlayItemData.cropType,
        overlayItemData.cropCornerTopLeftRadius,
        overlayItemData.cropCornerTopRightRadius,
        overlayItemData.cropCornerBottomLeftRadius,
        overlayItemData.cropCornerBottomRightRadius,
    )
    private val snapEdgesRenderer = SnappedEdgesDrawer()
    /**
     * Scratch buffers reused by the touch and gesture methods to avoid allocating per event. Their
     * contents are only valid within the call that filled them.
     */
    private val tempMatrix = Matrix()
    private val tempRect = RectF()
    private val mappedTouch = FloatArray(2)
    private val rawTouch = FloatArray(2)
    private val inverseMatrix = Matrix()
    private val tempPoint = FloatArray(2)
    private val centerPoint = FloatArray(2)
    /**
     * Set by onTouchDown when the hit handle is aligned, and reset to NONE only in commit. While
     * it is aligned, translate resizes or moves the frame instead of panning.
     */
    private var activeHandle: CropHandle = CropHandle.NONE
    private val rotationSnapper = RotationSnapper()
    /**
     * Replaced from translateSnapHandler's onSnapChanged callback and read by drawSnapGuides, so
     * the guides show the last snap result.
     */
    private var snappedEdges: SnappedEdges = SnappedEdges()
    private val snapRect = RectF()

    /**
     * Computes snapped movement for frame drags in crop mode against the items the adjacent
     * provider supplies, and reports which edges snapped.
     */
    private val translateSnapHandler = SnapCalculator(
        translateSnapAdjacentProvider,
        snapVibrator,
    ).apply {
        onSnapChanged = { edges -> snappedEdges = edges }
    }

    /**
     * Must stay after all property declarations. Kotlin runs initializers in order, and
     * updateLayout reads the paints, paths and matrices declared above.
     */
    init {
        updateLayout()
    }

    /**
     * The cast throws if another item data type is passed. Rebuilding the layout overwrites any
     * gesture changes not yet committed.
     */
    override fun setData(updated: EditorViewItemData) {
        val overlay = updated as EditorViewItemData.EditorViewOverlayItemData
        this.overlayItemData = overlay
        cropDrawer.setCrop(
            overlay.cropType,
            overlay.cropCornerTopLeftRadius,
            overlay.cropCornerTopRightRadius,
            overlay.cropCornerBottomLeftRadius,
            overlay.cropCornerBottomRightRadius,
        )
        updateLayout()
    }

    /**
     * Rotates the touch point about the origin by the crop angle, and applies the same rotation
     * after cropMatrix to the crop rect. The hit test is then an axis-aligned contains check on
     * the mapped box in that shared frame.
     */
    override fun containsPoint(x: Float, y: Float): Boolean {
        val angle = cropMatrix.getRotationDegrees()
        tempMatrix.reset()
        tempMatrix.setRotate(angle)
        rawTouch[0] = x
        rawTouch[1] = y
        tempMatrix.mapPoints(mappedTouch, rawTouch)
        val rotatedMatrix = cropMatrix.copyMatrix()
        rotatedMatrix.postRotate(angle)
        rotatedMatrix.mapRect(tempRect, cropRect)
        return tempRect.contains(mappedTouch[0], mappedTouch[1])
    }

    /**
     * Acts only in overlay mode, using the same rotated frame as containsPoint. A non-aligned hit
     * leaves activeHandle unchanged, which is NONE after a commit.
     */
    override fun onTouchDown(x: Float, y: Float) {
        when {
            CropModes.isOverlayMode(_interactionState) -> {
                val angle = cropMatrix.getRotationDegrees()
                tempMatrix.reset()
                tempMatrix.setRotate(angle)

                rawTouch[0] = x
                rawTouch[1] = y
                tempMatrix.mapPoints(mappedTouch, rawTouch)

                val rotatedCrop = cropMatrix.copyMatrix().apply { postRotate(angle) }
                rotatedCrop.mapRect(tempRect, cropRect)

                val handle = tempRect.hitTestHandle(mappedTouch[0], mappedTouch[1])
                if (handle.isAligned) {
                    activeHandle = handle
                }
            }
        }
    }

    /**
     * Maps the screen pivot into the matrix's local space through the inverse, then applies
     * preScale around that local point, so the screen pivot stays fixed. For example, with scale 2
     * a local pivot at (10,10) maps to the same screen pixel before and after.
     */
    override fun scale(scale: Float, px: Float, py: Float) {
        when {
            CropModes.isOverlayMode(_interactionState) -> {
                // Resetting first matters because Matrix.invert leaves the target untouched when
                // the matrix is singular. In that case the pivot is used unmapped rather than with
                // stale values.
                inverseMatrix.reset()

                tempPoint[0] = px
                tempPoint[1] = py
                val overlayInverse = overlayMatrix.copyMatrix()
                overlayInverse.invert(inverseMatrix)
                inverseMatrix.mapPoints(tempPoint)

                overlayMatrix.preScale(scale, scale, tempPoint[0], tempPoint[1])
            }

            // In crop mode the frame and the overlay are scaled around the same screen pivot, each
            // through its own inverse, so their relative placement on screen is kept.
            CropModes.isCropMode(_interactionState) -> {
                inverseMatrix.reset()

                tempPoint[0] = px
                tempPoint[1] = py
                val cropInverse = cropMatrix.copyMatrix()
                cropInverse.invert(inverseMatrix)
                inverseMatrix.mapPoints(tempPoint)

                cropMatrix.preScale(scale, scale, tempPoint[0], tempPoint[1])

                inverseMatrix.reset()

                tempPoint[0] = px
                tempPoint[1] = py
                val overlayInverse = overlayMatrix.copyMatrix()
                overlayInverse.invert(inverseMatrix)
                inverseMatrix.mapPoints(tempPoint)

                overlayMatrix.preScale(scale, scale, tempPoint[0], tempPoint[1])
            }
        }
    }

    /**
     * The pivot is the rect's center mapped to screen. rotationSnapper may change the requested
     * angle, and snapped.rotate is the delta that is actually applied.
     */
    override fun rotate(angle: Float) {
        when {
            CropModes.isOverlayMode(_interactionState) -> {
                centerPoint[0] = overlayRect.centerX()
                centerPoint[1] = overlayRect.centerY()
                overlayMatrix.mapPoints(centerPoint)

                val snapped = rotationSnapper.snapRotation(overlayMatrix, angle)
                overlayMatrix.postRotate(snapped.rotate, centerPoint[0], centerPoint[1])
            }

            CropModes.isCropMode(_interactionState) -> {
                centerPoint[0] = cropRect.centerX()
                centerPoint[1] = cropRect.centerY()
                cropMatrix.mapPoints(centerPoint)

                val snapped = rotationSnapper.snapRotation(cropMatrix, angle)

                cropMatrix.postRotate(snapped.rotate, centerPoint[0], centerPoint[1])
                // The overlay turns by the same snapped delta around the crop's center, so it
                // rotates with the frame rather than about its own center.
                overlayMatrix.postRotate(snapped.rotate, centerPoint[0], centerPoint[1])
            }
        }
    }

    /**
     * With an aligned handle this resizes: the touch and the crop box are both turned into a
     * rotation-free screen frame around the crop's screen center. The box is edited there and then
     * mapped back into cropRect through the inverse, so only cropRect changes; cropMatrix stays as
     * it was, except for CENTER.
     */
    override fun translate(event: MotionEvent, dx: Float, dy: Float) {
        if (activeHandle.isAligned) {
            val handle = activeHandle
            centerPoint[0] = cropRect.centerX()
            centerPoint[1] = cropRect.centerY()
            cropMatrix.mapPoints(centerPoint)

            tempMatrix.setRotate(cropMatrix.getRotationDegrees(), centerPoint[0], centerPoint[1])
            rawTouch[0] = event.x
            rawTouch[1] = event.y
            tempMatrix.mapPoints(mappedTouch, rawTouch)

            centerPoint[0] = cropRect.centerX()
            centerPoint[1] = cropRect.centerY()
            cropMatrix.mapPoints(centerPoint)

            // rect is the on-screen box of the crop after undoing its rotation, and
            // inverseNormalize takes edited boxes back into cropRect's local units.
            val rect = RectF()
            val normalizeMatrix = cropMatrix.copyMatrix().apply {
                postRotate(cropMatrix.getRotationDegrees(), centerPoint[0], centerPoint[1])
            }
            normalizeMatrix.mapRect(rect, cropRect)
            val inverseNormalize = Matrix()
            normalizeMatrix.invert(inverseNormalize)

            when (handle) {
                // CUSTOM puts the dragged corner at the touch. CIRCLE measures side as the
                // distance from the touch to the opposite corner, then moves both dragged edges by
                // the same (rect.diagonal - side) / 2, so the box stays square. For example,
                // diagonal 141.4 and side 121.4 move each edge inward by 10.
                CropHandle.TOP_LEFT -> {
                    when (overlayItemData.cropType) {
                        CropType.CUSTOM -> {
                            rect.left = mappedTouch[0]
                            rect.top = mappedTouch[1]
                        }

                        CropType.CIRCLE -> {
                            val side = hypot(
                                rect.bottom - mappedTouch[1],
                                rect.right - mappedTouch[0],
                            )
                            val circleDiff = (rect.diagonal - side) / 2
                            rect.left += circleDiff
                            rect.top += circleDiff
                        }

                        else -> {}
                    }
                    // Keeps the width at least minCropSize by moving the dragged edge. For
                    // example, with right 300 and minCropSize 48, a left edge dragged to 280 is
                    // set back to 252.
                    if (rect.left >= rect.right - minCropSize) {
                        rect.left = rect.right - minCropSize
                    }
                    if (rect.top >= rect.bottom - minCropSize) {
                        rect.top = rect.bottom - minCropSize
                    }

                    // Because cropMatrix is left as it is, cropRect's left and top can move away
                    // from 0. notifyDataChanged adds them back when computing the translation.
                    inverseNormalize.mapRect(cropRect, rect)
                }

                CropHandle.TOP_RIGHT -> {
                    when (overlayItemData.cropType) {
                        CropType.CUSTOM -> {
                            rect.right = mappedTouch[0]
                            rect.top = mappedTouch[1]
                        }

                        // The same squaring rule as TOP_LEFT, measured from the bottom-left
                        // corner. The right edge shrinks and the top edge moves down by the same
                        // amount.
                        CropType.CIRCLE -> {
                            val side = hypot(
                                mappedTouch[1] - rect.bottom,
                                mappedTouch[0] - rect.left,
                            )
                            val circleDiff = (rect.diagonal - side) / 2
                            rect.right -= circleDiff
                            rect.top += circleDiff
                        }

                        else -> {}
                    }
                    if (rect.right < rect.left + minCropSize) {
                        rect.right = rect.left + minCropSize
                    }
                    if (rect.top >= rect.bottom - minCropSize) {
                        rect.top = rect.bottom - minCropSize
                    }

                    inverseNormalize.mapRect(cropRect, rect)
                }

                // The dragged corner is at the bottom-left. The opposite corner used for the
                // circle distance is the top-right, and the clamps hold the right and top edges.
                CropHandle.BOTTOM_LEFT -> {
                    when (overlayItemData.cropType) {
                        CropType.CUSTOM -> {
                            rect.left = mappedTouch[0]
                            rect.bottom = mappedTouch[1]
                        }

                        CropType.CIRCLE -> {
                            val side = hypot(
                                rect.top - mappedTouch[1],
                                rect.right - mappedTouch[0],
                            )
                            val circleDiff = (rect.diagonal - side) / 2
                            rect.left += circleDiff
                            rect.bottom -= circleDiff
                        }

                        else -> {}
                    }
                    if (rect.left >= rect.right - minCropSize) {
                        rect.left = rect.right - minCropSize
                    }
                    if (rect.bottom <= rect.top + minCropSize) {
                        rect.bottom = rect.top + minCropSize
                    }
                    inverseNormalize.mapRect(cropRect, rect)
                }

                // The dragged corner is at the bottom-right. The distance is measured from the
                // top-left corner, which the clamps keep fixed.
                CropHandle.BOTTOM_RIGHT -> {
                    when (overlayItemData.cropType) {
                        CropType.CUSTOM -> {
                            rect.right = mappedTouch[0]
                            rect.bottom = mappedTouch[1]
                        }

                        CropType.CIRCLE -> {
                            val side = hypot(
                                rect.top - mappedTouch[1],
                                rect.left - mappedTouch[0],
                            )
                            val circleDiff = (rect.diagonal - side) / 2
                            rect.right -= circleDiff
                            rect.bottom -= circleDiff
                        }

                        else -> {}
                    }
                    if (rect.right < rect.left + minCropSize) {
                        rect.right = rect.left + minCropSize
                    }
                    if (rect.bottom <= rect.top + minCropSize) {
                        rect.bottom = rect.top + minCropSize
                    }
                    inverseNormalize.mapRect(cropRect, rect)
                }

                // Moves the whole frame by the raw delta, with no snapping. The overlay matrix is
                // not moved.
                CropHandle.CENTER -> cropMatrix.postTranslate(dx, dy)

                else -> {}
            }

            // The clip paths are rebuilt from the new cropRect for every handle branch, so drawing
            // matches the resized frame.
            updateCirclePath()
            updateRoundRectPath()
        } else {
            when {
                // Panning with no handle: in overlay mode only the bitmap moves under the fixed
                // frame.
                CropModes.isOverlayMode(_interactionState) -> {
                    overlayMatrix.postTranslate(dx, dy)
                }

                // In crop mode the requested delta goes through the snap calculator, which can
                // replace it with a snapped move and update snappedEdges. The result moves both
                // matrices so the overlay travels with the frame.
                CropModes.isCropMode(_interactionState) -> {
                    val result = translateSnapHandler.computeSnap(
                        overlayItemData.id,
                        cropRect,
                        cropMatrix,
                        dx,
                        dy
                    )

                    cropMatrix.postTranslate(result.moveX, result.moveY)
                    overlayMatrix.postTranslate(result.moveX, result.moveY)
                }
            }
        }
    }

    /**
     * Draws only in CroppingState with a canvas. The clip is set with the content matrix, but the
     * guides are drawn in screen space around the crop's mapped bounding box.
     */
    override fun drawSnapGuides(canvas: Canvas?) {
        val currentState = _interactionState
        if (currentState is CropState.CroppingState && canvas != null) {
            canvas.withSave {
                setMatrix(commonPropertyHolder.matrix)
                clipRect(commonPropertyHolder.contentRect)
                setMatrix(null)
                cropMatrix.mapRect(snapRect, cropRect)
                snapEdgesRenderer.drawSnappedEdges(canvas, snapRect, snappedEdges)
            }
        }
    }

    /**
     * Renders from the stored item data rather than the live matrices, so it shows the last
     * reported values. It uses data units with no content transform: the crop is translated, then
     * rotated about its own center.
     */
    override fun drawContent(canvas: Canvas) {
        val canvasMatrix = Matrix()
        val srcWidth = overlayItemData.cropWidth
        val srcHeight = overlayItemData.cropHeight
        val translateX = overlayItemData.cropTranslateX
        val translateY = overlayItemData.cropTranslateY
        val pivotX = srcWidth / 2f + translateX
        val pivotY = srcHeight / 2f + translateY
        val rotate = overlayItemData.cropRotate

        canvasMatrix.postTranslate(translateX, translateY)
        canvasMatrix.postRotate(rotate, pivotX, pivotY)

        // A missing bitmap gives size 0 and draws nothing. The transform is otherwise built like
        // updateLayout's overlay matrix, but without the container scale.
        val baseWidth = overlayItemData.bitmap?.width?.toFloat() ?: 0f
        val baseHeight = overlayItemData.bitmap?.height?.toFloat() ?: 0f
        val scaleX = overlayItemData.overlayScale
        val scaleY = overlayItemData.overlayScale
        val translateXOffset = overlayItemData.overlayTranslateX
        val translateYOffset = overlayItemData.overlayTranslateY
        val offsetX = LayoutMath.getCenterWithMargin(baseWidth, scaleX, 2f, translateXOffset)
        val offsetY = LayoutMath.getCenterWithMargin(baseHeight, scaleY, 2f, translateYOffset)
        val flipX = if (overlayItemData.flipHorizontal) -1f else 1f
        val flipY = if (overlayItemData.flipVertical) -1f else 1f
        val matrix = createTransformMatrix(scaleX, scaleY, translateXOffset, translateYOffset).apply {
            postScale(flipX, flipY, offsetX, offsetY)
            postRotate(overlayItemData.overlayRotate, offsetX, offsetY)
        }
        // The clips are set under canvasMatrix and then the matrix is reset. A clip stays in
        // device space, so the bitmap is drawn with its own absolute matrix inside both clips.
        canvas.withSave {
            setMatrix(canvasMatrix)
            clipRect(cropRect)
            setMatrix(null)
            when (overlayItemData.cropType) {
                CropType.CUSTOM -> {
                    // saveLayer with overlayPaint applies opacity and blend mode to the clipped
                    // result once, when restoreToCount merges the layer.
                    val saveCount = canvas.saveLayer(null, overlayPaint)
                    canvas.setMatrix(canvasMatrix)
                    canvas.clipPath(roundRectPath)
                    canvas.setMatrix(null)
                    overlayItemData.bitmap?.let { canvas.drawBitmap(it, matrix, bitmapPaint) }
                    canvas.restoreToCount(saveCount)
                }

                CropType.CIRCLE -> {
                    val saveCount = canvas.saveLayer(null, overlayPaint)
                    canvas.setMatrix(canvasMatrix)
                    canvas.clipPath(circlePath)
                    canvas.setMatrix(null)
                    overlayItemData.bitmap?.let { canvas.drawBitmap(it, matrix, bitmapPaint) }
                    canvas.restoreToCount(saveCount)
                }

                else -> {}
            }

        }
    }

    /**
     * Overlay mode draws three passes. The first is the whole bitmap inside the content area. The
     * second is the dim layer outside the crop shape, using a DIFFERENCE clip under cropMatrix.
     * The third is the crop grid under cropMatrix. Other modes draw only the bitmap clipped to the
     * frame, plus a selection stroke in crop mode.
     */
    override fun draw(canvas: Canvas?) {
        if (canvas != null) {
            when {
                CropModes.isOverlayMode(_interactionState) -> {
                    canvas.withSave {
                        setMatrix(commonPropertyHolder.matrix)
                        clipRect(commonPropertyHolder.contentRect)
                        setMatrix(null)
                        overlayItemData.bitmap?.let { canvas.drawBitmap(it, overlayMatrix, overlayPaint) }
                    }
                    canvas.withSave {
                        setMatrix(commonPropertyHolder.matrix)
                        clipRect(commonPropertyHolder.contentRect)
                        // The shape clip needs cropMatrix because the paths are in cropRect's
                        // local units. The matrix is switched back to the content matrix so the
                        // dim rectangle covers exactly the content area.
                        setMatrix(cropMatrix)
                        when (overlayItemData.cropType) {
                            CropType.CUSTOM -> clipPath(roundRectPath, Region.Op.DIFFERENCE)
                            CropType.CIRCLE -> clipPath(circlePath, Region.Op.DIFFERENCE)
                            else -> {}
                        }
                        setMatrix(commonPropertyHolder.matrix)
                        drawRect(commonPropertyHolder.contentRect, dimPaint)
                    }

                    canvas.withSave {
                        setMatrix(cropMatrix)
                        cropDrawer.draw(canvas, cropRect)
                    }

                }

                else -> {
                    // Clips first to the content area and then to the crop rect's mapped bounds.
                    // The shape clip inside the layer then trims the bitmap to the circle or
                    // rounded rectangle.
                    canvas.withSave {
                        setMatrix(commonPropertyHolder.matrix)
                        clipRect(commonPropertyHolder.contentRect)
                        setMatrix(null)
                        setMatrix(cropMatrix)
                        clipRect(cropRect)
                        setMatrix(null)

                        when (overlayItemData.cropType) {
                            CropType.CUSTOM -> {
                                val saveCount = canvas.saveLayer(null, overlayPaint)
                                canvas.setMatrix(cropMatrix)
                                canvas.clipPath(roundRectPath)
                                canvas.setMatrix(null)
                                overlayItemData.bitmap?.let { canvas.drawBitmap(it, overlayMatrix, bitmapPaint) }
                                canvas.restoreToCount(saveCount)
                            }

                            CropType.CIRCLE -> {
                                val saveCount = canvas.saveLayer(null, overlayPaint)
                                canvas.setMatrix(cropMatrix)
                                canvas.clipPath(circlePath)
                                canvas.setMatrix(null)
                                overlayItemData.bitmap?.let { canvas.drawBitmap(it, overlayMatrix, bitmapPaint) }
                                canvas.restoreToCount(saveCount)
                            }

                            else -> {}
                        }
                    }
                    if (CropModes.isCropMode(_interactionState)) {
                        canvas.withMatrix(cropMatrix) {
                            // The width is divided by the crop scale so the on-screen thickness
                            // stays selectedStrokeWidth. For example, with a 4 px stroke at scale
                            // 2 the local width is 2, which draws 4 px wide.
                            strokePaint.strokeWidth = selectedStrokeWidth / cropMatrix.getScaleX()
                            canvas.drawRect(cropRect, strokePaint)
                        }
                    }
                }
            }
        }
    }

    /**
     * The handle is always cleared. With commit false nothing is reported, yet the live matrices
     * keep the gesture's changes until the next setData.
     */
    override fun commit(commit: Boolean) {
        activeHandle = CropHandle.NONE
        if (commit) {
            notifyDataChanged()
        }
    }

    // Converts the on-screen crop and overlay transforms back into item data and reports it.
    private fun notifyDataChanged() {
        // The crop size is its screen-space side length (local size times crop scale), passed to
        // the snappers with the content's screen size. relativeRotation is the negated crop
        // rotation.
        val parentMatrix = commonPropertyHolder.matrix
        val bounds = commonPropertyHolder.contentRect

        val relativeRotation = -cropMatrix.getRotationDegrees()

        val scaledWidth = HorizontalSnapper.snap(
            bounds = bounds,
            sideLength = cropRect.width() * cropMatrix.getScaleXFromSkew(),
            parentSize = bounds.width() * parentMatrix.getScaleXFromSkew(),
        )

        val scaledHeight = HorizontalSnap.snap(
            bounds = bounds,
            sideLength = cropRect.height() * cropMatrix.getScaleY(),
            parentSize = bounds.height() * parentMatrix.getScaleY(),
        )

        // Turns the copy by its own rotation about the crop's screen center, so the translation
        // read from it belongs to the turned frame, not to the rotated one.
        val normalizedCropMatrix = cropMatrix.copyMatrix().apply {
            val cropBounds = RectF()
            cropMatrix.mapRect(cropBounds, cropRect)
            postRotate(cropMatrix.getRotationDegrees(), cropBounds.centerX(), cropBounds.centerY())
        }

        // The offset from the content origin, plus cropRect.left/top scaled to screen, because a
        // handle resize can move the rect's origin inside unchanged matrices.
        val rawX = normalizedCropMatrix.getTranslateX() - parentMatrix.getTranslateX() +
                (cropRect.left * cropMatrix.getScaleXFromSkew())

        val rawY = normalizedCropMatrix.getTranslateY() - parentMatrix.getTranslateY() +
                (cropRect.top * cropMatrix.getScaleY())

        val translateX = HorizontalSnapper.snap(
            bounds = bounds,
            sideLength = rawX,
            parentSize = bounds.width() * parentMatrix.getScaleXFromSkew(),
        )

        val translateY = HorizontalSnap.snap(
            bounds = bounds,
            sideLength = rawY,
            parentSize = bounds.height() * parentMatrix.getScaleY(),
        )

        val flipX = if (overlayItemData.flipHorizontal) -1f else 1f
        val flipY = if (overlayItemData.flipVertical) -1f else 1f

        val overlayBounds = RectF()
        overlayMatrix.mapRect(overlayBounds, overlayRect)

        // This flips a copy of overlayMatrix, so the live matrix keeps its flip. The scale,
        // rotation and translation read below all come from the flipped copy.
        val overlayMatrix = this.overlayMatrix.copyMatrix()
        overlayMatrix.postScale(
            flipX,
            flipY,
            overlayBounds.centerX(),
            overlayBounds.centerY()
        )

        // The overlay's screen scale divided by the content's screen scale. For example, 3 / 2 =
        // 1.5, the value updateLayout multiplies back by the container scale.
        val overlayScale = overlayMatrix.getScaleX() / parentMatrix.getScaleX()

        // The sign flips once for each flipped axis. With both axes flipped, the two flips cancel
        // and the negated rotation is kept.
        val invertedRotation = -overlayMatrix.getRotationDegrees()
        val finalRotation = invertedRotation
            .let { if (flipX < 0f) -it else it }
            .let { if (flipY < 0f) -it else it }

        // The same normalization as the crop, using the overlay's screen center, so the
        // translation is read from the flipped overlay turned by its own rotation.
        val adjustedOverlayMatrix = overlayMatrix.copyMatrix().apply {
            val overlayRectBounds = RectF()
            overlayMatrix.mapRect(overlayRectBounds, overlayRect)

            postRotate(
                overlayMatrix.getRotationDegrees(),
                overlayRectBounds.centerX(),
                overlayRectBounds.centerY()
            )
        }

        val rawOverlayX = adjustedOverlayMatrix.getTranslateX() - parentMatrix.getTranslateX()
        val rawOverlayY = adjustedOverlayMatrix.getTranslateY() - parentMatrix.getTranslateY()
        val overlayTranslateX = HorizontalSnapper.snap(
            bounds = bounds,
            sideLength = rawOverlayX,
            parentSize = bounds.width() * parentMatrix.getScaleXFromSkew(),
        )
        val overlayTranslateY = HorizontalSnap.snap(
            bounds = bounds,
            sideLength = rawOverlayY,
            parentSize = bounds.height() * parentMatrix.getScaleY(),
        )
        // Only reports a copy. overlayItemData and the matrices here stay as they are until
        // setData supplies new data.
        dataCallback.onOverlayItemChanged(
            overlayItemData.copy(
                cropWidth = scaledWidth,
                cropHeight = scaledHeight,
                cropTranslateX = translateX,
                cropTranslateY = translateY,
                cropRotate = relativeRotation,
                overlayScale = overlayScale,
                overlayTranslateX = overlayTranslateX,
                overlayTranslateY = overlayTranslateY,
                overlayRotate = finalRotation,
            )
        )

    }

    /**
     * The radius comes only from the width, so the circle fits a square cropRect. updateLayout
     * shrinks a CIRCLE crop to a square for that reason.
     */
    private fun updateCirclePath() {
        circlePath.reset()
        val radius = cropRect.width() / 2f
        circlePath.addCircle(
            cropRect.centerX(),
            cropRect.centerY(),
            radius,
            Path.Direction.CW
        )
    }

    /**
     * Each corner value is a percentage of half the shorter side. For example, a 200×100 rect at
     * 50% gets radius 25.
     */
    private fun updateRoundRectPath() {
        // Calculate pixel radii for each corner based on percentage (0-100)
        val maxRadius = minOf(cropRect.height() / 2f, cropRect.width() / 2f)
        val topLeftRadius =
            (maxRadius * overlayItemData.cropCornerTopLeftRadius.toFloat()) / 100f
        val topRightRadius =
            (maxRadius * overlayItemData.cropCornerTopRightRadius.toFloat()) / 100f
        val bottomRightRadius =
            (maxRadius * overlayItemData.cropCornerBottomRightRadius.toFloat()) / 100f
        val bottomLeftRadius =
            (maxRadius * overlayItemData.cropCornerBottomLeftRadius.toFloat()) / 100f

        // Arrays for corner radii: [topLeftX, topLeftY, topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY]
        val radii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )

        roundRectPath.reset()
        roundRectPath.addRoundRect(cropRect, radii, Path.Direction.CW)
    }

    /**
     * Builds cropMatrix from the content transform: the content's scale, the data translation
     * scaled and then shifted by the content translation, and a rotation about the point
     * getCenterWithMargin returns. cropRect is set in unscaled data units.
     */
    private fun updateLayout() {
        val composeMatrix = commonPropertyHolder.matrix
        val cropItemWidth = overlayItemData.cropWidth
        val cropItemHeight = overlayItemData.cropHeight
        val scaleX = composeMatrix.getScaleXFromSkew()
        val scaleY = composeMatrix.getScaleY()
        val translateX =
            (overlayItemData.cropTranslateX * scaleX) + composeMatrix.getTranslateX()
        val translateY =
            (overlayItemData.cropTranslateY * scaleY) + composeMatrix.getTranslateY()

        val cx = LayoutMath.getCenterWithMargin(cropItemWidth, scaleX, 2f, translateX)
        val cy = LayoutMath.getCenterWithMargin(cropItemHeight, scaleY, 2f, translateY)

        val newComposeMatrix = createTransformMatrix(scaleX, scaleY, translateX, translateY).apply {
            postRotate(overlayItemData.cropRotate, cx, cy)
        }
        cropMatrix.set(newComposeMatrix)
        cropRect.set(
            RectF(
                0f,
                0f,
                cropItemWidth,
                cropItemHeight
            )
        )

        updateCirclePath()
        updateRoundRectPath()

        // The overlay matrix is built the same way as the crop: scale is the item scale times the
        // container scale, and the flip and rotation are applied about the computed overlay
        // center. A null bitmap gives a 0×0 overlayRect.
        val overlayBitmap = overlayItemData.bitmap
        val imageWidth = overlayBitmap?.width?.toFloat() ?: 0f
        val imageHeight = overlayBitmap?.height?.toFloat() ?: 0f
        val containerScaleX = composeMatrix.getScaleXFromSkew()
        val containerScaleY = composeMatrix.getScaleY()
        val scaleOverlayX = overlayItemData.overlayScale * containerScaleX
        val scaleOverlayY = overlayItemData.overlayScale * containerScaleY
        val translateOverlayX =
            (overlayItemData.overlayTranslateX * containerScaleX) + composeMatrix.getTranslateX()
        val translateOverlayY =
            (overlayItemData.overlayTranslateY * containerScaleY) + composeMatrix.getTranslateY()
        val overlayCenterX =
            LayoutMath.getCenterWithMargin(imageWidth, scaleOverlayX, 2f, translateOverlayX)
        val overlayCenterY =
            LayoutMath.getCenterWithMargin(imageHeight, scaleOverlayY, 2f, translateOverlayY)

        val flipX = if (overlayItemData.flipHorizontal) -1f else 1f
        val flipY = if (overlayItemData.flipVertical) -1f else 1f
        val overlayRenderMatrix = createTransformMatrix(
            scaleOverlayX,
            scaleOverlayY,
            translateOverlayX,
            translateOverlayY,
        ).apply {
            postScale(flipX, flipY, overlayCenterX, overlayCenterY)
            postRotate(overlayItemData.overlayRotate, overlayCenterX, overlayCenterY)
        }

        overlayMatrix.set(overlayRenderMatrix)
        overlayRect.set(RectF(0f, 0f, imageWidth, imageHeight))

        // Opacity is a percentage converted to 0–255. For example, 50 gives 127.5, which truncates
        // to 127.
        overlayPaint.alpha = (overlayItemData.opacity * 255f / 100f).toInt()
        overlayPaint.applyBlendMode(overlayItemData.blendMode)


        // A CIRCLE crop with width and height that differ after truncating to whole numbers is
        // shrunk to a square of the smaller side and reported at once. This can invoke
        // dataCallback during construction through init.
        if (overlayItemData.cropType == CropType.CIRCLE && overlayItemData.cropWidth.toInt() != overlayItemData.cropHeight.toInt()) {
            val newSize = minOf(overlayItemData.cropWidth, overlayItemData.cropHeight)
            cropRect.set(cropRect.left, cropRect.top, newSize, newSize)
            notifyDataChanged()
        }

    }

    /**
     * Does nothing; the bitmap belongs to overlayItemData and is not recycled here.
     */
    override fun release() {
    }

}
