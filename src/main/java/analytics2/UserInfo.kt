/*
 * Carries a possibly null user id, printed under a custom name.
 */
package analytics2

data class UserInfo(
    val userId: String?
) {
    override fun toString(): String = "AnalyticsUserInfo(userId=$userId)"
}
