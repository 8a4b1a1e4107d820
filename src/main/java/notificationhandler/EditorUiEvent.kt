package notificationhandler

import notification.factory.NotificationFactory

/**
 * The notification factories the push service picks from, one per push type.
 */
class EditorUiEvent(
    val factories: Set<NotificationFactory>,
)
