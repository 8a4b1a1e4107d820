/*
 * Emits the filePath of each download state from the upstream flow, keeping the upstream order
 * with no filtering. A new collector without state of its own wraps the downstream on every
 * collect.
 */
package editor.converter

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFilePathFlowThree(
    private val upstream: Flow<DownloadFileState>
) : Flow<String> {

    override suspend fun collect(downstream: FlowCollector<String>) {
        upstream.collect(MapFilePathCollectorThree(downstream))
    }

    class MapFilePathCollectorThree(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<DownloadFileState> {
        override suspend fun emit(value: DownloadFileState) {
            downstream.emit(value.filePath)
        }
    }
}
