/*
 * Maps message type names to enum values by exact, case-sensitive match, falling back to
 * NOTIFICATION for null or unknown names.
 */
package messaging

enum class MessageType(
    private val nameValue: String
) {

    IAM(nameValue = "iam"),
    NOTIFICATION(nameValue = "notification");

    fun equalsName(otherName: String): Boolean {
        return nameValue == otherName
    }

    override fun toString(): String {
        return nameValue
    }

    companion object {
        @JvmStatic
        fun fromString(value: String?): MessageType {
            if (value != null) {
                // Names are distinct, so the reverse order does not change the result: "iam" gives
                // IAM, while "IAM" gives NOTIFICATION.
                MessageType.values().reversed().forEach { type ->
                    if (type.equalsName(value)) {
                        return type
                    }
                }
            }
        
            return NOTIFICATION
        }
    }
}
