/*
 * Maps each EditorViewFilterModel from upstream to a copy of one fixed FilterItemViewState
 * carrying that model, so every other field keeps its constructed value. The flow is cold: each
 * collect call collects upstream again through a new collector.
 */
package app.filter

import com.bramerel.editor.base_model.EditorViewFilterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterItemFlow(
    private val upstream: Flow<EditorViewFilterModel>,
    private val filterItemState: FilterItemViewState,
) : Flow<FilterItemViewState> {


    override suspend fun collect(collector: FlowCollector<FilterItemViewState>) {
        upstream.collect(FilterItemFlowCollector(collector, filterItemState))
    }

    private class FilterItemFlowCollector(
        private val collector: FlowCollector<FilterItemViewState>,
        private val filterItemState: FilterItemViewState,
    ) : FlowCollector<EditorViewFilterModel> {


        override suspend fun emit(value: EditorViewFilterModel) {
            // Every emission copies the stored state, which itself never changes, so earlier
            // models do not leak into later rows.
            collector.emit(filterItemState.copy(filterModel = value))
        }
    }
}
