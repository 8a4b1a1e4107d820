/*
 * A typed flow that combines download-state flows: once every source has emitted, each new value
 * from any source yields an array of the latest value of every source.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combine operation but fully typed
 */
internal class DownloadStatesFlow(
    private vararg val flows: Flow<DownloadFileState>
) : Flow<Array<DownloadFileState>> {
    /**
     * Each collect builds a fresh combine, so every collector subscribes to the sources anew.
     */
    override suspend fun collect(collector: FlowCollector<Array<DownloadFileState>>) =
        combine(*flows) { it }.collect(collector)
}
