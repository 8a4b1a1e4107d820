/*
 * Runs a subscription restore in a viewModelScope coroutine: it marks restoreResult as Loading,
 * waits, maps the RestoreResult from appContext.g() into a Result, then refreshes the subscriber
 * flag.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import com.bramerel.editor.data_subscription.model.RestoreResult
import com.bramerel.editor.feature_settings.SettingsFragmentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import result.Result

fun SettingsFragmentViewModel.restoreSubscription() {
    viewModelScope.launch {
        mutableState.value = currentState.copy(restoreResult = Result.Loading)

        // Keeps the Loading state visible for one second before the call.
        delay(1000)

        val result = appContext.g()

        mutableState.value = currentState.copy(restoreResult = when (result) {
            is RestoreResult.Error -> Result.Error(result.throwable)
            is RestoreResult.Success -> Result.Success(result.hasSubscription)
        })

        // Launches its own coroutine, so this one does not wait for the flag update.
        reloadSubscriberInfo()
    }
}
