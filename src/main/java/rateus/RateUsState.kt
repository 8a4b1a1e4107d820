/*
 * States saved by RateUsPreferences; IDLE is its load default.
 */
package rateus

enum class RateUsState
{
    IDLE,
    LIKED_IT,
    NOT_LIKED_IT,
    RATED,
    RATE_LATER,
    SEND_EMAIL,
    SEND_EMAIL_LATER,
}
