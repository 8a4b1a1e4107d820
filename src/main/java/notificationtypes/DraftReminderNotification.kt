package notificationtypes

import android.content.Context
import app.editor.ProjectDataMapper
import com.bramerel.editor.evtenex.R
import java.util.concurrent.TimeUnit
import notifications.NotificationChannelConfig
import notifications.ReminderNotification

/**
 * Reminds the user to finish a draft, a week after the app was last opened.
 */
class DraftReminderNotification(
    context: Context,
    config: NotificationChannelConfig,
    val appHelper: ProjectDataMapper
) : ReminderNotification(context, config) {
    override val id: Int = 103

    override val delayMillis: Long = TimeUnit.DAYS.toMillis(7)

    override fun getTitle(): String = context.getString(R.string.notification_draft_reminder_title)

    override fun getText(): String = context.getString(R.string.notification_draft_reminder_text)
}
