/*
 * Draws an editor background as a placeholder grid, a gradient-filled rectangle or a loaded image,
 * chosen by the model passed to setItemViewData. That call records the type and either builds the
 * gradient shader or enqueues an image load, whose callback stores the bitmap and calls
 * fitBitmapToBounds. onSizeChanged updates the shared bounds, rebuilds the shader and refits, so
 * the result holds whichever of layout or load finishes last. onDraw only reads the prepared
 * bounds, matrix, paints and bitmap.
 */
package editor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import app.analytics.GradientShaderFactory
import config.ImageEditorConfig
import app.crop.overlay.EmptyCanvasGrid
import app.layout.LayoutUtils
import app.request.ImageRequestBuilder
import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewItemData
import kotlin.math.min

class BackgroundView @JvmOverloads constructor(
    context: Context
) : View(
    context,
    null,
    0
) {

    /**
     * View-local drawing area from (0,0) to (w,h). It stays empty until the first onSizeChanged,
     * and while empty both fitting and image drawing are blocked.
     */
    private val bounds = RectF()

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val matrix = Matrix()

    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val placeholderDrawer = EmptyCanvasGrid(context)

    /**
     * Public so that BackgroundImageTarget can assign the loaded bitmap. When it is null or
     * recycled, nothing is drawn for IMAGE.
     */
    var bitmap: Bitmap? = null

    /**
     * Null until setItemViewData runs, and while null onDraw paints nothing.
     */
    private var backgroundType: BackgroundType? = null

    private var colorHexList: List<String>? = null

    private var colorModel: EditorViewBackgroundModel.Color? = null

    private var imagePath: String = ""

    // Scales the bitmap to fit inside the bounds and centers it
    fun fitBitmapToBounds() {

        // A null bitmap counts as recycled through the ?: true default, so the fit waits for both
        // the load and a non-empty layout.
        val isValid = (
            backgroundType == BackgroundType.IMAGE
                && !bounds.isEmpty
                && !imagePath.isBlank()
                && !(bitmap?.isRecycled ?: true))

        if (isValid) {

            val bitmapWidth = bitmap?.width ?: 0
            val bitmapHeight = bitmap?.height ?: 0

            val hasValidSize = !(bitmapWidth == 0 || bitmapHeight == 0)

            if (hasValidSize) {

                // The smaller ratio keeps the whole bitmap visible. For example, a 300x300 bitmap
                // in 1000x500 bounds gets min(500/300, 1000/300) ≈ 1.667, so it is drawn at
                // 500x500.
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

                // postInvalidate schedules a redraw and, unlike invalidate, may be called off the
                // UI thread.
                postInvalidate()
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        when (backgroundType) {

            BackgroundType.NONE -> {

                placeholderDrawer.draw(canvas, bounds)
            }

            BackgroundType.COLOR -> {

                canvas?.drawRect(bounds, gradientPaint)
            }

            BackgroundType.IMAGE -> {

                val isValid = (!bounds.isEmpty && !(bitmap?.isRecycled ?: true))

                if (isValid) {

                    bitmap?.let { bitmap ->
                        canvas?.drawBitmap(bitmap, matrix, bitmapPaint)
                    }
                }
            }

            null -> {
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

        // The shader is built from bounds, so a shader created in setItemViewData before layout,
        // with empty bounds, is rebuilt here with the real size.
        colorModel?.let { model ->
            gradientPaint.shader = GradientShaderFactory.create(
                colorHexList = model.colorHexList,
                gradientDrawableOrientation = model.gradientDrawableOrientation,
                bounds = bounds
            )
        }

        fitBitmapToBounds()
    }

    fun setItemViewData(backgroundItemData: EditorViewItemData.EditorViewBackgroundItemData) {

        when (val model = backgroundItemData.editorViewBackgroundModel) {

            is EditorViewBackgroundModel.Color -> {

                backgroundType = BackgroundType.COLOR

                colorHexList = model.colorHexList

                colorModel = model

                model.gradientDrawableOrientation

                val gradientShader = GradientShaderFactory.create(
                    colorHexList = model.colorHexList,
                    gradientDrawableOrientation = model.gradientDrawableOrientation,
                    bounds = bounds
                )

                gradientPaint.shader = gradientShader
            }

            is EditorViewBackgroundModel.Image, is EditorViewBackgroundModel.MediaImage -> {

                backgroundType = BackgroundType.IMAGE

                // The cast cannot fail because this branch matches only Image or MediaImage.
                imagePath = if (model is EditorViewBackgroundModel.Image) model.backgroundImagePathUri
                    else (model as EditorViewBackgroundModel.MediaImage).backgroundMediaImagePathUri

                // ImageEditorConfig.imageLoader must be set beforehand; otherwise !! throws
                // NullPointerException.
                val imageLoader = ImageEditorConfig.imageLoader!!

                val imageRequest = ImageRequestBuilder(context).apply {
                    data = imagePath
                    size(300, 300)
                    target(
                        target = BackgroundImageTarget(this@BackgroundView)
                    )
                }.build()

                // The load finishes later. Until BackgroundImageTarget delivers the new bitmap,
                // onDraw draws nothing, or draws whatever bitmap was held before, since the field
                // is not cleared.
                imageLoader.enqueue(imageRequest)
            }

            is EditorViewBackgroundModel.None -> {

                // Only the type changes; onDraw then draws the placeholder grid over bounds.
                backgroundType = BackgroundType.NONE
            }
        }
    }
}
