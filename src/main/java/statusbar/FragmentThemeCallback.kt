package statusbar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.m_2
import androidx.navigation.fragment.NavHostFragment
import e3.f_2
import uc.a_2
import y3.e_2

/**
 * Лифцикл коллбек для устаноки цвета статусбара
 * */
class FragmentThemeCallback(
    private val callback: (StatusBarTheme) -> Unit,
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * NavHostFragment and the listed fragment types return early, so they leave the last applied
     * theme unchanged.
     */
    override fun b(fm: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is NavHostFragment,
            is f_2,
            is m_2,
            is a_2,
            is e_2 -> {
                return
            }
            is StatusBarThemeProvider -> {
                val theme = fragment.getStatusBarTheme()
                callback(theme)
            }
            else -> {
                // A fragment that is not a StatusBarThemeProvider gets the light theme, meaning
                // dark status bar icons.
                callback(StatusBarTheme(isLight = true))
            }
        }
    }
}
