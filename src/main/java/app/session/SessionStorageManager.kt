package app.session

import app.login.LoginPreferencesInfo
import app.prefs.SharedPreferencesStore

/**
 * Reads the stored login; with none stored it is an empty, invalid one.
 */
class SessionStorageManager internal constructor(
    private val preferencesStore: SharedPreferencesStore<LoginPreferencesInfo>
) {
    internal fun currentSession(): LoginPreferencesInfo =
        preferencesStore.get(
            SharedPrefHelper.KEY_LOGIN_PREFERENCES,
            LoginPreferencesInfo("", 0L),
            LoginPreferencesInfo::class.java
        )
}
