/*
 * Builds cache keys from Uri values. Android resource URIs get the current night-mode bits
 * appended, so light and dark variants of a resource are cached apart.
 */
package cachekey

import android.content.res.Configuration
import android.net.Uri
import coil.request.Options as ImageLoadContext

class UriCacheKeyFactory : CacheKeyFactory<Any> {
    override fun createKey(value: Any, context: ImageLoadContext): String {
        val uri = value as Uri
        return if ("android.resource" == uri.scheme) {
            val uiMode = context.context.resources.configuration.uiMode
            // Masking keeps only the night bits, for example suffix 32 in night mode and 16
            // outside it.
            uri.toString() + "-" + (uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
    }
}
