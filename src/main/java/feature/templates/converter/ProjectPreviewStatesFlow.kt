/*
 * The same typed combine, applied to preview file states: each emission is an array holding the
 * latest state from every source flow.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.DownloadFileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combine operation but fully typed
 */
internal class ProjectPreviewStatesFlow(
    private vararg val flows: Flow<DownloadFileState>
) : Flow<Array<DownloadFileState>> {
    /**
     * The lambda passes combine's array through unchanged, so slot i always tracks the i-th flow
     * given.
     */
    override suspend fun collect(collector: FlowCollector<Array<DownloadFileState>>) =
        combine(*flows) { it }.collect(collector)
}
