/*
 * Draws a project's preview image scaled, positioned and clipped to a rounded rectangle, with a
 * translucent grey outline. setPreviewFileUri records the path, drops the old bitmap and queues a
 * load of the file through the configured image loader. When a load for the still-current path
 * finishes, the bitmap is stored and layoutPreview recomputes the matrix, image bounds and stroke
 * bounds. onSizeChanged also calls layoutPreview, so layout happens once both the size and the
 * bitmap are known, whichever arrives last. onDraw only reads what the last layout produced.
 */
package com.bramerel.editor.feature_projects.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.bramerel.editor.evtenex.R
import config.ImageEditorConfig
import app.request.ImageRequestBuilder
import app.drawable.DrawableCallback
import java.io.File
import app.layout.LayoutUtils

class ProjectItemPreviewView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val cornerRadius = context.resources.getDimension(R.dimen.project_item_preview_corner_radius)
    private val strokeWidth = context.resources.getDimension(R.dimen.project_item_preview_rounded_stroke_width)
    private val marginTop =  context.resources.getDimension(R.dimen.project_item_preview_margin_top)

    private val backgroundRect = RectF()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        alpha = 150
        style = Paint.Style.STROKE
        strokeWidth = this@ProjectItemPreviewView.strokeWidth
    }

    private val scaledImageBounds = RectF()
    private val strokeBounds = RectF()
    private val scaledImageMatrix = Matrix()

    private var previewBitmap: Bitmap? = null
    /**
     * Empty until a path is set. A blank path stops layout, and the current value decides whether
     * a finished load is still wanted.
     */
    private var previewFilePath = ""

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        backgroundRect.set(0f, 0f, w.toFloat(), h.toFloat())
        layoutPreview()
    }

    private fun layoutPreview() {
        // Both a measured size and a path are required. A call that bails here is repeated by
        // whichever of onSizeChanged or the load callback comes later.
        if (backgroundRect.isEmpty || previewFilePath.isBlank()) return

        val bitmap = previewBitmap
        if (bitmap == null || bitmap.isRecycled) return

        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height

        // A zero width would make the scale below divide by zero.
        if (bitmapWidth == 0 || bitmapHeight == 0) return

        // Worked example: a view 200 tall with a margin of 10 and a bitmap 90 wide gives (200 -
        // 20) / 90 = 2.
        val scaleY = (backgroundRect.height() - marginTop * 2) / bitmapWidth
        val scaledImageHeight = bitmapHeight * scaleY

        val translationX = LayoutUtils
            .centerOffset(bitmapWidth.toFloat(), scaleY, backgroundRect.width(), 2f)
        // Continuing the example, a bitmap 60 tall scales to 120, which is below 180, so it is
        // centred at (200 - 120) / 2 = 40. A taller result is pinned at marginTop.
        val translationY = if (scaledImageHeight < backgroundRect.height() - marginTop * 2) {
            (backgroundRect.height() - scaledImageHeight) / 2f
        } else marginTop

        scaledImageMatrix.setScale(scaleY, scaleY)
        scaledImageMatrix.postTranslate(
            backgroundRect.left + translationX,
            backgroundRect.top + translationY
        )

        // Maps the bitmap's own rectangle through the matrix to get its bounds on the view. onDraw
        // uses these bounds as the mask shape.
        scaledImageMatrix.mapRect(
            scaledImageBounds,
            RectF(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat())
        )

        // Inset by half the stroke so the border is drawn inside the image bounds
        strokeBounds.set(
            scaledImageBounds.left + strokeWidth / 2f,
            scaledImageBounds.top + strokeWidth / 2f,
            scaledImageBounds.right - strokeWidth / 2f,
            scaledImageBounds.bottom - strokeWidth / 2f,
        )
        // postInvalidate is used because this also runs from the loader callback, and it can be
        // called from any thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The rounded rect acts as a mask; the bitmap is drawn into it with SRC_IN
        val layerToRestore = canvas?.saveLayer(null, backgroundPaint, Canvas.ALL_SAVE_FLAG)
        canvas?.drawRoundRect(scaledImageBounds, cornerRadius, cornerRadius, backgroundPaint)

        val bitmap = previewBitmap
        if (bitmap != null && !bitmap.isRecycled && canvas != null) {
            canvas.drawBitmap(bitmap, scaledImageMatrix, bitmapPaint)
        }

        if (canvas != null) {
            // Restoring the layer composites the masked image back before the outline is drawn, so
            // the stroke is not affected by SRC_IN.
            canvas.restoreToCount(layerToRestore!!)
        }

        canvas?.drawRoundRect(strokeBounds, cornerRadius, cornerRadius, strokePaint)
    }

    fun setPreviewFileUri(previewFilePath: String) {
        this.previewFilePath = previewFilePath
        // Clearing the bitmap stops the previous file's image from being drawn while the new one
        // loads.
        previewBitmap = null
        postInvalidate()

        // Throws if imageLoader was never set.
        ImageEditorConfig.imageLoader!!.enqueue(
            ImageRequestBuilder(context).apply {
                data = Uri.fromFile(File(previewFilePath))
                target(object : DrawableCallback {
                    override fun onDrawableLoaded(drawable: Drawable) {
                        // Discards a load that finished after setPreviewFileUri was called again
                        // with a different path.
                        if (this@ProjectItemPreviewView.previewFilePath != previewFilePath) return
                        // The cast requires the loader to deliver a BitmapDrawable; any other
                        // Drawable type throws here.
                        previewBitmap = (drawable as BitmapDrawable).bitmap
                        layoutPreview()
                    }

                    // On error or placeholder nothing is stored, so onDraw paints only the mask
                    // shape and outline without an image.
                    override fun onDrawableError(errorDrawable: Drawable) {}

                    override fun onDrawableSet(placeholderDrawable: Drawable) {}
                })
            }.build()
        )
    }
}
