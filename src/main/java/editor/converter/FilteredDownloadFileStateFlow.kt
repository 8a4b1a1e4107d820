/*
 * Wraps a download-state flow so its collectors see only Completed and Failed states. Each call to
 * collect collects the upstream flow again through a new filtering collector.
 */
package editor.converter

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredDownloadFileStateFlow(
    private val upstream: Flow<DownloadFileState>
) : Flow<DownloadFileState> {

    override suspend fun collect(collector: FlowCollector<DownloadFileState>) {
        upstream.collect(FilteringCollector(collector))
    }

    private class FilteringCollector(
        private val outer: FlowCollector<DownloadFileState>
    ) : FlowCollector<DownloadFileState> {

        /**
         * Other states, such as progress updates, are dropped without reaching the outer
         * collector.
         */
        override suspend fun emit(value: DownloadFileState) {
            when (value) {
                is DownloadFileState.Completed,
                is DownloadFileState.Failed -> {
                    outer.emit(value)
                }
                else -> return
            }
        }

    }

}
