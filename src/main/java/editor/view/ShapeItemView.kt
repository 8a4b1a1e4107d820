/*
 * Draws a vector shape. A path for the chosen shape type is built at the stored shape size,
 * stretched to the crop size, and then fitted and centred in the view by a matrix applied to the
 * canvas at draw time. setItemViewData copies every shape setting and onSizeChanged records the
 * view size, and both call updateShape. updateShape does nothing until there is a shape type, a
 * nonzero shape size and laid-out bounds. onDraw fills the path and then strokes it when a stroke
 * width is set.
 */
package editor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import kotlin.math.min

import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.base_model.ShapeType
import app.runtime.ShapePathRouter

class ShapeItemView(context: Context) : View(context, null, 0) {

    @JvmField
    val pathFactory = ShapePathRouter(4)
    @JvmField
    val bounds = RectF()

    @JvmField
    var path = Path()
    @JvmField
    var matrix = Matrix()

    @JvmField
    val fillPaint =
        Paint(
            Paint.ANTI_ALIAS_FLAG
        ).apply {
            style = Paint.Style.FILL
        }
    @JvmField
    val strokePaint =
        Paint(
            Paint.ANTI_ALIAS_FLAG
        ).apply {
            style = Paint.Style.STROKE
        }

    @JvmField
    var shapeType: ShapeType? = null
    @JvmField
    var fillColorHex: String? = ""
    @JvmField
    var strokeColorHex: String? = ""
    @JvmField
    var cornerRadius = 0F
    @JvmField
    var strokeWidth = 0F
    @JvmField
    var shapeWidth = 0F
    @JvmField
    var shapeHeight = 0F
    @JvmField
    var cropHeight = 0F
    @JvmField
    var cropWidth = 0F

    /**
     * The shape is stretched by crop size over shape size on each axis: a 100x50 shape with a
     * 200x100 crop is scaled by 2 on both axes.
     */
    fun updateShape() {
        if (shapeWidth == 0F) return
        if (shapeHeight == 0F) return
        if (shapeType == null) return
        if (bounds.width() == 0F) return
        if (bounds.height() == 0F) return

        // path.set copies the built path into the existing Path object that onDraw reads.
        path.set(pathFactory.buildPath(shapeType!!, shapeWidth, shapeHeight))
        val scaleX = cropWidth / shapeWidth
        val scaleY = cropHeight / shapeHeight

        val transformMatrix = Matrix()
        transformMatrix.setScale(scaleX, scaleY)
        path.transform(transformMatrix)

        // parseColor throws IllegalArgumentException for a string it cannot parse, so both color
        // fields must hold valid colors when this runs.
        fillPaint.color = Color.parseColor(fillColorHex)
        strokePaint.color = Color.parseColor(strokeColorHex)
        strokePaint.strokeWidth = strokeWidth
        // set corner radius
        val effect = CornerPathEffect(cornerRadius * 2F)
        fillPaint.pathEffect = effect
        strokePaint.pathEffect = effect


        // The stroke width is added to the crop size because the canvas matrix scales the stroke
        // too. With 300x300 bounds, a 200x100 crop and a stroke of 10, the scale is min(300/210,
        // 300/110) ≈ 1.43, and the offset is about (7, 79).
        val scale = min(
            bounds.width() / (cropWidth + strokeWidth),
            bounds.height() / (cropHeight + strokeWidth)
        )
        matrix.setScale(scale, scale)
        matrix.postTranslate(
            bounds.width() / 2F - cropWidth * scale / 2F,
            bounds.height() / 2F - cropHeight * scale / 2F
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val transform = matrix
        // restoreToCount in the finally block undoes the concat even if drawing throws, so later
        // drawing on this canvas is not transformed.
        val save = canvas.save()
        canvas.concat(transform)
        try {
            canvas.drawPath(path, fillPaint)
            // Skipped at zero because Paint draws a stroke width of 0 as a one-pixel hairline
            // rather than as nothing.
            if (strokeWidth > 0) {
                canvas.drawPath(path, strokePaint)
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0F, 0F, w.toFloat(), h.toFloat())
        updateShape()
    }

    fun setItemViewData(shapeItemData: EditorViewItemData.EditorViewShapeItemData) {
        shapeType = shapeItemData.shapeType
        shapeWidth = shapeItemData.shapeWidth
        shapeHeight = shapeItemData.shapeHeight
        fillColorHex = shapeItemData.shapeFillColorHex
        strokeColorHex = shapeItemData.shapeStrokeColorHex
        cornerRadius = shapeItemData.shapeCornerRadius
        strokeWidth = shapeItemData.shapeStrokeWidth
        cropHeight = shapeItemData.cropHeight
        cropWidth = shapeItemData.cropWidth
        updateShape()
    }
}
