/*
 * Draws the crop overlay onto a canvas for a given rectangle: an outer frame, a rule-of-thirds
 * grid, optional L-shaped corner handles and a center circle, then a shape outline chosen by the
 * crop type. Paints and sizes are read from dimension resources once, at construction, so draw
 * only does geometry. Crop type and corner radii live in mutable fields that setCrop replaces and
 * the next draw call reads, so callers set the crop and then redraw. Every drawing call is skipped
 * when the canvas is null.
 */
package app.crop.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.bramerel.editor.base_model.CropType
import com.bramerel.editor.evtenex.R

class CropGridDrawer(
    context: Context,
    private val showCornerToggles: Boolean,
    private val showCenterCircle: Boolean,
    private var cropType: CropType,
    private var topLeftRadius: Int,
    private var topRightRadius: Int,
    private var bottomLeftRadius: Int,
    private var bottomRightRadius: Int,
) {
    /**
     * Builds a drawer with no corner handles and a CUSTOM crop with all radii zero, so the crop
     * outline is a plain rectangle over the frame.
     */
    constructor(context: Context, showCenterCircle: Boolean) : this(
        context,
        showCornerToggles = false,
        showCenterCircle = showCenterCircle,
        cropType = CropType.CUSTOM,
        topLeftRadius = 0,
        topRightRadius = 0,
        bottomLeftRadius = 0,
        bottomRightRadius = 0
    )

    private val gridPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = context.resources.getDimension(R.dimen.grid_line_width)
        style = Paint.Style.STROKE
    }

    /**
     * Alpha 150 of 255 makes the thirds lines partly transparent, so they read lighter than the
     * opaque frame.
     */
    private val innerGridPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = context.resources.getDimension(R.dimen.grid_line_inner_width)
        alpha = 150
        style = Paint.Style.STROKE
    }

    private val cornerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = context.resources.getDimension(R.dimen.grid_corner_toggle_width)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val centerCirclePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = context.resources.getDimension(R.dimen.grid_center_circle_width)
        style = Paint.Style.STROKE
    }

    private val cornerToggleLength: Float =
        context.resources.getDimension(R.dimen.grid_corner_toggle_length)

    private val centerCircleRadius: Float =
        context.resources.getDimension(R.dimen.grid_center_circle_radius)

    /**
     * Reused by every CUSTOM draw and reset first, so no Path is allocated per frame.
     */
    private val cropPath = Path()

    /**
     * Draws in a fixed order of frame, thirds lines, corner handles, center circle and crop
     * outline, so the outline paints over the grid where they meet.
     */
    fun draw(canvas: Canvas?, gridRect: RectF) {
        // draw outer rectangle
        canvas?.drawRoundRect(gridRect, 0f, 0f, gridPaint)

        // draw inner vertical lines
        canvas?.drawLine(
            gridRect.left + gridRect.width() / 3f,
            gridRect.top,
            gridRect.left + gridRect.width() / 3f,
            gridRect.bottom,
            innerGridPaint
        )
        // Together with the first vertical line this splits the width into thirds; for left 0 and
        // width 300 the lines fall at x 100 and 200.
        canvas?.drawLine(
            gridRect.left + 2f * gridRect.width() / 3f,
            gridRect.top,
            gridRect.left + 2f * gridRect.width() / 3f,
            gridRect.bottom,
            innerGridPaint
        )

        // draw inner horizontal lines
        canvas?.drawLine(
            gridRect.left,
            gridRect.top + gridRect.height() / 3f,
            gridRect.right,
            gridRect.top + gridRect.height() / 3f,
            innerGridPaint
        )
        canvas?.drawLine(
            gridRect.left,
            gridRect.top + 2f * gridRect.height() / 3f,
            gridRect.right,
            gridRect.top + 2f * gridRect.height() / 3f,
            innerGridPaint
        )

        // Each corner gets two strokes of cornerToggleLength running from the corner along both
        // edges, forming an L; the bottom corners reach upward by subtracting the length.
        if (showCornerToggles) {
            // draw left top corner
            canvas?.drawLine(
                gridRect.left,
                gridRect.top,
                gridRect.left + cornerToggleLength,
                gridRect.top,
                cornerPaint
            )

            canvas?.drawLine(
                gridRect.left,
                gridRect.top,
                gridRect.left,
                gridRect.top + cornerToggleLength,
                cornerPaint
            )

            // draw right top corner
            canvas?.drawLine(
                gridRect.right - cornerToggleLength,
                gridRect.top,
                gridRect.right,
                gridRect.top,
                cornerPaint
            )

            canvas?.drawLine(
                gridRect.right,
                gridRect.top,
                gridRect.right,
                gridRect.top + cornerToggleLength,
                cornerPaint
            )

            // draw left bottom corner
            canvas?.drawLine(
                gridRect.left,
                gridRect.bottom,
                gridRect.left + cornerToggleLength,
                gridRect.bottom,
                cornerPaint
            )

            canvas?.drawLine(
                gridRect.left,
                gridRect.bottom,
                gridRect.left,
                gridRect.bottom - cornerToggleLength,
                cornerPaint
            )

            // draw right bottom corner
            canvas?.drawLine(
                gridRect.right - cornerToggleLength,
                gridRect.bottom,
                gridRect.right,
                gridRect.bottom,
                cornerPaint
            )

            canvas?.drawLine(
                gridRect.right,
                gridRect.bottom,
                gridRect.right,
                gridRect.bottom - cornerToggleLength,
                cornerPaint
            )
        }

        // draw center circle
        if (showCenterCircle) {
            canvas?.drawCircle(
                gridRect.centerX(),
                gridRect.centerY(),
                centerCircleRadius,
                centerCirclePaint
            )
        }

        // Only CUSTOM and CIRCLE add an outline; any other crop type leaves just the grid.
        when (cropType) {
            CropType.CUSTOM -> {
                // Radii are percentages of half the shorter side: for a 200x100 rect, 50 gives
                // 50*50/100 = 25 px, and 100 gives the full half-side of 50 px.
                val topLeftRadiusScaled =
                    topLeftRadius * minOf(gridRect.height() / 2f, gridRect.width() / 2f) / 100f
                val topRightRadiusScaled =
                    topRightRadius * minOf(gridRect.height() / 2f, gridRect.width() / 2f) / 100f
                val bottomRightRadiusScaled =
                    bottomRightRadius * minOf(gridRect.height() / 2f, gridRect.width() / 2f) / 100f
                val bottomLeftRadiusScaled =
                    bottomLeftRadius * minOf(gridRect.height() / 2f, gridRect.width() / 2f) / 100f
                // addRoundRect takes an x and a y radius per corner in the order top-left,
                // top-right, bottom-right, bottom-left, so each scaled value appears twice.
                val radii = floatArrayOf(
                    topLeftRadiusScaled,
                    topLeftRadiusScaled,
                    topRightRadiusScaled,
                    topRightRadiusScaled,
                    bottomRightRadiusScaled,
                    bottomRightRadiusScaled,
                    bottomLeftRadiusScaled,
                    bottomLeftRadiusScaled
                )
                cropPath.reset()
                cropPath.addRoundRect(gridRect, radii, Path.Direction.CW)
                canvas?.drawPath(cropPath, gridPaint)
            }

            CropType.CIRCLE -> {
                // Only a square rect, compared after truncating to whole pixels, gets the circle;
                // 100.4 by 100.9 passes as 100 by 100 and draws radius 50.2, while a non-square
                // rect draws no outline.
                if (gridRect.width().toInt() == gridRect.height().toInt()) {
                    canvas?.drawCircle(
                        gridRect.centerX(),
                        gridRect.centerY(),
                        gridRect.width() / 2f,
                        centerCirclePaint
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Replaces the crop shape and corner percentages; nothing is redrawn here, so the caller must
     * trigger a new draw to see the change.
     */
    fun setCrop(
        cropType: CropType,
        topLeftRadius: Int,
        topRightRadius: Int,
        bottomLeftRadius: Int,
        bottomRightRadius: Int,
    ) {
        this.cropType = cropType
        this.topLeftRadius = topLeftRadius
        this.topRightRadius = topRightRadius
        this.bottomLeftRadius = bottomLeftRadius
        this.bottomRightRadius = bottomRightRadius
    }
}
