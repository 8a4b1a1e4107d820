package notificationgroups

import notifications.ReminderNotification

/**
 * The reminder types the scheduler sets up.
 */
class NotificationTypes(val types: Set<ReminderNotification>)
