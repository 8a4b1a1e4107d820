/*
 * Abstract Room database whose single accessor, projectDao, returns a ProjectRepository.
 */
package com.bramerel.editor.data_projects.datasource.local

import androidx.room.RoomDatabase
import app.projects.ProjectRepository

abstract class ProjectsDatabase : RoomDatabase() {
    abstract fun projectDao(): ProjectRepository
}
