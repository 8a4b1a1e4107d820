/*
 * Shows a frame overlay on the editor canvas as a crop window over a frame bitmap and mask images,
 * and lets gestures move, scale and rotate it. updateMatrices turns the stored item data, kept in
 * content units, into screen matrices using the view transform. translate, scale and rotate then
 * change cropMatrix, frameMatrix and the mask matrices in place, and draw renders from those live
 * matrices. commit turns them back into a new data object for the update callback, while
 * drawContent renders straight from the stored data. editState picks the target: crop mode moves
 * everything together, mask mode moves only the selected mask.
 */
package frame.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withSave
import app.crop.isCropMode
import app.crop.isMaskItem
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.OverlayMaskItemHolder
import com.bramerel.editor.evtenex.R
import graphics.geometry.copyMatrix as copy
import graphics.geometry.getRotationDegrees
import graphics.geometry.getScaleX
import graphics.geometry.getScaleXFromSkew
import graphics.geometry.getScaleY
import graphics.geometry.getTranslateX
import graphics.geometry.getTranslateY
import app.runtime.MatrixUtils.createTransformMatrix
import editorcanvas.ViewTransform
import app.crop.overlay.SnappedEdgesDrawer
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import itemdrawer.Editable2 as Editable
import app.editor.snap.RotationSnapper
import app.editor.snap.SnapAdjacentProvider
import app.editor.snap.SnapCalculator
import app.editor.snap.SnapVibrator
import app.editor.snap.SnappedEdges

/**
 * commonPropertyHolder's matrix and contentRect are read each time updateMatrices, commit, draw or
 * drawSnapGuides runs, so they must describe the current view at those moments.
 */
internal class FrameOverlayItem(
    context: Context,
    private val commonPropertyHolder: ViewTransform,
    private var frameOverlayItemData: EditorViewItemData.EditorViewFrameOverlayItemData,
    override var editState: CropState,
    private val updateCallback: OverlayUpdateCallback,
    private val translateSnapAdjacentProvider: SnapAdjacentProvider,
    snapVibrator: SnapVibrator
) : Editable {

    /**
     * Maps frame bitmap pixels (frameRectF, zero-sized when there is no bitmap) to the screen.
     */
    private val frameMatrix = Matrix()
    private val frameRectF = RectF()

    /**
     * Holds one entry per mask holder in the same order; every index lookup pairs maskItems[i]
     * with frameOverlayMaskImageItemHolders[i], so the list is rebuilt whenever the data changes.
     */
    private val maskItems = ArrayList<MaskMatrixData>()

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val layerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Under Android's MULTIPLY the result alpha is source alpha times destination alpha, so a mask
     * image drawn with this paint stays only where the mask bitmap beneath it has alpha, tinted by
     * the mask's colors.
     */
    private val multiplyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    }

    private val strokeWidth =
        context.resources.getDimension(R.dimen.selected_item_stroke)

    /**
     * Maps the crop rect (origin 0,0, size cropWidth by cropHeight) to the screen; itemMatrix
     * hands out this same object.
     */
    private var cropMatrix = Matrix()
    private var cropRectF = RectF()

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.editor_item_selected_stroke_color)
    }

    private val translateSnapper = SnapCalculator(
        translateSnapAdjacentProvider,
        snapVibrator
    ).apply {
        // Stores the latest snapped edges so drawSnapGuides can draw them on the next frame.
        onSnapChanged = { data ->
            snappedEdgesData = data
        }
    }

    private val snapEdgesDrawer = SnappedEdgesDrawer()

    /**
     * Scratch objects shared by containsPoint, hitTestMaskIndex, rotate and scale; their contents
     * are only meaningful within a single call.
     */
    private val rotateMatrix = Matrix()
    private val rotatedRect = RectF()
    private val mappedPoints = FloatArray(2)
    private val touchPoints = FloatArray(2)

    private val inverseMatrix = Matrix()
    private val inversePoints = FloatArray(2)
    private val centerPoints = FloatArray(2)

    private val rotationSnapper = RotationSnapper()

    private var snappedEdgesData = SnappedEdges()

    private val tempRect = RectF()

    init {
        // Builds the matrices from the constructor data so the item can be drawn and hit-tested
        // right away.
        updateMatrices()
    }

    /**
     * True in CroppingState and in any ItemRefresh state, including mask editing.
     */
    override val isTransformable: Boolean get() {
        return editState is CropState.CroppingState
                || editState is CropState.ItemRefresh
    }

    /**
     * Applies the same extra rotation about the origin to both the touch point and the crop
     * matrix, then maps the crop rect into that space. mapRect yields axis-aligned bounds, so the
     * hit area is the bounding box of the mapped crop rect in that rotated space.
     */
    override fun containsPoint(x: Float, y: Float): Boolean {
        val angle = cropMatrix.getRotationDegrees()
        rotateMatrix.reset()
        rotateMatrix.setRotate(angle)
        touchPoints[0] = x
        touchPoints[1] = y
        rotateMatrix.mapPoints(mappedPoints, touchPoints)

        val m = cropMatrix.copy().apply {
            postRotate(angle)
        }
        m.mapRect(rotatedRect, cropRectF)

        return rotatedRect.contains(mappedPoints[0], mappedPoints[1])
    }

    /**
     * Nothing is captured at touch-down; the gesture methods work only from the deltas they
     * receive.
     */
    override fun onTouchDown(x: Float, y: Float) {
    }

    /**
     * In mask mode only the selected mask turns, about its own on-screen center. In crop mode the
     * crop, the frame and every mask turn about the crop's center, so their relative layout stays
     * fixed.
     */
    override fun rotate(angle: Float) {
        if (isMaskItem(editState)) {
            val index = (editState as CropState.ItemRefresh.Mask).index
            val maskMatrix = maskItems[index].matrix
            val maskRect = maskItems[index].rect

            // The center is taken in the rect's local coordinates and mapped through the matrix to
            // get the screen pivot.
            centerPoints[0] = maskRect.centerX()
            centerPoints[1] = maskRect.centerY()
            maskMatrix.mapPoints(centerPoints)

            // The snapper receives the current matrix and the requested delta and returns the
            // delta to apply, which may differ from angle.
            val rotation = rotationSnapper.snapRotation(maskMatrix, angle)
            maskMatrix.postRotate(rotation.rotate, centerPoints[0], centerPoints[1])
        } else if (isCropMode(editState)) {
            centerPoints[0] = cropRectF.centerX()
            centerPoints[1] = cropRectF.centerY()
            cropMatrix.mapPoints(centerPoints)

            val rotation = rotationSnapper.snapRotation(cropMatrix, angle)
            cropMatrix.postRotate(rotation.rotate, centerPoints[0], centerPoints[1])
            // The frame and the masks use the crop's pivot, not their own centers, so they orbit
            // with the crop.
            frameMatrix.postRotate(rotation.rotate, centerPoints[0], centerPoints[1])

            maskItems.forEach {
                it.matrix.postRotate(rotation.rotate, centerPoints[0], centerPoints[1])
            }
        }
    }

    override fun commit(commit: Boolean) {
        // Convert the edited matrices back into item data and report it if committed
        if (commit) {
            val contentMatrix = commonPropertyHolder.matrix
            val contentRect = commonPropertyHolder.contentRect

            // The stored angle is the negated rotation reported for cropMatrix; updateMatrices
            // applies it back with postRotate about the crop center.
            val cropRotate = -cropMatrix.getRotationDegrees()
            val cropWidthOnScreen = cropMatrix.getScaleXFromSkew() * cropRectF.width()
            val contentWidthOnScreen = contentMatrix.getScaleXFromSkew() * contentRect.width()
            // Converts screen size to content units through the content's on-screen width.
            // Example: content 1000 wide at scale 0.5 is 500 on screen; a crop 200 wide on screen
            // gives 200 / 500 * 1000 = 400.
            val cropWidth = cropWidthOnScreen / contentWidthOnScreen * contentRect.width()
            val cropHeightOnScreen = cropMatrix.getScaleY() * cropRectF.height()
            val contentHeightOnScreen = contentMatrix.getScaleY() * contentRect.height()
            val cropHeight = cropHeightOnScreen / contentHeightOnScreen * contentRect.height()

            // Rotating a copy about the mapped crop center keeps that center fixed. The
            // translation read afterwards is then the crop's unrotated top-left, which is the form
            // updateMatrices expects before it re-applies cropRotate about the center.
            val alignedCropMatrix = cropMatrix.copy()
            val mappedCropRect = RectF()
            cropMatrix.mapRect(mappedCropRect, cropRectF)
            alignedCropMatrix.postRotate(
                cropMatrix.getRotationDegrees(),
                mappedCropRect.centerX(),
                mappedCropRect.centerY()
            )
            // Adds the crop rect's own origin, scaled to screen, to the matrix translation.
            val cropLeft = cropMatrix.getScaleXFromSkew() * cropRectF.left
            val cropTop = cropMatrix.getScaleY() * cropRectF.top
            val cropTranslateXOnScreen =
                alignedCropMatrix.getTranslateX() - contentMatrix.getTranslateX() + cropLeft
            val cropTranslateYOnScreen =
                alignedCropMatrix.getTranslateY() - contentMatrix.getTranslateY() + cropTop
            // Screen offsets relative to the content origin become content units by the same ratio
            // as the size. Example: 100 on screen over a content width of 500 on screen, with the
            // content 1000 wide, gives 200.
            val cropTranslateX = cropTranslateXOnScreen / contentWidthOnScreen * contentRect.width()
            val cropTranslateY = cropTranslateYOnScreen / contentHeightOnScreen * contentRect.height()

            // Reverses the multiplication by the view scale done in updateMatrices, leaving the
            // frame's scale relative to the content.
            val frameScale = frameMatrix.getScaleX() / contentMatrix.getScaleX()
            cropMatrix.getRotationDegrees()
            val alignedFrameMatrix = frameMatrix.copy()
            val mappedFrameRect = RectF()
            frameMatrix.mapRect(mappedFrameRect, frameRectF)
            // The frame carries the crop's rotation (updateMatrices rotates it by cropRotate), so
            // the same angle is taken out around the frame's own mapped center.
            alignedFrameMatrix.postRotate(
                cropMatrix.getRotationDegrees(),
                mappedFrameRect.centerX(),
                mappedFrameRect.centerY()
            )
            val frameTranslateXOnScreen =
                alignedFrameMatrix.getTranslateX() - contentMatrix.getTranslateX()
            val frameTranslateYOnScreen =
                alignedFrameMatrix.getTranslateY() - contentMatrix.getTranslateY()
            val frameTranslateX = frameTranslateXOnScreen / contentWidthOnScreen * contentRect.width()
            val frameTranslateY = frameTranslateYOnScreen / contentHeightOnScreen * contentRect.height()

            val maskHolders = ArrayList<OverlayMaskItemHolder>()
            maskItems.forEachIndexed { i, maskItem ->
                val holder = frameOverlayItemData.frameOverlayMaskImageItemHolders[i]
                // A flip is stored as a sign on the holder and is never written into the scale
                // values.
                val flipX = if (holder.flipHorizontal) -1F else 1F
                val flipY = if (holder.flipVertical) -1F else 1F

                // Undo the flip so the stored scale, rotation and position are unflipped
                val flipRect = RectF()
                maskItem.matrix.mapRect(flipRect, maskItem.rect)
                // Scales the live mask matrix itself, not a copy, by the flip signs about its
                // mapped center, so the values read next have the flip taken out.
                maskItem.matrix.postScale(flipX, flipY, flipRect.centerX(), flipRect.centerY())

                val imageScale = maskItem.matrix.getScaleX() / contentMatrix.getScaleX()
                val maskRotate = -maskItem.matrix.getRotationDegrees()
                // One flip reverses the rotation's direction, while two flips cancel out. Example:
                // maskRotate 30 with only flipX gives -30, and with both flips gives 30.
                val imageRotate = Math.signum(flipY) * (Math.signum(flipX) * maskRotate)

                val alignedMaskMatrix = maskItem.matrix.copy()
                val mappedMaskRect = RectF()
                maskItem.matrix.mapRect(mappedMaskRect, maskItem.rect)
                alignedMaskMatrix.postRotate(
                    maskItem.matrix.getRotationDegrees(),
                    mappedMaskRect.centerX(),
                    mappedMaskRect.centerY()
                )
                val imageTranslateXOnScreen =
                    alignedMaskMatrix.getTranslateX() - contentMatrix.getTranslateX()
                val imageTranslateYOnScreen =
                    alignedMaskMatrix.getTranslateY() - contentMatrix.getTranslateY()
                val imageTranslateX =
                    imageTranslateXOnScreen / contentWidthOnScreen * contentRect.width()
                val imageTranslateY =
                    imageTranslateYOnScreen / contentHeightOnScreen * contentRect.height()

                maskHolders.add(
                    OverlayMaskItemHolder(
                        holder.maskUrl,
                        holder.maskFilePath,
                        holder.maskBitmap,
                        holder.imageUri,
                        holder.imageBitmap,
                        imageScale,
                        imageTranslateX,
                        imageTranslateY,
                        imageRotate,
                        holder.maskRectF,
                        holder.filterModel,
                        holder.adjustModelList,
                        holder.filteredBitmap,
                        holder.opacity,
                        holder.flipHorizontal,
                        holder.flipVertical
                    )
                )
            }

            // Builds a new data object that keeps the id, assets, opacity and lock state and
            // carries the recomputed geometry. The live matrices are left as they are.
            updateCallback.onFrameOverlayChanged(
                EditorViewItemData.EditorViewFrameOverlayItemData(
                    frameOverlayItemData.id,
                    cropWidth,
                    cropHeight,
                    cropTranslateX,
                    cropTranslateY,
                    cropRotate,
                    frameOverlayItemData.frameId,
                    frameOverlayItemData.frameImageUrl,
                    frameOverlayItemData.frameFilePath,
                    frameOverlayItemData.frameBitmap,
                    frameScale,
                    frameTranslateX,
                    frameTranslateY,
                    maskHolders,
                    frameOverlayItemData.opacity,
                    frameOverlayItemData.locked
                )
            )
        }
    }

    /**
     * Works from frameOverlayItemData in content units without the view transform. It allocates
     * new matrices and paints on every call, and does not read or change the live gesture
     * matrices.
     */
    override fun drawContent(canvas: Canvas) {
        canvas.withSave {
            val cropWidth = frameOverlayItemData.cropWidth
            val cropHeight = frameOverlayItemData.cropHeight
            val cropTranslateX = frameOverlayItemData.cropTranslateX
            val cropTranslateY = frameOverlayItemData.cropTranslateY

            // The crop is translated and then rotated about its own center, (translate + size /
            // 2).
            val cropToCanvasMatrix = Matrix().apply {
                postTranslate(cropTranslateX, cropTranslateY)
                postRotate(
                    frameOverlayItemData.cropRotate,
                    cropWidth / 2F + cropTranslateX,
                    cropHeight / 2F + cropTranslateY
                )
            }

            val frameWidth = frameOverlayItemData.frameBitmap?.width?.toFloat() ?: 0F
            val frameHeight = frameOverlayItemData.frameBitmap?.height?.toFloat() ?: 0F
            val frameScale = frameOverlayItemData.frameScale
            val frameTranslateX = frameOverlayItemData.frameTranslateX
            val frameTranslateY = frameOverlayItemData.frameTranslateY

            // The frame's pivot is its scaled center after translation, and the frame turns by the
            // crop's angle.
            val frameCenterX = frameWidth * frameScale / 2F + frameTranslateX
            val frameCenterY = frameHeight * frameScale / 2F + frameTranslateY

            val frameToCanvasMatrix =
                Matrix().apply {
                    setScale(frameScale, frameScale)
                    postTranslate(frameTranslateX, frameTranslateY)
                    postRotate(
                        frameOverlayItemData.cropRotate,
                        frameCenterX,
                        frameCenterY
                    )
                }

            val maskMatrixData = ArrayList<MaskMatrixData>()
            frameOverlayItemData.frameOverlayMaskImageItemHolders.forEach {
                val maskImageW = it.imageBitmap?.width?.toFloat() ?: 0F
                val maskImageH = it.imageBitmap?.height?.toFloat() ?: 0F
                val imageScale = it.imageScale
                // These values hold the unscaled top-left offset; the real pivot is cx, cy below,
                // which add half the scaled image size.
                val maskImageCenterX = it.imageTranslateX
                val maskImageCenterY = it.imageTranslateY
                val scaleX = if (it.flipHorizontal) -1F else 1F
                val scaleY = if (it.flipVertical) -1F else 1F

                val cx = maskImageCenterX + maskImageW * imageScale / 2F
                val cy = maskImageCenterY + maskImageH * imageScale / 2F
                maskMatrixData.add(
                    MaskMatrixData(
                        matrix = Matrix().apply {
                            setScale(imageScale, imageScale)
                            postTranslate(it.imageTranslateX, it.imageTranslateY)
                            postScale(scaleX, scaleY, cx, cy)
                            postRotate(it.imageRotate, cx, cy)
                        },
                        rect = RectF(0F, 0F, maskImageW, maskImageH),
                        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            // Opacity runs from 0 to 100 and becomes an alpha from 0 to 255.
                            // Example: 50 becomes 127.5, truncated to 127.
                            alpha = (it.opacity * 255F / 100F).toInt()
                        }
                    )
                )
            }

            // The outer layer uses layerPaint, whose alpha updateMatrices sets from the item's
            // opacity, so the whole overlay fades as one.
            val layerSaveCount = saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG)

            // The clip is set under the crop matrix, and the matrix is then reset to identity so
            // every drawBitmap uses only its explicit matrix. The clip stays in effect after the
            // reset.
            setMatrix(cropToCanvasMatrix)
            clipRect(cropRectF)
            setMatrix(null)

            maskMatrixData.forEachIndexed { i, data ->
                val maskItem = frameOverlayItemData.frameOverlayMaskImageItemHolders[i]
                // Each mask gets its own layer with its own opacity, so the multiply below blends
                // only with this mask's bitmap.
                val maskSaveCount = saveLayer(null, data.paint, Canvas.ALL_SAVE_FLAG)

                // Draws the mask bitmap with the frame's matrix, then multiplies the image over
                // it, using the filtered bitmap when one exists.
                maskItem.maskBitmap?.let { drawBitmap(it, frameToCanvasMatrix, framePaint) }
                (maskItem.filteredBitmap ?: maskItem.imageBitmap)?.let { drawBitmap(it, data.matrix, multiplyPaint) }

                restoreToCount(maskSaveCount)
            }

            // The frame is drawn after all masks, so it sits on top of them.
            val frameSaveCount = saveLayer(null, framePaint, Canvas.ALL_SAVE_FLAG)
            frameOverlayItemData.frameBitmap?.let { drawBitmap(it, frameToCanvasMatrix, framePaint) }
            restoreToCount(frameSaveCount)

            restoreToCount(layerSaveCount)

            maskMatrixData.clear()
        }
    }

    /**
     * In crop mode the delta passes through the snapper and moves the crop, frame and all masks
     * together. In mask mode the raw delta moves only the selected mask, with no snapping.
     */
    override fun translate(event: MotionEvent, distanceX: Float, distanceY: Float) {
        if (isCropMode(editState)) {
            val translate = translateSnapper.computeSnap(
                frameOverlayItemData.id,
                cropRectF,
                cropMatrix,
                distanceX,
                distanceY
            )
            cropMatrix.postTranslate(translate.moveX, translate.moveY)
            frameMatrix.postTranslate(translate.moveX, translate.moveY)
            maskItems.forEach {
                it.matrix.postTranslate(translate.moveX, translate.moveY)
            }
        } else if (editState is CropState.ItemRefresh.Mask) {
            val index = (editState as CropState.ItemRefresh.Mask).index
            maskItems[index].matrix.postTranslate(distanceX, distanceY)
        }
    }

    /**
     * Renders from the live screen matrices: first clipped to the content bounds, then to the crop
     * window, with the canvas matrix reset to identity between clips.
     */
    override fun draw(canvas: Canvas?) {
        canvas ?: return

        canvas.withSave {
            val layerSaveCount = saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG)

            setMatrix(commonPropertyHolder.matrix)
            clipRect(commonPropertyHolder.contentRect)
            setMatrix(null)

            setMatrix(cropMatrix)
            clipRect(cropRectF)
            setMatrix(null)

            // Relies on maskItems and the holder list having the same size and order.
            maskItems.forEachIndexed { i, data ->
                val maskItem = frameOverlayItemData.frameOverlayMaskImageItemHolders[i]
                val maskSaveCount = saveLayer(null, data.paint, Canvas.ALL_SAVE_FLAG)

                maskItem.maskBitmap?.let { drawBitmap(it, frameMatrix, framePaint) }
                (maskItem.filteredBitmap ?: maskItem.imageBitmap)?.let { drawBitmap(it, data.matrix, multiplyPaint) }

                restoreToCount(maskSaveCount)
            }

            val frameSaveCount = saveLayer(null, framePaint, Canvas.ALL_SAVE_FLAG)
            frameOverlayItemData.frameBitmap?.let { drawBitmap(it, frameMatrix, framePaint) }
            restoreToCount(frameSaveCount)

            restoreToCount(layerSaveCount)
        }

        if (isCropMode(editState)) {
            canvas.withMatrix(cropMatrix) {
                // Dividing by the matrix scale keeps the stroke the same width on screen. Example:
                // 4 px at scale 2 becomes 2 local units, which map back to 4 px.
                strokePaint.strokeWidth = strokeWidth.div(cropMatrix.getScaleX())
                drawRect(cropRectF, strokePaint)
            }
        }

        if (editState is CropState.ItemRefresh.Mask) {
            val index = (editState as CropState.ItemRefresh.Mask).index
            // Outlines the holder's maskRectF under frameMatrix, which is the mask area in
            // frame-bitmap coordinates, not the bounds of the mask image.
            val maskRectF = frameOverlayItemData.frameOverlayMaskImageItemHolders[index].maskRectF

            canvas.withMatrix(frameMatrix) {
                strokePaint.strokeWidth = strokeWidth.div(frameMatrix.getScaleX())
                drawRect(maskRectF, strokePaint)
            }
        }
    }

    /**
     * For each matrix, the screen pivot is mapped into that matrix's local space through its
     * inverse, and preScale is applied about that point, which keeps the screen pivot fixed.
     * Example: scale 2 with translate (100, 0) maps pivot (300, 50) to (100, 25). If inversion
     * fails, the reset inverse is identity and the pivot is used unchanged.
     */
    override fun scale(scale: Float, pivotX: Float, pivotY: Float) {
        if (isMaskItem(editState)) {
            inverseMatrix.reset()
            inversePoints[0] = pivotX
            inversePoints[1] = pivotY
            val index = (editState as CropState.ItemRefresh.Mask).index
            val m = maskItems[index].matrix

            m.copy().invert(inverseMatrix)
            inverseMatrix.mapPoints(inversePoints)
            m.preScale(scale, scale, inversePoints[0], inversePoints[1])

        } else if (isCropMode(editState)) {
            inverseMatrix.reset()
            inversePoints[0] = pivotX
            inversePoints[1] = pivotY
            val m = cropMatrix

            m.copy().invert(inverseMatrix)
            inverseMatrix.mapPoints(inversePoints)
            m.preScale(scale, scale, inversePoints[0], inversePoints[1])

            inverseMatrix.reset()
            inversePoints[0] = pivotX
            inversePoints[1] = pivotY
            val fm = frameMatrix

            fm.copy().invert(inverseMatrix)
            inverseMatrix.mapPoints(inversePoints)
            fm.preScale(scale, scale, inversePoints[0], inversePoints[1])

            maskItems.forEach {
                inverseMatrix.reset()
                inversePoints[0] = pivotX
                inversePoints[1] = pivotY
                val innerM = it.matrix

                innerM.copy().invert(inverseMatrix)
                inverseMatrix.mapPoints(inversePoints)
                innerM.preScale(scale, scale, inversePoints[0], inversePoints[1])
            }
        }
    }

    /**
     * Draws guides only in CroppingState, clipped to the content bounds, around the crop's
     * axis-aligned screen bounds.
     */
    override fun drawSnapGuides(canvas: Canvas?) {
        if (editState is CropState.CroppingState && canvas != null) {
            canvas.withSave {
                setMatrix(commonPropertyHolder.matrix)
                clipRect(commonPropertyHolder.contentRect)
                setMatrix(null)
                cropMatrix.mapRect(tempRect, cropRectF)
                snapEdgesDrawer.drawSnappedEdges(this, tempRect, snappedEdgesData)
            }
        }
    }

    /**
     * The cast throws for any other data type. The rebuild replaces all live matrices, so edits
     * that were not committed are lost.
     */
    override fun setData(data: EditorViewItemData) {
        val overlay = data as EditorViewItemData.EditorViewFrameOverlayItemData
        frameOverlayItemData = overlay
        updateMatrices()
    }

    override fun release() {
    }

    override val isLocked: Boolean get() {
        return frameOverlayItemData.locked
    }

    override val itemId: Int get() {
        return frameOverlayItemData.id
    }

    override fun isEditingMask(): Boolean {
        return editState is CropState.ItemRefresh
    }

    /**
     * Returns the live object, not a copy, so changes made to it move the item.
     */
    override val itemMatrix: Matrix get() {
        return cropMatrix
    }

    override val itemRect: RectF get() {
        return cropRectF
    }


    /**
     * Uses the same rotated-space bounding-box test as containsPoint, but against frameMatrix and
     * each holder's maskRectF. When several masks match, the last one wins. The result is 0 when
     * none match or the list is empty, the same value as a hit on the first mask.
     */
    fun hitTestMaskIndex(motionEvent: MotionEvent): Int {
        val angle = frameMatrix.getRotationDegrees()
        rotateMatrix.reset()
        rotateMatrix.setRotate(angle)
        touchPoints[0] = motionEvent.x
        touchPoints[1] = motionEvent.y
        rotateMatrix.mapPoints(mappedPoints, touchPoints)

        val m = frameMatrix.copy().apply {
            postRotate(angle)
        }
        var index = 0

        frameOverlayItemData.frameOverlayMaskImageItemHolders.forEachIndexed { i, it ->
            m.mapRect(rotatedRect, it.maskRectF)
            if (rotatedRect.contains(mappedPoints[0], mappedPoints[1])
            ) {
                index = i
            }
        }
        return index
    }

    /**
     * Only the view matrix's scale and translation are used. Example: view scale 0.5, view
     * translate x 20, cropTranslateX 100 gives a screen x of 20 + 100 * 0.5 = 70. Rotation is then
     * applied about the scaled center.
     */
    private fun updateMatrices() {
        val scale = commonPropertyHolder.matrix
        val cropWidth = frameOverlayItemData.cropWidth
        val cropHeight = frameOverlayItemData.cropHeight
        val cropScaleX = scale.getScaleXFromSkew()
        val cropScaleY = scale.getScaleY()
        val cropTranslateX =
            scale.getTranslateX() + frameOverlayItemData.cropTranslateX * cropScaleX
        val cropTranslateY =
            scale.getTranslateY() + frameOverlayItemData.cropTranslateY * cropScaleY
        val px = cropTranslateX +
                cropWidth * cropScaleX * 0.5F
        val py = cropTranslateY +
                cropHeight * cropScaleY * 0.5F

        // Set the matrix for manipulating the item
        cropMatrix.set(
            createTransformMatrix(
                cropScaleX,
                cropScaleY,
                cropTranslateX,
                cropTranslateY
            ).apply {
                postRotate(frameOverlayItemData.cropRotate, px, py)
            }
        )
        cropRectF.set(RectF(0F, 0F, cropWidth, cropHeight))

        // Set the matrix for frame manipulating of the item
        val frameW = frameOverlayItemData.frameBitmap?.width?.toFloat() ?: 0F
        val frameH = frameOverlayItemData.frameBitmap?.height?.toFloat() ?: 0F
        // The frame's scale is its stored scale multiplied by the view scale, which commit divides
        // back out.
        val frameScaleX = cropScaleX * frameOverlayItemData.frameScale
        val frameScaleY = cropScaleY * frameOverlayItemData.frameScale
        val frameTranslateX =
            scale.getTranslateX() + frameOverlayItemData.frameTranslateX * cropScaleX
        val frameTranslateY =
            scale.getTranslateY() + frameOverlayItemData.frameTranslateY * cropScaleY
        val px2 = frameTranslateX + frameW * frameScaleX * .5F
        val py2 = frameTranslateY + frameH * frameScaleY * .5F

        frameMatrix.set(
            createTransformMatrix(
                frameScaleX,
                frameScaleY,
                frameTranslateX,
                frameTranslateY
            ).apply {
                postRotate(frameOverlayItemData.cropRotate, px2, py2)
            }
        )
        frameRectF.set(RectF(0F, 0F, frameW, frameH))

        // Sets the item's overall opacity on the outer layer paint used by draw and drawContent.
        layerPaint.alpha = (frameOverlayItemData.opacity * 255F / 100F).toInt()

        // Set the matrix for frame mask manipulating of the item
        maskItems.clear()
        frameOverlayItemData.frameOverlayMaskImageItemHolders.forEach {
            val imageW = it.imageBitmap?.width?.toFloat() ?: 0F
            val imageH = it.imageBitmap?.height?.toFloat() ?: 0F
            val imageScaleX = cropScaleX * it.imageScale
            val imageScaleY = cropScaleY * it.imageScale
            val imageTranslateX =
                scale.getTranslateX() + it.imageTranslateX * cropScaleX
            val imageTranslateY =
                scale.getTranslateY() + it.imageTranslateY * cropScaleY
            val scaleX = if (it.flipHorizontal) -1F else 1F
            val scaleY = if (it.flipVertical) -1F else 1F
            val cx = imageTranslateX + imageW * imageScaleX * 0.5F
            val cy = imageTranslateY + imageH * imageScaleY * 0.5F

            val m = createTransformMatrix(
                imageScaleX,
                imageScaleY,
                imageTranslateX,
                imageTranslateY
            ).apply {
                // The flip comes before the rotation and both use the image's screen center, the
                // same order drawContent uses in content units.
                postScale(scaleX, scaleY, cx, cy)
                postRotate(it.imageRotate, cx, cy)
            }

            maskItems.add(
                MaskMatrixData(
                    matrix = m,
                    rect = RectF(0F, 0F, imageW, imageH),
                    paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        alpha = (it.opacity * 255F / 100F).toInt()
                    }
                )
            )
        }
    }
}
