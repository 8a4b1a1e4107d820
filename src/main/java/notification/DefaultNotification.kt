/*
 * Default-type push notification: gives PushNotification the DEFAULT type's id, a channel id built
 * from that same number, the title and body exactly as passed in, and the default channel's title
 * and description string resources.
 */
package notification

import android.content.Context
import app.background.navigation.IntentFactory
import app.push.NotificationType
import com.bramerel.editor.evtenex.R

class DefaultNotification(
    context: Context,
    private val navigation: IntentFactory,
    private val title: String?,
    private val body: String?
) : PushNotification(context, navigation) {
    override fun getNotificationId(): Int {
        return NotificationType.DEFAULT.notificationId
    }

    /**
     * The channel id is the notification id as text, so every default notification lands on one
     * channel.
     */
    override fun getChannelId(): String {
        return NotificationType.DEFAULT.notificationId.toString()
    }

    /**
     * Title and body may be null and are returned unchanged.
     */
    override fun getTitle(): String? {
        return title
    }

    override fun getBody(): String? {
        return body
    }

    override fun getChannelTitleRes(): Int {
        return R.string.notification_type_default_channel_title
    }

    override fun getChannelDescriptionRes(): Int {
        return R.string.notification_type_default_channel_description
    }
}
