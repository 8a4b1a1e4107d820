package notificationtypes

import android.content.Context
import app.editor.ProjectDataMapper
import com.bramerel.editor.evtenex.R
import java.util.concurrent.TimeUnit
import notifications.NotificationChannelConfig
import notifications.ReminderNotification

/**
 * Reminds the user of the projects they saved, three days after the app was last opened.
 */
class ProjectReminderNotification(
    context: Context,
    config: NotificationChannelConfig,
    val appHelper: ProjectDataMapper
) : ReminderNotification(context, config) {
    override val id: Int = 102

    override val delayMillis: Long = TimeUnit.DAYS.toMillis(3)

    override fun getTitle(): String = context.getString(R.string.notification_project_reminder_title)

    override fun getText(): String = context.getString(R.string.notification_project_reminder_text)
}
