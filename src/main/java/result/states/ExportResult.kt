/*
 * States of an export; only Ready carries the produced file.
 */
package result.states

import java.io.File

sealed class ExportResult {
    object Pending : ExportResult()
    object Preparing : ExportResult()
    object Failed : ExportResult()
    data class Ready(val file: File) : ExportResult()
}
