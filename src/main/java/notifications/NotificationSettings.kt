package notifications

/**
 * Whether new-template notifications are shown; stored under KEY_NOTIFICATION_SETTINGS_PREFERENCES.
 * They are on until the user turns them off.
 */
data class NotificationSettings(
    val enabled: Boolean = true
)
