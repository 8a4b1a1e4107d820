/*
 * Draws a scaled-down preview of a project canvas: a filled, shadowed rectangle fitted and centred
 * in the view, with a grid over the same area. Two inputs feed the geometry. onSizeChanged sets
 * canvasBounds to the view size, and setItemViewData sets contentBounds to the project size. Both
 * call updateScale, which builds the transform only once both rectangles and a size are known.
 * onDraw draws the content rectangle through that transform and gives the grid the already mapped
 * scaledBounds.
 */
package com.bramerel.editor.evtenex.ui.main.create.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import colors.ColorResolver
import com.bramerel.editor.base_model.SocialMediaProjectSize
import com.bramerel.editor.evtenex.R
import app.layout.LayoutUtils
import kotlin.math.min
import app.crop.overlay.EmptyCanvasGrid

class CreateProjectSizePreviewView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val shadowPaint: Paint
    private val shadowDrawer: EmptyCanvasGrid
    private var projectSize: SocialMediaProjectSize? = null
    private val canvasBounds: RectF = RectF()
    private val contentBounds: RectF = RectF()
    private val scaledBounds: RectF = RectF()
    private val transform: Matrix = Matrix()

    init {
        val shadowColor = ColorResolver.getColor(context, R.color.color_editor_canvas_shadow)
        val shadowRadius = context.resources.getDimension(R.dimen.canvas_padding)
        // The fill is the canvas background colour, and the shadow blur radius is the
        // canvas_padding dimension.
        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        shadowPaint.color = ColorResolver.getColor(context, R.color.color_editor_canvas_background)
        shadowPaint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
        this.shadowPaint = shadowPaint
        this.shadowDrawer = EmptyCanvasGrid(
            context = context
        )
    }

    private fun updateScale() {
        // Either input can arrive first, so these early returns wait until the other call supplies
        // the missing bounds.
        if (canvasBounds.isEmpty) {
            return
        }
        if (contentBounds.isEmpty) {
            return
        }
        val size = projectSize ?: return
        val contentWidth = size.width
        val contentHeight = size.height
        // A zero dimension would make the division below infinite.
        if (contentWidth == 0f || contentHeight == 0f) {
            return
        }
        // The smaller ratio makes the whole content fit. For example, a 1000x500 view and
        // 1080x1920 content give 500/1920 ≈ 0.26 and 1000/1080 ≈ 0.93, so the scale is 0.26 and
        // the content becomes about 281x500.
        val scale = min(
            canvasBounds.height() / contentHeight,
            canvasBounds.width() / contentWidth,
        )
        val scaledHorizontalPadding = LayoutUtils.centerOffset(
            content = contentWidth,
            scale = scale,
            container = canvasBounds.width(),
            divisor = 2f
        )
        val scaledVerticalPadding = LayoutUtils.centerOffset(
            content = contentHeight,
            scale = scale,
            container = canvasBounds.height(),
            divisor = 2f
        )
        transform.setScale(scale, scale)
        // The translation is applied after the scale, so the offsets are in view pixels, not
        // content units.
        transform.postTranslate(canvasBounds.left + scaledHorizontalPadding, canvasBounds.top + scaledVerticalPadding)
        // scaledBounds holds the content rectangle in view coordinates, because the grid is drawn
        // without the matrix.
        transform.mapRect(scaledBounds, contentBounds)
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvasBounds.isEmpty || contentBounds.isEmpty) {
            return
        }
        if (canvas != null) {
            // Restoring in finally keeps the transform from applying to the grid drawn afterwards.
            val checkpoint = canvas.save()
            canvas.concat(transform)
            try {
                canvas.drawRect(contentBounds, shadowPaint)
            } finally {
                canvas.restoreToCount(checkpoint)
            }
        }
        shadowDrawer.draw(canvas, scaledBounds)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Kotlin indexed assignment calls RectF.set(left, top, right, bottom), so this spans 0,0
        // to w,h.
        canvasBounds[0f, 0f, w.toFloat()] = h.toFloat()
        updateScale()
    }

    fun setItemViewData(projectSize: SocialMediaProjectSize) {
        this.projectSize = projectSize
        contentBounds[0f, 0f, projectSize.width] = projectSize.height
        updateScale()
    }
}
