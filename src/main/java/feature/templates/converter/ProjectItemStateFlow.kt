/*
 * Merges several item-state flows into one flow of arrays, with one slot per source in argument
 * order, and emits again whenever any source changes.
 */
package feature.templates.converter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combine operation but fully typed
 */
internal class ProjectItemStateFlow(
    private vararg val flows: Flow<ProjectItemState>
) : Flow<Array<ProjectItemState>> {
    /**
     * Nothing is emitted until every source has emitted once; with no sources given, nothing is
     * emitted at all.
     */
    override suspend fun collect(collector: FlowCollector<Array<ProjectItemState>>) =
        combine(*flows) { it }.collect(collector)
}
