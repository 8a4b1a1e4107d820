/*
 * Image loader callback for a BackgroundView: it stores the loaded bitmap on the view and refits
 * it, and ignores error and set events.
 */
package editor.view

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.drawable.DrawableCallback

class BackgroundImageTarget(
    private val owner: BackgroundView
) : DrawableCallback {

    override fun onDrawableLoaded(drawable: Drawable) {
        // Throws ClassCastException if the loader delivers anything other than a BitmapDrawable.
        owner.bitmap = (drawable as BitmapDrawable).bitmap
        owner.fitBitmapToBounds()
    }

    override fun onDrawableError(drawable: Drawable) {
    }

    override fun onDrawableSet(drawable: Drawable) {
    }
}
