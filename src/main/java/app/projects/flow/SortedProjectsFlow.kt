/*
 * Wraps an upstream flow of project lists so that collectors receive each list sorted newest-first
 * by updatedAt. collect forwards to the upstream flow through a SortingCollector, which sorts
 * every emission before passing it on.
 */
package app.projects.flow

import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedProjectsFlow(
    private val projects: Flow<List<ProjectItemEntity>>
) : Flow<List<ProjectItemEntity>> {

    override suspend fun collect(collector: FlowCollector<List<ProjectItemEntity>>) {
        projects.collect(SortingCollector(collector))
    }

    class SortingCollector(
        private val downstreamCollector: FlowCollector<List<ProjectItemEntity>>
    ) : FlowCollector<List<ProjectItemEntity>> {

        override suspend fun emit(value: List<ProjectItemEntity>) {
            // sortedWith is stable, so projects with equal updatedAt keep their upstream order.
            val sortedProjects = value.sortedWith(ProjectUpdatedAtComparator())

            downstreamCollector.emit(sortedProjects)
        }
    }
}
