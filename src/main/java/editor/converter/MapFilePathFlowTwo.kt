/*
 * Converts the upstream flow of download states into a flow of their filePath strings, one per
 * state and in the same order. Collecting creates a fresh stateless collector around the given
 * downstream.
 */
package editor.converter

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFilePathFlowTwo(
    private val upstream: Flow<DownloadFileState>
) : Flow<String> {

    override suspend fun collect(downstream: FlowCollector<String>) {
        upstream.collect(MapFilePathCollectorTwo(downstream))
    }

    class MapFilePathCollectorTwo(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<DownloadFileState> {
        override suspend fun emit(value: DownloadFileState) {
            downstream.emit(value.filePath)
        }
    }
}
