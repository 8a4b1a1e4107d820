/*
 * Describes a file to share, its MIME type and an optional target app.
 */
package app.share2

data class ShareIntentRequest(
    val filePath: String,
    val mimeType: MimeType,
    val specificPackageName: ShareTarget?,
)
