/*
 * Narrows an upstream flow of download states to Completed and Failed values and drops the rest
 * without buffering. Every collect builds a new stateless collector around the downstream, so
 * separate collections share nothing.
 */
package editor.converter

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterDownloadFlowOne(
    private val upstream: Flow<DownloadFileState>
) : Flow<DownloadFileState> {

    override suspend fun collect(downstream: FlowCollector<DownloadFileState>) {
        upstream.collect(FilterDownloadItemCollector(downstream))
    }

    class FilterDownloadItemCollector(
        private val downstream: FlowCollector<DownloadFileState>
    ) : FlowCollector<DownloadFileState> {

        override suspend fun emit(value: DownloadFileState) {
            // Any other subtype falls to else and is dropped without being emitted.
            when (value) {
                is DownloadFileState.Completed, is DownloadFileState.Failed -> downstream.emit(value)
                else -> return
            }
        }
    }
}
