/*
 * Maps each shareable content kind to its wildcard MIME type string.
 */
package app.share2

enum class MimeType(val mime: String) {
    IMAGE("image/*"),
    TEXT("text/*"),
}
