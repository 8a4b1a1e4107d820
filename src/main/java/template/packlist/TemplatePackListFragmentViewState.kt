/*
 * Holds the pack list screen's result and any pending deeplink action.
 */
package template.packlist

import deeplink.DeepLinkAction
import result.Result

data class TemplatePackListFragmentViewState(
    val templatePackItemViewStateListResource: Result<List<TemplatePackViewState>>,
    val deeplinkAction: DeepLinkAction?,
) {

    /**
     * Every result other than Success yields an empty list, so items appear only once a Success
     * arrives.
     */
    val items: List<TemplatePackViewState>
        get() = when (templatePackItemViewStateListResource) {
            is Result.Success -> templatePackItemViewStateListResource.data
            else -> emptyList()
        }
}
