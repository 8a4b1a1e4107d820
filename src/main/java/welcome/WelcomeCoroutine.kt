/*
 * Publishes the sign-in progress to stateView in two steps. Loading is set first, and then the
 * outcome of dispatcher.login().
 */
package welcome

import com.bramerel.editor.data_auth.datasource.remote.model.UserAuthDataResponse
import com.bramerel.editor.feature_welcome.WelcomeFragmentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ui.WelcomePageKind
import ui.WelcomeUiState

/**
 * The start button: signs in anonymously, showing Loading meanwhile, then Success or Failed.
 */
internal class WelcomeCoroutine(
    private val viewModel: WelcomeFragmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before the suspending login call, so Loading is visible for the whole time the call
        // runs.
        viewModel.stateView.value = WelcomeUiState(WelcomePageKind.Loading)
        // The when covers both response kinds; a Failed response passes its failedReason on as the
        // state's error.
        viewModel.stateView.value = when (val result = viewModel.dispatcher.login()) {
            is UserAuthDataResponse.Success -> WelcomeUiState(WelcomePageKind.Success)
            is UserAuthDataResponse.Failed -> WelcomeUiState(WelcomePageKind.Failed(result.failedReason))
        }
    }
}
