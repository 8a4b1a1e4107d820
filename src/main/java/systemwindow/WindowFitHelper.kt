package systemwindow

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Lets a screen draw behind the system bars (or not); the screen then pads itself by the insets.
 */
object WindowFitHelper {
    @JvmStatic
    fun setDecorFits(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
