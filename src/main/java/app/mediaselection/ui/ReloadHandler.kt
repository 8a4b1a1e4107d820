/*
 * Callback that asks the fragment's view model to load the next page.
 */
package app.mediaselection.ui

import com.bramerel.editor.feature_media_selection.MediaSelectionFragment

class ReloadHandler(private val fragment: MediaSelectionFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.loadNextPage()
    }
}
