/*
 * After a short delay, switches the template pager to the category named by a NavigateToCategory
 * deeplink, then clears the pending deeplink action.
 */
package templates2

import com.bramerel.editor.feature_templates.TemplateSelectionFragment
import deeplink.DeepLinkAction
import kotlinx.coroutines.delay
import template.binding.TemplatePagerBinding

internal suspend fun handleDeeplinkCoroutine(state: TemplateSelectionFragmentViewState, templateCollectionsBinding: TemplatePagerBinding, fragment: TemplateSelectionFragment) {
    delay(100L)

    // Yields -1 if no category has the deeplink's id. The cast throws unless deeplinkAction is a
    // NavigateToCategory.
    val page = state.templateCategories.indexOfFirst {
        it.templateCategoryId == (state.deeplinkAction as DeepLinkAction.NavigateToCategory).categoryId
    }
    templateCollectionsBinding.pager.currentItem = page
    fragment.viewModel.deeplinkManager.deeplinkAction.value = DeepLinkAction.None
}
