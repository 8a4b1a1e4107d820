/*
 * Renders and edits the editor's background item, which is a colour or gradient fill, a bitmap, or
 * an empty placeholder grid. refreshLayout turns the ViewTransform into baseMatrix/baseRect for
 * the frame. For image models it also builds imageMatrix, which maps bitmap pixels to screen, and
 * the minimum scale that still covers the frame. draw and the gestures only read these fields, so
 * refreshLayout must run after each setData. While CropModes reports cropping, translate and scale
 * move imageMatrix and then clamp it so the frame stays covered. A selected commit hands
 * imageMatrix to BackgroundItemMapper and reports the result through the listener.
 */
package photo.editor.background

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Region
import android.view.MotionEvent
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withSave
import crop.isAligned
import app.analytics.BackgroundItemMapper
import app.analytics.GradientShaderFactory
import app.crop.overlay.CropGridDrawer
import app.crop.overlay.EmptyCanvasGrid
import graphics.geometry.MatrixUtils
import graphics.geometry.RectHandles
import com.bramerel.editor.base_model.EditorViewBackgroundModel
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import colors.ColorResolver
import crop.CropHandle
import editorcanvas.ViewTransform
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import itemdrawer.Editable2
import app.crop.CropModes
import app.runtime.MatrixUtils.createTransformMatrix
import kotlin.math.max
import kotlin.math.min

/**
 * itemBounds supplies the screen matrix and content rect that place the background. cropState is
 * the only mode flag, and every branch in draw and in the gesture methods reads it through state.
 */
internal class BackgroundItemView(
    context: Context,
    private val itemBounds: ViewTransform,
    private var backgroundItemData: EditorViewItemData.EditorViewBackgroundItemData,
    private var cropState: CropState,
    private val listener: BackgroundChangeListener,
) : Editable2 {

    /**
     * Pixel size of the selection stroke. draw divides it by the frame scale, so the stroke keeps
     * this width on screen at any zoom.
     */
    private val strokeWidth = context.resources.getDimension(R.dimen.selected_item_stroke)

    /**
     * Maps the frame rect (0,0,w,h) to screen. itemMatrix and itemRect expose these same
     * instances, so callers see each refreshLayout update without reassignment.
     */
    private val baseMatrix = Matrix()
    private val baseRect = RectF()
    private val selectionStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ColorResolver.getColor(context, R.color.editor_item_selected_stroke_color)
    }

    /**
     * Bitmap-to-screen matrix that already includes the frame transform, so bitmaps are drawn with
     * the canvas matrix reset to identity. The model's imageScale/imageTranslate are in frame
     * units instead.
     */
    private val imageMatrix = Matrix()
    private val imageRect = RectF()
    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val colorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Alpha 150 of 255 gives a partial black tint over the image area outside the crop frame.
     */
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK
        alpha = 150
    }
    private val borderDrawer = CropGridDrawer(context, false)
    private val emptyDrawer = EmptyCanvasGrid(context)

    /**
     * Scratch buffers shared by containsPoint and onTouchDown, so no arrays are allocated per
     * touch.
     */
    private val rotateMatrix = Matrix()
    private val rotatedRect = RectF()
    private val mappedPoints = FloatArray(2)

    private val pointsIn = FloatArray(2)

    private val inverseMatrix = Matrix()
    private val touchPoints = FloatArray(2)

    /**
     * Reset to NONE on each commit. minScale stays 1 until refreshLayout computes it for an image
     * model.
     */
    private var draggingEdge: CropHandle = CropHandle.NONE
    private var minScale = 1f

    /**
     * Runs after the fields above are initialised, because refreshLayout writes baseMatrix,
     * imageMatrix and the paints, and draw needs them before any setData call.
     */
    init {
        refreshLayout()
    }

    override val itemMatrix: Matrix = baseMatrix

    override val itemId: Int
        get() = backgroundItemData.id

    override val itemRect: RectF = baseRect

    override val isLocked: Boolean
        get() = backgroundItemData.locked

    /**
     * True only for ItemRefresh, while isTransformable also accepts CroppingState.
     */
    val isCropping: Boolean
        get() = state is CropState.ItemRefresh

    override val isTransformable: Boolean
        get() = state is CropState.CroppingState || state is CropState.ItemRefresh

    override fun release() = Unit

    /**
     * The touch point and the mapped frame are both rotated by the angle read from baseMatrix,
     * then tested with an axis-aligned contains. Example: with no rotation, scale 2 and translate
     * 10, baseRect 0..100 maps to 10..210, so (50,50) is inside.
     */
    override fun containsPoint(x: Float, y: Float): Boolean {
        val rotationDegrees = MatrixUtils.getRotationDegrees(baseMatrix)
        rotateMatrix.reset()
        rotateMatrix.setRotate(rotationDegrees)
        pointsIn[0] = x
        pointsIn[1] = y
        rotateMatrix.mapPoints(mappedPoints, pointsIn)

        val rotated = MatrixUtils.copyMatrix(baseMatrix).apply { postRotate(rotationDegrees) }
        rotated.mapRect(rotatedRect, baseRect)
        return rotatedRect.contains(mappedPoints[0], mappedPoints[1])
    }

    override fun rotate(degrees: Float) = Unit

    /**
     * The drag edge is cleared on every commit. Only a selected image or media image reports,
     * passing the live imageMatrix so the mapper can convert it back to model values. Color and
     * None report nothing.
     */
    override fun commit(selected: Boolean) {
        draggingEdge = CropHandle.NONE
        if (selected) {
            when (backgroundItemData.editorViewBackgroundModel) {
                is EditorViewBackgroundModel.Color -> Unit
                is EditorViewBackgroundModel.MediaImage -> {
                    listener.onBackgroundChanged(BackgroundItemMapper.mapBackground(itemBounds, backgroundItemData, imageMatrix))
                }
                is EditorViewBackgroundModel.Image -> {
                    listener.onBackgroundChanged(BackgroundItemMapper.mapBackground(itemBounds, backgroundItemData, imageMatrix))
                }
                is EditorViewBackgroundModel.None -> Unit
            }
        }
    }

    /**
     * Draws using the model's own scale and offsets rather than the screen imageMatrix, so the
     * output is in frame units with no view zoom or pan.
     */
    override fun drawContent(canvas: Canvas) {
        val model = backgroundItemData.editorViewBackgroundModel
        val canvasMatrix = Matrix()
        val imageTransformMatrix = when (model) {
            is EditorViewBackgroundModel.Color -> {
                Matrix()
            }
            is EditorViewBackgroundModel.Image -> {
                createTransformMatrix(
                    model.imageScale, model.imageScale, model.imageTranslateX,
                    model.imageTranslateY
                )
            }
            is EditorViewBackgroundModel.MediaImage -> {
                createTransformMatrix(
                    model.imageScale, model.imageScale, model.imageTranslateX,
                    model.imageTranslateY
                )
            }
            is EditorViewBackgroundModel.None -> {
                Matrix()
            }
        }

        // The clip is set under an identity matrix, so baseRect (0,0,w,h) bounds the output in
        // frame units.
        canvas.setMatrix(canvasMatrix)
        canvas.clipRect(baseRect)
        canvas.setMatrix(null)
        when (model) {
            is EditorViewBackgroundModel.Color -> {
                canvas.withMatrix(canvasMatrix) {
                    canvas.drawRect(baseRect, colorPaint)
                }
            }
            is EditorViewBackgroundModel.Image -> {
                val image = model.filteredBitmap ?: model.backgroundImageBitmap
                image?.let { canvas.drawBitmap(it, imageTransformMatrix, imagePaint) }
            }
            is EditorViewBackgroundModel.MediaImage -> {
                val image = model.filteredBitmap ?: model.backgroundMediaImageBitmap
                image?.let { canvas.drawBitmap(it, imageTransformMatrix, imagePaint) }
            }
            is EditorViewBackgroundModel.None -> Unit
        }
    }

    override fun drawSnapGuides(canvas: Canvas?) = Unit

    /**
     * There are two paths. Image models in a cropping state show the whole bitmap, a dimmed margin
     * and a grid, then return early. All other cases draw clipped to the frame, plus an optional
     * border.
     */
    override fun draw(canvas: Canvas?) {
        canvas ?: return
        val model = backgroundItemData.editorViewBackgroundModel
        if (CropModes.isCropping(state) &&
            (model is EditorViewBackgroundModel.Image || model is EditorViewBackgroundModel.MediaImage)
        ) {
            // Clipped only to the content rect and not to the frame, so the parts of the image
            // being cropped away stay visible.
            canvas.withSave {
                canvas.setMatrix(itemBounds.matrix)
                canvas.clipRect(itemBounds.contentRect)
                canvas.setMatrix(null)
                when (model) {
                    is EditorViewBackgroundModel.Image -> {
                        val image = model.filteredBitmap ?: model.backgroundImageBitmap
                        image?.let { canvas.drawBitmap(it, imageMatrix, imagePaint) }
                    }
                    is EditorViewBackgroundModel.MediaImage -> {
                        val image = model.filteredBitmap ?: model.backgroundMediaImageBitmap
                        image?.let { canvas.drawBitmap(it, imageMatrix, imagePaint) }
                    }
                    else -> Unit
                }
            }
            // Dim the area outside the crop frame
            canvas.withSave {
                // Each clip uses the matrix current at that call. The content rect clips in view
                // space, and the frame is then subtracted in baseMatrix space with DIFFERENCE, so
                // the fill lands only between the frame and the content edge.
                canvas.setMatrix(itemBounds.matrix)
                canvas.clipRect(itemBounds.contentRect)
                canvas.setMatrix(baseMatrix)
                canvas.clipRect(baseRect, Region.Op.DIFFERENCE)
                canvas.setMatrix(itemBounds.matrix)
                canvas.drawRect(itemBounds.contentRect, overlayPaint)
            }
            // Drawn last so the grid sits over both the image and the dim overlay.
            canvas.withSave {
                canvas.setMatrix(baseMatrix)
                borderDrawer.draw(canvas, baseRect)
            }
            // Skips the normal path and the selection border while cropping.
            return
        }
        // Clips to the intersection of the content rect and the frame. Bitmaps are drawn with an
        // identity canvas matrix because imageMatrix already maps to screen.
        canvas.withSave {
            canvas.setMatrix(itemBounds.matrix)
            canvas.clipRect(itemBounds.contentRect)
            canvas.setMatrix(null)
            canvas.setMatrix(baseMatrix)
            canvas.clipRect(baseRect)
            canvas.setMatrix(null)

            when (model) {
                is EditorViewBackgroundModel.Color -> {
                    canvas.withMatrix(baseMatrix) {
                        canvas.drawRect(baseRect, colorPaint)
                    }
                }
                is EditorViewBackgroundModel.Image -> {
                    val image = model.filteredBitmap ?: model.backgroundImageBitmap
                    image?.let { canvas.drawBitmap(it, imageMatrix, imagePaint) }
                }
                is EditorViewBackgroundModel.MediaImage -> {
                    val image = model.filteredBitmap ?: model.backgroundMediaImageBitmap
                    image?.let { canvas.drawBitmap(it, imageMatrix, imagePaint) }
                }
                is EditorViewBackgroundModel.None -> {
                    // None has no content, so a placeholder grid fills the frame.
                    canvas.withMatrix(baseMatrix) {
                        emptyDrawer.draw(canvas, baseRect)
                    }
                }
            }
        }

        if (CropModes.showsBorder(state)) {
            canvas.withMatrix(baseMatrix) {
                // Example: a 4px stroke under frame scale 2 becomes 2 frame units, which is 4px
                // again on screen.
                selectionStrokePaint.strokeWidth = strokeWidth / MatrixUtils.getScaleX(baseMatrix)
                canvas.drawRect(baseRect, selectionStrokePaint)
            }
        }
    }

    /**
     * Only image models in a cropping state move. The image is shifted first and then corrected,
     * so a drag can never leave an uncovered strip.
     */
    override fun translate(
        event: MotionEvent,
        dx: Float,
        dy: Float
    ) {
        when (backgroundItemData.editorViewBackgroundModel) {
            is EditorViewBackgroundModel.Image, is EditorViewBackgroundModel.MediaImage -> {
                if (CropModes.isCropping(state)) {
                    imageMatrix.postTranslate(dx, dy)

                    // tempRect holds the image bounds on screen and clampRect holds the frame
                    // bounds on screen.
                    val tempRect = RectF()
                    imageMatrix.mapRect(tempRect, imageRect)

                    val clampRect: RectF = RectF()
                    baseMatrix.mapRect(clampRect, baseRect)

                    // Push the image back so it keeps covering the frame
                    var finalDx = 0f
                    var finalDy = 0f

                    if (tempRect.left > clampRect.left) {
                        // Example: frame left at 100 and image left dragged to 120 gives -20,
                        // which snaps the image edge back to 100.
                        val diffToLeft = clampRect.left - tempRect.left
                        finalDx += diffToLeft
                    }
                    if (tempRect.right < clampRect.right) {
                        val diffToRight = clampRect.right - tempRect.right
                        finalDx += diffToRight
                    }

                    if (tempRect.top > clampRect.top) {
                        val diffToTop = clampRect.top - tempRect.top
                        finalDy += diffToTop
                    }

                    if (tempRect.bottom < clampRect.bottom) {
                        val diffToBottom = clampRect.bottom - tempRect.bottom
                        finalDy += diffToBottom
                    }

                    // A single corrective translate is applied after the raw drag.
                    imageMatrix.postTranslate(finalDx, finalDy)
                }
            }
            else -> Unit
        }
    }

    /**
     * Only while cropping, maps the touch and the frame into the same rotated space that
     * containsPoint uses, then hit-tests the frame's handles with RectHandles.
     */
    override fun onTouchDown(x: Float, y: Float) {
        if (CropModes.isCropping(state)) {
            val rotationDegrees = MatrixUtils.getRotationDegrees(baseMatrix)
            rotateMatrix.reset()
            rotateMatrix.setRotate(rotationDegrees)
            pointsIn[0] = x
            pointsIn[1] = y
            rotateMatrix.mapPoints(mappedPoints, pointsIn)

            val rotated = MatrixUtils.copyMatrix(baseMatrix).apply { postRotate(rotationDegrees) }
            rotated.mapRect(rotatedRect, baseRect)

            val handle = RectHandles.hitTestHandle(rotatedRect, mappedPoints[0], mappedPoints[1])
            handle.isAligned
        }
    }

    /**
     * The screen pivot is mapped into bitmap coordinates through the inverse of imageMatrix, and
     * preScale then runs about that local point. This keeps the pixel under the fingers fixed on
     * screen.
     */
    override fun scale(
        scale: Float,
        px: Float,
        py: Float
    ) {
        when (backgroundItemData.editorViewBackgroundModel) {
            is EditorViewBackgroundModel.Image, is EditorViewBackgroundModel.MediaImage -> {
                if (CropModes.isCropping(state)) {
                    // If imageMatrix cannot be inverted, Matrix.invert leaves inverseMatrix at
                    // this identity, so the raw screen pivot is used.
                    inverseMatrix.reset()
                    touchPoints[0] = px
                    touchPoints[1] = py

                    val invertedMatrix = MatrixUtils.copyMatrix(imageMatrix)
                    invertedMatrix.invert(inverseMatrix)
                    inverseMatrix.mapPoints(touchPoints)
                    // Example: with scale 2 and no translation, the pivot (200,100) maps to local
                    // (100,50). A 1.5x preScale about that point keeps it at screen (200,100).
                    imageMatrix.preScale(scale, scale, touchPoints[0], touchPoints[1])

                    // Never shrink below the scale that still covers the frame
                    if(MatrixUtils.getScaleX(imageMatrix)<minScale){
                        // Example: minScale 1.2 and scale 1.0 after the pinch gives a factor of
                        // 1.2, which brings the scale back up to exactly minScale.
                        val scale = minScale / MatrixUtils.getScaleX(imageMatrix)
                        imageMatrix.preScale(scale, scale, touchPoints[0], touchPoints[1])
                    }
                    // A pinch about a point near one side can pull the far edge inside the frame;
                    // the image is pushed back as after a drag.
                    val imageBounds = RectF().also { imageMatrix.mapRect(it, imageRect) }
                    val frameBounds = RectF().also { baseMatrix.mapRect(it, baseRect) }
                    // Example: frame 100..300 and image 120..400 give min(0,-20)+max(0,-100) =
                    // -20, so the image shifts left until its left edge meets the frame.
                    imageMatrix.postTranslate(
                        min(0f, frameBounds.left - imageBounds.left) + max(0f, frameBounds.right - imageBounds.right),
                        min(0f, frameBounds.top - imageBounds.top) + max(0f, frameBounds.bottom - imageBounds.bottom)
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * state, editState and setState all share cropState. A change through any of them takes effect
     * on the next draw or gesture, and none of them refreshes the layout.
     */
    val state: CropState
        get() = cropState

    override var editState: CropState
        get() = cropState
        set(value) { cropState = value }

    fun setState(state: CropState) {
        cropState = state
    }

    /**
     * The cast throws if given another item type. refreshLayout then overwrites imageMatrix, so
     * any pan or zoom not yet committed is discarded.
     */
    override fun setData(data: EditorViewItemData) {
        backgroundItemData = data as EditorViewItemData.EditorViewBackgroundItemData
        refreshLayout()
    }

    /**
     * baseMatrix is rebuilt from the scale and translation components that MatrixUtils reads from
     * itemBounds.matrix. baseRect is the content size anchored at 0,0.
     */
    fun refreshLayout() {
        val transform = itemBounds.matrix
        val contentRect = itemBounds.contentRect
        val width = contentRect.width()
        val height = contentRect.height()

        val baseTransform = createTransformMatrix(
            MatrixUtils.getScaleXFromSkew(transform), MatrixUtils.getScaleY(transform), MatrixUtils.getTranslateX(transform),
            MatrixUtils.getTranslateY(transform)
        )
        baseMatrix.set(baseTransform)
        baseRect.set(0f, 0f, width, height)

        when (val model = backgroundItemData.editorViewBackgroundModel) {
            is EditorViewBackgroundModel.Color -> {
                // The gradient spans baseRect. Opacity is a percentage, so 100 gives alpha 255 and
                // 50 gives 127 after truncation.
                colorPaint.shader =
                    GradientShaderFactory.create(model.colorHexList, model.gradientDrawableOrientation, baseRect)
                colorPaint.alpha = (backgroundItemData.opacity * 255f / 100f).toInt()
            }

            is EditorViewBackgroundModel.Image -> {
                // With no bitmap both sizes are 0, so the divisions in minScale give infinity, or
                // NaN when the frame is also empty.
                val drawableWidth = model.backgroundImageBitmap?.width?.toFloat() ?: 0f
                val drawableHeight = model.backgroundImageBitmap?.height?.toFloat() ?: 0f

                // Example: imageScale 0.5, view scale 2, imageTranslateX 30 and view translate 10
                // give scaleX 1.0 and dx 30*2+10 = 70.
                val scaleX = model.imageScale * MatrixUtils.getScaleXFromSkew(transform)
                val scaleY = model.imageScale * MatrixUtils.getScaleY(transform)
                val scaledDx = model.imageTranslateX * MatrixUtils.getScaleXFromSkew(transform) + MatrixUtils.getTranslateX(
                    transform
                )
                val scaledDy = model.imageTranslateY * MatrixUtils.getScaleY(transform) + MatrixUtils.getTranslateY(
                    transform
                )
                val finalMatrix = createTransformMatrix(scaleX, scaleY, scaledDx, scaledDy)

                // This is the screen scale at which the bitmap just covers the frame. Example: a
                // 1000x500 frame, a 2000x2000 bitmap and view scale 1 give max(0.5, 0.25) = 0.5,
                // where the width fits exactly and the height overflows.
                minScale = max(width / drawableWidth, height / drawableHeight) * MatrixUtils.getScaleX(transform)

                imageMatrix.set(finalMatrix)
                imageRect.set(0f, 0f, drawableWidth, drawableHeight)
                imagePaint.alpha = (backgroundItemData.opacity * 255f / 100f).toInt()
            }

            is EditorViewBackgroundModel.MediaImage -> {
                // Same derivation as Image, using the media bitmap for the size, the minimum scale
                // and the alpha.
                val drawableWidth = model.backgroundMediaImageBitmap?.width?.toFloat() ?: 0f
                val drawableHeight = model.backgroundMediaImageBitmap?.height?.toFloat() ?: 0f

                val scaleX = model.imageScale * MatrixUtils.getScaleXFromSkew(transform)
                val scaleY = model.imageScale * MatrixUtils.getScaleY(transform)
                val scaledDx = model.imageTranslateX * MatrixUtils.getScaleXFromSkew(transform) + MatrixUtils.getTranslateX(
                    transform
                )
                val scaledDy = model.imageTranslateY * MatrixUtils.getScaleY(transform) + MatrixUtils.getTranslateY(
                    transform
                )
                val finalMatrix = createTransformMatrix(scaleX, scaleY, scaledDx, scaledDy)

                minScale = max(width / drawableWidth, height / drawableHeight) * MatrixUtils.getScaleX(transform)
                imageMatrix.set(finalMatrix)
                imageRect.set(0f, 0f, drawableWidth, drawableHeight)
                imagePaint.alpha = (backgroundItemData.opacity * 255f / 100f).toInt()
            }

            is EditorViewBackgroundModel.None -> Unit
        }
    }

}
