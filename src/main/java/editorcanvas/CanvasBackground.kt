/*
 * Builds the canvas's drawing state from a view transform: on-screen bounds and a fill paint with
 * a shadow around it. The paint's blur radius comes from the canvas padding dimension, so the
 * padding sets the shadow's reach.
 */
package editorcanvas

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import androidx.core.content.ContextCompat

import com.bramerel.editor.evtenex.R

// Paint nền có shadow và vùng biên của canvas
class CanvasBackground(context: Context, viewTransform: ViewTransform) {
    /**
     * Mapped once at construction, so later changes to the transform's matrix do not update these
     * bounds.
     */
    val bounds = RectF().apply {
        viewTransform.matrix.mapRect(this, viewTransform.contentRect)
    }

    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val shadowRadius = context.resources.getDimension(R.dimen.canvas_padding)
        val shadowColor = ContextCompat.getColor(context, R.color.color_editor_canvas_shadow)
        val backgroundColor = ContextCompat.getColor(context, R.color.color_editor_canvas_background)

        // Paint texture lưới, không được giữ lại
        val texturePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        texturePaint.shader = BitmapShader(
            BitmapFactory.decodeResource(context.resources, R.drawable.texture_grid),
            Shader.TileMode.REPEAT,
            Shader.TileMode.REPEAT
        ).apply {
            // Draws the grid bitmap at 8% of its size, so a 100-pixel tile repeats every 8 units.
            val textureScale = 0.08f
            val matrix = Matrix().apply { setScale(textureScale, textureScale) }
            setLocalMatrix(matrix)
        }

        color = backgroundColor
        // Zero x and y offsets spread the shadow evenly around every edge.
        setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
    }
}
