/*
 * Holds the text of a file extension as a value type.
 */
package app.filetype

data class FileExtension(
    val extensionText: String
)
