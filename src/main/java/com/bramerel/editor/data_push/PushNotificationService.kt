/*
 * Handles incoming OneSignal remote notifications. It drops them when the user's session is
 * invalid, runs a matching silent action, builds and shows an in-app notification through a
 * factory chosen by type, and decides whether the system notification is suppressed. Its
 * collaborators come from three static companion fields that the app must set before notifications
 * arrive. Each null field skips its step, and a null sessionGate skips the session check.
 */
package com.bramerel.editor.data_push

import android.content.Context
import androidx.annotation.Keep
import auth.UserAuthRepository
import app.cache.reset.CacheResetAction
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import notification.factory.CategoryNotificationFactory
import notification.factory.CollectionNotificationFactory
import notification.factory.DefaultNotificationFactory
import notificationhandler.EditorUiEvent
import app.push.NotificationType
import silentaction.SilentAction
import silentaction.SilentActionSet

@Keep
class PushNotificationService : OneSignal.OSRemoteNotificationReceivedHandler {

    override fun remoteNotificationReceived(ctx: Context?, receivedEvent: OSNotificationReceivedEvent?) {
        // A missing sessionGate counts as not expired, so processing continues.
        val isUserSessionExpired = sessionGate?.let { authRepo ->
            authRepo.sessionStorageManager.currentSession().isInvalid()
        } ?: false
        if (isUserSessionExpired) return

        // 从接收到的通知事件中获取额外数据
        val extraData = receivedEvent?.notification?.additionalData

        // 处理静默操作
        silentActionHandlers?.let { sActions ->
            val matchedSilentAction = if (extraData?.has("braviRelType") == true)
                // A match needs the payload value to equal the text of silentActionValue. A value
                // of another type, such as a number, never matches.
                SilentAction.values().find {
                    it.silentActionValue.toString() == extraData.get("braviRelType")
                }
            else null

            // RESET_CACHE is the only silent action handled here. The first CacheResetAction in
            // the set is used, and if none is registered nothing runs.
            val matchedSilentActionListener = when (matchedSilentAction) {
                SilentAction.RESET_CACHE -> {
                    sActions.silentActionSet.find {
                        it is CacheResetAction
                    }
                }

                null -> null
            }

            matchedSilentActionListener?.onSilentAction()
        }

        // 处理普通通知
        notificationHandlers?.let { notification ->
            val matchedNotification = if (extraData?.has("notificationType") == true)
                // Types are matched the same way, by comparing the text of notificationId with the
                // raw payload value.
                NotificationType.values().find {
                    it.notificationId.toString() == extraData.get("notificationType")
                }
            else null

            val matchedNotificationFactory = when (matchedNotification) {
                NotificationType.DEFAULT -> {
                    notification.factories.find {
                        it is DefaultNotificationFactory
                    }
                }

                NotificationType.NEW_COLLECTION_AVAILABLE -> {
                    notification.factories.find {
                        it is CollectionNotificationFactory
                    }
                }
                NotificationType.NEW_CATEGORY_AVAILABLE -> {
                    notification.factories.find {
                        it is CategoryNotificationFactory
                    }
                }
                null -> null
            }

            // A factory is found only when the notificationType key matched, so extraData is not
            // null here.
            val pushNotificationResult = matchedNotificationFactory?.createNotification(extraData)

            pushNotificationResult?.display()
        }

        // 决定是否显示系统通知
        val shouldShowSystemNotification = if (extraData?.has("showSystemNotification") == true)
            // A missing key, a failed read or any text other than "true" (letter case ignored)
            // gives false.
            runCatching {
                extraData.get("showSystemNotification").toString().toBoolean()
            }.getOrDefault(false)
        else false

        // Completing with null tells OneSignal not to show the system notification. When the flag
        // is true, this method does not call complete.
        if (!shouldShowSystemNotification) {
            receivedEvent?.complete(null)
        }
    }

    companion object {

        /**
         * These are static so that Java code and app setup can assign them.
         */
        @JvmField
        var sessionGate: UserAuthRepository? = null
        @JvmField
        var notificationHandlers: EditorUiEvent? = null
        @JvmField
        var silentActionHandlers: SilentActionSet? = null
    }
}
