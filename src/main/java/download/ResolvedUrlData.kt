/*
 * Immutable value pairing a file name and extension with originalUrl.
 */
package download

import app.filetype.FileExtension

data class ResolvedUrlData(
    val fileName: String,
    val fileExtension: FileExtension,
    val originalUrl: String,
)
