package app.session

import app.login.LoginPreferencesInfo
import app.prefs.SharedPreferencesStore

/**
 * Writes the stored login (KEY_LOGIN_PREFERENCES) after a sign-in.
 */
class SharedPrefHelper internal constructor(
    internal val preferencesStore: SharedPreferencesStore<LoginPreferencesInfo>
) {
    /**
     * Stores an empty login, which reads back as invalid.
     */
    fun clearLoginPreferences() {
        preferencesStore.put(KEY_LOGIN_PREFERENCES, LoginPreferencesInfo("", 0L))
    }

    companion object {
        const val KEY_LOGIN_PREFERENCES = "KEY_LOGIN_PREFERENCES"
    }
}
