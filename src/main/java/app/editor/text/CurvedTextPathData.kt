/*
 * Holds a text path with its bounds and four paddings, defaulting to an empty Path, an empty RectF
 * and zeros.
 */
package app.editor.text

import android.graphics.Path
import android.graphics.RectF

data class CurvedTextPathData(
    val curvedTextPath: Path = Path(),
    val curvedTextPathBounds: RectF = RectF(),
    val curvedPaddingLeft: Float = 0F,
    val curvedPaddingTop: Float = 0F,
    val curvedPaddingRight: Float = 0F,
    val curvedPaddingBottom: Float = 0F
)
