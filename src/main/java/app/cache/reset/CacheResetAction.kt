package app.cache.reset

import android.util.Log
import bravirel.BraviRelListener

/**
 * Responds to a silent action by writing one verbose log entry under the tag "TEST".
 */
class CacheResetAction: BraviRelListener {

    override fun onBraviRel() {
        Log.v("TEST", "executing reset cache silent action")
    }
}
