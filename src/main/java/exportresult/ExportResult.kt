package exportresult

/**
 * The outcome of writing an exported file: the written file's path, or the error that stopped it.
 */
sealed class ExportResult {
    data class ExportSuccess(@JvmField val filePath: String) : ExportResult() {
        /** The name the template creator reads the path by. */
        val path: String get() = filePath
    }
    data class ExportFailure(@JvmField val exception: Throwable) : ExportResult()
}
