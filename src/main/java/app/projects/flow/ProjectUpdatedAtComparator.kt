package app.projects.flow

import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity

/** Orders projects by their update time, newest first. */
internal class ProjectUpdatedAtComparator : Comparator<ProjectItemEntity> {

    override fun compare(first: ProjectItemEntity, second: ProjectItemEntity): Int {
        // Arguments are swapped to reverse natural order, so larger updatedAt comes first.
        return compareValues(second.updatedAt, first.updatedAt)
    }
}
