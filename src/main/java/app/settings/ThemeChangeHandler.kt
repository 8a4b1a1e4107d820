/*
 * Applies a theme chosen on the settings screen. It saves the theme, switches AppCompat's default
 * night mode to match, then records the theme in the view state. Because it is a function type, it
 * can be passed as an (AppTheme) -> Unit callback.
 */
package app.settings

import androidx.appcompat.app.AppCompatDelegate
import com.bramerel.editor.feature_settings.SettingsFragment
import theme.AppTheme

class ThemeChangeHandler(private val fragment: SettingsFragment) : (AppTheme) -> Unit {
    override fun invoke(appTheme: AppTheme) {
        with(fragment.viewModel) {
            // The theme is saved by its enum name, so renaming a constant changes the stored
            // value.
            themePreferences.store.put("KEY_DARK_MODE_PREFERENCES", appTheme.name)
            when (appTheme) {
                AppTheme.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                AppTheme.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                AppTheme.SYSTEM_THEME -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
                else -> {}
            }

            mutableState.value = currentState.copy(appTheme = appTheme)
        }
    }
}
