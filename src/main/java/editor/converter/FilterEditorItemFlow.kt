/*
 * Lets only Failed and Success font load states from the upstream flow through to the downstream,
 * silently dropping any other state. Each collect call creates a new stateless collector, so
 * separate collections stay independent.
 */
package editor.converter

import app.fonts2.FontLoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterEditorItemFlow(
    private val upstream: Flow<FontLoadState>
) : Flow<FontLoadState> {

    override suspend fun collect(downstream: FlowCollector<FontLoadState>) {
        upstream.collect(FilterEditorItemCollector(downstream))
    }

    class FilterEditorItemCollector(
        private val downstream: FlowCollector<FontLoadState>
    ) : FlowCollector<FontLoadState> {
        override suspend fun emit(value: FontLoadState) {
            when (value) {
                is FontLoadState.Failed, is FontLoadState.Success -> downstream.emit(value)
                else -> return
            }
        }
    }
}
