/*
 * Keeps Completed and Failed download states from the upstream flow and discards all others.
 * Collecting builds a new stateless collector for the given downstream, and values pass through
 * one at a time with no buffering.
 */
package editor.converter

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterDownloadFlowThree(
    private val upstream: Flow<DownloadFileState>
) : Flow<DownloadFileState> {

    override suspend fun collect(downstream: FlowCollector<DownloadFileState>) {
        upstream.collect(FilterDownloadItemCollector(downstream))
    }

    class FilterDownloadItemCollector(
        private val downstream: FlowCollector<DownloadFileState>
    ) : FlowCollector<DownloadFileState> {

        override suspend fun emit(value: DownloadFileState) {
            // A state that is neither Completed nor Failed reaches else, so nothing is emitted for
            // it.
            when (value) {
                is DownloadFileState.Completed, is DownloadFileState.Failed -> downstream.emit(value)
                else -> return
            }
        }
    }
}
