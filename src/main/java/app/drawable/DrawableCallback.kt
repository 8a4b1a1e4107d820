package app.drawable

import android.graphics.drawable.Drawable

/**
 * Callbacks for a drawable being set, cleared, or failing to load.
 */
interface DrawableCallback {
    fun onDrawableSet(drawable: Drawable)
    fun onDrawableCleared(drawable: Drawable)
    fun onDrawableError(drawable: Drawable)
}
