/*
 * Keeps two forms of one shape in step: shapeData in content units, and cropMatrix with cropRect
 * in screen pixels, which updateTransforms builds from shapeData and holder's view matrix.
 * translate, scale and rotate change only cropMatrix. commitChanges turns that matrix back into
 * content units and hands a copy to listener. draw paints with the live matrix under the view's
 * clip, while drawContent paints from shapeData alone. The snap callback set in init stores the
 * edges that drawSnapGuides outlines while cropState is a CroppingState. The tmp arrays and
 * matrices are scratch objects reused on every call instead of being allocated per touch event.
 */
package app.editor.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import app.crop.CropModes
import app.crop.overlay.SnappedEdgesDrawer
import app.editor.HorizontalSnap
import app.editor.HorizontalSnapper
import app.editor.snap.RotationSnapper
import app.editor.snap.SnapAdjacentProvider
import app.editor.snap.SnapCalculator
import app.editor.snap.SnapVibrator
import app.editor.snap.SnappedEdges
import app.layout.LayoutMath
import app.runtime.EditorHelper
import app.runtime.MatrixUtils.createTransformMatrix
import app.runtime.ShapePathRouter
import colors.ColorResolver
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import editorcanvas.ViewTransform
import graphics.geometry.MatrixUtils
import itemdrawer.Editable2

/**
 * A shape item on the editor canvas: the shape's path, built at shapeWidth x shapeHeight and
 * stretched over its cropWidth x cropHeight box, filled and stroked. Selected, it moves with
 * snapping, scales and rotates as a whole; the end of a gesture reports the new box to listener.
 */
class ShapeItemView(
    context: Context,
    private val holder: ViewTransform,
    shapeItemData: EditorViewItemData.EditorViewShapeItemData,
    var cropState: CropState,
    @Suppress("UNUSED_PARAMETER") bitmapCache: EditorHelper,
    private val listener: ShapeDataListener,
    translateSnapAdjacentProvider: SnapAdjacentProvider,
    private val pathRouter: ShapePathRouter,
    snapVibrator: SnapVibrator,
) : Editable2 {

    /**
     * Replaced whole by setData. Every rebuild and every drawContent call reads the size, offset,
     * colours and opacity from it.
     */
    private var shapeData = shapeItemData

    /**
     * getDimension already returns pixels, so this is the selection outline's width on screen.
     */
    private val strokeWidth = context.resources.getDimension(R.dimen.selected_item_stroke)

    /**
     * Maps box units (cropRect, from 0,0 to cropWidth x cropHeight) to screen pixels: the view's
     * scale, the absolute offset and the rotation about the box centre.
     */
    val cropMatrix = Matrix()
    val cropRect = RectF()
    override val itemMatrix get() = cropMatrix
    override val itemRect get() = cropRect
    /**
     * Reads and writes the constructor's cropState, so the property and isTransformable always
     * agree.
     */
    override var editState: CropState
        get() = cropState
        set(value) { cropState = value }

    /**
     * Stored already stretched to the box size, so drawing needs only cropMatrix or the content
     * matrix.
     */
    private val shapePath = Path()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val shapeStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ColorResolver.getColor(context, R.color.editor_item_selected_stroke_color)
    }
    /**
     * 0 to 255, as saveLayerAlpha takes it, derived from the percentage in updateTransforms.
     */
    private var layerAlpha = 255

    private val tmpMatrix = Matrix()
    private val tmpRect = RectF()
    private val tmpPointsSrc = FloatArray(2)
    private val tmpPointsDst = FloatArray(2)
    private val tmpPointsCenter = FloatArray(2)
    private val tmpPointsInv = FloatArray(2)
    private val inverseMatrix = Matrix()
    private val overlayRect = RectF()
    private val rotationSnapper = RotationSnapper()
    private var snappedEdges = SnappedEdges()
    private val selectionDrawer = SnappedEdgesDrawer()
    private val snapController = SnapCalculator(translateSnapAdjacentProvider, snapVibrator)

    override val isLocked: Boolean get() = shapeData.locked

    override val isTransformable: Boolean
        get() = CropModes.showsBorder(cropState)

    override val itemId: Int get() = shapeData.id

    init {
        // The calculator reports snapped edges through this callback, and storing them is what
        // drawSnapGuides later draws.
        snapController.onSnapChanged = { edges -> snappedEdges = edges }
        // Built now so the first draw and hit test already have a valid matrix, box, path and
        // paints.
        updateTransforms()
    }

    /** The point and the box are turned back by the item's rotation and tested unrotated. */
    override fun containsPoint(x: Float, y: Float): Boolean {
        val angle = MatrixUtils.getRotationDegrees(cropMatrix)
        tmpMatrix.reset()
        tmpMatrix.setRotate(angle)
        tmpPointsSrc[0] = x
        tmpPointsSrc[1] = y
        tmpMatrix.mapPoints(tmpPointsDst, tmpPointsSrc)
        // A copy, so postRotate leaves cropMatrix as it is. mapRect then yields an axis-aligned
        // rect that contains() can test.
        val unRotated = MatrixUtils.copyMatrix(cropMatrix)
        unRotated.postRotate(angle)
        unRotated.mapRect(tmpRect, cropRect)
        return tmpRect.contains(tmpPointsDst[0], tmpPointsDst[1])
    }

    /**
     * Nothing is recorded on touch down. translate works only from the deltas it is given.
     */
    override fun onTouchDown(x: Float, y: Float) {}

    override fun translate(event: MotionEvent, distanceX: Float, distanceY: Float) {
        // The item id, box and matrix go in with the finger deltas, and the move to apply comes
        // back.
        val offset = snapController.computeSnap(shapeData.id, cropRect, cropMatrix, distanceX, distanceY)
        // postTranslate moves in screen pixels, after scale and rotation, rather than in box
        // units.
        cropMatrix.postTranslate(offset.moveX, offset.moveY)
    }

    /** The focus point is mapped into the box's own space, so it stays under the fingers. */
    override fun scale(factor: Float, focusX: Float, focusY: Float) {
        inverseMatrix.reset()
        tmpPointsInv[0] = focusX
        tmpPointsInv[1] = focusY
        // If the matrix cannot be inverted, invert leaves inverseMatrix as the identity set by
        // reset, and the focus is used unmapped.
        MatrixUtils.copyMatrix(cropMatrix).invert(inverseMatrix)
        inverseMatrix.mapPoints(tmpPointsInv)
        // Example: view scale 2 and offset (100,50) map focus (140,90) to (20,20). preScale(1.5)
        // about (20,20) keeps that point at screen (140,90).
        cropMatrix.preScale(factor, factor, tmpPointsInv[0], tmpPointsInv[1])
    }

    override fun rotate(degrees: Float) {
        // The box centre in box units is mapped to the screen, so the turn pivots about the
        // visible centre.
        tmpPointsCenter[0] = cropRect.centerX()
        tmpPointsCenter[1] = cropRect.centerY()
        cropMatrix.mapPoints(tmpPointsCenter)
        // The snapper gets the current matrix and the requested degrees, and returns the angle
        // actually applied.
        val rotation = rotationSnapper.snapRotation(cropMatrix, degrees)
        cropMatrix.postRotate(rotation.rotate, tmpPointsCenter[0], tmpPointsCenter[1])
    }

    override fun commit(commit: Boolean) {
        // With false nothing is reported, and cropMatrix keeps the gesture until setData rebuilds
        // it.
        if (commit) commitChanges()
    }

    /**
     * Turns the screen matrix back into content units relative to the view matrix, as the other
     * item drawers do, and reports a new data object. shapeData changes only through setData.
     */
    fun commitChanges() {
        val viewMatrix = holder.matrix
        val contentRect = holder.contentRect
        // The content area's width in screen pixels, used as the divisor that turns pixels back
        // into content units.
        val padW = contentRect.width() * MatrixUtils.getScaleXFromSkew(viewMatrix)
        val padH = contentRect.height() * MatrixUtils.getScaleY(viewMatrix)
        val rotDeg = -MatrixUtils.getRotationDegrees(cropMatrix)
        // Example: contentRect 1000 wide at view scale 0.5 gives padW 500. A 200-unit box pinched
        // by 1.5 has box scale 0.75, so it is 150 px wide, and 150 * 1000 / 500 gives 300.
        val cropW = HorizontalSnapper.snapOffset(contentRect, cropRect.width() * MatrixUtils.getScaleXFromSkew(cropMatrix), padW)
        val cropH = HorizontalSnap.snapOffset(contentRect, cropRect.height() * MatrixUtils.getScaleY(cropMatrix), padH)
        val rotRect = RectF()
        // The screen bounds of the rotated box. Their centre is the pivot for taking out the
        // rotation.
        cropMatrix.mapRect(rotRect, cropRect)
        val unRotMatrix = MatrixUtils.copyMatrix(cropMatrix)
        unRotMatrix.postRotate(MatrixUtils.getRotationDegrees(cropMatrix), rotRect.centerX(), rotRect.centerY())
        // With no rotation, relX is scaleX * translateX. snapOffset divides by padW /
        // contentRect.width(), which is scaleX, and so gives translateX back.
        val relX = MatrixUtils.getTranslateX(unRotMatrix) - MatrixUtils.getTranslateX(viewMatrix)
        val relY = MatrixUtils.getTranslateY(unRotMatrix) - MatrixUtils.getTranslateY(viewMatrix)
        // copy keeps the id, shape type, colours and opacity. Only size, offset and angle come
        // from the gesture.
        listener.onShapeDataChanged(
            shapeData.copy(
                cropWidth = cropW,
                cropHeight = cropH,
                translateX = HorizontalSnapper.snapOffset(contentRect, relX, padW),
                translateY = HorizontalSnap.snapOffset(contentRect, relY, padH),
                rotate = rotDeg
            )
        )
    }

    override fun draw(canvas: Canvas?) {
        if (canvas == null) return
        // Restored in finally, so the clip and matrix are undone even if drawing throws.
        val save = canvas.save()
        try {
            canvas.setMatrix(holder.matrix)
            // The clip is set under the view matrix, in content coordinates. setMatrix then
            // replaces the matrix but keeps the clip, so parts of the shape past the content area
            // are hidden.
            canvas.clipRect(holder.contentRect)
            canvas.setMatrix(cropMatrix)
            drawShape(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
        // Drawn after the restore, outside the clip, so a box reaching past the content area still
        // shows its whole outline.
        if (CropModes.showsBorder(cropState)) {
            val saveBorder = canvas.save()
            try {
                canvas.setMatrix(cropMatrix)
                // Divided by the box's scale, the outline stays strokeWidth wide on screen.
                borderPaint.strokeWidth = strokeWidth / MatrixUtils.getScaleX(cropMatrix)
                canvas.drawRect(cropRect, borderPaint)
            } finally {
                canvas.restoreToCount(saveBorder)
            }
        }
    }

    /** Draws the shape from its stored data alone, in content units, as exported. */
    override fun drawContent(canvas: Canvas) {
        val contentMatrix = Matrix()
        // No view matrix is used here, because the path is already stretched to cropWidth x
        // cropHeight in content units.
        contentMatrix.postTranslate(shapeData.translateX, shapeData.translateY)
        // The pivot is the box centre in content units. For example, cropWidth 200 and translateX
        // 50 put it at x 150.
        contentMatrix.postRotate(
            shapeData.rotate,
            shapeData.cropWidth / 2f + shapeData.translateX,
            shapeData.cropHeight / 2f + shapeData.translateY
        )
        val save = canvas.save()
        try {
            canvas.concat(contentMatrix)
            drawShape(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    private fun drawShape(canvas: Canvas) {
        // With null bounds the whole canvas becomes one offscreen layer, composited once at
        // layerAlpha. Where fill and stroke overlap, the opacity is not applied twice.
        val layer = canvas.saveLayerAlpha(null, layerAlpha)
        try {
            canvas.drawPath(shapePath, fillPaint)
            // A stroke width of 0 would draw a hairline, so it is skipped.
            if (shapeData.shapeStrokeWidth > 0) {
                canvas.drawPath(shapePath, shapeStrokePaint)
            }
        } finally {
            canvas.restoreToCount(layer)
        }
    }

    override fun drawSnapGuides(canvas: Canvas?) {
        // Guides appear only during a crop gesture, and a null canvas draws nothing.
        if (cropState !is CropState.CroppingState || canvas == null) return
        val save = canvas.save()
        try {
            canvas.setMatrix(holder.matrix)
            canvas.clipRect(holder.contentRect)
            // The identity matrix lets overlayRect, which is in screen pixels, be drawn unscaled
            // while the content clip set just before stays in force.
            canvas.setMatrix(null)
            // For a rotated box this is the axis-aligned screen rect around it.
            cropMatrix.mapRect(overlayRect, cropRect)
            selectionDrawer.drawSnappedEdges(canvas, overlayRect, snappedEdges)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    override fun setData(data: EditorViewItemData) {
        // Any other item data type fails this cast with ClassCastException.
        shapeData = data as EditorViewItemData.EditorViewShapeItemData
        updateTransforms()
    }

    override fun release() {}

    /**
     * Rebuilds the box matrix, path and paints from shapeData and the view matrix, dropping any
     * uncommitted gesture.
     */
    fun updateTransforms() {
        val viewMatrix = holder.matrix
        val scaleX = MatrixUtils.getScaleXFromSkew(viewMatrix)
        val scaleY = MatrixUtils.getScaleY(viewMatrix)
        // Example: view scale 0.5, view offset 20 and translateX 100 give absTx 70, the box's left
        // edge on screen.
        val absTx = scaleX * shapeData.translateX + MatrixUtils.getTranslateX(viewMatrix)
        val absTy = scaleY * shapeData.translateY + MatrixUtils.getTranslateY(viewMatrix)
        // With cropWidth 200 this is 200 * 0.5 / 2 + 70 = 120, the box's screen centre, which the
        // rotation pivots about.
        val pivotX = LayoutMath.centerOffset(shapeData.cropWidth, scaleX, 2f, absTx)
        val pivotY = LayoutMath.centerOffset(shapeData.cropHeight, scaleY, 2f, absTy)
        val m = createTransformMatrix(scaleX, scaleY, absTx, absTy)
        m.postRotate(shapeData.rotate, pivotX, pivotY)
        cropMatrix.set(m)
        // The box starts at the origin, so cropMatrix alone places it on screen.
        cropRect.set(0f, 0f, shapeData.cropWidth, shapeData.cropHeight)

        shapePath.set(pathRouter.buildPath(shapeData.shapeType, shapeData.shapeWidth, shapeData.shapeHeight))
        // A zero size would divide by zero. With a zero side the path is left at its built size.
        if (shapeData.shapeWidth != 0f && shapeData.shapeHeight != 0f) {
            // Example: shapeWidth 100 and cropWidth 300 stretch the path 3 times horizontally.
            tmpMatrix.setScale(shapeData.cropWidth / shapeData.shapeWidth, shapeData.cropHeight / shapeData.shapeHeight)
            shapePath.transform(tmpMatrix)
        }
        // The same effect on fill and stroke keeps their rounded corners matching.
        val corner = CornerPathEffect(shapeData.shapeCornerRadius * 2f)
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        fillPaint.color = Color.parseColor(shapeData.shapeFillColorHex)
        fillPaint.pathEffect = corner
        shapeStrokePaint.color = Color.parseColor(shapeData.shapeStrokeColorHex)
        shapeStrokePaint.strokeWidth = shapeData.shapeStrokeWidth
        shapeStrokePaint.pathEffect = corner
        // Opacity is a 0-100 percentage.
        layerAlpha = (shapeData.opacity * 255f / 100f).toInt()
    }
}
