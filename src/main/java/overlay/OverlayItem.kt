package overlay

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * One mask of a frame overlay while the overlay is put together: its label (the mask's URL), its
 * local file path, its decoded bitmap and the bounds of the mask's shape inside that bitmap.
 */
data class OverlayItem(
    val labelName: String,
    val path: String,
    val bitmap: Bitmap?,
    val rect: RectF
)
