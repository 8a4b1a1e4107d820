/*
 * Shows a bottom sheet of actions for one project and hands the chosen action back to the screen
 * underneath. Each row's click wraps the project entity from the navigation arguments in a
 * matching ProjectAction and passes it to selectOptionType. That method stores the action as a
 * navigation result under KEY and closes the sheet by navigating up.
 */
package com.bramerel.editor.feature_projects.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.lifecycle.setNavigationResult
import project.action.HiltBottomSheetFragment
import project.action.ProjectAction
import project.action.ProjectItemOptionsDialogFragmentArgs
import app.projects.binding.ProjectOptionsBinding as DialogProjectItemOptionsBinding

class ProjectItemOptionsDialogFragment : HiltBottomSheetFragment() {

    /**
     * Despite its name, this holds the navigation arguments. The entity is read on each click, so
     * the arguments are only needed once a row is tapped.
     */
    val viewModel
            by navArgs<ProjectItemOptionsDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogProjectItemOptionsBinding.inflate(layoutInflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(DialogProjectItemOptionsBinding.bind(view)) {
            layoutExportProject.setVisibility(View.GONE)
            imageViewCancel.setOnClickListener { dismiss() }
            layoutExportProject.setOnClickListener {
                selectOptionType(ProjectAction.ExportAsTemplate(viewModel.projectItemEntity))
            }
            layoutRenameProject.setOnClickListener {
                selectOptionType(ProjectAction.UpdateName(viewModel.projectItemEntity))
            }
            layoutDeleteProject.setOnClickListener {
                selectOptionType(ProjectAction.Delete(viewModel.projectItemEntity))
            }
            layoutOpenProject.setOnClickListener {
                selectOptionType(ProjectAction.OpenEditor(viewModel.projectItemEntity))
            }
        }
    }

    /**
     * The result is written before navigating up, so the action is already stored under KEY when
     * the previous destination comes back into view.
     */
    fun selectOptionType(option: ProjectAction) {
        setNavigationResult(KEY, option)
        findNavController().navigateUp()
    }

    companion object {
        /**
         * The key the calling screen reads to get the chosen ProjectAction.
         */
        const val KEY = "KEY_OPTION_TYPE"

        const val DEFAULT_INDEX = 0
    }
}
