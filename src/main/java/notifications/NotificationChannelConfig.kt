package notifications

/**
 * The channel a local notification is posted on.
 */
data class NotificationChannelConfig(
    val channelId: String,
    val channelTitleRes: Int,
    val importance: Int
)
