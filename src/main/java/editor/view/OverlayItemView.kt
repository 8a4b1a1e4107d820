/*
 * Displays an overlay image fetched from its path and fitted, centred, into the view through a
 * matrix used when the bitmap is drawn. setItemViewData saves the path and enqueues a load. When
 * the load delivers, the bitmap is stored and updateMatrix runs, and onSizeChanged also runs it
 * after copying the new size into bounds. Because updateMatrix waits for both a non-empty size and
 * a live, nonzero bitmap, the layout pass and the image load may finish in either order.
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
import kotlin.math.min

import com.bramerel.editor.base_model.EditorViewItemData
import config.ImageEditorConfig
import app.layout.LayoutUtils
import app.request.ImageRequestBuilder
import app.drawable.DrawableCallback

class OverlayItemView(context: Context) : View(context, null, 0) {

    @JvmField
    val bounds: RectF = RectF()
    @JvmField
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField
    val matrix: Matrix = Matrix()

    @JvmField
    var path: String = ""
    @JvmField
    var bitmap: Bitmap? = null

    /**
     * The fit scale takes the smaller ratio so that neither side overflows: bounds of 400x800 with
     * a 200x100 bitmap give min(800/100, 400/200) = 2, which draws the bitmap at 400x200.
     */
    fun updateMatrix() {
        if (bounds.isEmpty) return
        if (path.isBlank()) return
        if (bitmap == null || bitmap!!.isRecycled) return
        val bitmapWidth = bitmap!!.width
        val bitmapHeight = bitmap!!.height
        // Zero-sized bitmaps are rejected here because they would be divisors in the scale.
        if (bitmapWidth == 0 || bitmapHeight == 0) return
        val scale = min(bounds.height() / bitmapHeight, bounds.width() / bitmapWidth)
        val dx: Float = LayoutUtils.centerOffset(
            bitmapWidth.toFloat(),
            scale,
            bounds.width(),
            2F
        )
        val dy: Float = LayoutUtils.centerOffset(
            bitmapHeight.toFloat(),
            scale,
            bounds.height(),
            2F
        )
        matrix.setScale(scale, scale)
        matrix.postTranslate(bounds.left + dx, bounds.top + dy)
        // postInvalidate is used so a redraw can be requested even when this runs from a thread
        // other than the UI thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bounds.isEmpty) return
        // A recycled bitmap is skipped, because drawing it would throw.
        if (bitmap == null || bitmap!!.isRecycled) return
        canvas.drawBitmap(bitmap!!, matrix, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0F, 0F, w.toFloat(), h.toFloat())
        updateMatrix()
    }

    fun setItemViewData(stickerItemData: EditorViewItemData.EditorViewOverlayItemData) {
        path = stickerItemData.overlayPath?: ""
        // Throws through !! if no image loader has been configured in ImageEditorConfig.
        ImageEditorConfig.imageLoader!!.enqueue(
            ImageRequestBuilder(this.context)
                .apply {
                    data = this@OverlayItemView.path
                    size(300, 300)
                    target(object: DrawableCallback {
                        override fun onDrawableLoaded(drawable: Drawable) {
                            // Only a BitmapDrawable result works here, since the cast fails for
                            // any other drawable type.
                            this@OverlayItemView.bitmap = (drawable as BitmapDrawable).bitmap
                            this@OverlayItemView.updateMatrix()
                        }

                        override fun onDrawableSet(drawable: Drawable) {

                        }

                        override fun onDrawableError(drawable: Drawable) {

                        }
                    })
                }
                .build()
        )
    }
}
