/*
 * Holds the Android Context that FilterProcessor receives for rendering.
 */
package imagefilter

import android.content.Context

class RenderContext(
    val context: Context,
    scene: Int
)
