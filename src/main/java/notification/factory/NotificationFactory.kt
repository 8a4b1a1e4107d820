package notification.factory

import notification.PushNotification
import org.json.JSONObject

/**
 * Builds the notification for one push type from its payload, or null when it should not show.
 */
interface NotificationFactory {
    fun createNotification(jsonObject: JSONObject?): PushNotification?
}
