package notificationreceivers

import app.background.navigation.IntentFactory

/**
 * What a tap on a reminder opens; the first handler is used.
 */
class NotificationHandlers(val handlers: Set<IntentFactory>)
