/*
 * Draws a frame image loaded from the item's frameFilePath, scaled to fit the view.
 * setItemViewData records the path and enqueues a load, whose callback keeps the bitmap and calls
 * fitBitmapToBounds. onSizeChanged calls the same method with fresh bounds, so whichever of load
 * or layout comes last produces the final matrix. onDraw only renders the bitmap through that
 * matrix.
 */
package editor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import config.ImageEditorConfig
import app.drawable.DrawableCallback
import app.layout.LayoutUtils
import app.request.ImageRequestBuilder
import com.bramerel.editor.base_model.EditorViewItemData
import kotlin.math.min

class FrameView @JvmOverloads constructor(
    context: Context
) : View(
    context,
    null,
    0
) {

    private val bounds = RectF()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val matrix = Matrix()

    /**
     * Assigned only by the load callback. While it is null, no matrix is computed and nothing is
     * drawn.
     */
    private var frameBitmap: Bitmap? = null

    private var framePath: String = ""

    // Scales the frame bitmap to fit inside the bounds and centers it
    fun fitBitmapToBounds() {

        // The guards exit before the matrix is touched; a null bitmap counts as recycled through
        // ?: true.
        if (bounds.isEmpty) return
        if (framePath.isBlank()) return
        if (frameBitmap?.isRecycled ?: true) return

        val bitmapWidth = frameBitmap?.width ?: 0
        val bitmapHeight = frameBitmap?.height ?: 0

        val hasValidSize = !(bitmapWidth == 0 || bitmapHeight == 0)

        if (hasValidSize) {

            // Example: a 400x200 bitmap in 800x800 bounds gets min(800/200 = 4, 800/400 = 2) = 2
            // and is drawn at 800x400, fully visible.
            val scaleFactor = min(
                bounds.height() / bitmapHeight.toFloat(),
                bounds.width() / bitmapWidth.toFloat()
            )

            val dx = LayoutUtils.centerOffset(
                content = bitmapWidth.toFloat(),
                scale = scaleFactor,
                container = bounds.width(),
                divisor = 2f
            )

            val dy = LayoutUtils.centerOffset(
                content = bitmapHeight.toFloat(),
                scale = scaleFactor,
                container = bounds.height(),
                divisor = 2f
            )

            matrix.setScale(scaleFactor, scaleFactor)
            matrix.postTranslate(bounds.left + dx, bounds.top + dy)

            // postInvalidate only schedules the redraw; drawing happens later in onDraw.
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (!bounds.isEmpty && !(frameBitmap?.isRecycled ?: true)) {
            frameBitmap?.let { frameBitmap ->
                canvas?.drawBitmap(frameBitmap, matrix, paint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        bounds.set(
            0f,
            0f,
            w.toFloat(),
            h.toFloat()
        )

        fitBitmapToBounds()
    }

    fun setItemViewData(frameItemData: EditorViewItemData.EditorViewFrameItemData) {

        framePath = frameItemData.frameFilePath

        // ImageEditorConfig.imageLoader must already be set, or !! throws NullPointerException.
        val imageLoader = ImageEditorConfig.imageLoader!!

        val imageRequest = ImageRequestBuilder(context).apply {
            data = framePath
            size(300, 300)
            target(
                object : DrawableCallback {
                    override fun onDrawableLoaded(drawable: Drawable) {
                        // A non-BitmapDrawable result throws ClassCastException. Errors leave the
                        // previous bitmap in place.
                        frameBitmap = (drawable as BitmapDrawable).bitmap
                        fitBitmapToBounds()
                    }

                    override fun onDrawableError(drawable: Drawable) {
                    }

                    override fun onDrawableSet(drawable: Drawable) {
                    }
                }
            )
        }.build()

        imageLoader.enqueue(imageRequest)
    }

}
