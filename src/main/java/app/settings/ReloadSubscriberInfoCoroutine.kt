/*
 * Refreshes isUserSubscribed in the view state from appContext.c() inside a viewModelScope
 * coroutine.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import com.bramerel.editor.feature_settings.SettingsFragmentViewModel
import kotlinx.coroutines.launch

fun SettingsFragmentViewModel.reloadSubscriberInfo() {
    viewModelScope.launch {
        // Copying currentState keeps every other field as it was.
        mutableState.value = currentState.copy(
                isUserSubscribed = appContext.c()
        )
    }
}
