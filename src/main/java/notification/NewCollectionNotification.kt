/*
 * Push notification for a newly available collection. It supplies the NEW_COLLECTION_AVAILABLE
 * type's id, the same number as text for the channel id, the title and body from the constructor
 * and collection-specific channel string resources.
 */
package notification

import android.content.Context
import app.background.navigation.IntentFactory
import app.push.NotificationType
import com.bramerel.editor.evtenex.R

class NewCollectionNotification(
    context: Context,
    private val navigation: IntentFactory,
    private val title: String?,
    private val body: String?
) : PushNotification(context, navigation) {
    override fun getNotificationId(): Int {
        return NotificationType.NEW_COLLECTION_AVAILABLE.notificationId
    }

    /**
     * One channel per type: every new-collection notification shares this id, apart from other
     * notification types.
     */
    override fun getChannelId(): String {
        return NotificationType.NEW_COLLECTION_AVAILABLE.notificationId.toString()
    }

    /**
     * Title and body stay nullable and are handed back without change.
     */
    override fun getTitle(): String? {
        return title
    }

    override fun getBody(): String? {
        return body
    }

    override fun getChannelTitleRes(): Int {
        return R.string.notification_type_new_collection_channel_title
    }

    override fun getChannelDescriptionRes(): Int {
        return R.string.notification_type_new_collection_channel_description
    }
}
