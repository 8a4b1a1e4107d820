package cache

import android.text.TextPaint

/**
 * The text paints of the canvas, kept per item id so that the text drawers rebuilt for the same
 * item keep drawing with the same paints.
 */
class BitmapCache(initialCapacity: Int) {
    val fillPaints = HashMap<Int, TextPaint>(initialCapacity)
    val shadowPaints = HashMap<Int, TextPaint>(initialCapacity)
    val strokePaints = HashMap<Int, TextPaint>(initialCapacity)
}
