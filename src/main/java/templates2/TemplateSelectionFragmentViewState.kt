/*
 * State that the template screen renders from: subscription status, the pager's categories, and
 * any pending deeplink, which may be null.
 */
package templates2

import com.bramerel.editor.data_templates.datasource.local.model.TemplateCategoryItemEntity
import deeplink.DeepLinkAction

data class TemplateSelectionFragmentViewState(
        val isUserSubscribed: Boolean,
        val templateCategories:List<TemplateCategoryItemEntity>,
        val deeplinkAction: DeepLinkAction?
)
