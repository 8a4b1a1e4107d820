/*
 * Fills the view state's userID from userIdProvider inside a viewModelScope coroutine.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import com.bramerel.editor.feature_settings.SettingsFragmentViewModel
import kotlinx.coroutines.launch

fun SettingsFragmentViewModel.loadUserInfo() {
    viewModelScope.launch {
        with (userIdProvider) {
            // A null ID leaves the state untouched.
            getUserId()?.let {
                mutableState.value = currentState.copy(userID = it)
            }
        }
    }
}
