/*
 * Captures the generic type ArrayList<ProjectViewItem> so Gson can deserialize lists of project
 * view items.
 */
package app.projects

import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItem

class ProjectViewItemList : com.google.gson.reflect.TypeToken<ArrayList<ProjectViewItem>>()
