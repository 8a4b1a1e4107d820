/*
 * Supplies one reminder type to the ReminderNotification base: a fixed id, a one-day delay in
 * milliseconds, and a title and text read from string resources through the base's context.
 */
package notificationtypes

import android.content.Context
import com.bramerel.editor.evtenex.R
import java.util.concurrent.TimeUnit
import notifications.NotificationChannelConfig
import notifications.ReminderNotification

/**
 * Asks the user back a day after the app was last opened.
 */
class DailyReminderNotification(
    context: Context,
    config: NotificationChannelConfig
) : ReminderNotification(context, config) {
    /**
     * Differs from the project (102) and draft (103) reminder ids.
     */
    override val id: Int = 101

    override val delayMillis: Long = TimeUnit.DAYS.toMillis(1)

    override fun getTitle(): String = context.getString(R.string.notification_daily_reminder_title)

    override fun getText(): String = context.getString(R.string.notification_daily_reminder_text)
}
