package app.templates.downloader

import com.bramerel.editor.feature_templates.downloader.TemplateDownloaderDialogViewModel
import feature.templates.converter.TemplateProjectResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes every collected [TemplateProjectResult] to the view model's `mutableState` as a
 * [TemplateDownloaderDialogViewState].
 */
class DownloadStateCollector(private val viewModel: TemplateDownloaderDialogViewModel) : FlowCollector<TemplateProjectResult> {
    /**
     * One fresh view state per emission: nothing is filtered, merged or skipped here.
     */
    override suspend fun emit(value: TemplateProjectResult) {
        viewModel.mutableState.setValue(TemplateDownloaderDialogViewState(value))
    }
}
