package logging

import com.onesignal.OneSignal
import startup.Initializer

/**
 * Keeps the push SDK's log to warnings and shows none of it on screen.
 */
class LoggingInitializer : Initializer {
    override fun init() {
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.WARN, OneSignal.LOG_LEVEL.NONE)
    }
}
