package app.deeplink

import deeplink.DeepLinkAction
import kotlinx.coroutines.flow.MutableStateFlow

class DeepLinkManager {
    val ioScope = MutableStateFlow<DeepLinkAction>(DeepLinkAction.UnknownDeepLinkAction)
    /**
     * Both names point to the same flow instance.
     */
    val scope: MutableStateFlow<DeepLinkAction> = ioScope
}
