/*
 * Shows a bottom sheet for renaming a project. onCreate seeds the view model's state with the
 * entity from the navigation arguments and its current name. The view observes that state and
 * rebinds the layout on every change. Confirm runs UpdateProjectNameLambda in the view model's
 * coroutine scope. The sheet pops itself once the state carries a Completed event. Cancel pops the
 * back stack, tapping dialogLayout dismisses, and edits to the name field go to
 * ProjectNameTextWatcher.
 */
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
import app.projects.hilt.ProjectNameUpdateEvent
import app.projects.hilt.UpdateProjectNameDialogFragmentViewState
import app.projects.hilt.UpdateProjectNameLambda
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

class UpdateProjectNameDialogFragment : HiltBottomSheetDialogFragment() {

    private val projectItemNavArgs by navArgs<UpdateProjectNameDialogFragmentArgs>()

    val viewModel by viewModels<UpdateProjectNameDialogFragmentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()

        // This runs on every creation, including recreation after a configuration change. The view
        // model survives that change, so any pending update event and any edited name in the state
        // are reset to the original name with no event.
        viewModel.mutableNameState.value = UpdateProjectNameDialogFragmentViewState(
            projectItemEntity = projectItemNavArgs.projectItemEntity,
            currentProjectName = projectItemNavArgs.projectItemEntity.projectName,
            projectNameUpdateEvent = null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RenameProjectBinding.inflate(layoutInflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(RenameProjectBinding.bind(view)) {
            // The text is set before the watcher is attached at the end of this block, so filling
            // in the initial name does not reach ProjectNameTextWatcher.
            nameInput.setText(projectItemNavArgs.projectItemEntity.projectName)
            actionConfirm.setOnClickListener {
                // Work is launched in viewModelScope rather than a view scope, so an in-flight
                // update is not cancelled when the sheet's view is destroyed. The lambda receives
                // the launched coroutine's scope.
                viewModel.viewModelScope.launch { UpdateProjectNameLambda(viewModel)(this) }
            }
            actionCancel.setOnClickListener { findNavController().popBackStack() }
            dialogLayout.setOnClickListener { dismiss() }
            nameInput.addTextChangedListener(ProjectNameTextWatcher(this@UpdateProjectNameDialogFragment))
            // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
            // LiveData delivers the value seeded in onCreate right away, so the layout is bound on
            // first display.
            viewModel.nameState.observe(viewLifecycleOwner, { rebind(it) })
        }
    }

    /**
     * executePendingBindings applies the new state to the layout immediately rather than on the
     * next frame, before the sheet may pop itself.
     */
    private fun RenameProjectBinding.rebind(viewState: UpdateProjectNameDialogFragmentViewState) {
        setProject(viewState)
        executePendingBindings()
        // The sheet closes once the new name is stored.
        if (viewState.projectNameUpdateEvent is ProjectNameUpdateEvent.Completed) {
            findNavController().popBackStack()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
