/*
 * Draws one text item on the editor canvas and turns touch gestures into changes to its position,
 * rotation, scale and wrap width. Item data is turned into three shared paints (fill, stroke,
 * shadow) and into `textMatrix`, which maps the local `textRect` to screen pixels. Gestures
 * (`onTouchDown`, `translate`, `rotate`, `scale`) change only `textMatrix`, `textRect` and the
 * in-memory width. `commit` turns that geometry back into a new data object for the style
 * listener. `draw` paints the live screen-space state, while `drawContent` paints straight from
 * stored data in content coordinates with no selection border or handle.
 */
package app.editor.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.StaticLayout
import android.text.TextPaint
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.analytics.ProjectHelper
import app.crop.overlay.SnappedEdgesDrawer
import app.editor.HorizontalSnap
import app.editor.HorizontalSnapper
import app.editor.snap.Rotate as Rotation
import app.editor.snap.RotationSnapper
import app.editor.snap.SnapAdjacentProvider
import app.editor.snap.SnapCalculator
import app.editor.snap.SnapVibrator
import app.editor.snap.SnappedEdges
import app.editor.snap.Translate as Translation
import app.runtime.EditorHelper
import app.runtime.MatrixUtils as MatrixFactory
import cache.BitmapCache as TextPaintCache
import com.bramerel.editor.base_model.EditorViewItemData
import com.bramerel.editor.evtenex.R
import graphics.geometry.MatrixUtils
import graphics.geometry.RectHandles
import crop.CropHandle
import com.bramerel.editor.evtenex.ui.main.editor.canvas.drawer.ItemDrawerEditingMode as CropState
import itemdrawer.Editable2 as Editable
import app.layout.LayoutMath
import editorcanvas.ViewTransform
import kotlin.math.cos
import kotlin.math.sin

/**
 * Editor text item view
 * This class is responsible for managing and drawing text item in editor view
 */
class TextItemView constructor(
    context: Context,
    viewTransform: ViewTransform,
    initialData: EditorViewItemData.EditorViewTextItemData,
    initialState: CropState,
    paintCache: TextPaintCache,
    bitmapCache: EditorHelper,
    styleListener: TextItemStyleListener,
    translateSnapAdjacentProvider: SnapAdjacentProvider,
    snapVibrator: SnapVibrator
) : Editable {

    /**
     * Supplies the editor's base matrix and content rectangle; every conversion between screen
     * pixels and stored content coordinates goes through these two values.
     */
    private val holder: ViewTransform
    private var textItemData: EditorViewItemData.EditorViewTextItemData
    var state: CropState
    /**
     * Plain alias of `state`, so both names always read and write the same value.
     */
    override var editState: CropState
        get() = state
        set(value) { state = value }
    private val updater: TextItemStyleListener = styleListener
    private val snapAdjacentProvider: SnapAdjacentProvider
    private val snapEdgesRenderer: SnappedEdgesDrawer = SnappedEdgesDrawer()
    /**
     * Selection border width in screen pixels; `draw` divides it by the item's scale so the border
     * keeps this width on screen.
     */
    private val strokeWidth: Float = context.resources.getDimension(R.dimen.selected_item_stroke)
    private val fillPaint: TextPaint
    private val shadowPaint: TextPaint
    private val strokePaint: TextPaint
    /**
     * Untransformed item box with its origin at 0,0, in text-layout units; `textMatrix` places it
     * on screen.
     */
    private val textRect = RectF()
    /**
     * Maps `textRect` to screen pixels and already includes the editor base matrix, which is why
     * `draw` resets the canvas matrix before concatenating it.
     */
    private val textMatrix = Matrix()
    /**
     * Arc path and padding for curved text, rebuilt in `applyTextStyle`; `draw` reads it whenever
     * `textCurve` is non-zero.
     */
    private var curveLayout: CurvedTextPathData = CurvedTextPathData()
    private val indicatorBitmap: Bitmap
    private val indicatorBounds: RectF
    private val indicatorMatrix: Matrix
    private val indicatorSize: Int
    /**
     * Handle grabbed at touch-down; while it is `RIGHT_CENTER`, `translate` changes the wrap width
     * instead of moving the item, until `commit` resets it.
     */
    private var activeHandle: CropHandle
    private val borderPaint: Paint
    private val indicatorPaint: Paint
    /**
     * Scratch matrices, rects and arrays are reused by several methods and overwritten on each
     * call, so no value in them lasts from one call to the next.
     */
    private val rotateMatrix = Matrix()
    private val rotatedBounds = RectF()
    private val touchPoint = FloatArray(2)
    private val rawPoint = FloatArray(2)
    private val inverseMatrix = Matrix()
    private val scalePoint = FloatArray(2)
    private val centerPoint = FloatArray(2)
    private val indicatorPoint = FloatArray(2)
    private val rotationSnapper = RotationSnapper()
    /**
     * Replaced by the translate snapper's callback each time a drag computes a snap, and read by
     * `drawSnapGuides`.
     */
    private var snappedEdges: SnappedEdges = SnappedEdges()
    private val mappedRect = RectF()
    private val translateSnapper: SnapCalculator

    /**
     * The order matters: `textItemData` must be set before the paint lookups because `itemId`
     * reads it, and `applyTextStyle` runs last because it needs the holder, paints and indicator
     * fields.
     */
    init {
        this.holder = viewTransform
        this.textItemData = initialData
        this.state = initialState
        this.snapAdjacentProvider = translateSnapAdjacentProvider

        // Paints are shared per item id through the cache
        fillPaint = synchronized(paintCache) {
            // The check and the insert happen under one lock on the cache, so two views with the
            // same item id end up with the same paint object, and a style applied by one view
            // changes what the other draws.
            if (paintCache.fillPaints.containsKey(itemId)) {
                paintCache.fillPaints[itemId]!!
            } else {
                paintCache.fillPaints[itemId] = TextPaint(Paint(Paint.ANTI_ALIAS_FLAG))
                paintCache.fillPaints[itemId]!!
            }
        }
        // Same lookup-or-create as the fill paint, but in the cache's shadow map.
        shadowPaint = synchronized(paintCache) {
            if (paintCache.shadowPaints.containsKey(itemId)) {
                paintCache.shadowPaints[itemId]!!
            } else {
                paintCache.shadowPaints[itemId] = TextPaint(Paint(Paint.ANTI_ALIAS_FLAG))
                paintCache.shadowPaints[itemId]!!
            }
        }
        // Same lookup-or-create again, for the stroke map.
        strokePaint = synchronized(paintCache) {
            if (paintCache.strokePaints.containsKey(itemId)) {
                paintCache.strokePaints[itemId]!!
            } else {
                paintCache.strokePaints[itemId] = TextPaint(Paint(Paint.ANTI_ALIAS_FLAG))
                paintCache.strokePaints[itemId]!!
            }
        }

        // `indicatorBounds` holds the bitmap's own pixel size, and `updateIndicator` scales that
        // size down to `indicatorSize`.
        indicatorBitmap = bitmapCache.loadBitmap(context, R.drawable.icon_width_changer_indicator)
        indicatorBounds = RectF()
        indicatorBounds.set(0F, 0F, indicatorBitmap.width.toFloat(), indicatorBitmap.height.toFloat())
        indicatorMatrix = Matrix()
        indicatorSize = context.resources
            .getDimensionPixelSize(R.dimen.text_width_changer_indicator_size)
        activeHandle = CropHandle.NONE

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.color = ContextCompat.getColor(
            context, R.color.editor_item_selected_stroke_color
        )

        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        indicatorPaint.style = Paint.Style.FILL
        indicatorPaint.color = ContextCompat.getColor(context, R.color.black)

        translateSnapper = SnapCalculator(translateSnapAdjacentProvider, snapVibrator)
        // The snapper reports snapped edges through this callback during `translate`, which keeps
        // the guides drawn by `drawSnapGuides` in step with the last drag.
        translateSnapper.onSnapChanged = { snapped -> snappedEdges = snapped }
        applyTextStyle()
    }

    override val itemId: Int
        get() = textItemData.id

    /**
     * The border and width handle are drawn, and the item counts as transformable, only in the
     * cropping or item-refresh states.
     */
    override val isTransformable: Boolean
        get() = state is CropState.CroppingState || state is CropState.ItemRefresh

    /**
     * Rotates the touch point and the mapped text box by the same angle about the origin, then
     * tests against the axis-aligned bounds of that mapped box.
     */
    override fun containsPoint(x: Float, y: Float): Boolean {
        val angle = MatrixUtils.getRotationDegrees(textMatrix)
        rotateMatrix.reset()
        rotateMatrix.setRotate(angle)
        rawPoint[0] = x
        rawPoint[1] = y
        rotateMatrix.mapPoints(touchPoint, rawPoint)
        val rotationCopy = MatrixUtils.copyMatrix(textMatrix)
        rotationCopy.postRotate(angle)
        rotationCopy.mapRect(rotatedBounds, textRect)
        return rotatedBounds.contains(touchPoint[0], touchPoint[1])
    }

    /**
     * The pivot is the box centre mapped to screen space, so the item turns in place instead of
     * around the canvas origin.
     */
    override fun rotate(degrees: Float) {
        centerPoint[0] = textRect.centerX()
        centerPoint[1] = textRect.centerY()
        textMatrix.mapPoints(centerPoint)

        // The snapper gets the current matrix as well as the requested delta, and the angle it
        // returns is the one actually applied.
        val snappedRotation: Rotation = rotationSnapper.snapRotation(textMatrix, degrees)
        textMatrix.postRotate(snappedRotation.rotate, centerPoint[0], centerPoint[1])
        updateIndicator()
    }

    /**
     * With `save` false, only the active handle is cleared and the on-screen geometry is left as
     * it is until the next `setData` rebuilds it.
     */
    override fun commit(save: Boolean) {
        activeHandle = CropHandle.NONE
        if (save) {
            val h = holder
            val d = textItemData
            val rect = textRect
            val mat = textMatrix

            val baseMatrix = h.matrix
            val boxRect = h.contentRect
            // The stored rotation is the negated value read from the matrix, matching the rotation
            // that `applyTextStyle` later applies from `textRotate`.
            val rotationDeg = -MatrixUtils.getRotationDegrees(mat)
            val scaledW = MatrixUtils.getScaleXFromSkew(baseMatrix) * boxRect.width()
            val scaledH = MatrixUtils.getScaleY(baseMatrix) * boxRect.height()

            val storedWidth = d.textWidth
            // Stored scale is relative to the editor base scale. For example, a matrix scale of 3
            // over a base scale of 1.5 stores 2, and `applyTextStyle` multiplies it back to 3.
            val scale = MatrixUtils.getScaleX(mat) / MatrixUtils.getScaleX(baseMatrix)
            val matCopy = MatrixUtils.copyMatrix(mat)
            val dest = RectF()
            mat.mapRect(dest, rect)
            val pivotX = dest.centerX()
            val pivotY = dest.centerY()
            // The copy gets an extra rotation by the read angle about the on-screen box centre
            // before its translation is read.
            matCopy.postRotate(MatrixUtils.getRotationDegrees(mat), pivotX, pivotY)

            // Offsets are taken relative to the base matrix translation, so they do not depend on
            // where the editor canvas sits on screen.
            val rawDx =
                MatrixUtils.getTranslateX(matCopy) - MatrixUtils.getTranslateX(baseMatrix)
            val rawDy =
                MatrixUtils.getTranslateY(matCopy) - MatrixUtils.getTranslateY(baseMatrix)
            // The horizontal and vertical offsets go through separate snap helpers, each given the
            // content box and its scaled size along that axis.
            val snappedDx = HorizontalSnapper.snapOffset(boxRect, rawDx, scaledW)
            val snappedDy = HorizontalSnap.snapOffset(boxRect, rawDy, scaledH)

            // Only position, rotation and scale come from the gesture; `textWidth` is the value
            // `translate` may have changed in place, and every other field is copied unchanged.
            val payload = EditorViewItemData.EditorViewTextItemData(
                d.id,
                d.text,
                snappedDx,
                snappedDy,
                rotationDeg,
                scale,
                d.textSizeInPixel,
                storedWidth,
                d.textAlignment,
                d.lineSpacing,
                d.letterSpacing,
                d.shadowBlur,
                d.shadowAlpha,
                d.shadowOffset,
                d.shadowDirection,
                d.shadowColorHexCode,
                d.textFontItemId,
                d.typeFace,
                d.textColorHexCode,
                d.textStrokeColorHexCode,
                d.textStrokeWidth,
                d.textCurve,
                d.opacity,
                d.locked
            )
            updater.applyTextItemStyle(payload)
        }
    }

    /**
     * Renders from stored data in content coordinates without `textMatrix`, the base matrix or a
     * clip, so the result does not depend on what is being dragged on screen.
     */
    override fun drawContent(canvas: Canvas) {
        val scale = textItemData.textScale
        // The arc shape is rebuilt on every call here, instead of reusing `curveLayout`.
        val curvedData = ProjectHelper.buildArcShape(
            textItemData.textCurve,
            textItemData.textWidth,
            frontLayout.height.toFloat()
        )
        val widthForPivot: Float
        val heightForPivot: Float
        // Straight text pivots on its wrap width and layout height; curved text pivots on the path
        // bounds plus the curve padding on both sides.
        if (textItemData.textCurve == 0f) {
            widthForPivot = textItemData.textWidth
        } else {
            val bounds = curvedData.curvedTextPathBounds
            widthForPivot = bounds!!.width() + curvedData.curvedPaddingLeft +
                    curvedData.curvedPaddingRight
        }
        if (textItemData.textCurve == 0f) {
            heightForPivot = frontLayout.height.toFloat()
        } else {
            val bounds = curvedData.curvedTextPathBounds
            heightForPivot = bounds!!.height() + curvedData.curvedPaddingTop +
                    curvedData.curvedPaddingBottom
        }

        val translateX = textItemData.textTranslateX
        val translateY = textItemData.textTranslateY
        val pivotX = LayoutMath.pivot(widthForPivot, scale, 2f, translateX)
        val pivotY = LayoutMath.pivot(heightForPivot, scale, 2f, translateY)
        val rotation = textItemData.textRotate
        // The local matrix scales uniformly by the stored scale, translates by the stored offsets,
        // and then rotates about the pivot.
        val localMatrix = MatrixFactory.createTransformMatrix(
            scale,
            scale,
            translateX,
            translateY
        )
        localMatrix.postRotate(rotation, pivotX, pivotY)

        // Each pass does its own save and concat, and restores in `finally`, so a failing draw
        // call cannot leave the canvas transformed.
        val moveRad = canvas.save()
        try {
            val rotRad = canvas.save()
            canvas.concat(localMatrix)
            try {
                if (textItemData.shadowBlur <= 0F) {
                    // Blur 0 clears the shadow layer, so the pass would only draw the glyphs again.
                } else if (textItemData.textCurve == 0f) {
                    shadowLayout.draw(canvas)
                } else {
                    canvas.drawTextOnPath(
                        textItemData.text,
                        curvedData.curvedTextPath!!,
                        0f, 0f,
                        shadowPaint
                    )
                }
            } finally {
                canvas.restoreToCount(rotRad)
            }
        } finally {
            canvas.restoreToCount(moveRad)
        }

        // The stroke pass runs only for a positive stroke width, and it is drawn between the
        // shadow and the fill so the fill covers the inner half of the stroke.
        if (textItemData.textStrokeWidth > 0F) {
            val moveRad = canvas.save()
            try {
                val strokeRad = canvas.save()
                canvas.concat(localMatrix)
                try {
                    if (textItemData.textCurve == 0f) {
                        strokeLayout.draw(canvas)
                    } else {
                        canvas.drawTextOnPath(
                            textItemData.text,
                            curvedData.curvedTextPath!!,
                            0f, 0f,
                            strokePaint
                        )
                    }
                } finally {
                    canvas.restoreToCount(strokeRad)
                }
            } finally {
                canvas.restoreToCount(moveRad)
            }
        }

        // The fill pass always runs and goes last, so it sits on top of the shadow and stroke
        // passes.
        val fillMoveRad = canvas.save()
        try {
            val fillRad = canvas.save()
            canvas.concat(localMatrix)
            try {
                if (textItemData.textCurve == 0f) {
                    frontLayout.draw(canvas)
                } else {
                    canvas.drawTextOnPath(
                        textItemData.text,
                        curvedData.curvedTextPath!!,
                        0f, 0f,
                        fillPaint
                    )
                }
            } finally {
                canvas.restoreToCount(fillRad)
            }
        } finally {
            canvas.restoreToCount(fillMoveRad)
        }
    }

    /**
     * Works in two modes: dragging the right-centre handle of straight text changes the wrap
     * width, and any other drag moves the whole item through the translate snapper.
     */
    override fun translate(event: MotionEvent, dx: Float, dy: Float) {
        // Curved text never enters the width mode, because `applyTextStyle` replaces its width
        // with the measured single-line width.
        if (activeHandle == CropHandle.RIGHT_CENTER && textItemData.textCurve == 0f) {
            centerPoint[0] = textRect.centerX()
            centerPoint[1] = textRect.centerY()
            textMatrix.mapPoints(centerPoint)

            // Rotates the touch point about the on-screen box centre into the same frame as
            // `rotatedDest`, so only its x value is needed to place the new right edge.
            rotateMatrix.setRotate(
                MatrixUtils.getRotationDegrees(textMatrix),
                centerPoint[0],
                centerPoint[1]
            )
            rawPoint[0] = event.x
            rawPoint[1] = event.y
            rotateMatrix.mapPoints(touchPoint, rawPoint)

            centerPoint[0] = textRect.centerX()
            centerPoint[1] = textRect.centerY()
            textMatrix.mapPoints(centerPoint)

            val rotatedDest = RectF()
            val rotationCopy = MatrixUtils.copyMatrix(textMatrix)
            rotationCopy.postRotate(
                MatrixUtils.getRotationDegrees(textMatrix),
                centerPoint[0],
                centerPoint[1]
            )
            rotationCopy.mapRect(rotatedDest, textRect)

            val inverseScratch = Matrix()
            rotationCopy.invert(inverseScratch)

            // Minimum width is derived from the narrowest non-whitespace character
            val paint = fillPaint
            val text = textItemData.text
            val scratchRect = Rect()
            // The floor starts at 100. Each non-whitespace character whose bounds width is below
            // the running value replaces it with that width plus 10: widths 30 then 25 give 40,
            // then 35. Empty or all-whitespace text keeps 100.
            var maxWidth = 100F
            var i = 0
            while (i < text.length) {
                val ch = text[i]
                if (!ch.isWhitespace()) {
                    paint.getTextBounds(text.toCharArray(), i, 1, scratchRect)
                    if (scratchRect.width() < maxWidth) {
                        maxWidth = scratchRect.width().toFloat() + 10
                    }
                }
                i++
            }
            // The floor is in layout units, so it is scaled to screen pixels to compare it with
            // the screen-space `rotatedDest`.
            val minBox = maxWidth * MatrixUtils.getScaleX(textMatrix)

            if (activeHandle == CropHandle.RIGHT_CENTER) {
                rotatedDest.right = touchPoint[0]
                // Clamps the dragged edge so the box never gets narrower than `minBox`, even if
                // the finger crosses over the left edge.
                if (rotatedDest.left >= rotatedDest.right - minBox) {
                    rotatedDest.right = rotatedDest.left + minBox
                }
                // Dividing by the matrix scale turns the screen width back into layout units. For
                // example, 300 px at scale 1.5 gives a wrap width of 200.
                textItemData.textWidth = rotatedDest.width() / MatrixUtils.getScaleX(textMatrix)
                textRect.right = textItemData.textWidth
                // `frontLayout` is rebuilt with the new width, so the height follows as lines
                // rewrap.
                textRect.bottom = frontLayout.height.toFloat()
            }
        } else {
            // The snapper may change the requested delta to line up with nearby items, and the
            // resulting move is applied in screen space after the existing transform.
            val snapped: Translation = translateSnapper.computeSnap(
                textItemData.id,
                textRect,
                textMatrix,
                dx,
                dy
            )
            textMatrix.postTranslate(snapped.moveX, snapped.moveY)
        }
        updateIndicator()
    }

    /**
     * Draws the live on-screen state from `textMatrix` and `curveLayout`, in the order shadow,
     * stroke, fill, then the selection border and width handle.
     */
    override fun draw(canvas: Canvas?) {
        // Drawing is skipped for empty text or for a negative screen width.
        if (textItemData.textWidth * MatrixUtils.getScaleX(holder.matrix) < 0F
            || textItemData.text.isEmpty()
        ) {
            return
        }

        // The shadow is skipped when the text colour or shadow colour is the fully transparent
        // code, or when the blur is not positive.
        if (textItemData.textColorHexCode != "#00000000"
            && textItemData.shadowColorHexCode != "#00000000"
            && textItemData.shadowBlur > 0F
            && canvas != null
        ) {
            val saveCount = canvas.save()
            try {
                // The clip is set under the base matrix so it matches the content area on screen.
                // The matrix is then reset to identity, because `textMatrix` already contains the
                // base transform.
                canvas.setMatrix(holder.matrix)
                canvas.clipRect(holder.contentRect)
                canvas.setMatrix(null)
                val wr = textMatrix
                val saveExtra = canvas.save()
                canvas.concat(wr)
                try {
                    if (textItemData.textCurve == 0f) {
                        shadowLayout.draw(canvas)
                    } else {
                        canvas.drawTextOnPath(
                            textItemData.text,
                            curveLayout.curvedTextPath!!,
                            0f, 0f,
                            shadowPaint
                        )
                    }
                } finally {
                    canvas.restoreToCount(saveExtra)
                }
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }

        // The stroke pass uses the same clip-and-concat sequence as the shadow pass, and runs only
        // for a positive stroke width.
        if (textItemData.textStrokeWidth > 0F && canvas != null) {
            val saveCount = canvas.save()
            try {
                canvas.setMatrix(holder.matrix)
                canvas.clipRect(holder.contentRect)
                canvas.setMatrix(null)
                val wr = textMatrix
                val saveExtra = canvas.save()
                canvas.concat(wr)
                try {
                    if (textItemData.textCurve == 0f) {
                        strokeLayout.draw(canvas)
                    } else {
                        canvas.drawTextOnPath(
                            textItemData.text,
                            curveLayout.curvedTextPath!!,
                            0f, 0f,
                            strokePaint
                        )
                    }
                } finally {
                    canvas.restoreToCount(saveExtra)
                }
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }

        // The fill is drawn for every non-null canvas once the early return is passed, whatever
        // the colour or opacity.
        if (canvas != null) {
            val saveCount = canvas.save()
            try {
                canvas.setMatrix(holder.matrix)
                canvas.clipRect(holder.contentRect)
                canvas.setMatrix(null)
                val wr = textMatrix
                val saveExtra = canvas.save()
                canvas.concat(wr)
                try {
                    if (textItemData.textCurve == 0f) {
                        frontLayout.draw(canvas)
                    } else {
                        canvas.drawTextOnPath(
                            textItemData.text,
                            curveLayout.curvedTextPath!!,
                            0f, 0f,
                            fillPaint
                        )
                    }
                } finally {
                    canvas.restoreToCount(saveExtra)
                }
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }

        // The border and handle are drawn outside the content clip, so they stay visible when the
        // item extends past the content area.
        if (isTransformable) {
            if (canvas != null) {
                val wr = textMatrix
                val saveExtra = canvas.save()
                canvas.concat(wr)
                try {
                    // Dividing by the scale cancels the concatenated matrix. For example, a 4 px
                    // stroke at scale 2 is set to 2, which still shows as 4 px on screen.
                    borderPaint.strokeWidth = strokeWidth / MatrixUtils.getScaleX(textMatrix)
                    canvas.drawRect(textRect, borderPaint)
                } finally {
                    canvas.restoreToCount(saveExtra)
                }
            }

            // The width handle is drawn only for straight text, the same condition under which
            // `translate` lets it change the width.
            if (textItemData.textCurve == 0f && canvas != null) {
                canvas.drawBitmap(indicatorBitmap, indicatorMatrix, indicatorPaint)
            }
        }
    }

    /**
     * Uses the same rotated frame as `containsPoint` before hit-testing the box handles.
     */
    override fun onTouchDown(x: Float, y: Float) {
        val angle = MatrixUtils.getRotationDegrees(textMatrix)
        rotateMatrix.reset()
        rotateMatrix.setRotate(angle)
        rawPoint[0] = x
        rawPoint[1] = y
        rotateMatrix.mapPoints(touchPoint, rawPoint)
        val rotationCopy = MatrixUtils.copyMatrix(textMatrix)
        rotationCopy.postRotate(angle)
        rotationCopy.mapRect(rotatedBounds, textRect)
        // Only the right-centre handle is offered to the hit test.
        val selected = RectHandles.hitTestHandle(
            rotatedBounds,
            touchPoint[0],
            touchPoint[1],
            arrayOf(CropHandle.RIGHT_CENTER)
        )
        // A miss leaves `activeHandle` unchanged, so `commit` must run at the end of each gesture
        // to clear a handle left over from the previous one.
        if (selected == CropHandle.RIGHT_CENTER) {
            activeHandle = selected
        }
    }

    /**
     * Maps the screen focal point into local coordinates and pre-scales about it, so that point
     * stays fixed on screen while the item grows or shrinks around it.
     */
    override fun scale(factor: Float, x: Float, y: Float) {
        inverseMatrix.reset()
        scalePoint[0] = x
        scalePoint[1] = y
        MatrixUtils.copyMatrix(textMatrix).invert(inverseMatrix)
        inverseMatrix.mapPoints(scalePoint)
        textMatrix.preScale(factor, factor, scalePoint[0], scalePoint[1])
        updateIndicator()
    }

    /**
     * Snap guides show only in the cropping state, drawn around the item's screen bounds and
     * clipped to the content area.
     */
    override fun drawSnapGuides(canvas: Canvas?) {
        if (state is CropState.CroppingState && canvas != null) {
            val saveCount = canvas.save()
            try {
                canvas.setMatrix(holder.matrix)
                canvas.clipRect(holder.contentRect)
                canvas.setMatrix(null)
                textMatrix.mapRect(mappedRect, textRect)
                snapEdgesRenderer.drawSnappedEdges(canvas, mappedRect, snappedEdges)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
    }

    /**
     * Nothing is freed here, and the paints stay in the shared cache under this item's id.
     */
    override fun release() {
    }

    /**
     * Any data type other than text data makes the cast throw. Reapplying the style rebuilds
     * `textMatrix` from the new data, which discards any uncommitted gesture changes.
     */
    override fun setData(newData: EditorViewItemData) {
        this.textItemData = newData as EditorViewItemData.EditorViewTextItemData
        applyTextStyle()
    }

    /**
     * True only in the item-refresh state.
     */
    val isMoving: Boolean
        get() = state is CropState.ItemRefresh

    override val itemMatrix: Matrix
        get() = textMatrix

    override val itemRect: RectF
        get() = textRect

    override val isLocked: Boolean
        get() = textItemData.locked

    fun getLineSpacing(): Float {
        return textItemData.lineSpacing
    }

    /**
     * Each access builds a layout for the current data through the factory, keyed by id, text,
     * integer width, alignment, spacing, font id, size and stroke width. The suffix keeps the key
     * distinct from the shadow and stroke layouts.
     */
    private val frontLayout: StaticLayout
        get() = StaticLayoutFactory.createLayout(
            textItemData.id.toString() + "-" + textItemData.text + "-" + textItemData.textWidth.toInt() + "-" + textItemData.textAlignment + "-" + textItemData.lineSpacing + "-" + textItemData.letterSpacing + "-" + textItemData.textFontItemId + "-" + textItemData.textSizeInPixel + "-" + textItemData.textStrokeWidth + "_front",
            textItemData.text,
            fillPaint,
            textItemData.textWidth.toInt(),
            textItemData.textAlignment,
            getLineSpacing()
        )

    /**
     * Same inputs as `frontLayout`, but laid out with the shadow paint and a distinct key suffix.
     */
    private val shadowLayout: StaticLayout
        get() = StaticLayoutFactory.createLayout(
            textItemData.id.toString() + "-" + textItemData.text + "-" + textItemData.textWidth.toInt() + "-" + textItemData.textAlignment + "-" + textItemData.lineSpacing + "-" + textItemData.letterSpacing + "-" + textItemData.textFontItemId + "-" + textItemData.textSizeInPixel + "-" + textItemData.textStrokeWidth + "_shadow",
            textItemData.text,
            shadowPaint,
            textItemData.textWidth.toInt(),
            textItemData.textAlignment,
            getLineSpacing()
        )

    /**
     * Same inputs as `frontLayout`, but laid out with the stroke paint and a distinct key suffix.
     */
    private val strokeLayout: StaticLayout
        get() = StaticLayoutFactory.createLayout(
            textItemData.id.toString() + "-" + textItemData.text + "-" + textItemData.textWidth.toInt() + "-" + textItemData.textAlignment + "-" + textItemData.lineSpacing + "-" + textItemData.letterSpacing + "-" + textItemData.textFontItemId + "-" + textItemData.textSizeInPixel + "-" + textItemData.textStrokeWidth + "_stroke",
            textItemData.text,
            strokePaint,
            textItemData.textWidth.toInt(),
            textItemData.textAlignment,
            getLineSpacing()
        )

    /**
     * Pushes the data into the three paints first, because the width measurement and the layout
     * height below depend on them. It then rebuilds the box, the curve shape, `textMatrix` and the
     * handle position from the stored data.
     */
    fun applyTextStyle() {
        fillPaint.textSize = textItemData.textSizeInPixel
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE)
        // `parseColor` throws `IllegalArgumentException` on a malformed code, and the alpha
        // channel it sets is overwritten just below.
        fillPaint.setColor(Color.parseColor(textItemData.textColorHexCode))
        fillPaint.setTypeface(textItemData.typeFace)
        // Letter spacing is rescaled to em units. For example, a stored 9 gives 0 and 18 gives
        // 0.1; this also applies to the stroke and shadow paints.
        fillPaint.letterSpacing = (textItemData.letterSpacing / 90F) - 0.1F
        // A fully transparent text colour keeps alpha 0 whatever the opacity, so only the stroke
        // and shadow show.
        if (textItemData.textColorHexCode == "#00000000") {
            fillPaint.alpha = 0
        } else {
            // Opacity is a percentage: 50 gives 127 after truncation.
            fillPaint.alpha = ((textItemData.opacity * 255f) / 100f).toInt()
        }

        strokePaint.setTypeface(textItemData.typeFace)
        strokePaint.textSize = textItemData.textSizeInPixel
        strokePaint.setColor(Color.parseColor(textItemData.textStrokeColorHexCode))
        strokePaint.setStyle(Paint.Style.STROKE)
        // For example, a stored stroke width of 40 becomes a 2 px stroke.
        strokePaint.strokeWidth = textItemData.textStrokeWidth / 20F
        strokePaint.letterSpacing = (textItemData.letterSpacing / 90F) - 0.1F
        strokePaint.alpha = ((textItemData.opacity * 255f) / 100f).toInt()

        shadowPaint.textSize = textItemData.textSizeInPixel
        shadowPaint.setStyle(Paint.Style.FILL)
        shadowPaint.letterSpacing = (textItemData.letterSpacing / 90F) - 0.1F
        shadowPaint.setColor(Color.parseColor(textItemData.shadowColorHexCode))
        shadowPaint.strokeWidth = 0F
        shadowPaint.setTypeface(textItemData.typeFace)
        shadowPaint.alpha = ((textItemData.opacity * 255f) / 100f).toInt()

        // The direction percentage becomes an angle in degrees, and the factor turns it into
        // radians. For example, direction 25 and offset 20 give -90 degrees and length 2, so dx is
        // -2 and dy is 0.
        val shadowDx: Float = (sin(
            (textItemData.shadowDirection * 360f / 100f - 180f) * 6.283185307179586 / 360
        ) * (textItemData.shadowOffset / 10F)).toFloat()
        val shadowDy: Float = (cos(
            (textItemData.shadowDirection * 360f / 100f - 180f) * 6.283185307179586 / 360
        ) * (textItemData.shadowOffset / 10F)).toFloat()
        // The shadow colour's alpha comes from `shadowAlpha` as a percentage, separate from the
        // paint's opacity alpha. The blur radius is the stored blur divided by 30.
        shadowPaint.setShadowLayer(
            (textItemData.shadowBlur / 30).toFloat(),
            shadowDx,
            shadowDy,
            ColorUtils.setAlphaComponent(
                Color.parseColor(textItemData.shadowColorHexCode),
                (textItemData.shadowAlpha * 255f / 100f).toInt()
            )
        )

        // Any non-zero curve replaces the width with the measured single-line width. A zero
        // curve keeps the stored width.
        if (textItemData.textCurve != 0f) {
            // This overwrites the stored width in place, so a later `commit` saves the measured
            // width.
            textItemData.textWidth = fillPaint.measureText(textItemData.text)
        }
        curveLayout = ProjectHelper.buildArcShape(
            textItemData.textCurve,
            textItemData.textWidth,
            frontLayout.height.toFloat()
        )

        val rectW: Float
        val rectH: Float
        rectW = if (textItemData.textCurve == 0f) {
            textItemData.textWidth
        } else {
            val bounds = curveLayout.curvedTextPathBounds
            bounds!!.width() + curveLayout.curvedPaddingLeft +
                    curveLayout.curvedPaddingRight
        }
        rectH = if (textItemData.textCurve == 0f) {
            frontLayout.height.toFloat()
        } else {
            val bounds = curveLayout.curvedTextPathBounds
            bounds!!.height() + curveLayout.curvedPaddingTop +
                    curveLayout.curvedPaddingBottom
        }
        // Operator form of `set(0, 0, rectW, rectH)`.
        textRect[0F, 0F, rectW] = rectH

        val baseMatrix = holder.matrix
        val userScale = textItemData.textScale
        // Scale is uniform: the base X scale times the stored user scale is used for both axes and
        // for both pivots.
        val baseScaleX = MatrixUtils.getScaleX(baseMatrix) * userScale
        // Stored offsets are in content units, so they are multiplied by the base scale and
        // shifted by the base translation to get screen pixels.
        val translateX = (MatrixUtils.getScaleXFromSkew(baseMatrix) * textItemData.textTranslateX) +
                MatrixUtils.getTranslateX(baseMatrix)
        val translateY = (MatrixUtils.getScaleY(baseMatrix) * textItemData.textTranslateY) +
                MatrixUtils.getTranslateY(baseMatrix)
        val rotation = textItemData.textRotate
        val pivotX = LayoutMath.pivot(rectW, baseScaleX, 2f, translateX)
        val pivotY = LayoutMath.pivot(rectH, baseScaleX, 2f, translateY)

        // The order is scale, then translate, then rotate about the pivot, matching the local
        // matrix used by `drawContent`.
        textMatrix.setScale(baseScaleX, baseScaleX)
        textMatrix.postTranslate(translateX, translateY)
        textMatrix.postRotate(rotation, pivotX, pivotY)
        updateIndicator()
    }

    /**
     * Places the width handle at the middle of the box's right edge in screen space. It runs after
     * every geometry change so the handle stays attached.
     */
    private fun updateIndicator() {
        indicatorPoint[0] = textRect.right
        indicatorPoint[1] = textRect.bottom - (textRect.height() / 2F)
        textMatrix.mapPoints(indicatorPoint)

        val cx = indicatorPoint[0]
        val cy = indicatorPoint[1]
        // The scale shrinks the bitmap so its width equals `indicatorSize` pixels, and the left
        // and top values centre it on the anchor.
        val scale = indicatorSize.toFloat() / indicatorBitmap.width
        val left = cx - (indicatorBounds.width() * scale) / 2F
        val top = cy - (indicatorBounds.height() * scale) / 2F

        indicatorMatrix.setScale(scale, scale)
        indicatorMatrix.postTranslate(left, top)
        // The handle is rotated about its own centre by the negated angle read from `textMatrix`.
        indicatorMatrix.postRotate(-MatrixUtils.getRotationDegrees(textMatrix), cx, cy)
    }
}
