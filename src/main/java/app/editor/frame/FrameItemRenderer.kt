/*
 * Draws one frame item, where a user image is multiplied into a frame bitmap and clipped to a crop
 * rectangle, and lets touch gestures edit it. Three matrix and rectangle pairs (crop, frame,
 * image) are built in screen space from frameData and viewTransform by updateMatrices. They are
 * changed in place by translate, rotate and scale, painted by draw, and turned back into
 * content-relative values in commit, which passes a new data object to listener. The state decides
 * which pairs a gesture moves: in the cropping state mostly the image moves, while in ItemRefresh
 * all three move together. onTouchDown picks a drag handle before translate runs, and commit
 * clears it again.
 */
package app.editor.frame

import app.crop.CropModes
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withSave
import app.layout.LayoutMath
import crop.isAligned
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import colors.ColorResolver
import graphics.geometry.MatrixUtils
import graphics.geometry.RectHandles
import app.editor.HorizontalSnapper as HorizontalNormalizer
import app.editor.HorizontalSnap as VerticalNormalizer
import crop.CropHandle
import app.runtime.MatrixUtils as RuntimeMatrixUtils
import editorcanvas.ViewTransform
import app.crop.overlay.CropGridDrawer
import app.crop.overlay.SnappedEdgesDrawer
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import itemdrawer.Editable2
import app.editor.snap.RotationSnapper
import app.editor.snap.SnapAdjacentProvider
import app.editor.snap.SnapCalculator
import app.editor.snap.SnapVibrator
import app.editor.snap.SnappedEdges

/**
 * Holds a frame item's data plus its screen-space geometry. The geometry is only rebuilt from data
 * in init and setData, so gesture edits live only in the matrices until commit reports them.
 */
class FrameItemRenderer(
    context: Context,
    val viewTransform: ViewTransform,
    var frameData: EditorViewItemData.EditorViewFrameItemData,
    private var state: CropState,
    val listener: FrameSelectionListener,
    private val snapAdjacentProvider: SnapAdjacentProvider,
    snapVibrator: SnapVibrator,
) : Editable2 {
    /**
     * Black with alpha 150 of 255. It is both the overlayPaint colour and the drawColor fill in
     * the cropping view, so both dark layers match.
     */
    private val overlayColor = Color.argb(150, 0, 0, 0)
    /**
     * Corner radius in pixels for the window that is cleared out of the dark overlay while
     * cropping.
     */
    private val cornerRadius =
        context.resources.getDimension(R.dimen.grid_corner_radius)

    /**
     * Maps frameRectF, the frame bitmap's pixel bounds, to the screen.
     */
    private val frameMatrix: Matrix = Matrix()
    private val frameRectF: RectF = RectF()
    /**
     * Used plainly for the frame bitmap and as the paint of every saveLayer in this class.
     */
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * With MULTIPLY the result alpha is source alpha times destination alpha, so the image drawn
     * over the frame only shows where the frame bitmap has opaque pixels, tinted by them.
     */
    private val multiplyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Screen stroke width in pixels. It is divided by the crop scale at draw time because the
     * stroke is drawn under cropMatrix.
     */
    private val strokeWidth =
        context.resources.getDimension(R.dimen.selected_item_stroke)
    /**
     * DST_OUT removes the destination wherever the source is opaque, so drawing the frame with it
     * punches the frame's shape out of the dark fill.
     */
    private val dstOutPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    /**
     * CLEAR zeroes every pixel under the drawn shape; it cuts the rounded crop window out of the
     * overlay layer.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * cropRectF is always (0, 0, cropWidth, cropHeight) as set in updateMatrices; cropMatrix
     * carries all position, scale and rotation. Both are exposed as itemMatrix and itemRect.
     */
    private val cropMatrix: Matrix = Matrix()
    private val cropRectF: RectF = RectF()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE

        color = ColorResolver.getColor(context, R.color.editor_item_selected_stroke_color)
    }

    /**
     * Maps the image bitmap bounds to the screen, including any flips. imagePaint's alpha comes
     * from the item opacity in updateMatrices.
     */
    private val imageMatrix = Matrix()
    private val imageRectF = RectF()
    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = overlayColor
    }
    private val cropGridDrawer: CropGridDrawer =
        CropGridDrawer(context, true)

    /**
     * The scratch objects below are reused on every touch and draw call instead of being allocated
     * each time.
     */
    private val snappedEdgesDrawer = SnappedEdgesDrawer()
    private val tempMatrix = Matrix()
    private val tempRectF = RectF()
    private val tempPoints = FloatArray(2)
    private val tempTouchPoints = FloatArray(2)
    private val inverseMatrix = Matrix()
    private val scalePoints = FloatArray(2)
    private val centerPoints = FloatArray(2)

    /**
     * Set only by onTouchDown, and only to aligned handles; reset to NONE by commit. translate
     * checks it before it looks at the state.
     */
    private var dragMode: CropHandle = CropHandle.NONE
    private val rotationSnapper = RotationSnapper()
    /**
     * Written by the snapController callback during translate and read by drawSnapGuides.
     */
    private var snappedEdges = SnappedEdges()
    private val tempCropBounds = RectF()
    /**
     * The label this@FrameItemRenderer makes the callback assign the renderer's property rather
     * than anything reachable inside the apply scope.
     */
    private val snapController =
        SnapCalculator(snapAdjacentProvider, snapVibrator).apply {
            onSnapChanged = { edges ->
                this@FrameItemRenderer.snappedEdges = edges
            }
        }


    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below every field that updateMatrices touches.
     */
    init {
        updateMatrices()
    }


    /**
     * Reads and writes the same state as updateState and currentState.
     */
    override var editState: CropState
        get() = state
        set(value) { state = value }

    fun updateState(newState: CropState) {
        this.state = newState
    }

    override val itemId: Int
        get() = frameData.id

    override val isLocked: Boolean
        get() = frameData.locked

    /**
     * True only in ItemRefresh, the state in which whole-item moves, snapping and the selection
     * stroke apply.
     */
    fun isRefreshing(): Boolean {
        return state is CropState.ItemRefresh
    }

    override val itemMatrix: Matrix
        get() = cropMatrix

    override val itemRect: RectF
        get() = cropRectF

    /**
     * True in both states that any gesture method reacts to; other states make translate, rotate
     * and scale do nothing.
     */
    override val isTransformable: Boolean get() {
        return state is CropState.CroppingState || state is CropState.ItemRefresh
    }

    fun currentState(): CropState {
        return state
    }

    /**
     * The touch point is rotated by the crop angle around the origin, and so are the crop's screen
     * bounds. The test is then an axis-aligned contains on the rotated bounds. At angle 0 it is
     * just a test against the crop mapped by cropMatrix.
     */
    override fun containsPoint(
        x: Float,
        y: Float
    ): Boolean {

        val angle = MatrixUtils.getRotationDegrees(cropMatrix)
        tempMatrix.reset()
        tempMatrix.setRotate(angle)
        val point = tempTouchPoints
        point[0] = x
        point[1] = y
        tempMatrix.mapPoints(tempPoints, point)
        // Works on a copy so cropMatrix itself is not rotated by the hit test.
        val matrix = MatrixUtils.copyMatrix(cropMatrix)
        matrix.postRotate(angle)
        matrix.mapRect(tempRectF, cropRectF)
        return tempRectF.contains(tempPoints[0], tempPoints[1])
    }

    /**
     * The requested angle goes through rotationSnapper together with the matrix being turned, and
     * only snapRotation.rotate is applied. Cropping turns just the image around its own screen
     * centre; ItemRefresh turns all three matrices around the crop centre.
     */
    override fun rotate(angle: Float) {
        val matrix: Matrix
        if (CropModes.isCroppingState(state)) {
            matrix = imageMatrix
            // The centre is taken in bitmap coordinates and mapped to the screen, because
            // postRotate takes its pivot in the matrix's output space.
            centerPoints[0] = imageRectF.centerX()
            centerPoints[1] = imageRectF.centerY()
            matrix.mapPoints(centerPoints)
            val snapRotation = rotationSnapper.snapRotation(matrix, angle)
            matrix.postRotate(
                snapRotation.rotate,
                centerPoints[0],
                centerPoints[1]
            )
        } else if (CropModes.isItemRefresh(state)) {
            matrix = cropMatrix
            centerPoints[0] = cropRectF.centerX()
            centerPoints[1] = cropRectF.centerY()
            matrix.mapPoints(centerPoints)
            val snapRotation = rotationSnapper.snapRotation(matrix, angle)
            matrix.postRotate(
                snapRotation.rotate,
                centerPoints[0],
                centerPoints[1]
            )
            // Frame and image use the crop's pivot and the same snapped amount, so their layout
            // relative to the crop does not change.
            frameMatrix.postRotate(
                snapRotation.rotate,
                centerPoints[0],
                centerPoints[1]
            )
            imageMatrix.postRotate(
                snapRotation.rotate,
                centerPoints[0],
                centerPoints[1]
            )
        }
    }

    /**
     * dragMode is cleared even when the gesture is discarded. When commit is true, each
     * screen-space value has the view transform divided or subtracted out, and the result is sent
     * to listener. frameData itself is left untouched.
     */
    override fun commit(commit: Boolean) {
        dragMode = CropHandle.NONE
        if (commit) {
            val currentData = frameData
            val viewMatrix = viewTransform.matrix
            val contentRect = viewTransform.contentRect

            // crop size and position relative to the content area
            val cropRotate = -MatrixUtils.getRotationDegrees(cropMatrix)
            // cropRotate above is the negated crop angle. Widths are screen lengths: a crop x
            // scale of 2 on a 100-wide cropRectF gives 200. That value goes to normalize with the
            // content rect's on-screen width.
            val scaledCropWidth = MatrixUtils.getScaleXFromSkew(cropMatrix) * cropRectF.width()
            val contentWidth = MatrixUtils.getScaleXFromSkew(viewMatrix) * contentRect.width()
            val cropWidth = HorizontalNormalizer.normalize(contentRect, scaledCropWidth, contentWidth)
            val scaledCropHeight = MatrixUtils.getScaleY(cropMatrix) * cropRectF.height()
            val contentHeight = MatrixUtils.getScaleY(viewMatrix) * contentRect.height()
            val cropHeight = VerticalNormalizer.normalize(contentRect, scaledCropHeight, contentHeight)
            // The copy is turned a further crop angle around the centre of the mapped crop bounds,
            // and its translation is then read as the crop position.
            val cropPositionMatrix = MatrixUtils.copyMatrix(cropMatrix)
            val mappedCropRect = RectF()
            cropMatrix.mapRect(mappedCropRect, cropRectF)
            cropPositionMatrix.postRotate(
                MatrixUtils.getRotationDegrees(cropMatrix),
                mappedCropRect.centerX(),
                mappedCropRect.centerY()
            )
            // cropRectF's left and top are 0 as set by updateMatrices, so these terms add nothing
            // unless that rectangle changes.
            val cropLeft = MatrixUtils.getScaleXFromSkew(cropMatrix) * cropRectF.left
            val cropTop = MatrixUtils.getScaleY(cropMatrix) * cropRectF.top
            // Subtracting the view translation leaves an on-screen offset from the content origin,
            // which normalize then relates to the content width or height.
            val cropTranslateX = HorizontalNormalizer.normalize(
                contentRect,
                MatrixUtils.getTranslateX(cropPositionMatrix) - MatrixUtils.getTranslateX(viewMatrix) + cropLeft,
                contentWidth
            )
            val cropTranslateY = VerticalNormalizer.normalize(
                contentRect,
                MatrixUtils.getTranslateY(cropPositionMatrix) - MatrixUtils.getTranslateY(viewMatrix) + cropTop,
                contentHeight
            )

            // frame scale and position
            val frameScale = MatrixUtils.getScaleX(frameMatrix) / MatrixUtils.getScaleX(viewMatrix)
            MatrixUtils.getRotationDegrees(cropMatrix)
            // frameScale above divides out the view scale that updateMatrices multiplied in: item
            // scale 0.5 under view scale 2 gives a matrix scale of 1, which reads back as 0.5. The
            // frame is turned with the crop angle because updateMatrices rotates it by cropRotate.
            val framePositionMatrix = MatrixUtils.copyMatrix(frameMatrix)
            val mappedFrameRect = RectF()
            frameMatrix.mapRect(mappedFrameRect, frameRectF)
            framePositionMatrix.postRotate(
                MatrixUtils.getRotationDegrees(cropMatrix),
                mappedFrameRect.centerX(),
                mappedFrameRect.centerY()
            )
            // Same conversion as the crop position, without a rectangle-origin term.
            val frameTranslateX = HorizontalNormalizer.normalize(
                contentRect,
                MatrixUtils.getTranslateX(framePositionMatrix) - MatrixUtils.getTranslateX(viewMatrix),
                contentWidth
            )
            val frameTranslateY = VerticalNormalizer.normalize(
                contentRect,
                MatrixUtils.getTranslateY(framePositionMatrix) - MatrixUtils.getTranslateY(viewMatrix),
                contentHeight
            )

            // image scale, rotation and position with the flips undone
            val flipX = if (currentData.flipHorizontal) -1f else 1f
            // Each flip factor is -1 or 1, matching the flips that updateMatrices applies around
            // the image centre.
            val flipY = if (currentData.flipVertical) -1f else 1f
            val mappedImageRect = RectF()
            imageMatrix.mapRect(mappedImageRect, imageRectF)
            // Scaling by -1 a second time cancels the flip that updateMatrices applied. This
            // postScale changes imageMatrix itself, so the field stays unflipped until setData or
            // init rebuilds it.
            imageMatrix.postScale(flipX, flipY, mappedImageRect.centerX(), mappedImageRect.centerY())
            // Divides out the view scale, in the same way as frameScale.
            val imageScale = MatrixUtils.getScaleX(imageMatrix) / MatrixUtils.getScaleX(viewMatrix)
            // The angle is negated unless exactly one flip is set. With only flipX and a read
            // angle of 30, the result is 1 * (-1 * -30) = 30; with no flips it is -30.
            val imageRotate =
                Math.signum(flipY) * (Math.signum(flipX) * -MatrixUtils.getRotationDegrees(imageMatrix))
            val imagePositionMatrix = MatrixUtils.copyMatrix(imageMatrix)
            val flippedImageRect = RectF()
            imageMatrix.mapRect(flippedImageRect, imageRectF)
            imagePositionMatrix.postRotate(
                MatrixUtils.getRotationDegrees(imageMatrix),
                flippedImageRect.centerX(),
                flippedImageRect.centerY()
            )
            val imageTranslateX = HorizontalNormalizer.normalize(
                contentRect,
                MatrixUtils.getTranslateX(imagePositionMatrix) - MatrixUtils.getTranslateX(viewMatrix),
                contentWidth
            )
            val imageTranslateY = VerticalNormalizer.normalize(
                contentRect,
                MatrixUtils.getTranslateY(imagePositionMatrix) - MatrixUtils.getTranslateY(viewMatrix),
                contentHeight
            )

            // Only crop, frame and image geometry are replaced. Identity, bitmaps, flips, filters,
            // opacity and lock state are copied from the data held when commit started.
            listener.onFrameSelected(
                EditorViewItemData.EditorViewFrameItemData(
                    currentData.id,
                    currentData.imagePath,
                    currentData.bitmap,
                    cropWidth,
                    cropHeight,
                    cropTranslateX,
                    cropTranslateY,
                    cropRotate,
                    currentData.frameId,
                    currentData.frameImageUrl,
                    currentData.frameFilePath,
                    currentData.frameBitmap,
                    frameScale,
                    frameTranslateX,
                    frameTranslateY,
                    imageScale,
                    imageTranslateX,
                    imageTranslateY,
                    imageRotate,
                    currentData.flipVertical,
                    currentData.flipHorizontal,
                    currentData.filterModel,
                    currentData.adjustModelList,
                    currentData.filteredBitmap,
                    currentData.opacity,
                    currentData.locked
                )
            )
        }
    }

    /**
     * Builds its matrices straight from frameData without the view transform, so it draws in
     * content coordinates. The local cropMatrix, frameMatrix and imageMatrix hide the screen-space
     * fields of the same names.
     */
    override fun drawContent(canvas: Canvas) {
        canvas.withSave {
            val cropWidth = frameData.cropWidth
            val cropHeight = frameData.cropHeight
            val cropTranslateX = frameData.cropTranslateX
            val cropTranslateY = frameData.cropTranslateY
            val cropMatrix = Matrix()
            cropMatrix.postTranslate(cropTranslateX, cropTranslateY)
            cropMatrix.postRotate(
                frameData.cropRotate,
                cropTranslateX + cropWidth / 2f,
                cropTranslateY + cropHeight / 2f
            )

            // A missing bitmap gives a size of 0, which only changes the pivot; the draw below is
            // then skipped.
            val frameWidth = frameData.frameBitmap?.width?.toFloat() ?: 0f
            val frameHeight = frameData.frameBitmap?.height?.toFloat() ?: 0f
            val frameScaleX = frameData.frameScale
            val frameScaleY = frameData.frameScale
            val frameTranslateX = frameData.frameTranslateX
            val frameTranslateY = frameData.frameTranslateY
            // The frame turns by the crop angle, not by any frame angle, around the pivot that
            // LayoutMath.centerOffset returns.
            val rotationX =
                LayoutMath.centerOffset(frameWidth, frameScaleX, 2f, frameTranslateX)
            val rotationY =
                LayoutMath.centerOffset(frameHeight, frameScaleY, 2f, frameTranslateY)
            val frameMatrix = Matrix()
            frameMatrix.setScale(frameScaleX, frameScaleY)
            frameMatrix.postTranslate(frameTranslateX, frameTranslateY)
            frameMatrix.postRotate(frameData.cropRotate, rotationX, rotationY)

            val imageWidth = frameData.bitmap?.width?.toFloat() ?: 0f
            val imageHeight = frameData.bitmap?.height?.toFloat() ?: 0f
            val imageScaleX = frameData.imageScale
            val imageScaleY = frameData.imageScale
            val imageTranslateX = frameData.imageTranslateX
            val imageTranslateY = frameData.imageTranslateY
            val imagePivotX =
                LayoutMath.centerOffset(imageWidth, imageScaleX, 2f, imageTranslateX)
            val imagePivotY =
                LayoutMath.centerOffset(imageHeight, imageScaleY, 2f, imageTranslateY)

            // The flips are applied after translation and around the image pivot, then the image
            // rotation follows around the same pivot, in the same order as updateMatrices.
            val scaleX = if (frameData.flipHorizontal) -1f else 1f
            val scaleY = if (frameData.flipVertical) -1f else 1f
            val imageMatrix = Matrix()
            imageMatrix.setScale(imageScaleX, imageScaleY)
            imageMatrix.postTranslate(imageTranslateX, imageTranslateY)
            imageMatrix.postScale(
                scaleX,
                scaleY,
                imagePivotX,
                imagePivotY
            )
            imageMatrix.postRotate(frameData.imageRotate, imagePivotX, imagePivotY)

            // setMatrix replaces the canvas matrix rather than concatenating with it. The clip is
            // set under the crop transform, then the matrix is reset so each bitmap uses only its
            // own matrix.
            canvas.setMatrix(cropMatrix)
            canvas.clipRect(cropRectF)
            canvas.setMatrix(null)
            // The layer keeps the MULTIPLY blend between frame and image alone, so it does not mix
            // with whatever is already on the canvas.
            val saveCount =
                canvas.saveLayer(null, framePaint, Canvas.ALL_SAVE_FLAG)

            frameData.frameBitmap?.let { canvas.drawBitmap(it, frameMatrix, framePaint) }

            (frameData.filteredBitmap ?: frameData.bitmap)?.let { canvas.drawBitmap(it, imageMatrix, multiplyPaint) }

            canvas.restoreToCount(saveCount)
        }
    }


    /**
     * A CENTER drag moves crop and frame but leaves the image in place, whatever the state.
     * Otherwise cropping moves only the image, ItemRefresh moves all three by the snapped offset,
     * and other states do nothing.
     */
    override fun translate(
        event: MotionEvent,
        dx: Float,
        dy: Float
    ) {
        if (dragMode == CropHandle.CENTER) {
            cropMatrix.postTranslate(dx, dy)
            frameMatrix.postTranslate(dx, dy)
        } else if (CropModes.isCroppingState(state)) {
            imageMatrix.postTranslate(dx, dy)
        } else if (CropModes.isItemRefresh(state)) {
            // The snap calculator gets the raw delta with the item id and current crop geometry,
            // and returns the offset actually applied. It may also update snappedEdges through its
            // callback.
            val snapOffset = snapController.computeSnap(
                frameData.id,
                cropRectF,
                cropMatrix,
                dx,
                dy
            )

            cropMatrix.postTranslate(snapOffset.moveX, snapOffset.moveY)
            frameMatrix.postTranslate(snapOffset.moveX, snapOffset.moveY)
            imageMatrix.postTranslate(snapOffset.moveX, snapOffset.moveY)
        }
    }

    /**
     * A null canvas draws nothing. Cropping paints four passes: the whole image inside the
     * content, a dark overlay with the crop window cleared, dark fill inside the crop wherever the
     * frame is transparent, and the grid. Other states paint the framed image clipped to the crop.
     */
    override fun draw(canvas: Canvas?) {
        if (canvas != null) {
            if (CropModes.isCroppingState(state)) {
                canvas.withSave {
                    // The clip uses view coordinates, then the matrix is reset because imageMatrix
                    // already includes the view transform.
                    setMatrix(viewTransform.matrix)
                    clipRect(viewTransform.contentRect)
                    setMatrix(null)

                    (frameData.filteredBitmap ?: frameData.bitmap)?.let { canvas.drawBitmap(it, imageMatrix, imagePaint) }
                }

                // The overlay and its cleared window share their own layer, so CLEAR only removes
                // overlay pixels and not the image beneath.
                canvas.withSave {
                    setMatrix(viewTransform.matrix)
                    clipRect(viewTransform.contentRect)
                    val saveCount2 =
                        saveLayer(null, framePaint, Canvas.ALL_SAVE_FLAG)
                    setMatrix(viewTransform.matrix)
                    drawRect(viewTransform.contentRect, overlayPaint)
                    setMatrix(cropMatrix)
                    // Drawn under cropMatrix, so the cleared window follows the crop's scale and
                    // rotation.
                    drawRoundRect(cropRectF, cornerRadius, cornerRadius, clearPaint)
                    restoreToCount(saveCount2)
                }

                // Inside this layer the crop area is filled dark, then the frame's opaque pixels
                // are removed. Darkness therefore stays only where the frame is transparent.
                val saveCount =
                    canvas.saveLayer(null, framePaint, Canvas.ALL_SAVE_FLAG)
                canvas.setMatrix(viewTransform.matrix)
                canvas.clipRect(viewTransform.contentRect)
                canvas.setMatrix(cropMatrix)
                canvas.clipRect(cropRectF)
                canvas.setMatrix(null)
                canvas.drawColor(overlayColor)
                frameData.frameBitmap?.let { canvas.drawBitmap(it, frameMatrix, dstOutPaint) }
                canvas.restoreToCount(saveCount)


                // The grid is drawn in crop coordinates so it fits the rotated crop rectangle.
                canvas.withSave {
                    setMatrix(cropMatrix)
                    cropGridDrawer.draw(canvas, cropRectF)
                }
            } else {
                // Both clips are applied before the layer is opened, so the framed image is
                // limited to the content area and the crop.
                canvas.withSave {
                    setMatrix(viewTransform.matrix)
                    clipRect(viewTransform.contentRect)
                    setMatrix(null)
                    setMatrix(cropMatrix)
                    clipRect(cropRectF)
                    setMatrix(null)
                    val saveCount =
                        canvas.saveLayer(null, framePaint, Canvas.ALL_SAVE_FLAG)

                    frameData.frameBitmap?.let { canvas.drawBitmap(it, frameMatrix, framePaint) }


                    (frameData.filteredBitmap ?: frameData.bitmap)?.let { canvas.drawBitmap(it, imageMatrix, multiplyPaint) }
                    canvas.restoreToCount(saveCount)
                }

                if (CropModes.isItemRefresh(state)) {
                    canvas.withMatrix(cropMatrix) {
                        // Dividing by the crop scale keeps the screen width fixed: 4 px under a
                        // crop scale of 2 becomes 2 units, which map back to 4 px.
                        strokePaint.strokeWidth =
                            strokeWidth / MatrixUtils.getScaleX(cropMatrix)
                        drawRect(cropRectF, strokePaint)
                    }
                }
            }
        }

    }

    /**
     * Only the cropping state hit-tests handles, using the same rotated point and rotated bounds
     * as containsPoint. A miss or unaligned hit does not reset dragMode; it keeps whatever value
     * it had.
     */
    override fun onTouchDown(
        x: Float,
        y: Float
    ) {
        if (CropModes.isCroppingState(state)) {
            val angle = MatrixUtils.getRotationDegrees(cropMatrix)
            tempMatrix.reset()
            tempMatrix.setRotate(angle)
            val point = tempTouchPoints
            point[0] = x
            point[1] = y
            tempMatrix.mapPoints(tempPoints, point)
            val matrix = MatrixUtils.copyMatrix(cropMatrix)
            matrix.postRotate(angle)
            matrix.mapRect(tempRectF, cropRectF)
            val box = RectHandles.hitTestHandle(
                tempRectF,
                tempPoints[0],
                tempPoints[1]
            )
            if (box.isAligned) {
                dragMode = box
            }
        }
    }

    /**
     * preScale takes its pivot in the matrix's input space. The screen point is therefore mapped
     * through the inverse first, so the content under the finger stays fixed. With newScale 2 and
     * a screen pivot at (100, 100), a point shown at (150, 100) moves to (200, 100).
     */
    override fun scale(
        newScale: Float,
        toX: Float,
        toY: Float
    ) {
        if (CropModes.isCroppingState(state)) {
            // Resetting first matters: Matrix.invert leaves its target unchanged when the matrix
            // is singular, so the pivot then falls back to the raw screen point.
            val inverseMatrix = this.inverseMatrix
            inverseMatrix.reset()

            scalePoints[0] = toX
            scalePoints[1] = toY
            MatrixUtils.copyMatrix(imageMatrix)
                .invert(this.inverseMatrix)
            this.inverseMatrix.mapPoints(scalePoints)

            imageMatrix.preScale(
                newScale,
                newScale,
                scalePoints[0],
                scalePoints[1]
            )
        } else if (CropModes.isItemRefresh(state)) {
            val inverseMatrix = this.inverseMatrix
            inverseMatrix.reset()

            scalePoints[0] = toX
            scalePoints[1] = toY
            MatrixUtils.copyMatrix(cropMatrix)
                .invert(this.inverseMatrix)
            this.inverseMatrix.mapPoints(scalePoints)

            cropMatrix.preScale(
                newScale,
                newScale,
                scalePoints[0],
                scalePoints[1]
            )

            // Each matrix needs its own inverse because their input spaces differ. Only then do
            // all three scale around the same screen point.
            inverseMatrix.reset()
            scalePoints[0] = toX
            scalePoints[1] = toY
            MatrixUtils.copyMatrix(frameMatrix)
                .invert(inverseMatrix)
            inverseMatrix.mapPoints(scalePoints)
            frameMatrix.preScale(
                newScale,
                newScale,
                scalePoints[0],
                scalePoints[1]
            )

            inverseMatrix.reset()
            scalePoints[0] = toX
            scalePoints[1] = toY
            MatrixUtils.copyMatrix(imageMatrix)
                .invert(inverseMatrix)
            inverseMatrix.mapPoints(scalePoints)
            imageMatrix.preScale(
                newScale,
                newScale,
                scalePoints[0],
                scalePoints[1]
            )
        }
    }

    /**
     * Guides are drawn only in ItemRefresh, in screen space, against the axis-aligned bounds of
     * the mapped crop.
     */
    override fun drawSnapGuides(canvas: Canvas?) {
        // setMatrix(null) is needed because tempCropBounds is already in screen space after
        // mapping through cropMatrix.
        if (state is CropState.ItemRefresh && canvas != null) {
            canvas.withSave {
                setMatrix(viewTransform.matrix)
                clipRect(viewTransform.contentRect)
                setMatrix(null)

                cropMatrix.mapRect(tempCropBounds, cropRectF)

                snappedEdgesDrawer.drawSnappedEdges(
                    this,
                    tempCropBounds,
                    snappedEdges
                )
            }
        }
    }


    /**
     * Holds no resources of its own, so there is nothing to free.
     */
    override fun release() {

    }

    /**
     * Any other EditorViewItemData subtype makes the cast throw ClassCastException. Rebuilding the
     * matrices drops any uncommitted gesture changes.
     */
    override fun setData(data: EditorViewItemData) {
        this.frameData = data as EditorViewItemData.EditorViewFrameItemData
        updateMatrices()
    }

    /**
     * Each block maps data values to screen: a translate of 10 under view scale 2 and view
     * translate 50 gives finalX 70, and item scales are multiplied by the view scale. Crop and
     * frame then turn by cropRotate and the image by imageRotate, each around its own centerOffset
     * pivot.
     */
    private fun updateMatrices() {
        val viewTransformMatrix = viewTransform.matrix

        //crop
        run {
            val item = frameData
            val width = item.cropWidth
            val height = item.cropHeight
            var scaleX = MatrixUtils.getScaleXFromSkew(viewTransformMatrix)
            val scaleY = MatrixUtils.getScaleY(viewTransformMatrix)
            val scaledCropTranslateX: Float = item.cropTranslateX * scaleX
            val scaledCropTranslateY: Float = item.cropTranslateY * scaleY
            val translateX: Float = MatrixUtils.getTranslateX(viewTransformMatrix)
            val translateY: Float = MatrixUtils.getTranslateY(viewTransformMatrix)
            val finalX = scaledCropTranslateX + translateX
            val finalY = scaledCropTranslateY + translateY
            val centerX = LayoutMath.centerOffset(
                width,
                scaleX,
                2f,
                finalX
            )
            val centerY = LayoutMath.centerOffset(
                height,
                scaleY,
                2f,
                finalY
            )
            val matrix = RuntimeMatrixUtils.createTransformMatrix(
                scaleX,
                scaleY,
                finalX,
                finalY
            )
            matrix.postRotate(
                item.cropRotate,
                centerX,
                centerY
            )
            cropMatrix.set(matrix)
            // The crop rectangle always starts at the origin; its position lives only in
            // cropMatrix.
            cropRectF.set(RectF(0f, 0f, width, height))
        }

        //frame
        run {
            val item = frameData
            val width = item.frameBitmap?.width?.toFloat() ?: 0f
            // A null frame bitmap yields an empty 0 by 0 rectangle.
            val height = (item.frameBitmap?.height ?: 0).toFloat()
            val scale = item.frameScale
            var scaleX = scale * MatrixUtils.getScaleXFromSkew(viewTransformMatrix)
            val scaleY = scale * MatrixUtils.getScaleY(viewTransformMatrix)
            val translateX: Float = item.frameTranslateX
            val scaledTranslateX =
                MatrixUtils.getScaleXFromSkew(viewTransformMatrix) * translateX
            val translateY: Float = item.frameTranslateY
            val scaledTranslateY = MatrixUtils.getScaleY(viewTransformMatrix) * translateY
            val translateX2 = MatrixUtils.getTranslateX(viewTransformMatrix)
            val translateY2 = MatrixUtils.getTranslateY(viewTransformMatrix)
            val finalX = scaledTranslateX + translateX2
            val finalY = scaledTranslateY + translateY2
            val centerX = LayoutMath.centerOffset(
                width,
                scaleX,
                2f,
                finalX
            )
            val centerY = LayoutMath.centerOffset(
                height,
                scaleY,
                2f,
                finalY
            )
            val matrix = RuntimeMatrixUtils.createTransformMatrix(
                scaleX,
                scaleY,
                finalX,
                finalY
            )
            matrix.postRotate(
                item.cropRotate,
                centerX,
                centerY
            )
            frameMatrix.set(matrix)
            frameRectF.set(RectF(0f, 0f, width, height))
        }

        //image
        run {
            val item = frameData
            val width = item.bitmap?.width?.toFloat() ?: 0f
            val height = (item.bitmap?.height ?: 0).toFloat()
            val initScaleX: Float = item.imageScale
            val initScaleY: Float = item.imageScale
            var scaleX = initScaleX * MatrixUtils.getScaleXFromSkew(viewTransformMatrix)
            val scaleY = initScaleY * MatrixUtils.getScaleY(viewTransformMatrix)
            val translateX: Float = item.imageTranslateX
            val initTranslateX =
                MatrixUtils.getScaleXFromSkew(viewTransformMatrix) * translateX
            val translateY: Float = item.imageTranslateY
            val initTranslateY = MatrixUtils.getScaleY(viewTransformMatrix) * translateY
            val translateX2 = MatrixUtils.getTranslateX(viewTransformMatrix)
            val translateY2 = MatrixUtils.getTranslateY(viewTransformMatrix)
            val finalX = initTranslateX + translateX2
            val finalY = initTranslateY + translateY2
            val centerX =
                LayoutMath.centerOffset(width, scaleX, 2f, finalX)
            val centerY =
                LayoutMath.centerOffset(height, scaleY, 2f, finalY)
            var scaleX2 = 1f
            if (item.flipHorizontal) {
                scaleX2 = -1f
            }
            var scaleY2 = 1f
            if (item.flipVertical) {
                scaleY2 = -1f
            }
            val matrix = RuntimeMatrixUtils.createTransformMatrix(
                scaleX,
                scaleY,
                finalX,
                finalY
            )
            // Flips are applied before rotation and around the same pivot, which commit relies on
            // when it cancels them with a second -1 scale.
            matrix.postScale(
                scaleX2,
                scaleY2,
                centerX, centerY
            )
            matrix.postRotate(
                item.imageRotate,
                centerX,
                centerY
            )
            imageMatrix.set(matrix)
            imageRectF.set(RectF(0f, 0f, width, height))
        }
        // Opacity is read as a percentage: 50 gives 50 * 255 / 100 = 127.5, truncated to 127.
        // imagePaint is only used for the full image in the cropping view.
        this.imagePaint.alpha = (frameData.opacity * 255f / 100f).toInt()
    }
}
