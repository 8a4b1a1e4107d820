/*
 * Pushes each edit of the project-name field into the dialog's view model, replacing only the
 * current name in the view state it holds.
 */
package app.projects.hilt

import android.text.Editable
import android.text.TextWatcher
import com.bramerel.editor.feature_projects.updatename.UpdateProjectNameDialogFragment

internal class ProjectNameTextWatcher(
    private val fragment: UpdateProjectNameDialogFragment
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val viewModel = fragment.viewModel
        val projectName = editable.toString()
        val nameState = viewModel.mutableNameState
        // Needs the state to be set already, since the !! throws on null; copy keeps the project
        // entity and the update event as they are.
        nameState.value = nameState.value!!.copy(currentProjectName = projectName)
    }

    /**
     * Only afterTextChanged acts; this callback and the next do nothing.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
