package ui

import com.bramerel.editor.feature_welcome.WelcomeFragmentViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Starts loading the templates while the user reads the welcome page.
 */
internal class WelcomeLoadBlock(
    private val viewModel: WelcomeFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.templateDataLoader.reload()
    }
}
