package systemwindow

import android.view.Window
import androidx.core.view.WindowCompat

/**
<<<<<<< HEAD
 * Lets a screen draw behind the system bars (or not); the screen then pads itself by the insets.
=======
 * Whether the window's content is laid out inside the system bars (true) or behind them (false).
>>>>>>> main
 */
object WindowFitHelper {
    @JvmStatic
    fun setDecorFits(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
