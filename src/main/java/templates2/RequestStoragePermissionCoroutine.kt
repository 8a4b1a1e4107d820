/*
 * After a short delay, asks for write storage permission; inside the permission block it selects
 * the template named by a NavigateToTemplateEdit deeplink and clears the deeplink action.
 */
package templates2

import androidx.lifecycle.viewModelScope
import com.bramerel.editor.feature_templates.TemplateSelectionFragment
import deeplink.DeepLinkAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permissions.Permission
import permissions.runWithPermissions

internal suspend fun requestStoragePermissionCoroutine(state: TemplateSelectionFragmentViewState, fragment: TemplateSelectionFragment) {
    delay(100L)
    fragment.runWithPermissions(Permission.WRITE_EXTERNAL_STORAGE) {
        val templateId = (state.deeplinkAction as DeepLinkAction.NavigateToTemplateEdit).templateId
        val viewModel = fragment.viewModel
        // The selection is launched in the view model's scope, so the deeplink is cleared without
        // waiting for the template lookup to finish.
        viewModel.viewModelScope.launch {
            viewModel.selectTemplateCoroutine(templateId)
        }
        fragment.viewModel.deeplinkManager.deeplinkAction.value = DeepLinkAction.None
    }
}
