package com.bramerel.editor.feature_projects.updatename

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.projects.binding.RenameProjectBinding
import app.projects.hilt.HiltBottomSheetDialogFragment
import app.projects.hilt.ProjectNameTextWatcher
import app.projects.hilt.UpdateProjectNameDialogFragmentArgs
import app.projects.hilt.UpdateProjectNameViewState

class UpdateProjectNameDialogFragment : HiltBottomSheetDialogFragment() {

    private val projectItemNavArgs by navArgs<UpdateProjectNameDialogFragmentArgs>()

    private val viewModel by viewModels<UpdateProjectNameDialogFragmentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()

        // Runs on every creation, including after a configuration change, so the state is reset to
        // the name from the arguments each time. The remaining count starts as null.
        viewModel.mutableNameState.value = UpdateProjectNameViewState(
            projectItemEntity = projectItemNavArgs.projectItemEntity,
            projectName = projectItemNavArgs.projectItemEntity.projectName,
            remainingCharacterCount = null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RenameProjectBinding.inflate(layoutInflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(RenameProjectBinding.bind(view)) {
            // The text is set before the watcher is added, so the initial name is not reported to
            // it.
            edittextUpdateName.setText(projectItemNavArgs.projectItemEntity.projectName)
            actionConfirm.setOnClickListener {  }
            actionCancel.setOnClickListener { }
            dialogLayout.setOnClickListener { dismiss() }
            edittextUpdateName.addTextChangedListener(ProjectNameTextWatcher(this@UpdateProjectNameDialogFragment))
            // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
            viewModel.nameState.observe(viewLifecycleOwner, { rebind(it) })
        }
    }

    private fun RenameProjectBinding.rebind(viewState: UpdateProjectNameViewState) {

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
