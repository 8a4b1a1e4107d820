package ui

import com.bramerel.editor.feature_welcome.WelcomeFragmentViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the welcome screen's view model is created. A user who signed in before (a valid
 * KEY_LOGIN_PREFERENCES login is stored) skips onboarding: the state turns to Navigate, which
 * opens the main screen. Otherwise the templates start loading while the user reads the welcome
 * page.
 */
internal class WelcomeLoadBlock(
    private val viewModel: WelcomeFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.dispatcher.sessionStorageManager.currentSession().isInvalid()) {
            viewModel.stateView.value = WelcomeUiState(WelcomePageKind.Navigate)
            return
        }
        viewModel.templateDataLoader.reload()
    }
}
