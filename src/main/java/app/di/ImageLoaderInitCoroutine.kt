/*
 * Waits on the remote config loading flow and applies the image sources each time it emits true.
 */
package app.di

import com.bramerel.editor.evtenex.EvtenexApplication
import kotlinx.coroutines.flow.collectLatest

internal suspend fun imageLoaderInitCoroutine(application: EvtenexApplication) {
    application.remoteConfigController.loading.collectLatest { showApp ->
        if (showApp)
            application.imageLoaderInitializer.applyImageSources()
    }
}
