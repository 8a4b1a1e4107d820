/*
 * Immutable settings screen state, replaced whole via copy() on each update.
 */
package app.settings

import notifications.NotificationSettings
import result.Result
import theme.AppTheme

/**
 * restoreSubscription moves restoreResult from Loading to Error or Success.
 */
data class SettingsFragmentViewState internal constructor(
        val isUserSubscribed: Boolean,
        val userID: String,
        val proCoverRes: Int,
        val restoreResult: Result<Boolean>?,
        val appTheme: AppTheme,
        val notificationSettingsData: NotificationSettings
)
