/*
 * A stored login; isInvalid flags an empty userId or a loginTime of 0.
 */
package app.login

data class LoginPreferencesInfo(
    val userId: String,
    val loginTime: Long,
) {
    fun isInvalid(): Boolean = userId.isEmpty() || loginTime == 0L
}
