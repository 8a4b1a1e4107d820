/*
 * Turns AppsFlyer deep links of the template edit type into a NavigateToTemplateEdit action that
 * carries the original result and the template_id value.
 */
package deeplink2

import app.deeplink.DeepLinkType
import com.appsflyer.deeplink.DeepLinkResult
import deeplink.DeepLinkAction
import deeplink.DeepLinkParser

class TemplateEditDeepLinkHandler : DeepLinkParser {
    override fun canHandle(type: DeepLinkType): Boolean {
        return type == DeepLinkType.NAVIGATE_TO_TEMPLATE_EDIT
    }

    override fun parse(deepLinkResult: DeepLinkResult): DeepLinkAction {
        // A link without a template_id key still yields an action, with an empty template id.
        val templateId =
            if (deepLinkResult.deepLink.values.has("template_id")) {
                deepLinkResult.deepLink.values["template_id"].toString()
            } else {
                ""
            }

        return DeepLinkAction.NavigateToTemplateEdit(deepLinkResult, templateId)
    }
}
