/*
 * Turns AppsFlyer deep links of the pack detail type into a NavigateToTemplatePackDetail action
 * that carries the original result and the pack_id value.
 */
package deeplink2

import app.deeplink.DeepLinkType
import com.appsflyer.deeplink.DeepLinkResult
import deeplink.DeepLinkAction
import deeplink.DeepLinkParser

class PackDetailDeepLinkHandler : DeepLinkParser {
    override fun canHandle(type: DeepLinkType): Boolean {
        return type == DeepLinkType.NAVIGATE_TO_PACK_DETAIL
    }

    override fun parse(deepLinkResult: DeepLinkResult): DeepLinkAction {
        // A link without a pack_id key still yields an action, with an empty pack id.
        val templatePackId =
            if (deepLinkResult.deepLink.values.has("pack_id")) {
                deepLinkResult.deepLink.values["pack_id"].toString()
            } else {
                ""
            }


        return DeepLinkAction.NavigateToTemplatePackDetail(deepLinkResult, templatePackId)
    }
}
