/*
 * Builds and posts a notification entirely from the broadcast's extras, which
 * NotificationScheduler puts under the companion's keys; a broadcast with no channel id is
 * dropped.
 */
package notificationreceivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bramerel.editor.evtenex.R

/**
 * Posts a reminder when its alarm goes off; the alarm's intent carries the texts, the channel and
 * the intent a tap opens.
 */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing id defaults to 0, which then serves as both the notification id and the
        // PendingIntent request code.
        val id = intent.getIntExtra(EXTRA_ID, 0)
        val channelId = intent.getStringExtra(EXTRA_CHANNEL_ID) ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On API 26 and later, the channel is created from the extras, and its importance falls
        // back to IMPORTANCE_DEFAULT when that extra is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    intent.getStringExtra(EXTRA_CHANNEL_TITLE),
                    intent.getIntExtra(EXTRA_IMPORTANCE, NotificationManager.IMPORTANCE_DEFAULT)
                )
            )
        }
        // The typed replacement for getParcelableExtra needs API 33, so the deprecated form is
        // used.
        @Suppress("DEPRECATION")
        val open = intent.getParcelableExtra<Intent>(EXTRA_OPEN_INTENT)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
            .setContentText(intent.getStringExtra(EXTRA_TEXT))
            .setAutoCancel(true)
        // Without an open intent, the notification is posted with no tap action.
        if (open != null) {
            notification.setContentIntent(
                PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        manager.notify(id, notification.build())
    }

    /**
     * NotificationScheduler must put each extra under exactly these names for the receiver to find
     * it.
     */
    companion object {
        const val EXTRA_ID = "notification_id"
        const val EXTRA_TITLE = "notification_title"
        const val EXTRA_TEXT = "notification_text"
        const val EXTRA_CHANNEL_ID = "notification_channel_id"
        const val EXTRA_CHANNEL_TITLE = "notification_channel_title"
        const val EXTRA_IMPORTANCE = "notification_importance"
        const val EXTRA_OPEN_INTENT = "notification_open_intent"
    }
}
