/*
 * Maps a URL string to an untyped value, or null.
 */
package app.imageurl

interface ImageUrlProvider {
    fun resolveUrl(url: String): Any?
}
