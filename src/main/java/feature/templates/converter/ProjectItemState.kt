/*
 * States of one project item's download: not begun, downloading its files, loaded as a view item,
 * or errored.
 */
package feature.templates.converter

import com.bramerel.editor.base_model.DownloadFileState
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItem

sealed class ProjectItemState {
    object Idle : ProjectItemState()
    class Downloading(val files: List<DownloadFileState>) : ProjectItemState()
    class Loaded(val item: ProjectViewItem) : ProjectItemState()
    /**
     * Errored is a class, not an object, so each instance is distinct; test for it with is, as the
     * converter does.
     */
    class Errored : ProjectItemState()
}
