package app.preview

import android.view.View

/**
 * Sizes a template preview to [width] and the height that keeps the project's aspect ratio, e.g.
 * width 500 for a 1080 x 1920 project gives a height of about 889.
 */
fun View.setImagePreview(width: Float, projectWidth: Float, projectHeight: Float) {
    val params = layoutParams
    params.width = width.toInt()
    params.height = (width * projectHeight / projectWidth).toInt()
    layoutParams = params
}
