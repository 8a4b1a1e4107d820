/*
 * For each reminder type, packs its texts, channel and one shared tap intent into a broadcast for
 * ReminderReceiver, then sets a one-shot alarm at the current time plus the type's delay.
 */
package notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import auth.UserAuthRepository
import notificationgroups.NotificationTypes
import notificationreceivers.NotificationHandlers
import notificationreceivers.ReminderReceiver

/**
 * Sets an alarm for each reminder type, counted from now, for a signed-in user; scheduling again
 * moves the reminders on. A user who has not signed in gets none.
 */
class NotificationScheduler(
    private val context: Context,
    private val userRepository: UserAuthRepository,
    private val notificationTypes: NotificationTypes,
    private val notificationHandlers: NotificationHandlers
) {
    fun schedule() {
        // An invalid session returns before any alarm is set, and alarms set earlier are left in
        // place.
        if (userRepository.sessionStorageManager.currentSession().isInvalid()) return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Only the first handler in the set's iteration order is used, for every type; with no
        // handler the extra is null and reminders have no tap action.
        val open = notificationHandlers.handlers.firstOrNull()?.createIntent(context)
        for (type in notificationTypes.types) {
            val intent = Intent(context, ReminderReceiver::class.java)
                .putExtra(ReminderReceiver.EXTRA_ID, type.id)
                .putExtra(ReminderReceiver.EXTRA_TITLE, type.getTitle())
                .putExtra(ReminderReceiver.EXTRA_TEXT, type.getText())
                .putExtra(ReminderReceiver.EXTRA_CHANNEL_ID, type.config.channelId)
                .putExtra(ReminderReceiver.EXTRA_CHANNEL_TITLE, context.getString(type.config.channelTitleRes))
                .putExtra(ReminderReceiver.EXTRA_IMPORTANCE, type.config.importance)
                .putExtra(ReminderReceiver.EXTRA_OPEN_INTENT, open)
            // The type id is the request code, so scheduling the same type again updates the same
            // PendingIntent, and set replaces its alarm.
            val alarm = PendingIntent.getBroadcast(
                context, type.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // RTC alarms don't wake the device, and set is inexact from API 19, so a reminder may
            // show later than its delay.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + type.delayMillis, alarm)
        }
    }
}
