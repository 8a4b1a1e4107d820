package app.callbacks

import androidx.activity.result.ActivityResultCallback
import app.background.ui.BackgroundItem
import app.background.ui2.BackgroundMediaFragment

/**
 * Result of the background page's camera ([requestCode] is the code the page registered it with):
 * once the photo is taken, the file the camera wrote to (the view model's backgroundUri) becomes
 * the selected background. A cancelled capture changes nothing.
 */
class PictureResultCallback(
    private val fragment: BackgroundMediaFragment,
    private val requestCode: Int,
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        val viewModel = fragment.getSelectionViewModel()
        val uri = viewModel.backgroundUri ?: return
        if (result) {
            viewModel.loadBackground(BackgroundItem.MediaImageItem(uri.lastPathSegment ?: uri.toString(), uri))
        }
    }
}
