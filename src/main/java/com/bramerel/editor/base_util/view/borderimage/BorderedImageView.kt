/*
 * Draws a rounded rectangle fitted to the project's aspect ratio, filled with a translucent copy
 * of the stroke color and outlined in it, with a loaded bitmap clipped inside. setData stores the
 * data, clears the old bitmap, recomputes the border and enqueues an image request; the request's
 * callback stores the bitmap and computes its matrix. onSizeChanged sets bounds and reruns both
 * computations, which do nothing until the view has a size.
 */
package com.bramerel.editor.base_util.view.borderimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import borderimage.BorderImageData
import config.ImageEditorConfig
import kotlin.math.min
import app.request.ImageRequestBuilder
import app.drawable.DrawableCallback

class BorderedImageView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
  private var borderImageData: BorderImageData? = null
  private var bitmap: Bitmap? = null
  private val bounds = RectF()
  private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
  }
  private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
  }
  private val imageMatrix = Matrix()
  private val borderMatrix = Matrix()
  private var bitmapRect = RectF()
  private var sourceRect = RectF()
  private val clipPath = Path()
  private var borderRect = RectF()

  /**
   * On Android 10 and above, force dark is off so colors draw as given.
   */
  init {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      isForceDarkAllowed = false
    }
  }

  /**
   * Scales content uniformly to fit inside bounds and centers it. For 200x100 content in a 100x100
   * rect, scale = min(1, 0.5) = 0.5, giving 100x50 offset by (0, 25). Callers return before
   * passing a zero size.
   */
  private fun createFitMatrix(contentWidth: Float, contentHeight: Float, bounds: RectF): Matrix {
    val matrix = Matrix()
    val scale = min(bounds.height() / contentHeight, bounds.width() / contentWidth)
    val translateX = (bounds.width() - contentWidth * scale) / 2f
    val translateY = (bounds.height() - contentHeight * scale) / 2f
    matrix.setScale(scale, scale)
    matrix.postTranslate(bounds.left + translateX, bounds.top + translateY)
    return matrix
  }

  private fun updateBorder() {
    if (bounds.isEmpty) return
    val data = this.borderImageData ?: return

    val remotePath = data.remotePath
    // A null remotePath still proceeds; only a blank one skips the update.
    if (remotePath != null && remotePath.isBlank()) return

    val strokeWidth = data.strokeWidthInPixel
    val cornerRadius = data.cornerRadiusInPixel
    val strokeColor = data.strokeColor

    val contentWidth = data.projectWidth ?: 0
    val contentHeight = data.projectHeight ?: 0
    // A missing or zero project size leaves the previous border geometry untouched.
    if (contentWidth == 0 || contentHeight == 0) return

    sourceRect.set(0f, 0f, contentWidth.toFloat(), contentHeight.toFloat())
    // Insetting by the stroke width on each side keeps the centered stroke inside the view.
    val fitRect = RectF(
      bounds.left + strokeWidth,
      bounds.top + strokeWidth,
      bounds.right - strokeWidth,
      bounds.bottom - strokeWidth
    )
    this.borderMatrix.set(createFitMatrix(contentWidth.toFloat(), contentHeight.toFloat(), fitRect))
    val borderRect = RectF()
    // This gives the fitted rectangle used for both the clip path and the border.
    this.borderMatrix.mapRect(borderRect, this.sourceRect)
    this.clipPath.reset()
    this.clipPath.addRoundRect(borderRect, cornerRadius, cornerRadius, Path.Direction.CW)
    this.borderRect.set(borderRect)
    this.borderPaint.strokeWidth = strokeWidth
    this.borderPaint.color = strokeColor
    this.fillPaint.color = strokeColor
    // Alpha is set after color because setting the color also replaces the alpha.
    this.fillPaint.alpha = 50
    this.postInvalidate()
  }

  private fun updateImageMatrix() {
    if (bounds.isEmpty) return
    val data = this.borderImageData ?: return

    val remotePath = data.remotePath
    if (remotePath != null && remotePath.isBlank()) return

    val bitmap = this.bitmap ?: return
    if (bitmap.isRecycled) return

    val strokeWidth = data.strokeWidthInPixel
    val contentWidth = bitmap.width
    val contentHeight = bitmap.height
    if (contentWidth == 0 || contentHeight == 0) return

    bitmapRect.set(0f, 0f, contentWidth.toFloat(), contentHeight.toFloat())
    val fitRect = RectF(
      bounds.left + strokeWidth,
      bounds.top + strokeWidth,
      bounds.right - strokeWidth,
      bounds.bottom - strokeWidth
    )
    // The bitmap fits the inset rect by its own aspect ratio, so it can spill past the border;
    // onDraw's clip trims it.
    this.imageMatrix.set(createFitMatrix(contentWidth.toFloat(), contentHeight.toFloat(), fitRect))
    this.postInvalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    this.borderImageData?.let {
      val cornerRadius = it.cornerRadiusInPixel
      canvas.drawRoundRect(this.borderRect, cornerRadius, cornerRadius, this.fillPaint)
      val cornerRadius2 = it.cornerRadiusInPixel
      canvas.drawRoundRect(this.borderRect, cornerRadius2, cornerRadius2, this.borderPaint)
    }

    if (bounds.isEmpty) return
    val bitmap = this.bitmap ?: return
    if (bitmap.isRecycled) return

    // The layer keeps the clip local, and restoreToCount removes both, so later drawing is not
    // clipped.
    val saveCount = canvas.saveLayer(null, this.imagePaint, 31)
    canvas.clipPath(this.clipPath)
    canvas.drawBitmap(bitmap, this.imageMatrix, this.imagePaint)
    canvas.restoreToCount(saveCount)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    bounds.set(0f, 0f, w.toFloat(), h.toFloat())
    updateBorder()
    updateImageMatrix()
  }

  fun setData(data: BorderImageData) {
    if (this.borderImageData == data) return

    this.borderImageData = data
    // Clearing the bitmap stops the previous image from drawing until the new one loads.
    this.bitmap = null
    updateBorder()

    // ImageEditorConfig.imageLoader and imageUrlProvider must be set before this call, or the !!
    // throws NullPointerException.
    val imageLoader = ImageEditorConfig.imageLoader!!
    val request = ImageRequestBuilder(context).apply {
      this.data = ImageEditorConfig.imageUrlProvider!!.resolveUrl(data.remotePath)
      size(700, 700)
      target(object : DrawableCallback {
        override fun onDrawableLoaded(drawable: Drawable) {
          // A load that finishes after setData was called again with other data is discarded.
          if (borderImageData != data) return
          bitmap = (drawable as BitmapDrawable).bitmap
          updateImageMatrix()
        }

        override fun onDrawableError(drawable: Drawable) {}

        override fun onDrawableSet(drawable: Drawable) {}
      })
    }.build()
    imageLoader.enqueue(request)
  }
}
