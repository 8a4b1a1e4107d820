package app.drawable

import android.graphics.drawable.Drawable

/**
 * Callbacks of an image load: its placeholder set, the loaded drawable, or the error drawable.
 */
interface DrawableCallback {
    fun onDrawableSet(drawable: Drawable)
    fun onDrawableLoaded(drawable: Drawable)
    fun onDrawableError(drawable: Drawable)
}
