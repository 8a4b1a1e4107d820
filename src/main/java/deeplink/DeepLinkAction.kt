/*
 * Models what a parsed deep link should do: nothing, or open a template pack, a template editor or
 * a category. Each navigation case carries the raw link result and its target id.
 */
package deeplink

import com.appsflyer.deeplink.DeepLinkResult

sealed class DeepLinkAction {
    object None : DeepLinkAction()

    data class NavigateToTemplatePackDetail(
        val deeplinkData: DeepLinkResult,
        val templatePackId: String
    ) : DeepLinkAction()

    data class NavigateToTemplateEdit(
        val deeplinkData: DeepLinkResult,
        val templateId: String
    ) : DeepLinkAction()

    data class NavigateToCategory(
        val deeplinkData: DeepLinkResult,
        val categoryId: String
    ) : DeepLinkAction()
}
