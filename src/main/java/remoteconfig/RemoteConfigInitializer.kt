package remoteconfig

import android.content.Context
import app.analytics.FirebaseAppHolder
import com.bramerel.editor.evtenex.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import startup.Initializer
import store.DataAccess

/**
 * Puts the bundled remote-config defaults (R.xml.remote_config_defaults) in place at start, so
 * every read before the first fetch gets them. The fetch itself is RemoteConfigController's.
 */
class RemoteConfigInitializer(
    private val context: Context,
    private val dataAccess: DataAccess<Context>
) : Initializer {
    override fun init() {
        FirebaseRemoteConfig.getInstance(FirebaseAppHolder.app!!).setDefaultsAsync(R.xml.remote_config_defaults)
    }
}
