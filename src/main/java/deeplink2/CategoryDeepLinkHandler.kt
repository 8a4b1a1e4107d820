/*
 * Turns AppsFlyer deep links of the category navigation type into a NavigateToCategory action that
 * carries the original result and the category_id value.
 */
package deeplink2

import app.deeplink.DeepLinkType
import com.appsflyer.deeplink.DeepLinkResult
import deeplink.DeepLinkAction
import deeplink.DeepLinkParser

class CategoryDeepLinkHandler : DeepLinkParser {
    override fun canHandle(type: DeepLinkType): Boolean {

        return type == DeepLinkType.NAVIGATE_TO_CATEGORY
    }

    override fun parse(deepLinkResult: DeepLinkResult): DeepLinkAction {
        // A link without a category_id key still yields an action, with an empty id.
        val categoryId =
            if (deepLinkResult.deepLink.values.has("category_id")) {
                deepLinkResult.deepLink.values["category_id"].toString()
            } else {
                ""
            }


        return DeepLinkAction.NavigateToCategory(deepLinkResult, categoryId)
    }


}
