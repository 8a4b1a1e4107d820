/*
 * Draws a square-cell background grid over a rectangle, with the cell size near the gridPixelSize
 * dimension and the line paint read from resources.
 */
package app.crop.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.bramerel.editor.evtenex.R

class EmptyCanvasGrid(
    context: Context,
) {
    private val gridPixelSize: Float = context.resources.getDimension(R.dimen.empty_canvas_grid_pixel_size)

    val gridPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_editor_canvas_grid_color)
        strokeWidth = context.resources.getDimension(R.dimen.empty_canvas_grid_line_width)
        style = Paint.Style.STROKE
    }

    fun draw(canvas: Canvas?, gridRect: RectF) {
        // draw outer rectangle
        canvas?.drawRect(gridRect, gridPaint)

        val columnCount = (gridRect.width() / gridPixelSize).toInt()
        // Cells stretch so a whole number of columns fills the width: width 100 with size 30 gives
        // 3 columns of 33.3. A width under one size gives 0 columns, an infinite cellSize and 0
        // rows, so only the frame is drawn.
        val cellSize = gridRect.width() / columnCount
        // Rows reuse the column width to keep cells square, so the last row may stop short of the
        // bottom.
        val rowCount = (gridRect.height() / cellSize).toInt()

        // draw columns
        for (i in 1..columnCount) {
            canvas?.drawLine(
                gridRect.left + i * cellSize,
                gridRect.top,
                gridRect.left + i * cellSize,
                gridRect.bottom,
                gridPaint
            )
        }

        // draw rows
        for (i in 1..rowCount) {
            canvas?.drawLine(
                gridRect.left,
                gridRect.top + i * cellSize,
                gridRect.right,
                gridRect.top + i * cellSize,
                gridPaint
            )
        }
    }
}
