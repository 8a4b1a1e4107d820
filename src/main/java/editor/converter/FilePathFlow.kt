/*
 * Adapts a flow of DownloadFileState into a flow of file path strings: each collect call collects
 * the upstream once, and FilePathCollector forwards each upstream value's filePath downstream, in
 * the same order.
 */
package editor.converter

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilePathFlow(
    private val upstream: Flow<DownloadFileState>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        val filePathCollector = FilePathCollector(collector)
        upstream.collect(filePathCollector)
    }

    class FilePathCollector(
        val collector: FlowCollector<String>
    ) : FlowCollector<DownloadFileState> {

        override suspend fun emit(value: DownloadFileState) {
            collector.emit(value.filePath)
        }
    }

}
