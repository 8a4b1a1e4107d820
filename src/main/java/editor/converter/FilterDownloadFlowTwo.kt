/*
 * Filters download states from an upstream flow so that only Completed and Failed values reach the
 * downstream. A new collector with no state of its own is created on every collect, and upstream
 * is collected once per call.
 */
package editor.converter

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterDownloadFlowTwo(
    private val upstream: Flow<DownloadFileState>
) : Flow<DownloadFileState> {

    override suspend fun collect(downstream: FlowCollector<DownloadFileState>) {
        upstream.collect(FilterDownloadItemCollector(downstream))
    }

    class FilterDownloadItemCollector(
        private val downstream: FlowCollector<DownloadFileState>
    ) : FlowCollector<DownloadFileState> {

        override suspend fun emit(value: DownloadFileState) {
            when (value) {
                is DownloadFileState.Completed, is DownloadFileState.Failed -> {
                    // The emit suspends the upstream until the downstream has processed this
                    // terminal state.
                    downstream.emit(value)
                }
                else -> return
            }
        }
    }
}
