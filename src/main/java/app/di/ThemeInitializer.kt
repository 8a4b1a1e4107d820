package app.di

import androidx.appcompat.app.AppCompatDelegate
import app.prefs.SharedPreferencesStore
import theme.AppTheme
import themedata.AppThemeRepository
import wrappers.DelegateWrapper

/**
 * Applies the theme saved in the settings (KEY_DARK_MODE_PREFERENCES) when the app starts, the way
 * the settings screen applies a new choice.
 */
class ThemeInitializer(private val themeStore: DelegateWrapper<SharedPreferencesStore<String>>) {
    fun init() {
        when (AppThemeRepository(themeStore.delegate).getAppTheme()) {
            AppTheme.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            AppTheme.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
