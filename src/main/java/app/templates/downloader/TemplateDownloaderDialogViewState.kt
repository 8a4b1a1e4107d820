/*
 * Wraps one project result for the downloader dialog and derives from it the progress figure the
 * dialog shows.
 */
package app.templates.downloader

import com.bramerel.editor.base_model.percentage
import feature.templates.converter.ProjectItemState
import feature.templates.converter.TemplateProjectResult

data class TemplateDownloaderDialogViewState(
    val templateItemDownloadState: TemplateProjectResult,
) {
    /**
     * The download's progress in percent: the mean of the template's item and preview files while
     * they download.
     */
    fun getDownloadProgress(): Float = when (val state = templateItemDownloadState) {
        is TemplateProjectResult.Started, is TemplateProjectResult.Failed -> 0f
        is TemplateProjectResult.Completed -> 100f
        is TemplateProjectResult.PreviewDownloading -> {
            // For two items, one Loaded (100) and one Downloading at 50, with the preview at 30,
            // progress is (100 + 50 + 30) / 3 = 60. The extra 1 counts the preview, so an empty
            // previews list gives the preview's own percentage.
            val items = state.previews.map {
                when (it) {
                    is ProjectItemState.Loaded -> 100f
                    is ProjectItemState.Downloading -> it.files.percentage()
                    else -> 0f
                }
            }
            (items.sum() + state.previewFileDownloadFileState.percentage()) / (items.size + 1)
        }
    }
}
