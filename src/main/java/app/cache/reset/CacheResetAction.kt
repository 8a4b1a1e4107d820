/*
 * Responds to a silent action only by writing a verbose log line tagged TEST.
 */
package app.cache.reset

import android.util.Log
import silentaction.SilentActionListener

class CacheResetAction: SilentActionListener {

    override fun onSilentAction() {
        Log.v("TEST", "executing reset cache silent action")
    }
}
