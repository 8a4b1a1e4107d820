/*
 * Shows a dialog that cannot be dismissed while the template item named in the nav args is turned
 * into a project, then hands that project to the editor. onCreate starts downloadTemplateSuspend
 * in the download view model's scope only when that view model has no job yet. A recreated
 * fragment therefore keeps the running download instead of starting another. onViewCreated renders
 * the view model's state: progress goes to 0 on Started and to 100 on Completed, then
 * viewCreatedSuspend runs, and Failed shows the error string. When the state is Completed, tapping
 * the container also sends a NavigateToEditor event through the activity-scoped
 * TemplateSelectionViewModel.
 */
package com.bramerel.editor.feature_templates.downloader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import templatedownloader.BaseDialogFragment
import templatedownloader.TemplateDownloaderNavArgs
import app.templates.downloader.downloadTemplateSuspend
import app.templates.downloader.viewCreatedSuspend
import feature.templates.converter.TemplateProjectResult
import templates2.EditorNavigationEvent

import com.bramerel.editor.feature_templates.TemplateSelectionViewModel
import com.bramerel.editor.evtenex.R

import template.binding.TemplateDownloadBinding as DialogTemplateDownloaderBinding
import insets.InsetsHelper
import kotlinx.coroutines.launch
import utils.LongComparisons

class TemplateDownloaderDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_ZERO: Int = 0
    }

    /**
     * This view model is scoped to the activity, so the editor navigation event set here outlives
     * this dialog.
     */
    val templateSelectionViewModel: TemplateSelectionViewModel by activityViewModels()

    val templateDownloaderNavArgs: TemplateDownloaderNavArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()

        val viewModel = downloaderViewModel
        val templateItemId = templateDownloaderNavArgs.templateItemId
        // The job is stored on the view model, which survives fragment recreation, so this check
        // allows one download per view model.
        if (viewModel.currentJob == null) {
            viewModel.currentJob = viewModel.viewModelScope.launch {
                downloadTemplateSuspend(viewModel, templateItemId)
            }
        }

        // Back presses and touches outside the dialog do not close it during the download.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it, because the fragment attaches the returned
        // root itself.
        val binding =
            DialogTemplateDownloaderBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view returned by onCreateView instead of inflating a second copy.
        val binding = DialogTemplateDownloaderBinding.bind(view)

        // Pad the root view by the window insets
        InsetsHelper.InsetsBuilder().apply {
            paddings.add(LongComparisons.insetTypes(true, false, 253), 15)
            applyTo(binding.root)
        }

        // Tapping a finished download goes to the editor with its project, as Completed does.
        binding.container.setOnClickListener {
            (downloaderViewModel.state.value?.templateItemDownloadState as? TemplateProjectResult.Completed)?.let {
                // Pops the dialog, then sets the event. In any state other than Completed the tap
                // does nothing.
                findNavController().popBackStack()
                templateSelectionViewModel.mutableAction.value = EditorNavigationEvent.NavigateToEditor(it.projectItemEntity)
            }
        }
        downloaderViewModel.state.observe(viewLifecycleOwner) {
            // The binding shows the preview and the progress title of the state.
            binding.setData(it)
            // PreviewDownloading changes nothing beyond what setData shows.
            when (it.templateItemDownloadState) {
                is TemplateProjectResult.Started -> {
                    // Resets the bar to zero with an animation when a download starts.
                    binding.progressBar.setProgressCompat(DEFAULT_ZERO, true)
                }
                is TemplateProjectResult.Completed -> {
                    // launchWhenStarted waits until the lifecycle reaches at least STARTED, so the
                    // hand-off does not run while the fragment is stopped.
                    binding.progressBar.setProgressCompat(100, true)
                    // Closes the dialog and hands the new project on to the editor.
                    lifecycleScope.launchWhenStarted { viewCreatedSuspend(this@TemplateDownloaderDialogFragment, it) }
                }
                is TemplateProjectResult.Failed -> binding.titleText.text = getString(R.string.error)
                is TemplateProjectResult.PreviewDownloading -> {}
            }
        }
    }

    /**
     * This is lazy and scoped to the fragment, so the first access in onCreate creates it even
     * though it is declared last.
     */
    val downloaderViewModel: TemplateDownloaderDialogViewModel by viewModels()
}
