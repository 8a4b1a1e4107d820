package themedata

import app.prefs.SharedPreferencesStore
import theme.AppTheme

/**
 * The stored app theme, kept under KEY_DARK_MODE_PREFERENCES as the theme's name. Nothing stored
 * yet means the system theme.
 */
class AppThemeRepository(val store: SharedPreferencesStore<String>) {

    fun getAppTheme(): AppTheme =
        AppTheme.valueOf(store.get(KEY_DARK_MODE_PREFERENCES, AppTheme.SYSTEM_THEME.name, String::class.java))

    suspend fun currentTheme(): AppTheme = getAppTheme()

    companion object {
        const val KEY_DARK_MODE_PREFERENCES = "KEY_DARK_MODE_PREFERENCES"
    }
}
