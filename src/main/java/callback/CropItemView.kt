/*
 * Draws and edits one cropped image item on the editor canvas using two live screen-space
 * matrices: cropMatrix places the crop rectangle cropRectF, and imageMatrix places the bitmap
 * rectangle imageRectF. recalculateLayout builds both from the item data and the ViewTransform.
 * onTouchDown, translate, scale and rotate then change the matrices or cropRectF, and which one
 * they change depends on whether the state is crop editing or item selected. commitData turns the
 * matrices back into content-relative values and passes a new EditorViewImageItemData to the
 * listener. A corner drag needs onTouchDown before translate, because onTouchDown picks dragHandle
 * and commit clears it.
 */
package callback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.view.MotionEvent

import androidx.core.graphics.withMatrix
import androidx.core.graphics.withSave

import colors.ColorResolver
import crop.CropHandle
import app.crop.CropModes
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import itemdrawer.Editable2
import crop.isAligned
import app.crop.overlay.CropGridDrawer
import app.crop.overlay.SnappedEdgesDrawer
import app.editor.HorizontalSnap
import app.editor.HorizontalSnapper
import app.editor.snap.RotationSnapper
import app.editor.snap.SnapAdjacentProvider
import app.editor.snap.SnapCalculator
import app.editor.snap.SnapVibrator
import app.editor.snap.SnappedEdges
import app.layout.LayoutMath
import editorcanvas.ViewTransform
import com.bramerel.editor.base_model.CropType
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.EditorViewItemData.EditorViewImageItemData
import com.bramerel.editor.evtenex.R
import graphics.geometry.MatrixUtils
import graphics.geometry.RectHandles
import app.runtime.MatrixUtils as MatrixFactory
import kotlin.math.hypot

/**
 * Implements Editable2 for an image item; the ViewTransform passed in supplies the content matrix
 * and content rect that every layout and commit computation multiplies or divides by.
 */
class CropItemView(
    context: Context,

    private val commonPropertyHolder: ViewTransform,
    imageItemData: EditorViewImageItemData,
    crop: CropState, listener: ImageItemCallback,
    private val translateSnapAdjacentProvider: SnapAdjacentProvider,
    snapVibrator: SnapVibrator
) : Editable2 {

    /**
     * editState is only a view over state, so setting either one changes the mode that every
     * gesture and draw branch tests.
     */
    var state: CropState = crop
    override var editState: CropState
        get() = state
        set(value) { state = value }
    /**
     * Replaced wholesale by setData and read on every draw; commitData never writes it back, it
     * only sends a new object to the listener.
     */
    private var imageData: EditorViewImageItemData = imageItemData
    /**
     * Both are screen-pixel dimensions: selectedStrokeWidth is divided by the crop scale at draw
     * time, and cropSizeMin is the smallest edge length a corner drag may leave in the mapped
     * rectangle.
     */
    private val selectedStrokeWidth = context.resources.getDimension(R.dimen.selected_item_stroke)
    private val cropSizeMin = context.resources.getDimension(R.dimen.crop_size_min)

    /**
     * Maps crop-local coordinates, where cropRectF normally starts at 0,0, to screen coordinates.
     */
    private val cropMatrix = Matrix()
    private val cropRectF = RectF()
    private val selectedBounds = RectF()

    /**
     * Clip shapes in crop-local coordinates, rebuilt from cropRectF whenever it changes; drawing
     * applies cropMatrix before clipping with them.
     */
    private val circlePath = Path()
    private val roundRectPath = Path()
    private val listener = listener

    private val selectedStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ColorResolver.getColor(context, R.color.editor_item_selected_stroke_color)
    }

    /**
     * Maps bitmap pixel coordinates, described by imageRectF, to screen coordinates.
     */
    private val imageMatrix = Matrix()
    private val imageRectF = RectF()

    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    /**
     * An alpha of 150 out of 255 darkens everything outside the crop shape by about 59 percent
     * while editing.
     */
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK
        alpha = 150
    }
    /**
     * Takes the crop type and the four corner radii now and again in setData, so the grid matches
     * imageData.
     */
    private val cropShapeDrawer = CropGridDrawer(
        context,
        true,
        true,
        imageData.cropType,
        imageData.cropCornerTopLeftRadius,
        imageData.cropCornerTopRightRadius,
        imageData.cropCornerBottomLeftRadius,
        imageData.cropCornerBottomRightRadius,
    )

    private val snapGuideRenderer = SnappedEdgesDrawer()
    /**
     * Reports snapped edges through onSnapChanged; the callback stores them in snappedEdges, which
     * drawSnapGuides reads.
     */
    private val snapHelper: SnapCalculator = SnapCalculator(
        translateSnapAdjacentProvider,
        snapVibrator
    ).apply {
        onSnapChanged = {
            snappedEdges = it
        }
    }

    /**
     * Scratch buffers reused by the gesture methods so that no allocation happens per touch event;
     * no value in them is kept between calls.
     */
    private val tempMatrix = Matrix()
    private val tempRectF = RectF()
    private val mappedPoint = FloatArray(2)
    private val touchPoint = FloatArray(2)
    private val inverseMatrix = Matrix()
    private val tempPoints = FloatArray(2)
    private val pointsBuffer = FloatArray(2)

    /**
     * Set by onTouchDown when a touch hits a handle for which isAligned holds, and reset to NONE
     * by commit; translate resizes the crop only while it is aligned.
     */
    private var dragHandle: CropHandle = CropHandle.NONE
    private val rotationHelper = RotationSnapper()
    private var snappedEdges = SnappedEdges()

    private val mappedCropRect = RectF()

    override val itemId get() = imageData.id

    /**
     * The same instances are exposed, so callers see every later change made by the gestures.
     */
    override val itemMatrix get() = cropMatrix
    override val itemRect get() = selectedBounds

    override val isLocked get() = imageData.locked

    /**
     * May call commitData, and so notify the listener, during construction when a circle crop has
     * unequal width and height.
     */
    init {
        recalculateLayout()
    }

    /**
     * Rotates the touch point about the origin by the crop angle, maps cropRectF through
     * cropMatrix followed by the same rotation, and tests the point against the resulting
     * axis-aligned bounds.
     */
    override fun containsPoint(x: Float, y: Float): Boolean {
        val rotation = MatrixUtils.getRotationDegrees(cropMatrix)
        tempMatrix.reset()
        tempMatrix.setRotate(rotation)

        touchPoint[0] = x
        touchPoint[1] = y
        tempMatrix.mapPoints(mappedPoint, touchPoint)

        val rotatedMatrix = MatrixUtils.copyMatrix(cropMatrix).apply {
            postRotate(rotation)
        }
        rotatedMatrix.mapRect(tempRectF, cropRectF)

        return tempRectF.contains(mappedPoint[0], mappedPoint[1])
    }

    /**
     * In crop editing only the image turns about its own mapped center, so the crop window stays
     * put; when selected, both matrices turn by the same angle about the crop center, so image and
     * crop stay together. Centers are mapped to screen first because postRotate pivots are in
     * post-transform coordinates.
     */
    override fun rotate(degrees: Float) {
        if (CropModes.isEditingCrop(state)) {
            pointsBuffer[0] = imageRectF.centerX()
            pointsBuffer[1] = imageRectF.centerY()
            imageMatrix.mapPoints(pointsBuffer)

            // The snapper may change the requested angle; only snapResult.rotate is applied.
            val snapResult = rotationHelper.snapRotation(imageMatrix, degrees)
            imageMatrix.postRotate(snapResult.rotate, pointsBuffer[0], pointsBuffer[1])
        } else if (CropModes.isItemSelected(state)) {
            pointsBuffer[0] = cropRectF.centerX()
            pointsBuffer[1] = cropRectF.centerY()
            cropMatrix.mapPoints(pointsBuffer)

            val snapResult = rotationHelper.snapRotation(cropMatrix, degrees)
            cropMatrix.postRotate(snapResult.rotate, pointsBuffer[0], pointsBuffer[1])
            imageMatrix.postRotate(snapResult.rotate, pointsBuffer[0], pointsBuffer[1])
        }
    }

    /**
     * The handle is always cleared, but the data is recomputed and sent only when the drag has
     * ended.
     */
    override fun commit(dragEnded: Boolean) {
        dragHandle = CropHandle.NONE
        if (dragEnded) commitData()
    }

    /**
     * Builds its matrices straight from the stored item values rather than from the live
     * cropMatrix and imageMatrix, so uncommitted gesture changes do not show here.
     */
    override fun drawContent(canvas: Canvas) {
        val w=imageData.cropWidth
        val h=imageData.cropHeight
        val tx =imageData.cropTranslateX
        val ty = imageData.cropTranslateY

        // Shadows the cropMatrix field: translate by the stored offsets, then rotate about the
        // crop center; width 200 with cropTranslateX 10 gives pivot x 110.
        val cropMatrix = Matrix()
        cropMatrix.postTranslate(tx, ty)
        cropMatrix.postRotate(
            imageData.cropRotate, w / 2f + tx, h / 2f + ty
        )
        //  draw original orientation matrix
        val originalWidth = imageData.bitmap?.width?.toFloat() ?: 0f
        val originalHeight = imageData.bitmap?.height?.toFloat() ?: 0f


        val sx = imageData.imageScale
        val sy = imageData.imageScale
        val dx = imageData.imageTranslateX
        val dy = imageData.imageTranslateY

        val pivotX = LayoutMath.center(originalWidth, sx, 2f, dx)
        val pivotY = LayoutMath.center(originalHeight, sy, 2f, dy)

        // A flip of -1 mirrors the image about the pivot before the rotation is applied, so the
        // rotation acts on the mirrored image.
        val flipX = if (imageData.flipHorizontal) -1f else 1f
        val flipY = if (imageData.flipVertical) -1f else 1f

        // Build transform matrix
        val originalMatrix =
            MatrixFactory.createTransformMatrix(sx, sy, dx, dy).apply {
                postScale(flipX, flipY, pivotX, pivotY)
                postRotate(imageData.imageRotate, pivotX, pivotY)
            }

        val cl = canvas.saveLayer(null, imagePaint)
        canvas.setMatrix(cropMatrix)
        canvas.clipRect(cropRectF)
        canvas.setMatrix(null)
        canvas.restoreToCount(cl)

        // Each shape draws inside a layer that uses imagePaint, so the opacity applies once to the
        // clipped result. The clip is set in crop space, the matrix is then reset so the bitmap
        // uses its own full matrix, and restoreToCount drops the clip. Any other crop type draws
        // nothing.
        when (imageData.cropType) {
            CropType.CUSTOM -> {
                val cl = canvas.saveLayer(null, imagePaint, Canvas.ALL_SAVE_FLAG)
                canvas.setMatrix(cropMatrix)
                canvas.clipPath(roundRectPath)
                canvas.setMatrix(null)
                // Fallback order: segmented and filtered, then segmented, then filtered, then the
                // original; if all are null no bitmap is drawn.
                val bitmap = imageData.segmentedFilteredBitmap
                    ?: imageData.segmentedBitmap
                    ?: imageData.filteredBitmap
                    ?: imageData.bitmap

                bitmap?.let { canvas.drawBitmap(it, originalMatrix, null) }
                canvas.restoreToCount(cl)

                // Drawn after the layer is restored, so the stroke is neither clipped to the shape
                // nor faded by the layer alpha.
                if (imageData.strokeWidth > 0) {
                    canvas.withMatrix(cropMatrix) {
                        canvas.drawPath(roundRectPath, strokePaint)
                    }
                }
            }

            CropType.CIRCLE -> {
                val cl = canvas.saveLayer(null, imagePaint, Canvas.ALL_SAVE_FLAG)
                canvas.setMatrix(cropMatrix)
                canvas.clipPath(circlePath)
                canvas.setMatrix(null)
                val bitmap = imageData.segmentedFilteredBitmap
                    ?: imageData.segmentedBitmap
                    ?: imageData.filteredBitmap
                    ?: imageData.bitmap

                bitmap?.let { canvas.drawBitmap(it, originalMatrix, null) }
                canvas.restoreToCount(cl)

                if (imageData.strokeWidth > 0) {
                    canvas.withMatrix(cropMatrix) {
                        strokePaint.strokeWidth = imageData.strokeWidth
                        canvas.drawPath(circlePath, strokePaint)
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * With an aligned handle, a corner is resized in a frame where the crop is axis-aligned and
     * the result is mapped back into cropRectF. Otherwise the drag pans the image while editing,
     * or moves crop and image together with snapping while the item is selected.
     */
    override fun translate(event: MotionEvent, offsetX: Float, offsetY: Float) {
        if (dragHandle.isAligned) {
            val handle = dragHandle
            pointsBuffer[0] = cropRectF.centerX()
            pointsBuffer[1] = cropRectF.centerY()
            cropMatrix.mapPoints(pointsBuffer)

            // Rotates the touch point about the crop's screen center by the crop angle so that it
            // can be compared with the rectangle below.
            tempMatrix.setRotate(
                MatrixUtils.getRotationDegrees(cropMatrix),
                pointsBuffer[0],
                pointsBuffer[1]
            )
            touchPoint[0] = event.x
            touchPoint[1] = event.y
            tempMatrix.mapPoints(mappedPoint, touchPoint)

            pointsBuffer[0] = cropRectF.centerX()
            pointsBuffer[1] = cropRectF.centerY()
            cropMatrix.mapPoints(pointsBuffer)

            val rotatedRect = RectF()
            // rotatedRect is cropRectF in that same frame; inverseMatrix later maps the edited
            // rectangle back to crop-local coordinates.
            val rotatedMatrix = MatrixUtils.copyMatrix(cropMatrix).apply {
                postRotate(
                    MatrixUtils.getRotationDegrees(cropMatrix),
                    pointsBuffer[0],
                    pointsBuffer[1]
                )
            }
            rotatedMatrix.mapRect(rotatedRect, cropRectF)

            val inverseMatrix = Matrix()
            // If rotatedMatrix cannot be inverted, invert returns false and inverseMatrix stays
            // the identity it was created as.
            rotatedMatrix.invert(inverseMatrix)

            when (handle) {
                CropHandle.TOP_LEFT -> {
                    when (imageData.cropType) {
                        CropType.CUSTOM -> {
                            // A custom crop lets the dragged corner follow the mapped touch
                            // exactly while the opposite edges stay fixed.
                            rotatedRect.left = mappedPoint[0]
                            rotatedRect.top = mappedPoint[1]
                        }

                        // A circle keeps its proportions: newDistance runs from the touch to the
                        // opposite corner, and left and top both move by the same offset, half the
                        // gap between RectHandles.diagonal and newDistance, so width and height
                        // change equally.
                        CropType.CIRCLE -> {
                            val newDistance = hypot(
                                rotatedRect.bottom - mappedPoint[1],
                                rotatedRect.right - mappedPoint[0]
                            ).toFloat()
                            val offset = (RectHandles.diagonal(rotatedRect) - newDistance) / 2
                            rotatedRect.left += offset
                            rotatedRect.top += offset
                        }

                        else -> Unit
                    }

                    // Minimum size: with right at 300 and cropSizeMin 40, any left at or past 260
                    // becomes 260; each axis is clamped on its own.
                    if (rotatedRect.left >= rotatedRect.right - cropSizeMin) {
                        rotatedRect.left = rotatedRect.right - cropSizeMin
                    }
                    if (rotatedRect.top >= rotatedRect.bottom - cropSizeMin) {
                        rotatedRect.top = rotatedRect.bottom - cropSizeMin
                    }

                    // Writes the bounds of the edited rectangle back into cropRectF, whose left
                    // and top may now be nonzero; cropMatrix is unchanged, so the crop keeps its
                    // angle and placement.
                    inverseMatrix.mapRect(cropRectF, rotatedRect)
                }

                CropHandle.TOP_RIGHT -> {
                    when (imageData.cropType) {
                        CropType.CUSTOM -> {
                            rotatedRect.right = mappedPoint[0]
                            rotatedRect.top = mappedPoint[1]
                        }

                        CropType.CIRCLE -> {
                            val newDistance = hypot(
                                mappedPoint[1] - rotatedRect.bottom,
                                mappedPoint[0] - rotatedRect.left
                            ).toFloat()
                            val offset = (RectHandles.diagonal(rotatedRect) - newDistance) / 2
                            rotatedRect.right -= offset
                            rotatedRect.top += offset
                        }

                        else -> Unit
                    }

                    if (rotatedRect.right < rotatedRect.left + cropSizeMin) {
                        rotatedRect.right = rotatedRect.left + cropSizeMin
                    }
                    if (rotatedRect.top >= rotatedRect.bottom - cropSizeMin) {
                        rotatedRect.top = rotatedRect.bottom - cropSizeMin
                    }

                    inverseMatrix.mapRect(cropRectF, rotatedRect)
                }

                CropHandle.BOTTOM_LEFT -> {
                    when (imageData.cropType) {
                        CropType.CUSTOM -> {
                            rotatedRect.left = mappedPoint[0]
                            rotatedRect.bottom = mappedPoint[1]
                        }

                        CropType.CIRCLE -> {
                            val newDistance = hypot(
                                rotatedRect.top - mappedPoint[1],
                                rotatedRect.right - mappedPoint[0]
                            ).toFloat()
                            val offset = (RectHandles.diagonal(rotatedRect) - newDistance) / 2
                            rotatedRect.left += offset
                            rotatedRect.bottom -= offset
                        }

                        else -> Unit
                    }

                    if (rotatedRect.left >= rotatedRect.right - cropSizeMin) {
                        rotatedRect.left = rotatedRect.right - cropSizeMin
                    }
                    if (rotatedRect.bottom <= rotatedRect.top + cropSizeMin) {
                        rotatedRect.bottom = rotatedRect.top + cropSizeMin
                    }

                    inverseMatrix.mapRect(cropRectF, rotatedRect)
                }

                CropHandle.BOTTOM_RIGHT -> {
                    when (imageData.cropType) {
                        CropType.CUSTOM -> {
                            rotatedRect.right = mappedPoint[0]
                            rotatedRect.bottom = mappedPoint[1]
                        }

                        CropType.CIRCLE -> {
                            val newDistance = hypot(
                                rotatedRect.top - mappedPoint[1],
                                rotatedRect.left - mappedPoint[0]
                            ).toFloat()
                            val offset = (RectHandles.diagonal(rotatedRect) - newDistance) / 2
                            rotatedRect.right -= offset
                            rotatedRect.bottom -= offset
                        }

                        else -> Unit
                    }

                    if (rotatedRect.right < rotatedRect.left + cropSizeMin) {
                        rotatedRect.right = rotatedRect.left + cropSizeMin
                    }
                    if (rotatedRect.bottom <= rotatedRect.top + cropSizeMin) {
                        rotatedRect.bottom = rotatedRect.top + cropSizeMin
                    }

                    inverseMatrix.mapRect(cropRectF, rotatedRect)
                }

                // The center handle moves the whole crop window through cropMatrix with no
                // snapping and leaves cropRectF as it is.
                CropHandle.CENTER -> {
                    cropMatrix.postTranslate(offsetX, offsetY)
                }

                else -> Unit
            }

            // Rebuilt from the new cropRectF so that the clips used by draw match the resized
            // crop.
            updateCirclePath()
            updateRoundRectPath()
        } else {
            // While editing, only the image pans under a fixed crop window.
            if (CropModes.isEditingCrop(state)) {
                imageMatrix.postTranslate(offsetX, offsetY)
            } else if (CropModes.isItemSelected(state)) {
                // The snapper may change the offsets using selectedBounds and cropMatrix; both
                // matrices then move by the same amount so the image stays aligned with the crop.
                val snapResult = snapHelper.computeSnap(
                    imageData.id, selectedBounds, cropMatrix, offsetX, offsetY
                )
                cropMatrix.postTranslate(snapResult.moveX, snapResult.moveY)
                imageMatrix.postTranslate(snapResult.moveX, snapResult.moveY)
            }
        }
    }

     /**
      * A null canvas draws nothing. In crop editing, three saved passes draw the full image, the
      * dimming overlay and the grid; otherwise the image is drawn clipped to its shape. The
      * selection outline follows in either case.
      */
     override fun draw(canvas: Canvas?) {

        canvas?.run {
            if (CropModes.isEditingCrop(state)) {
                // draw image data with canvas overlay
                withSave {
                    // Clips to the content rect in content coordinates, then resets to identity
                    // because imageMatrix already maps to the screen; the full bitmap is drawn so
                    // that the part outside the crop stays visible.
                    canvas.setMatrix(commonPropertyHolder.matrix)
                    canvas.clipRect(commonPropertyHolder.contentRect)
                    canvas.setMatrix(null)
                    val bitmap = imageData.segmentedFilteredBitmap ?: imageData.segmentedBitmap ?: imageData.filteredBitmap ?: imageData.bitmap
                    bitmap?.let { canvas.drawBitmap(it, imageMatrix, imagePaint) }
                }

                // draw overlay
                withSave {
                    canvas.setMatrix(commonPropertyHolder.matrix)
                    canvas.clipRect(commonPropertyHolder.contentRect)
                    // The crop shape is cut out with DIFFERENCE in crop space; the matrix then
                    // returns to content space, so the translucent fill darkens only what lies
                    // outside the crop.
                    canvas.setMatrix(cropMatrix)
                    when (imageData.cropType) {
                        CropType.CUSTOM -> canvas.clipPath(roundRectPath, Region.Op.DIFFERENCE)
                        CropType.CIRCLE -> canvas.clipPath(circlePath, Region.Op.DIFFERENCE)
                        else -> Unit
                    }
                    canvas.setMatrix(commonPropertyHolder.matrix)
                    canvas.drawRect(commonPropertyHolder.contentRect, overlayPaint)
                }

                // draw crop grid
                withSave {
                    // The grid is drawn in crop-local coordinates over cropRectF.
                    canvas.setMatrix(cropMatrix)
                    cropShapeDrawer.draw(canvas, cropRectF)
                }
            } else {
                withSave {
                    canvas.setMatrix(commonPropertyHolder.matrix)
                    canvas.clipRect(commonPropertyHolder.contentRect)
                    canvas.setMatrix(null)

                    when (imageData.cropType) {
                        CropType.CUSTOM -> {
                            // Same layered clip as drawContent, but with the live imageMatrix, so
                            // gestures show at once.
                            val cl = canvas.saveLayer(null, imagePaint, Canvas.ALL_SAVE_FLAG)
                            canvas.setMatrix(cropMatrix)
                            canvas.clipPath(roundRectPath)
                            canvas.setMatrix(null)
                            val bitmap = imageData.segmentedFilteredBitmap
                                ?: imageData.segmentedBitmap
                                ?: imageData.filteredBitmap
                                ?: imageData.bitmap
                            bitmap?.let { canvas.drawBitmap(it, imageMatrix, null) }
                            canvas.restoreToCount(cl)

                            if (imageData.strokeWidth > 0) {
                                canvas.withMatrix(cropMatrix) {
                                    // Divided by the crop x scale so that, once withMatrix applies
                                    // cropMatrix, the stroke is strokeWidth pixels on screen:
                                    // width 6 at scale 2 becomes 3 local units. This overwrites
                                    // the width that recalculateLayout set.
                                    strokePaint.strokeWidth = imageData.strokeWidth / MatrixUtils.getScaleX(cropMatrix)
                                    canvas.drawPath(roundRectPath, strokePaint)
                                }
                            }
                        }

                        CropType.CIRCLE -> {
                            val cl = canvas.saveLayer(null, imagePaint, Canvas.ALL_SAVE_FLAG)
                            canvas.setMatrix(cropMatrix)
                            canvas.clipPath(circlePath)
                            canvas.setMatrix(null)
                            val bitmap = imageData.segmentedFilteredBitmap
                                ?: imageData.segmentedBitmap
                                ?: imageData.filteredBitmap
                                ?: imageData.bitmap
                            bitmap?.let { canvas.drawBitmap(it, imageMatrix, null) }
                            canvas.restoreToCount(cl)

                            if (imageData.strokeWidth > 0) {
                                canvas.withMatrix(cropMatrix) {
                                    strokePaint.strokeWidth = imageData.strokeWidth / MatrixUtils.getScaleX(cropMatrix)
                                    canvas.drawPath(circlePath, strokePaint)
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }

            // The outline goes around selectedBounds in crop space, which is cropRectF padded by
            // half the stroke.
            if (CropModes.isItemSelected(state)) {
                canvas.withMatrix(cropMatrix) {
                    selectedStrokePaint.strokeWidth = selectedStrokeWidth / MatrixUtils.getScaleX(cropMatrix)
                    drawRect(selectedBounds, selectedStrokePaint)
                }
            }
        }
    }

    /**
     * Only crop editing can start a handle drag; the same rotate-and-bound mapping as
     * containsPoint is used, and a touch that misses every aligned handle leaves dragHandle
     * unchanged.
     */
    override fun onTouchDown(x: Float, y: Float) {
        if (CropModes.isEditingCrop(state)) {
            val rotation = MatrixUtils.getRotationDegrees(cropMatrix)
            tempMatrix.reset()
            tempMatrix.setRotate(rotation)

            touchPoint[0] = x
            touchPoint[1] = y
            tempMatrix.mapPoints(mappedPoint, touchPoint)

            val rotatedMatrix = MatrixUtils.copyMatrix(cropMatrix).apply {
                postRotate(rotation)
            }
            rotatedMatrix.mapRect(tempRectF, cropRectF)

            val handle = RectHandles.hitTestHandle(
                tempRectF,
                mappedPoint[0],
                mappedPoint[1]
            )
            if (handle.isAligned) {
                dragHandle = handle
            }
        }
    }

    /**
     * The focus is in screen coordinates; mapping it through the inverse gives the matrix's local
     * point, so preScale keeps that point fixed. With factor 2 about local 50,50, local 100,50
     * lands where 150,50 would have been.
     */
    override fun scale(factor: Float, focusX: Float, focusY: Float) {
        if (CropModes.isEditingCrop(state)) {
            // Reset first so that, if the copy cannot be inverted, the identity leaves the focus
            // as given.
            inverseMatrix.reset()
            tempPoints[0] = focusX
            tempPoints[1] = focusY
            MatrixUtils.copyMatrix(imageMatrix).invert(inverseMatrix)
            inverseMatrix.mapPoints(tempPoints)
            imageMatrix.preScale(factor, factor, tempPoints[0], tempPoints[1])
        } else if (CropModes.isItemSelected(state)) {
            inverseMatrix.reset()
            tempPoints[0] = focusX
            tempPoints[1] = focusY
            MatrixUtils.copyMatrix(cropMatrix).invert(inverseMatrix)
            inverseMatrix.mapPoints(tempPoints)
            cropMatrix.preScale(factor, factor, tempPoints[0], tempPoints[1])

            inverseMatrix.reset()
            tempPoints[0] = focusX
            tempPoints[1] = focusY
            MatrixUtils.copyMatrix(imageMatrix).invert(inverseMatrix)
            inverseMatrix.mapPoints(tempPoints)
            imageMatrix.preScale(factor, factor, tempPoints[0], tempPoints[1])
        }
        // Runs in every mode because the stroke padding depends on the crop scale.
        updateStrokeBounds()
    }

    override fun drawSnapGuides(canvas: Canvas?) {

            // Guides appear only in CroppingState; the crop rectangle is mapped to screen and
            // drawn inside the content-rect clip.
            if (state is CropState.CroppingState) {
               canvas?.run {
                   withSave {
                       canvas.setMatrix(commonPropertyHolder.matrix)
                       canvas.clipRect(commonPropertyHolder.contentRect)
                       canvas.setMatrix(null)
                       cropMatrix.mapRect(mappedCropRect, cropRectF)
                       snapGuideRenderer.drawSnappedEdges(
                           canvas = canvas,
                           rectF = mappedCropRect,
                           snappedEdgesData = snappedEdges
                       )
                   }
               }
            }
    }

    /**
     * The cast throws ClassCastException for any other EditorViewItemData type; the full relayout
     * drops every uncommitted gesture change.
     */
    override fun setData(data: EditorViewItemData) {
        imageData = data as EditorViewImageItemData
        cropShapeDrawer.setCrop(
            data.cropType,
            imageData.cropCornerTopLeftRadius,
            imageData.cropCornerTopRightRadius,
            imageData.cropCornerBottomLeftRadius,
            imageData.cropCornerBottomRightRadius
        )
        recalculateLayout()
    }

    /**
     * Reads size, offset and rotation back from the live matrices in screen units, subtracts the
     * content translation, and passes each value with the content-rect scale to normalize before
     * building the new data.
     */
    fun commitData() {

        val contentTransform = commonPropertyHolder

        val data = imageData
        val rect = cropRectF
        val crop = cropMatrix
        val source = imageRectF
        val image = MatrixUtils.copyMatrix(imageMatrix)

        // Convenience locals
        val parentMatrix = contentTransform.matrix
        val bounds = contentTransform.contentRect

        // Inputs
        val width = rect.width() * MatrixUtils.getScaleXFromSkew(crop)
        val height = rect.height() * MatrixUtils.getScaleY(crop)
        val posX = MatrixUtils.getTranslateX(parentMatrix)
        val posY = MatrixUtils.getTranslateY(parentMatrix)
        // The content matrix scale times the content rect size; the normalize calls take it
        // together with bounds.
        val scaleX = MatrixUtils.getScaleXFromSkew(parentMatrix) * bounds.width()
        val scaleY = MatrixUtils.getScaleY(parentMatrix) * bounds.height()

        // Crop rotation
        val cropRotation = -MatrixUtils.getRotationDegrees(crop)

        // Normalize width / height
        val normalizedCropWidth = HorizontalSnapper.normalize(bounds, width, scaleX)
        val normalizedCropHeight = HorizontalSnap.normalize(bounds, height, scaleY)

        // Crop translation
        val rotatedCropMatrix = MatrixUtils.copyMatrix(crop).apply {
            val bounds = RectF()
            crop.mapRect(bounds, rect)
            postRotate(MatrixUtils.getRotationDegrees(crop), bounds.centerX(), bounds.centerY())
        }

        // Adding rect.left times the scale brings back any offset that a corner drag put into
        // cropRectF, since recalculateLayout resets the rectangle to the origin.
        val rawCropOffsetX =
            MatrixUtils.getTranslateX(rotatedCropMatrix) -
                    posX +
                    rect.left * MatrixUtils.getScaleXFromSkew(crop)

        val rawCropOffsetY =
            MatrixUtils.getTranslateY(rotatedCropMatrix) -
                    posY +
                    rect.top * MatrixUtils.getScaleY(crop)

        val normalCropOffsetX = HorizontalSnapper.normalize(bounds, rawCropOffsetX, scaleX)
        val normalCropOffsetY = HorizontalSnap.normalize(bounds, rawCropOffsetY, scaleY)

        // Flip detection
        val flipScaleX = if (data.flipHorizontal) -1f else 1f
        val flipScaleY = if (data.flipVertical) -1f else 1f

        val sourceRect = RectF()
        image.mapRect(sourceRect, source)

        // Apply flip
        image.postScale(
            flipScaleX,
            flipScaleY,
            sourceRect.centerX(),
            sourceRect.centerY()
        )

        // Image scale relative to the content matrix: an on-screen scale of 3 with a content scale
        // of 1.5 stores 2; only the x scale is read.
        val imageScaleX =
            (MatrixUtils.getScaleX(image) / MatrixUtils.getScaleX(parentMatrix))

        // Each active flip negates the sign, so one flip reverses the angle and two flips leave it
        // unchanged.
        val imageRotation =
            (-MatrixUtils.getRotationDegrees(image)
                    * Math.signum(flipScaleX)
                    * Math.signum(flipScaleY))

        // Image translation
        val rotatedImageMatrix = MatrixUtils.copyMatrix(image).apply {
            val bounds = RectF()
            image.mapRect(bounds, source)
            postRotate(MatrixUtils.getRotationDegrees(image), bounds.centerX(), bounds.centerY())
        }

        // As with the crop, the offset comes from the re-rotated copy minus the content
        // translation.
        val rawImageOffsetX =
            MatrixUtils.getTranslateX(rotatedImageMatrix) - posX

        val rawImageOffsetY =
            MatrixUtils.getTranslateY(rotatedImageMatrix) - posY

        val normalImageOffsetX = HorizontalSnapper.normalize(bounds, rawImageOffsetX, scaleX)
        val normalImageOffsetY = HorizontalSnap.normalize(bounds, rawImageOffsetY, scaleY)

        // Only the crop size, offsets and rotation and the image scale, offsets and rotation are
        // recomputed; every other field is copied from the current data.
        val updatedData = EditorViewImageItemData(
            id = data.id,
            imagePath = data.imagePath,
            bitmap = data.bitmap,
            cropType = data.cropType,

            //   crop properties
            cropWidth = normalizedCropWidth,
            cropHeight = normalizedCropHeight,

            cropTranslateX = normalCropOffsetX,
            cropTranslateY = normalCropOffsetY,

            cropRotate = cropRotation,

            cropCornerTopLeftRadius = data.cropCornerTopLeftRadius,
            cropCornerTopRightRadius = data.cropCornerTopRightRadius,

            cropCornerBottomLeftRadius = data.cropCornerBottomLeftRadius,
            cropCornerBottomRightRadius = data.cropCornerBottomRightRadius,

            //   crop image properties
            imageScale = imageScaleX,

            imageTranslateX = normalImageOffsetX,
            imageTranslateY = normalImageOffsetY,

            imageRotate = imageRotation,

            flipVertical = data.flipVertical,
            flipHorizontal = data.flipHorizontal,

            filterModel = data.filterModel,
            adjustModelList = data.adjustModelList,

            filteredBitmap = data.filteredBitmap,
            segmentedBitmap = data.segmentedBitmap,
            segmentedFilteredBitmap = data.segmentedFilteredBitmap,

            strokeColorHexCode = data.strokeColorHexCode,
            strokeWidth = data.strokeWidth,
            opacity = data.opacity,

            locked = data.locked
        )

        listener.onImageItemSelected(
            updatedData
        )
    }


    override val isTransformable: Boolean
        get() = state is CropState.CroppingState || state is CropState.ItemRefresh
    val isRotateMode: Boolean
        get() = state is CropState.ItemRefresh

    /**
     * Holds nothing that needs freeing.
     */
    override fun release() {}

    /**
     * The radius is half the width only, so the height of cropRectF plays no part.
     */
    fun updateCirclePath() {
        circlePath.reset()
        circlePath.addCircle(
            cropRectF.centerX(),
            cropRectF.centerY(),
            cropRectF.width() / 2,
            Path.Direction.CW
        )
    }

    /**
     * Each corner percentage applies to half the shorter side: for a 200 by 100 crop that half is
     * 50, and a radius value of 20 gives 10 units. Path radii are ordered top-left, top-right,
     * bottom-right, bottom-left, as x and y pairs.
     */
    fun updateRoundRectPath() {
        val ix = cropRectF.height() / 2
        val iy = cropRectF.width() / 2

        val i = if (ix > iy) {
            iy
        } else {
            ix
        }

        val n = imageData.cropCornerTopLeftRadius
        val rLeft = i * n / 100f
        val n1 = imageData.cropCornerTopRightRadius
        val rTop = i * n1 / 100f

        val n2 = imageData.cropCornerBottomRightRadius
        val rRight = i * n2 / 100f

        val n3 = imageData.cropCornerBottomLeftRadius
        val rBottom = i * n3 / 100f

        val radii = floatArrayOf(
            rLeft, rLeft,
            rTop, rTop,
            rRight, rRight,
            rBottom, rBottom
        )

        roundRectPath.reset()
        roundRectPath.addRoundRect(cropRectF, radii, Path.Direction.CW)
    }
    /**
     * Pads cropRectF by half the stroke converted to crop-local units with the crop x scale: a
     * stroke of 8 at scale 2 adds 2 units on each side.
     */
    fun updateStrokeBounds() {
        selectedBounds.set(
            cropRectF.left - imageData.strokeWidth / 2 / MatrixUtils.getScaleX(cropMatrix),
            cropRectF.top - imageData.strokeWidth / 2 / MatrixUtils.getScaleX(cropMatrix),
            cropRectF.right + imageData.strokeWidth / 2 / MatrixUtils.getScaleX(cropMatrix),
            cropRectF.bottom + imageData.strokeWidth / 2 / MatrixUtils.getScaleX(cropMatrix)
        )
    }

    /**
     * Rebuilds everything from imageData: the content scale and translation are combined with the
     * stored offsets; a content translate of 20, scale 2 and cropTranslateX 30 give dx 80.
     */
    fun recalculateLayout() {
        val contentTransform = commonPropertyHolder
        val parentTransform = contentTransform.matrix


        val w = imageData.cropWidth
        val h = imageData.cropHeight

        val sx = MatrixUtils.getScaleXFromSkew(parentTransform)
        val sy  = MatrixUtils.getScaleY(parentTransform)

        val dx = MatrixUtils.getTranslateX(contentTransform.matrix) + (imageData.cropTranslateX * MatrixUtils.getScaleXFromSkew(parentTransform))
        val dy = MatrixUtils.getTranslateY(contentTransform.matrix) + (imageData.cropTranslateY * MatrixUtils.getScaleY(parentTransform))

        val pivotX = LayoutMath.center(w, sx, 2f, dx)
        val pivotY = LayoutMath.center(h, sy, 2f, dy)

        // Rotates by the stored crop angle about the pivot that LayoutMath.center returns for the
        // crop size.
        cropMatrix.set(
            MatrixFactory.createTransformMatrix(sx, sy, dx, dy).apply {
                this.postRotate(
                    imageData.cropRotate,
                    pivotX,
                    pivotY
                )

            }
        )

        // The rectangle starts again at the origin with the stored size; position lives in
        // cropMatrix only.
        cropRectF.set(RectF(0f, 0f, w, h))
        updateCirclePath()
        updateRoundRectPath()
        updateStrokeBounds()

        //recalculation bitmap matrix
        val oriWidth = imageData.bitmap?.width?.toFloat() ?: 0f
        val oriHeight = imageData.bitmap?.height?.toFloat() ?: 0f

        // The image uses the same pattern; imageScale 0.5 under a content scale of 2 gives an
        // on-screen scale of 1.
        val dx1 = (imageData.imageTranslateX * MatrixUtils.getScaleXFromSkew(parentTransform)) + MatrixUtils.getTranslateX(parentTransform)
        val dy1 = (imageData.imageTranslateY * MatrixUtils.getScaleY(parentTransform)) + MatrixUtils.getTranslateY(parentTransform)

        val sx1 = imageData.imageScale * MatrixUtils.getScaleXFromSkew(parentTransform)
        val sy1 = imageData.imageScale * MatrixUtils.getScaleY(parentTransform)

        val pivotX1 = LayoutMath.center(oriWidth, sx1, 2f, dx1)
        val pivotY1 = LayoutMath.center(oriHeight, sy1, 2f, dy1)


        val flipX1 = if (imageData.flipHorizontal) -1f else 1f
        val flipY1= if (imageData.flipVertical) -1f else 1f
        // Flip is applied about the pivot first and rotation second, the same order that
        // drawContent uses.
        imageMatrix.set(
            MatrixFactory.createTransformMatrix(sx1, sy1, dx1, dy1).apply {
                postScale(flipX1, flipY1, pivotX1, pivotY1)
                postRotate(imageData.imageRotate, pivotX1, pivotY1)
            }
        )
        imageRectF.set(RectF(0f, 0f, oriWidth, oriHeight))


        // Opacity is a percentage: 80 gives alpha 204.
        imagePaint.alpha = (255 * imageData.opacity / 100f).toInt()

        strokePaint.strokeWidth = imageData.strokeWidth
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        strokePaint.color = Color.parseColor(imageData.strokeColorHexCode)

        // Width and height are compared after truncation to Int, so 150.7 and 150.2 count as
        // equal; 200 by 120 becomes 120 by 120, and the squared size is committed at once so the
        // stored data matches.
        if (imageData.cropType == CropType.CIRCLE && imageData.cropWidth.toInt() != imageData.cropHeight.toInt()) {
            val circleSize =
                if (imageData.cropWidth > imageData.cropHeight) imageData.cropHeight else imageData.cropWidth
            cropRectF.set(cropRectF.left, cropRectF.top, circleSize, circleSize)
            updateCirclePath()
            updateRoundRectPath()
            updateStrokeBounds()

            commitData()
        }
    }
}
