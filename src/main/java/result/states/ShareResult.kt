/*
 * States of sharing; only Ready carries the file to share.
 */
package result.states

import java.io.File

sealed class ShareResult {
    object Pending : ShareResult()
    object Failed : ShareResult()
    data class Ready(val file: File) : ShareResult()
}
