/*
 * States of a save; only Saved carries the written file.
 */
package result.states

import java.io.File

sealed class SaveResult {
    object Idle : SaveResult()
    object Saving : SaveResult()
    data class Saved(val file: File) : SaveResult()
    object Failed : SaveResult()
}
