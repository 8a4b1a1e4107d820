package bounds

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF

/**
 * Finds where a frame mask shows: the smallest rect, in mask pixels, holding every pixel that is
 * not fully transparent. A mask with no such pixel (or no mask) gives an empty rect.
 */
class MaskBoundsDetector {

    fun detectBounds(mask: Bitmap?): RectF {
        mask ?: return RectF()
        val width = mask.width
        val height = mask.height
        val pixels = IntArray(width * height)
        mask.getPixels(pixels, 0, width, 0, 0, width, height)
        var left = width
        var top = height
        var right = -1
        var bottom = -1
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }
        if (right < 0) return RectF()
        return RectF(left.toFloat(), top.toFloat(), (right + 1).toFloat(), (bottom + 1).toFloat())
    }
}
