package cleanup

import app.cache.reset.CacheResetAction
import silentaction.SilentActionSet
import com.bramerel.editor.data_push.PushNotificationService
import startup.Initializer

/**
 * Gives the push service its handler for the silent cache-reset action at start.
 */
class CacheCleanupInitializer : Initializer {
    override fun init() {
        PushNotificationService.silentActionHandlers = SilentActionSet(setOf(CacheResetAction()))
    }
}
