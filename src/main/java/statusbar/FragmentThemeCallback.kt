/*
 * Reports a status bar theme whenever a fragment resumes: theme providers give their own, other
 * content fragments get the light one, and navigation hosts and dialogs report nothing.
 */
package statusbar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Лифцикл коллбек для устаноки цвета статусбара
 * */
class FragmentThemeCallback(
    private val callback: (StatusBarTheme) -> Unit,
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is NavHostFragment,
            is DialogFragment -> {
                // Skipping these leaves the theme reported by the content fragment in place.
                return
            }
            is StatusBarThemeProvider -> {
                val theme = fragment.getStatusBarTheme()
                callback(theme)
            }
            else -> {
                callback(StatusBarTheme(isLight = true))
            }
        }
    }
}
