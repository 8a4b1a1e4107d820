/*
 * Shares one process-wide LRU cache among callers, and a miss returns null, so callers build the
 * value and put it in themselves.
 */
package app.editor.text

import android.util.LruCache

object LayoutCache {

    val layoutCache: LruCache<Any, Any> =
        object : LruCache<Any, Any>(50) {
            override fun create(key: Any): Any? {
                return null
            }

            override fun entryRemoved(
                evicted: Boolean,
                key: Any,
                oldValue: Any,
                newValue: Any?
            ) {
            }

            // Each entry counts as one, so the limit of 50 is a count of entries.
            override fun sizeOf(key: Any, value: Any): Int {
                return 1
            }
        }
}
