package app.projects

import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity
import kotlinx.coroutines.flow.Flow

/**
 * All project related crud operations will be done by this interface
 *
 */
interface ProjectRepository {

    fun observeProjects(): Flow<List<ProjectItemEntity>>

    /**
     * The return type is non-null, so an unknown id must throw rather than return null.
     */
    suspend fun getProject(projectId: String): ProjectItemEntity

    suspend fun renameProject(projectId: String, newName: String)

    /**
     * This takes the whole entity, while rename and delete work by id.
     */
    suspend fun updateProject(projectItemEntity: ProjectItemEntity)

    suspend fun deleteProject(projectId: String)
}
