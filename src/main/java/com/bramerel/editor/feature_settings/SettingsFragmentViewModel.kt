/*
 * Builds the settings screen state. It starts from defaults, loads the theme and notification
 * settings synchronously in init, then launches two coroutines: one fills in the user id once, and
 * the other keeps isUserSubscribed following appContext's flow. Every update copies the current
 * value and calls setValue, which must run on the main thread.
 */
package com.bramerel.editor.feature_settings

import androidx.appcompat.widget.l_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.UserAuthRepository
import com.bramerel.editor.evtenex.R
import app.editor.ProjectDataMapper
import kotlinx.coroutines.launch
import notifications.NotificationSettings
import app.settings.SettingsFragmentViewState
import theme.AppTheme
import themedata.AppThemeRepository

class SettingsFragmentViewModel(
    val appContext : l_2,
    private val userAuthRepository : UserAuthRepository,
    private val appThemeRepository : AppThemeRepository,
    private val notificationSettingsRepository : ProjectDataMapper,
) : ViewModel() {
    /**
     * Defaults are shown until init replaces them; userID stays empty until the coroutine below
     * sets it.
     */
    val mutableState : MutableLiveData<SettingsFragmentViewState> = MutableLiveData(
        SettingsFragmentViewState(
            isUserSubscribed = false,
            userID = "",
            proCoverRes = R.drawable.settings_pro_cover,
            restoreResult = null,
            appTheme = AppTheme.SYSTEM_THEME,
            notificationSettingsData = NotificationSettings(),
        ),
    )

    val viewState : LiveData<SettingsFragmentViewState> = mutableState

    // The names the settings listeners and coroutines read the state and collaborators by.
    val currentState : SettingsFragmentViewState @JvmName("readCurrentState") get() = getCurrentState()
    val themePreferences : AppThemeRepository get() = appThemeRepository
    val userIdProvider : UserAuthRepository get() = userAuthRepository
    @JvmField val repository : ProjectDataMapper = notificationSettingsRepository

    fun getCurrentState() : SettingsFragmentViewState {
        return mutableState.value!!
    }

    init {
        // This runs before either coroutine starts, so their later copies keep the loaded theme
        // and notification settings.
        mutableState.setValue(
            getCurrentState().copy(
                appTheme = appThemeRepository.getAppTheme(),
                notificationSettingsData = notificationSettingsRepository.loadNotificationSettings(),
            ),
        )

        viewModelScope.launch {
            val userInfo = userAuthRepository.getCurrentUserId()
            mutableState.setValue(
                getCurrentState().copy(
                    userID = userInfo ?: "",
                ),
            )
        }

        viewModelScope.launch {
            // Each emission overwrites only isUserSubscribed; an emission that is not a Boolean
            // makes the cast throw.
            appContext.d().collect { isLoggedIn ->
                mutableState.setValue(
                    getCurrentState().copy(
                        isUserSubscribed = isLoggedIn as Boolean,
                    ),
                )
            }
        }
    }
}
