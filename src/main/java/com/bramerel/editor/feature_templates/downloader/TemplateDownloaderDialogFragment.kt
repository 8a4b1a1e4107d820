package com.bramerel.editor.feature_templates.downloader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import templatedownloader.BaseDialogFragment
import templatedownloader.TemplateDownloaderNavArgs
import templatedownloader.UpdatedOperation
import templatedownloader.downloadTemplate

import com.bramerel.editor.feature_templates.TemplateSelectionViewModel
import com.bramerel.editor.evtenex.R

import template.binding.TemplateDownloadBinding as DialogTemplateDownloaderBinding
import insets.InsetsHelper
import kotlinx.coroutines.launch
import windowinsets.InsetTypes

class TemplateDownloaderDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_ZERO: Int = 0
    }

    val templateSelectionViewModel: TemplateSelectionViewModel by activityViewModels()

    val templateDownloaderNavArgs: TemplateDownloaderNavArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()

        val viewModel = downloaderViewModel
        val templateItemId = templateDownloaderNavArgs.templateItemId
        // Launched in viewModelScope, so the download is cancelled only when this view model is
        // cleared, not when the view is destroyed.
        viewModel.currentJob = viewModel.viewModelScope.launch {
            viewModel.downloadTemplate(templateItemId)
        }

        // Back presses and outside taps can't dismiss the dialog while the download runs.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        val binding =
            DialogTemplateDownloaderBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view from onCreateView instead of inflating again.
        val binding = DialogTemplateDownloaderBinding.bind(view)

        // Pad the root view by the window insets
        InsetsHelper.InsetsBuilder().apply {
            paddings.add(InsetTypes.typesOf(true, false, 253), 15)
            apply(binding.root)
        }

        // Tapping goes to the editor whatever the download state is.
        binding.container.setOnClickListener {
            this.findNavController().navigate(TemplateDownloaderDialogFragmentDirections.actionGoToEditor())
        }
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed and never touch a
        // released binding.
        downloaderViewModel.state.observe(viewLifecycleOwner) {
            when (val operation = it.updatedOperation) {
                is UpdatedOperation.TemplateDownloadTransactionStarted -> {
                    binding.transactionName.text = operation.transactionName
                    binding.progressText.text = getString(R.string.downloading)
                }
                is UpdatedOperation.DownloadCompleted -> {
                    binding.transactionName.text = operation.transactionName
                    binding.progressText.text = getString(R.string.finished)
                    // Forces the indicator to 100 even if the last progress update was lower.
                    binding.circularProgressIndicator.setProgressCompat(100, true)
                }
                is UpdatedOperation.DownloadInProgress -> {
                    binding.circularProgressIndicator.setProgressCompat(
                        operation.expectedOutcomeFileSize,
                        true
                    )
                    binding.progressText.text = getString(R.string.downloading)
                    binding.transactionName.text = operation.transactionName
                }
                is UpdatedOperation.DownloadFailed -> {
                    binding.transactionName.text = operation.transactionName
                    binding.progressText.text = getString(R.string.error)
                }
                // Only the indicator resets. Both text views keep what they last showed.
                UpdatedOperation.Initial -> {
                    binding.circularProgressIndicator.setProgressCompat(
                        DEFAULT_ZERO,
                        true
                    )
                }
            }
        }
    }

    /**
     * Scoped to this dialog, unlike the activity-scoped templateSelectionViewModel, so download
     * state isn't shared across dialog instances.
     */
    val downloaderViewModel: TemplateDownloaderDialogViewModel by viewModels()
}
