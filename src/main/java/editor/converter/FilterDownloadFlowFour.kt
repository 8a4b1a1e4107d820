/*
 * Passes only Completed and Failed download states from the upstream flow to the downstream and
 * drops every other state. Each collect wraps the downstream in a fresh stateless collector, so
 * upstream is collected anew each time.
 */
package editor.converter

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterDownloadFlowFour(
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
                    // The emit runs in the upstream's coroutine and suspends it until the
                    // downstream has handled the value.
                    downstream.emit(value)
                }
                else -> return
            }
        }
    }
}
