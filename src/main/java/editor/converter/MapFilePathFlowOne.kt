/*
 * Maps every download state arriving from the upstream flow to its filePath and forwards that
 * string in arrival order. Each collect call builds a fresh stateless collector around the
 * downstream.
 */
package editor.converter

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFilePathFlowOne(
    private val upstream: Flow<DownloadFileState>
) : Flow<String> {

    override suspend fun collect(downstream: FlowCollector<String>) {
        upstream.collect(MapFilePathCollectorOne(downstream))
    }

    class MapFilePathCollectorOne(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<DownloadFileState> {
        override suspend fun emit(value: DownloadFileState) {
            downstream.emit(value.filePath)
        }
    }
}
