/*
 * display reads the abstract getters in order: it creates the channel on O and later, then builds
 * the tap intent, then builds the notification on that channel and posts it.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.background.navigation.IntentFactory
import com.bramerel.editor.evtenex.R

/**
 * A notification the app posts itself: each type gives its id, channel, texts and channel texts;
 * a tap opens what the navigation builds.
 */
abstract class PushNotification(
    private val context: Context,
    private val navigation: IntentFactory
) {
    /**
     * This id serves as both the PendingIntent request code and the notify id, so two types with
     * the same id replace each other's notification and tap intent.
     */
    abstract fun getNotificationId(): Int

    abstract fun getChannelId(): String

    abstract fun getTitle(): String?

    abstract fun getBody(): String?

    abstract fun getChannelTitleRes(): Int

    abstract fun getChannelDescriptionRes(): Int

    fun display() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26 (O); below that, the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getChannelId(),
                context.getString(getChannelTitleRes()),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = context.getString(getChannelDescriptionRes())
            manager.createNotificationChannel(channel)
        }
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with the same request
        // code, and FLAG_IMMUTABLE is required from API 31.
        val contentIntent = PendingIntent.getActivity(
            context,
            getNotificationId(),
            navigation.createIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, getChannelId())
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getTitle())
            .setContentText(getBody())
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(getNotificationId(), notification)
    }
}
