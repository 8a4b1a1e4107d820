package app.templates.downloader

import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope
import com.bramerel.editor.feature_templates.downloader.TemplateDownloaderDialogFragment
import feature.templates.converter.TemplateProjectResult
import kotlinx.coroutines.delay
import templates2.EditorNavigationEvent

/**
 * Waits 300 ms, then takes the completed download state from [viewState] and launches a coroutine on the fragment's
 * lifecycle scope. That coroutine waits another 100 ms, closes the dialog and passes the downloaded project to the
 * selection view model as a [EditorNavigationEvent.NavigateToEditor] event.
 */
suspend fun viewCreatedSuspend(
    templateDownloaderDialogFragment: TemplateDownloaderDialogFragment,
    viewState: TemplateDownloaderDialogViewState
) {
    // The cast assumes the download has already reached Completed; any other state throws
    // ClassCastException here.
    delay(300)
    val completed = viewState.templateItemDownloadState as TemplateProjectResult.Completed

    // launchWhenResumed suspends the block while the fragment is not resumed, so the navigation
    // event is set only from a resumed fragment.
    templateDownloaderDialogFragment.lifecycleScope.launchWhenResumed {
        delay(100)
        templateDownloaderDialogFragment.findNavController().popBackStack()
        templateDownloaderDialogFragment.templateSelectionViewModel.mutableAction.value =
            EditorNavigationEvent.NavigateToEditor(completed.projectItemEntity)
    }
}
