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
    private val app : l_2,
    private val userAuthRepository : UserAuthRepository,
    private val appThemeRepository : AppThemeRepository,
    private val notificationSettingsRepository : ProjectDataMapper,
) : ViewModel() {
    /**
     * These are placeholder values shown until the repositories respond: logged out, an empty
     * email and the system theme.
     */
    private val mutableState : MutableLiveData<SettingsFragmentViewState> = MutableLiveData(
        SettingsFragmentViewState(
            isLoggedIn = false,
            userEmail = "",
            avatarImageSrc = R.drawable.settings_pro_cover,
            subscriptionStateLabel = null,
            appTheme = AppTheme.SYSTEM_THEME,
            notificationSettingsData = NotificationSettings(),
        ),
    )

    val viewState : LiveData<SettingsFragmentViewState> = mutableState

    fun getCurrentState() : SettingsFragmentViewState {
        // The value is not null because mutableState starts with an initial state.
        return mutableState.value!!
    }

    /**
     * This block must stay below mutableState's declaration. If it were placed above,
     * getCurrentState would read the property before it is assigned.
     */
    init {
        mutableState.j(
            getCurrentState().copy(
                appTheme = appThemeRepository.getAppTheme(),
                notificationSettingsData = notificationSettingsRepository.getNotificationSettings(),
            ),
        )

        // The email and login-state updates run independently. Each one copies the state current
        // at that moment, so it changes only its own field.
        viewModelScope.launch {
            val userInfo = userAuthRepository.getUserInfo()
            mutableState.j(
                getCurrentState().copy(
                    userEmail = userInfo?.email ?: "",
                ),
            )
        }

        viewModelScope.launch {
            app.d().collect { isLoggedIn ->
                mutableState.j(
                    getCurrentState().copy(
                        isLoggedIn = isLoggedIn as Boolean,
                    ),
                )
            }
        }
    }
}
