/*
 * Lists export formats, each with a file extension that includes the leading dot.
 */
package app.imageexport

enum class ImageFormat(val extensionName: String) {
    JPEG(".jpg"),
    PNG(".png"),
    JSON(".json"),
}
