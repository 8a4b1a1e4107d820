package notifications

import android.content.Context

/**
 * A local reminder: its id, how long after scheduling it shows, its texts and its channel.
 */
abstract class ReminderNotification(
    val context: Context,
    val config: NotificationChannelConfig
) {
    abstract val id: Int

    abstract val delayMillis: Long

    abstract fun getTitle(): String

    abstract fun getText(): String
}
