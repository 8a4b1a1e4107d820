/*
 * Owns a Firebase Remote Config instance. On construction it registers XML defaults and a one-hour
 * minimum fetch interval, then launches fetchAndActivate in the given scope;
 * reloadRemoteConfigAsync launches another fetch. Each fetch suspends until the first of two
 * listeners resumes it and sets the loading flow.
 */
package app.remoteconfig

import app.analytics.FirebaseAppHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.bramerel.editor.evtenex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteConfigController(
    private val scope: CoroutineScope
) {
    /**
     * Throws during construction if FirebaseAppHolder.app is still null.
     */
    @JvmField val remoteConfig: FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance(FirebaseAppHolder.app!!)
    private val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()

    val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading

    init {
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(settings)
        scope.launch {
            fetchAndActivate()
        }
    }

    fun reloadRemoteConfigAsync() {
        scope.launch {
            fetchAndActivate()
        }
    }

    private suspend fun fetchAndActivate(): Boolean {
        return suspendCancellableCoroutine { cont ->
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(FetchCompleteListener(cont, this))
                .addOnFailureListener(FetchFailureListener(cont, this))

            // Cancellation only stops the waiting. The listeners then find the continuation
            // inactive and do nothing.
            cont.invokeOnCancellation(DiscardErrorLambda)
        }
    }

}
