package app.push

/**
 * The push types the app posts itself; the payload's notificationType carries the id as text.
 */
enum class NotificationType(val notificationId: Int) {
    DEFAULT(1),
    NEW_COLLECTION_AVAILABLE(2),
    NEW_CATEGORY_AVAILABLE(3)
}
