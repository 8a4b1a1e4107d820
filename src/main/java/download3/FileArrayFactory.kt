/*
 * Supplies a fresh null-filled array with one slot per source flow.
 */
package download3

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow

internal class FileArrayFactory(
    private val sources: Array<Flow<DownloadFileState?>>
) : () -> Array<DownloadFileState?> {
    override fun invoke() = arrayOfNulls<DownloadFileState>(sources.size)
}
