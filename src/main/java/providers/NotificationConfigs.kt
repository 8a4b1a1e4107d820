/*
 * Builds a new NotificationChannelConfig on each call from a fixed channel id, a title string
 * resource and default importance; @JvmStatic lets Java call it statically.
 */
package providers

import android.app.NotificationManager
import com.bramerel.editor.evtenex.R
import notifications.NotificationChannelConfig

/**
 * The reminders' channel, shared by every reminder type.
 */
object NotificationConfigs {
    @JvmStatic
    fun create(): NotificationChannelConfig = NotificationChannelConfig(
        "reminders",
        R.string.notification_reminder_channel_title,
        NotificationManager.IMPORTANCE_DEFAULT
    )
}
