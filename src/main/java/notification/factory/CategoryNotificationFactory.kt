/*
 * Builds a new-category push notification from a JSON payload, gated by the notification settings
 * that remoteConfig loads. It returns null when notifications are disabled, when the payload is
 * null, or when either category key is missing. Otherwise the category name fills the title
 * template, and a fixed description string is used.
 */
package notification.factory

import android.content.Context
import app.background.navigation.IntentFactory
import app.editor.ProjectDataMapper
import com.bramerel.editor.evtenex.R
import notification.NewCategoryNotification
import notification.PushNotification
import org.json.JSONObject

internal class CategoryNotificationFactory(
    private val appContext: Context,
    private val notificationHelper: IntentFactory,
    private val remoteConfig: ProjectDataMapper
) : NotificationFactory {

    override fun createNotification(jsonObject: JSONObject?): PushNotification? {
        // The enabled check runs before the payload is read, so while notifications are off even a
        // valid payload yields null.
        return if (remoteConfig.loadNotificationSettings().enabled) {
            if (jsonObject != null && jsonObject.has("KEY_CATEGORY_ID") && jsonObject.has(
                    "KEY_CATEGORY_NAME"
                )
            ) {
                NewCategoryNotification(
                    appContext,
                    notificationHelper,
                    appContext.getString(
                        R.string.notification_type_new_category_title,
                        jsonObject["KEY_CATEGORY_NAME"]
                    ),
                    appContext.getString(R.string.notification_type_new_category_description)
                )
            } else {
                null
            }
        } else {
            null
        }
    }
}
