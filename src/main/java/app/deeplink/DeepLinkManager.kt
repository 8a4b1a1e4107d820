package app.deeplink

import deeplink.DeepLinkAction
import kotlinx.coroutines.flow.MutableStateFlow

class DeepLinkManager {
    val deeplinkAction = MutableStateFlow<DeepLinkAction>(DeepLinkAction.None)
    /**
     * All three names point to the same flow instance.
     */
    val scope: MutableStateFlow<DeepLinkAction> = deeplinkAction
    val deepLinkAction: MutableStateFlow<DeepLinkAction> = deeplinkAction
}
