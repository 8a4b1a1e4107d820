/*
 * Receives deep link results and, when the link's value matches a known DeepLinkType and some
 * provider can handle that type, parses the result and publishes the navigation action on the
 * manager's flow.
 */
package app.deeplink

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import deeplink.DeepLinkActionRegistry

class DeepLinkHandler(
    val resolver: DeepLinkActionRegistry,
    val deeplinkManager: DeepLinkManager,
) : DeepLinkListener {
    override fun onDeepLinking(deeplinkResult: DeepLinkResult) {
        // deepLink is null when no deep link was found or resolving it failed
        val type = DeepLinkType.entries.firstOrNull {
            it.deeplinkValue == deeplinkResult.deepLink?.deepLinkValue
        } ?: return

        val parser = resolver.providers.firstOrNull { it.canHandle(type) } ?: return
        val navigationAction = parser.parse(deeplinkResult) ?: return


        // Any early return above leaves the flow's previous action in place.
        deeplinkManager.deeplinkAction.value = navigationAction
    }
}
