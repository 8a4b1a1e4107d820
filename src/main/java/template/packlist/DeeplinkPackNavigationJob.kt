/*
 * Opens the detail screen for a deep-linked pack, then clears the pending deep link action. After
 * a short delay, it puts the pack id into a bundle and navigates from template selection to pack
 * detail. The action is reset only once navigate returns, so if navigation throws, the action
 * stays pending.
 */
package template.packlist

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.bramerel.editor.evtenex.R
import deeplink.DeepLinkAction
import kotlinx.coroutines.delay

suspend fun runDeeplinkPackNavigation(fragment: TemplatePackListFragment, packViewState: TemplatePackViewState) {
    // Short pause before navigating to the pack detail screen
    delay(100)
    // findNavController throws IllegalStateException when the fragment is not hosted in a NavHost.
    val navController = fragment.findNavController()
    val templatePackId = packViewState.templatePackId
    val argumentMap = HashMap<String, Any?>()
    if (templatePackId == null) {
        throw IllegalArgumentException("Argument \"templatePackId\" is marked as non-null but was passed a null value.")
    }
    argumentMap["templatePackId"] = templatePackId
    val bundle = Bundle()
    if (argumentMap.containsKey("templatePackId")) {
        bundle.putString("templatePackId", argumentMap["templatePackId"] as String?)
    }
    // NavController.navigate throws if this action is not reachable from the current destination.
    navController.navigate(
        R.id.action_templateSelectionFragment_to_templatePackDetailFragment,
        bundle,
        null
    )
    // The deeplink has been handled, so reset the pending action
    fragment.getPackListViewModel().deeplinkManager.deepLinkAction.value = DeepLinkAction.None
}
