/*
 * Contract that turns a loaded value and its image-load options into a cache-key string.
 */
package cachekey

import coil.request.Options as ImageLoadContext

interface CacheKeyFactory<T> {
    fun createKey(value: T, context: ImageLoadContext): String
}
