/*
 * Keeps a sticker and its crop frame as two live screen-space transforms: cropMatrix with cropRect
 * places the crop shape, and stickerMatrix with stickerRect places the bitmap. Both are rebuilt
 * from the stored item data and the holder's view matrix by updateTransforms, which runs at
 * construction and on setData. Gestures change only the sticker, or both transforms together,
 * depending on which CropModes test cropState passes. onTouchDown picks a resize handle that
 * translate then uses. commit clears that handle and, when committed, commitChanges turns the
 * matrices back into view-relative values and hands a new data object to the listener.
 */
package app.editor.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.view.MotionEvent
import colors.ColorResolver
import com.bramerel.editor.base_model.CropType
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import editorcanvas.ViewTransform
import app.crop.CropModes
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import itemdrawer.Editable2
import graphics.geometry.MatrixUtils
import graphics.geometry.RectHandles
import crop.CropHandle
import app.layout.LayoutMath
import app.editor.HorizontalSnap
import app.editor.HorizontalSnapper
import app.crop.overlay.CropGridDrawer
import app.crop.overlay.SnappedEdgesDrawer
import app.crop.overlay.applyBlendMode
import app.editor.snap.RotationSnapper
import app.editor.snap.SnapAdjacentProvider
import app.editor.snap.SnapCalculator
import app.editor.snap.SnapVibrator
import app.editor.snap.SnappedEdges
import app.runtime.MatrixUtils.createTransformMatrix
import crop.isAligned
import kotlin.math.min

/**
 * Editable2 item for one sticker with a round-rect or circle crop. holder supplies the view matrix
 * and content rect that every conversion and clip uses. listener receives each committed data
 * object. The snap provider and vibrator are used only by the SnapCalculator that adjusts
 * crop-mode drags.
 */
class StickerCropItem(
    context: Context,
    private val holder: ViewTransform,
    stickerItemData: EditorViewItemData.EditorViewStickerItemData,
    var cropState: CropState,
    private val listener: StickerChangeListener,
    translateSnapAdjacentProvider: SnapAdjacentProvider,
    snapVibrator: SnapVibrator,
) : Editable2 {

    /**
     * Replaced only by setData; commitChanges builds a new object from it but does not assign it
     * back here.
     */
    private var stickerData = stickerItemData

    /**
     * Screen-pixel stroke width; draw divides it by the crop scale so the border keeps this
     * on-screen thickness.
     */
    private val strokeWidth = context.resources.getDimension(R.dimen.selected_item_stroke)
    /**
     * Smallest width and height, in the crop's unrotated frame, that a handle drag may leave.
     */
    private val minCropSize = context.resources.getDimension(R.dimen.crop_size_min)

    /**
     * cropRect is in crop-local units starting at 0,0; cropMatrix maps it to the screen.
     * itemMatrix and itemRect return these same instances, so callers see every change.
     */
    val cropMatrix = Matrix()
    val cropRect = RectF()
    override val itemMatrix get() = cropMatrix
    override val itemRect get() = cropRect
    override var editState: CropState
        get() = cropState
        set(value) { cropState = value }
    /**
     * Depends only on cropState being ItemRefresh, not on stickerData.cropType.
     */
    val isCircleCrop: Boolean get() = cropState is CropState.ItemRefresh
    /**
     * Both paths are in crop-local coordinates and are drawn under cropMatrix; they must be
     * rebuilt whenever cropRect changes.
     */
    private val circlePath = Path()
    private val customPath = Path()

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ColorResolver.getColor(context, R.color.editor_item_selected_stroke_color)
    }

    /**
     * Maps stickerRect (the bitmap bounds) to the screen, with the flips already applied.
     */
    private val stickerMatrix = Matrix()
    private val stickerRect = RectF()

    /**
     * layerPaint carries opacity and blend mode for the saveLayer calls and the sticker-mode
     * bitmap; maskPaint darkens the content outside the crop shape.
     */
    private val layerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val cropRenderer = CropGridDrawer(
        context, true, true, stickerData.cropType,
        stickerData.cropCornerTopLeftRadius, stickerData.cropCornerTopRightRadius,
        stickerData.cropCornerBottomLeftRadius, stickerData.cropCornerBottomRightRadius
    )

    private val selectionDrawer = SnappedEdgesDrawer()

    /**
     * Scratch objects reused by each gesture so nothing is allocated per event; every method
     * writes them before it reads them.
     */
    private val tmpMatrix = Matrix()
    private val tmpRect = RectF()
    private val tmpPointsDst = FloatArray(2)
    private val tmpPointsSrc = FloatArray(2)
    private val inverseMatrix = Matrix()
    private val tmpPointsInv = FloatArray(2)
    private val tmpPointsCenter = FloatArray(2)
    /**
     * Set by onTouchDown and reset to NONE by commit; while it is aligned, translate resizes or
     * moves the crop instead of applying its mode branches.
     */
    private var dragHandle = CropHandle.NONE
    private val snapCalculator = RotationSnapper()
    /**
     * Written by the snapController callback during crop-mode drags and read by drawSnapGuides.
     */
    private var snappedEdges = SnappedEdges()
    private val overlayRect = RectF()
    private val snapController = SnapCalculator(translateSnapAdjacentProvider, snapVibrator)

    override val isLocked: Boolean get() = stickerData.locked

    override val isTransformable: Boolean
        get() = cropState is CropState.CroppingState || cropState is CropState.ItemRefresh

    override val itemId: Int get() = stickerData.id

    /**
     * Alpha 150 of 255 gives a half-dark black mask.
     */
    init {
        maskPaint.style = Paint.Style.FILL
        maskPaint.color = Color.BLACK
        maskPaint.alpha = 150

        // The callback is wired before updateTransforms runs, because updateTransforms can already
        // call commitChanges and the listener for a non-square circle crop.
        snapController.onSnapChanged = { edges ->
            snappedEdges = edges
        }

        updateTransforms()
    }

    /**
     * Rotates the touch point about the origin by the crop's rotation. It maps cropRect through
     * cropMatrix plus that same extra rotation, then tests the point against the resulting
     * axis-aligned bounds.
     */
    override fun containsPoint(x: Float, y: Float): Boolean {
        val angle = MatrixUtils.getRotationDegrees(cropMatrix)
        tmpMatrix.reset()
        tmpMatrix.setRotate(angle)
        tmpPointsSrc[0] = x
        tmpPointsSrc[1] = y
        tmpMatrix.mapPoints(tmpPointsDst, tmpPointsSrc)

        val unRotated = MatrixUtils.copyMatrix(cropMatrix)
        unRotated.postRotate(angle)
        unRotated.mapRect(tmpRect, cropRect)
        return tmpRect.contains(tmpPointsDst[0], tmpPointsDst[1])
    }

    /**
     * In sticker mode only the bitmap turns, about its own screen center. In crop mode the crop
     * and the sticker both turn about the crop's screen center, so the sticker keeps its place
     * inside the crop. RotationSnapper may replace the requested angle.
     */
    override fun rotate(angle: Float) {
        if (CropModes.isStickerMode(cropState)) {
            tmpPointsCenter[0] = stickerRect.centerX()
            tmpPointsCenter[1] = stickerRect.centerY()
            // Turns the local center into a screen point, because postRotate pivots are in screen
            // coordinates.
            stickerMatrix.mapPoints(tmpPointsCenter)
            val rotation = snapCalculator.snapRotation(stickerMatrix, angle)
            stickerMatrix.postRotate(rotation.rotate, tmpPointsCenter[0], tmpPointsCenter[1])
        } else if (CropModes.isCropMode(cropState)) {
            tmpPointsCenter[0] = cropRect.centerX()
            tmpPointsCenter[1] = cropRect.centerY()
            cropMatrix.mapPoints(tmpPointsCenter)
            val rotation = snapCalculator.snapRotation(cropMatrix, angle)
            cropMatrix.postRotate(
                rotation.rotate,
                tmpPointsCenter[0],
                tmpPointsCenter[1])
            stickerMatrix.postRotate(
                rotation.rotate,
                tmpPointsCenter[0],
                tmpPointsCenter[1])
        }
    }

    /**
     * The cast throws ClassCastException for any other data type. updateTransforms then rebuilds
     * both matrices from the new data, which discards any uncommitted gesture changes.
     */
    override fun setData(data: EditorViewItemData) {
        stickerData = data as EditorViewItemData.EditorViewStickerItemData
        cropRenderer.setCrop(
            stickerData.cropType,
            stickerData.cropCornerTopLeftRadius,
            stickerData.cropCornerTopRightRadius,
            stickerData.cropCornerBottomLeftRadius,
            stickerData.cropCornerBottomRightRadius
        )
        updateTransforms()
    }

    override fun release() {
    }

    /**
     * Hit-tests only in sticker mode, against the crop bounds with rotation removed. A hit that is
     * not aligned leaves dragHandle unchanged.
     */
    override fun onTouchDown(x: Float, y: Float) {
        if (CropModes.isStickerMode(cropState)) {
            val angle = MatrixUtils.getRotationDegrees(cropMatrix)
            tmpMatrix.reset()
            tmpMatrix.setRotate(angle)
            tmpPointsSrc[0] = x
            tmpPointsSrc[1] = y
            tmpMatrix.mapPoints(tmpPointsDst, tmpPointsSrc)

            val unRotated = MatrixUtils.copyMatrix(cropMatrix)
            unRotated.postRotate(angle)
            unRotated.mapRect(tmpRect, cropRect)
            val handle = RectHandles.hitTestHandle(tmpRect, tmpPointsDst[0], tmpPointsDst[1])
            if (handle.isAligned) {
                dragHandle = handle
            }
        }
    }

    /**
     * Branch order matters: an active handle wins over both mode branches. For corners the raw
     * finger position is used rather than dx and dy, so the dragged corner jumps to the finger.
     */
    override fun translate(event: MotionEvent, dx: Float, dy: Float) {
        if (dragHandle.isAligned) {
            val handle = dragHandle
            tmpPointsCenter[0] = cropRect.centerX()
            tmpPointsCenter[1] = cropRect.centerY()
            cropMatrix.mapPoints(tmpPointsCenter)
            // Rotates the finger position about the crop's screen center into the same frame as
            // rotatedRect below.
            tmpMatrix.setRotate(
                MatrixUtils.getRotationDegrees(cropMatrix),
                tmpPointsCenter[0],
                tmpPointsCenter[1])
            tmpPointsSrc[0] = event.x
            tmpPointsSrc[1] = event.y
            tmpMatrix.mapPoints(tmpPointsDst, tmpPointsSrc)
            tmpPointsCenter[0] = cropRect.centerX()
            tmpPointsCenter[1] = cropRect.centerY()
            cropMatrix.mapPoints(tmpPointsCenter)
            // rotatedRect is the crop's screen bounds with rotation removed; invMatrix maps edited
            // bounds back into crop-local units.
            val rotatedRect = RectF()
            val rotatedMatrix = MatrixUtils.copyMatrix(cropMatrix)
            rotatedMatrix.postRotate(
                MatrixUtils.getRotationDegrees(cropMatrix), tmpPointsCenter[0], tmpPointsCenter[1])
            rotatedMatrix.mapRect(rotatedRect, cropRect)
            val invMatrix = Matrix()
            rotatedMatrix.invert(invMatrix)

            when (handle) {
                CropHandle.TOP_LEFT -> {
                    when (stickerData.cropType) {
                        CropType.CUSTOM -> {
                            // Custom crops let the dragged corner follow the finger on both axes
                            // independently.
                            rotatedRect.left = tmpPointsDst[0]; rotatedRect.top = tmpPointsDst[1]
                        }
                        // Circle crops stay square. Both free edges move inward by the same
                        // reduction: half the gap between RectHandles.getDiagonal of the rect and
                        // the finger's distance from the fixed bottom-right corner.
                        CropType.CIRCLE -> {
                            val diagonal = Math.hypot(
                                (rotatedRect.bottom - tmpPointsDst[1]).toDouble(),
                                (rotatedRect.right - tmpPointsDst[0]).toDouble()).toFloat()
                            val reduction = (RectHandles.getDiagonal(rotatedRect) - diagonal) / 2
                            rotatedRect.left += reduction; rotatedRect.top += reduction
                        }
                        else -> {}
                    }
                    // Keeps the size at least minCropSize. For example, with right at 300 and
                    // minCropSize 48, left can go no further than 252.
                    if (rotatedRect.left >= rotatedRect.right - minCropSize) rotatedRect.left = rotatedRect.right - minCropSize
                    if (rotatedRect.top >= rotatedRect.bottom - minCropSize) rotatedRect.top = rotatedRect.bottom - minCropSize
                    // Only cropRect changes, and cropMatrix stays as it is. After a resize
                    // cropRect's left and top can therefore move away from 0, which commitChanges
                    // takes into account.
                    invMatrix.mapRect(cropRect, rotatedRect)
                }
                CropHandle.TOP_RIGHT -> {
                    when (stickerData.cropType) {
                        CropType.CUSTOM -> {
                            rotatedRect.right = tmpPointsDst[0]; rotatedRect.top = tmpPointsDst[1]
                        }
                        CropType.CIRCLE -> {
                            // The fixed corner here is bottom-left. The reversed subtraction order
                            // does not matter to hypot.
                            val diagonal = Math.hypot(
                                (tmpPointsDst[1] - rotatedRect.bottom).toDouble(),
                                (tmpPointsDst[0] - rotatedRect.left).toDouble()).toFloat()
                            val reduction = (RectHandles.getDiagonal(rotatedRect) - diagonal) / 2
                            rotatedRect.right -= reduction; rotatedRect.top += reduction
                        }
                        else -> {}
                    }
                    if (rotatedRect.right < rotatedRect.left + minCropSize) rotatedRect.right = rotatedRect.left + minCropSize
                    if (rotatedRect.top >= rotatedRect.bottom - minCropSize) rotatedRect.top = rotatedRect.bottom - minCropSize
                    invMatrix.mapRect(cropRect, rotatedRect)
                }
                CropHandle.BOTTOM_LEFT -> {
                    when (stickerData.cropType) {
                        CropType.CUSTOM -> {
                            rotatedRect.left = tmpPointsDst[0]; rotatedRect.bottom = tmpPointsDst[1]
                        }
                        CropType.CIRCLE -> {
                            // The fixed corner here is top-right, so left moves right and bottom
                            // moves up by the reduction.
                            val diagonal = Math.hypot(
                                (rotatedRect.top - tmpPointsDst[1]).toDouble(),
                                (rotatedRect.right - tmpPointsDst[0]).toDouble()).toFloat()
                            val reduction = (RectHandles.getDiagonal(rotatedRect) - diagonal) / 2
                            rotatedRect.left += reduction; rotatedRect.bottom -= reduction
                        }
                        else -> {}
                    }
                    if (rotatedRect.left >= rotatedRect.right - minCropSize) rotatedRect.left = rotatedRect.right - minCropSize
                    if (rotatedRect.bottom <= rotatedRect.top + minCropSize) rotatedRect.bottom = rotatedRect.top + minCropSize
                    invMatrix.mapRect(cropRect, rotatedRect)
                }
                CropHandle.BOTTOM_RIGHT -> {
                    when (stickerData.cropType) {
                        CropType.CUSTOM -> {
                            rotatedRect.right = tmpPointsDst[0]; rotatedRect.bottom = tmpPointsDst[1]
                        }
                        CropType.CIRCLE -> {
                            // The fixed corner here is top-left, so right and bottom both shrink
                            // by the reduction.
                            val diagonal = Math.hypot(
                                (rotatedRect.top - tmpPointsDst[1]).toDouble(),
                                (rotatedRect.left - tmpPointsDst[0]).toDouble()).toFloat()
                            val reduction = (RectHandles.getDiagonal(rotatedRect) - diagonal) / 2
                            rotatedRect.right -= reduction; rotatedRect.bottom -= reduction
                        }
                        else -> {}
                    }
                    if (rotatedRect.right < rotatedRect.left + minCropSize) rotatedRect.right = rotatedRect.left + minCropSize
                    if (rotatedRect.bottom <= rotatedRect.top + minCropSize) rotatedRect.bottom = rotatedRect.top + minCropSize
                    invMatrix.mapRect(cropRect, rotatedRect)
                }
                CropHandle.CENTER -> {
                    // Moves the whole crop frame without snapping, and leaves the sticker where it
                    // is.
                    cropMatrix.postTranslate(dx, dy)
                }
                else -> {}
            }
            // The paths follow the resized cropRect before the next draw.
            updateCirclePath()
            updateRoundRectPath()
        } else if (CropModes.isStickerMode(cropState)) {
            // With no handle in sticker mode, the bitmap moves under a fixed crop frame.
            stickerMatrix.postTranslate(dx, dy)
        } else if (CropModes.isCropMode(cropState)) {
            // SnapCalculator may change the offset to align with adjacent items, and it reports
            // the snapped edges through onSnapChanged. Both matrices then move by the same amount,
            // so the sticker keeps its place inside the crop.
            val adjustedOffset = snapController.computeSnap(
                stickerData.id, cropRect, cropMatrix, dx, dy)
            cropMatrix.postTranslate(adjustedOffset.moveX, adjustedOffset.moveY)
            stickerMatrix.postTranslate(adjustedOffset.moveX, adjustedOffset.moveY)
        }
    }

    override fun commit(committed: Boolean) {
        // Clears the handle even for a cancelled gesture, so the next drag does not resize.
        dragHandle = CropHandle.NONE
        if (committed) commitChanges()
    }

    // Draws the cropped sticker from its stored data alone, without the view transform.
    override fun drawContent(canvas: Canvas) {
        // Uses only stored values, without any view scale. The crop is translated and then rotated
        // about its own center.
        val cropW = stickerData.cropWidth
        val cropH = stickerData.cropHeight
        val cropTx = stickerData.cropTranslateX
        val cropTy = stickerData.cropTranslateY
        val cropTransform = Matrix()
        cropTransform.postTranslate(cropTx, cropTy)
        cropTransform.postRotate(stickerData.cropRotate, cropW / 2f + cropTx, cropH / 2f + cropTy)

        // A missing bitmap gives zero size, and the drawBitmap calls below are skipped.
        val sourceWidth = stickerData.bitmap?.width?.toFloat() ?: 0f
        val sourceHeight = stickerData.bitmap?.height?.toFloat() ?: 0f
        val stickerScale = stickerData.stickerScale
        val stickerTx = stickerData.stickerTranslateX
        val stickerTy = stickerData.stickerTranslateY
        val stickerPivotX = LayoutMath.centerOffset(sourceWidth, stickerScale, 2f, stickerTx)
        val stickerPivotY = LayoutMath.centerOffset(sourceHeight, stickerScale, 2f, stickerTy)
        val flipX = if (stickerData.flipHorizontal) -1f else 1f
        val flipY = if (stickerData.flipVertical) -1f else 1f
        // The sticker is built as scale plus translate, then flipped and rotated about one pivot,
        // in the same order as updateTransforms.
        val stickerTransform = createTransformMatrix(stickerScale, stickerScale, stickerTx, stickerTy)
        stickerTransform.postScale(flipX, flipY, stickerPivotX, stickerPivotY)
        stickerTransform.postRotate(stickerData.stickerRotate, stickerPivotX, stickerPivotY)

        val saveAll = canvas.save()
        try {
            // Each clip is fixed in device space when it is applied, so resetting the matrix
            // afterwards affects only later calls.
            canvas.setMatrix(cropTransform)
            canvas.clipRect(cropRect)
            canvas.setMatrix(null)
            when (stickerData.cropType) {
                CropType.CUSTOM -> {
                    // The bitmap is drawn into an offscreen layer that is composited with
                    // layerPaint's opacity and blend mode on restore. Crop types other than custom
                    // and circle draw nothing.
                    val sc = canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG)
                    canvas.setMatrix(cropTransform); canvas.clipPath(customPath); canvas.setMatrix(null)
                    stickerData.bitmap?.let { canvas.drawBitmap(it, stickerTransform, null) }
                    canvas.restoreToCount(sc)
                }
                CropType.CIRCLE -> {
                    val sc = canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG)
                    canvas.setMatrix(cropTransform); canvas.clipPath(circlePath); canvas.setMatrix(null)
                    stickerData.bitmap?.let { canvas.drawBitmap(it, stickerTransform, null) }
                    canvas.restoreToCount(sc)
                }
                else -> {}
            }
        } finally { canvas.restoreToCount(saveAll) }
    }

    override fun draw(canvas: Canvas?) {
        if (canvas == null) return
        // Sticker mode uses three passes. First the whole bitmap is drawn, limited only by the
        // content rect. Then everything outside the crop shape is darkened. Then the crop grid is
        // drawn on top.
        if (CropModes.isStickerMode(cropState)) {
            val saveSticker = canvas.save()
            try {
                canvas.setMatrix(holder.matrix)
                canvas.clipRect(holder.contentRect)
                canvas.setMatrix(null)
                stickerData.bitmap?.let { canvas.drawBitmap(it, stickerMatrix, layerPaint) }
            } finally { canvas.restoreToCount(saveSticker) }

            val saveMask = canvas.save()
            try {
                canvas.setMatrix(holder.matrix)
                canvas.clipRect(holder.contentRect)
                // The DIFFERENCE clip below is built in crop-local units, so the mask covers the
                // content rect minus the crop shape.
                canvas.setMatrix(cropMatrix)
                when (stickerData.cropType) {
                    CropType.CUSTOM -> canvas.clipPath(customPath, Region.Op.DIFFERENCE)
                    CropType.CIRCLE -> canvas.clipPath(circlePath, Region.Op.DIFFERENCE)
                    else -> {}
                }
                canvas.setMatrix(holder.matrix)
                canvas.drawRect(holder.contentRect, maskPaint)
            } finally { canvas.restoreToCount(saveMask) }

            val saveBorder = canvas.save()
            try {
                // The grid is drawn in crop-local units, with cropMatrix alone and no content
                // clip.
                canvas.setMatrix(cropMatrix)
                cropRenderer.draw(canvas, cropRect)
            } finally { canvas.restoreToCount(saveBorder) }
        } else {
            val saveAll = canvas.save()
            try {
                // The content rect is clipped first, then the crop rect, then the crop shape
                // inside a layer. The sticker appears only where all three overlap.
                canvas.setMatrix(holder.matrix)
                canvas.clipRect(holder.contentRect)
                canvas.setMatrix(null)
                canvas.setMatrix(cropMatrix)
                canvas.clipRect(cropRect)
                canvas.setMatrix(null)
                when (stickerData.cropType) {
                    CropType.CUSTOM -> {
                        val sc = canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG)
                        canvas.setMatrix(cropMatrix); canvas.clipPath(customPath); canvas.setMatrix(null)
                        stickerData.bitmap?.let { canvas.drawBitmap(it, stickerMatrix, null) }
                        canvas.restoreToCount(sc)
                    }
                    CropType.CIRCLE -> {
                        val sc = canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG)
                        canvas.setMatrix(cropMatrix); canvas.clipPath(circlePath); canvas.setMatrix(null)
                        stickerData.bitmap?.let { canvas.drawBitmap(it, stickerMatrix, null) }
                        canvas.restoreToCount(sc)
                    }
                    else -> {}
                }
            } finally { canvas.restoreToCount(saveAll) }

            // Only crop mode adds the frame stroke.
            if (CropModes.isCropMode(cropState)) {
                val s = cropMatrix
                val saveBorder = canvas.save()
                canvas.concat(s)
                try {
                    // Dividing by the crop's x scale cancels the matrix scale. For example, a
                    // strokeWidth of 4 at scale 2 gives 2 local units, which is still 4 pixels on
                    // screen.
                    strokePaint.strokeWidth = strokeWidth / MatrixUtils.getScaleX(cropMatrix)
                    canvas.drawRect(cropRect, strokePaint)
                } finally { canvas.restoreToCount(saveBorder) }
            }
        }
    }

    override fun drawSnapGuides(canvas: Canvas?) {
        // Guides are shown only in CroppingState. overlayRect is the screen bounds of the rotated
        // crop.
        if (cropState !is CropState.CroppingState || canvas == null) return
        val saveCount = canvas.save()
        try {
            canvas.setMatrix(holder.matrix)
            canvas.clipRect(holder.contentRect)
            canvas.setMatrix(null)
            cropMatrix.mapRect(overlayRect, cropRect)
            val s = snappedEdges
            selectionDrawer.drawSnappedEdges(canvas, overlayRect, s)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * The screen pivot is mapped through the inverse matrix into local units, then preScale scales
     * about that local point, which equals scaling about the screen pivot. If the matrix cannot be
     * inverted, inverseMatrix stays reset and the pivot is used unchanged.
     */
    override fun scale(
        scaleFactor: Float,
        pivotX: Float,
        pivotY: Float,
    ) {
        if (CropModes.isStickerMode(cropState)) {
            inverseMatrix.reset()
            tmpPointsInv[0] = pivotX
            tmpPointsInv[1] = pivotY
            MatrixUtils.copyMatrix(stickerMatrix).invert(inverseMatrix)
            inverseMatrix.mapPoints(tmpPointsInv)
            stickerMatrix.preScale(scaleFactor, scaleFactor, tmpPointsInv[0], tmpPointsInv[1])
        } else if (CropModes.isCropMode(cropState)) {
            inverseMatrix.reset()
            tmpPointsInv[0] = pivotX
            tmpPointsInv[1] = pivotY
            MatrixUtils.copyMatrix(cropMatrix).invert(inverseMatrix)
            inverseMatrix.mapPoints(tmpPointsInv)
            cropMatrix.preScale(scaleFactor, scaleFactor, tmpPointsInv[0], tmpPointsInv[1])
            inverseMatrix.reset()
            tmpPointsInv[0] = pivotX
            tmpPointsInv[1] = pivotY
            MatrixUtils.copyMatrix(stickerMatrix).invert(inverseMatrix)
            inverseMatrix.mapPoints(tmpPointsInv)
            stickerMatrix.preScale(scaleFactor, scaleFactor, tmpPointsInv[0], tmpPointsInv[1])
        }
    }

    /**
     * Turns the live matrices back into view-relative values. Every size and offset passes through
     * snapOffset with the content rect and view-scaled content size. id, sticker source, bitmap,
     * crop type, radii, flips, blend mode, opacity and lock are copied unchanged. The result goes
     * only to the listener.
     */
    fun commitChanges() {
        val viewMatrix = holder.matrix; val contentRect = holder.contentRect
        // The stored crop angle is the negated matrix rotation.
        val rotDeg = -MatrixUtils.getRotationDegrees(cropMatrix)
        // Screen width and height of the crop: local size times the matrix scale.
        val cropW = cropRect.width() * MatrixUtils.getScaleXFromSkew(cropMatrix)
        val padW = contentRect.width() * MatrixUtils.getScaleXFromSkew(viewMatrix)
        val offX = HorizontalSnapper.snapOffset(contentRect, cropW, padW)
        val cropH = cropRect.height() * MatrixUtils.getScaleY(cropMatrix)
        val padH = contentRect.height() * MatrixUtils.getScaleY(viewMatrix)
        val offY = HorizontalSnap.snapOffset(contentRect, cropH, padH)
        // A copy of cropMatrix is rotated about the crop's screen center. Its translation minus
        // the view translation, plus the scaled cropRect left and top, gives the crop origin even
        // after a handle drag has moved left and top away from 0.
        val unRotMatrix = MatrixUtils.copyMatrix(cropMatrix)
        val rotRect = RectF(); cropMatrix.mapRect(rotRect, cropRect)
        unRotMatrix.postRotate(MatrixUtils.getRotationDegrees(cropMatrix), rotRect.centerX(), rotRect.centerY())
        val absX = cropRect.left * MatrixUtils.getScaleXFromSkew(cropMatrix)
        val absY = cropRect.top * MatrixUtils.getScaleY(cropMatrix)
        val relX = MatrixUtils.getTranslateX(unRotMatrix) - MatrixUtils.getTranslateX(viewMatrix) + absX
        val relY = MatrixUtils.getTranslateY(unRotMatrix) - MatrixUtils.getTranslateY(viewMatrix) + absY
        val snappedRelX = HorizontalSnapper.snapOffset(contentRect, relX, padW)
        val snappedRelY = HorizontalSnap.snapOffset(contentRect, relY, padH)
        val flipX = if (stickerData.flipHorizontal) -1f else 1f
        val flipY = if (stickerData.flipVertical) -1f else 1f
        val stickerRotRect = RectF(); stickerMatrix.mapRect(stickerRotRect, stickerRect)
        // postScale works on a local copy of stickerMatrix, so the live matrix keeps its flip.
        val stickerMatrix = MatrixUtils.copyMatrix(this.stickerMatrix)
        stickerMatrix.postScale(flipX, flipY, stickerRotRect.centerX(), stickerRotRect.centerY())
        // The stored scale is relative to the view, so a sticker scale of 3 under a view scale of
        // 1.5 is stored as 2.
        val stickerScale = MatrixUtils.getScaleX(stickerMatrix) / MatrixUtils.getScaleX(viewMatrix)
        var stickerRot = -MatrixUtils.getRotationDegrees(stickerMatrix)
        // If exactly one flip is set, the angle's sign is inverted; two flips cancel out.
        stickerRot = Math.signum(flipX) * stickerRot; stickerRot = Math.signum(flipY) * stickerRot
        val stickerUnRotMat = MatrixUtils.copyMatrix(stickerMatrix)
        val stickerRotCenterRect = RectF(); stickerMatrix.mapRect(stickerRotCenterRect, stickerRect)
        stickerUnRotMat.postRotate(MatrixUtils.getRotationDegrees(stickerMatrix), stickerRotCenterRect.centerX(), stickerRotCenterRect.centerY())
        // As for the crop, the sticker position is the translation of a rotation-adjusted copy,
        // minus the view translation.
        val absStickerX = MatrixUtils.getTranslateX(stickerUnRotMat) - MatrixUtils.getTranslateX(viewMatrix)
        val absStickerY = MatrixUtils.getTranslateY(stickerUnRotMat) - MatrixUtils.getTranslateY(viewMatrix)
        val relStickerX = HorizontalSnapper.snapOffset(contentRect, absStickerX, padW)
        val relStickerY = HorizontalSnap.snapOffset(contentRect, absStickerY, padH)
        val result = EditorViewItemData.EditorViewStickerItemData(
            stickerData.id, stickerData.stickerId, stickerData.stickerImageUrl, stickerData.stickerPath, stickerData.bitmap,
            offX, offY, snappedRelX, snappedRelY, rotDeg, stickerData.cropType,
            stickerData.cropCornerTopLeftRadius, stickerData.cropCornerTopRightRadius,
            stickerData.cropCornerBottomLeftRadius, stickerData.cropCornerBottomRightRadius,
            stickerScale, relStickerX, relStickerY, stickerRot,
            stickerData.flipVertical, stickerData.flipHorizontal, stickerData.blendMode, stickerData.opacity,
            stickerData.locked)
        listener.onStickerChanged(result)
    }

    /**
     * Uses half the width as the radius, so it relies on cropRect being square, which the circle
     * branches of translate and updateTransforms keep.
     */
    fun updateCirclePath() {
        circlePath.reset()
        circlePath.addCircle(cropRect.centerX(), cropRect.centerY(), cropRect.width() / 2f, Path.Direction.CW)
    }

    /**
     * Corner radii are percentages of half the shorter side. For a 200 by 100 crop the cap is 50,
     * so a 40 percent corner gets 20. The array holds x and y pairs in the order top-left,
     * top-right, bottom-right, bottom-left.
     */
    fun updateRoundRectPath() {
        val maxRadius = (min(cropRect.height() / 2f, cropRect.width() / 2f))
        val topLeft = (maxRadius) * stickerData.cropCornerTopLeftRadius / 100f
        val topRight = (maxRadius) * stickerData.cropCornerTopRightRadius / 100f
        val bottomRight = (maxRadius) * stickerData.cropCornerBottomRightRadius / 100f
        val bottomLeft = (maxRadius) * stickerData.cropCornerBottomLeftRadius / 100f
        val radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        customPath.reset()
        customPath.addRoundRect(cropRect, radii, Path.Direction.CW)
    }

    /**
     * Rebuilds both matrices from stored data under the current view matrix. It overwrites any
     * uncommitted gesture state and resets cropRect to start at 0,0.
     */
    fun updateTransforms() {
        val viewMatrix = holder.matrix
        val cropW = stickerData.cropWidth; val cropH = stickerData.cropHeight
        val scaleX = MatrixUtils.getScaleXFromSkew(viewMatrix)
        val scaleY = MatrixUtils.getScaleY(viewMatrix)
        val tx = MatrixUtils.getTranslateX(viewMatrix)
        val ty = MatrixUtils.getTranslateY(viewMatrix)
        // Stored crop offsets are in content units; scaling and adding the view translation puts
        // them in screen pixels.
        val absTx = scaleX * stickerData.cropTranslateX + tx
        val absTy = scaleY * stickerData.cropTranslateY + ty
        val pivotX = LayoutMath.centerOffset(cropW, scaleX, 2f, absTx)
        val pivotY = LayoutMath.centerOffset(cropH, scaleY, 2f, absTy)

        val m = createTransformMatrix(scaleX, scaleY, absTx, absTy)
        // The crop rotates about its own screen center, which LayoutMath.centerOffset derives from
        // size, scale and offset.
        m.postRotate(stickerData.cropRotate, pivotX, pivotY)
        cropMatrix.set(m)

        cropRect.set(RectF(0f, 0f, cropW, cropH))
        updateCirclePath()
        updateRoundRectPath()

        val sourceWidth = stickerData.bitmap?.width?.toFloat() ?: 0f
        val sourceHeight = stickerData.bitmap?.height?.toFloat() ?: 0f
        val stickerScaleX = stickerData.stickerScale * MatrixUtils.getScaleXFromSkew(viewMatrix)
        val stickerScaleY = stickerData.stickerScale * MatrixUtils.getScaleY(viewMatrix)
        val stickerTx = MatrixUtils.getScaleXFromSkew(viewMatrix) * stickerData.stickerTranslateX + MatrixUtils.getTranslateX(viewMatrix)
        val stickerTy = MatrixUtils.getScaleY(viewMatrix) * stickerData.stickerTranslateY + MatrixUtils.getTranslateY(viewMatrix)

        val stickerPivotX = LayoutMath.centerOffset(sourceWidth, stickerScaleX, 2f, stickerTx)
        val stickerPivotY = LayoutMath.centerOffset(sourceHeight, stickerScaleY, 2f, stickerTy)
        val flipX = if (stickerData.flipHorizontal) -1f else 1f
        val flipY = if (stickerData.flipVertical) -1f else 1f
        val stickerMatrix = createTransformMatrix(stickerScaleX, stickerScaleY, stickerTx, stickerTy)
        // Flip before rotation, about the same pivot, as in drawContent.
        stickerMatrix.postScale(flipX, flipY, stickerPivotX, stickerPivotY)
        stickerMatrix.postRotate(stickerData.stickerRotate, stickerPivotX, stickerPivotY)
        this.stickerMatrix.set(stickerMatrix)
        stickerRect.set(RectF(0f, 0f, sourceWidth, sourceHeight))

        // Opacity is a percentage: 50 gives 127, since 127.5 is truncated.
        layerPaint.alpha = (stickerData.opacity * 255f / 100f).toInt()
        layerPaint.applyBlendMode(stickerData.blendMode)

        // A circle crop has to be square: shrink it to the shorter side and store the result.
        if (stickerData.cropType == CropType.CIRCLE) {
            // Only the integer parts are compared, so 120.4 against 120.9 counts as square. A 200
            // by 150 circle becomes a 150 by 150 cropRect, and commitChanges then sends that to
            // the listener, even when this runs from the constructor.
            if (stickerData.cropWidth.toInt() != stickerData.cropHeight.toInt()) {
                var dimension = stickerData.cropWidth
                if (stickerData.cropWidth > stickerData.cropHeight) dimension = stickerData.cropHeight
                cropRect.set(cropRect.left, cropRect.top, dimension, dimension)
                commitChanges()
            }
        }
    }

}
