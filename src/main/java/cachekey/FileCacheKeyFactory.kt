/*
 * Builds cache keys for File values from the path, with the last-modified time appended when
 * includeModified is set, so a changed file gets a new key.
 */
package cachekey

import coil.request.Options as ImageLoadContext
import java.io.File

class FileCacheKeyFactory(val includeModified: Boolean) : CacheKeyFactory<Any> {

    override fun createKey(value: Any, context: ImageLoadContext): String {
        // Any value that is not a File throws ClassCastException here.
        val file = value as File
        return if (includeModified) {
            "${file.path}:${file.lastModified()}"
        } else {
            file.path
        }
    }
}
