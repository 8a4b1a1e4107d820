package app.templates.downloader

import com.bramerel.editor.feature_templates.downloader.TemplateDownloaderDialogViewModel
import feature.templates.converter.TemplateProjectResult

/**
 * Saves the project through the view model's `preferences` once [itemState] is [TemplateProjectResult.Completed];
 * other states are ignored.
 */
suspend fun saveDownloadStateSuspend(viewModel: TemplateDownloaderDialogViewModel, itemState: TemplateProjectResult) {
    // Called from onEach ahead of the collector, so the project is saved before the Completed
    // state is published.
    if (itemState is TemplateProjectResult.Completed)
        viewModel.preferences.updateProject(itemState.projectItemEntity)
}
