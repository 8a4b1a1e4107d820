/*
 * Builds the fallback notification from fixed title and description strings. It ignores the JSON
 * payload entirely and never returns null, unlike the category and collection factories.
 */
package notification.factory

import android.content.Context
import app.background.navigation.IntentFactory
import com.bramerel.editor.evtenex.R
import notification.DefaultNotification
import notification.PushNotification
import org.json.JSONObject

internal class DefaultNotificationFactory(
    private val appContext: Context,
    private val notificationHelper: IntentFactory
) : NotificationFactory {

    override fun createNotification(jsonObject: JSONObject?): PushNotification {
        return DefaultNotification(
            appContext,
            notificationHelper,
            appContext.getString(R.string.notification_type_default_title),
            appContext.getString(R.string.notification_type_default_description)
        )
    }
}
