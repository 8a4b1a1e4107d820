/*
 * Request to load a bitmap from a file path, with maximum width and height defaulting to 800.
 */
package bitmap

data class BitmapLoaderRequest(
    val filePath: String?,
    val maxWidth: Int = 800,
    val maxHeight: Int = 800
)
