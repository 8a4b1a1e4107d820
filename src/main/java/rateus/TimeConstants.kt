/*
 * Day and week lengths in milliseconds: 86,400,000 and 604,800,000.
 */
package rateus

import java.util.concurrent.TimeUnit

object TimeConstants
{
    val dayMillis = TimeUnit.DAYS.toMillis(1)

    val weekMillis = TimeUnit.DAYS.toMillis(7)
}
