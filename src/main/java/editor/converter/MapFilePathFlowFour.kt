/*
 * Turns each download state from the upstream flow into its filePath string and emits exactly one
 * string per state, in upstream order. Each collect wraps the downstream in a new stateless
 * collector.
 */
package editor.converter

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFilePathFlowFour(
    private val upstream: Flow<DownloadFileState>
) : Flow<String> {

    override suspend fun collect(downstream: FlowCollector<String>) {
        upstream.collect(MapFilePathCollectorFour(downstream))
    }

    class MapFilePathCollectorFour(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<DownloadFileState> {
        override suspend fun emit(value: DownloadFileState) {
            downstream.emit(value.filePath)
        }
    }
}
