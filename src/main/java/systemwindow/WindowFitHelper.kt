package systemwindow

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Whether the window's content is laid out inside the system bars (true) or behind them (false).
 */
object WindowFitHelper {
    @JvmStatic
    fun setDecorFits(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
