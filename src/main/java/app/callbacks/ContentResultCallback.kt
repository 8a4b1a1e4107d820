package app.callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.background.ui.BackgroundItem
import app.background.ui2.BackgroundMediaFragment

/**
 * Result of the background page's gallery picker ([requestCode] is the code the page registered it
 * with): a picked image becomes the selected background; a cancelled pick (null) changes nothing.
 */
class ContentResultCallback(
    private val fragment: BackgroundMediaFragment,
    private val requestCode: Int,
) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        fragment.getSelectionViewModel().loadBackground(
            BackgroundItem.MediaImageItem(uri.lastPathSegment ?: uri.toString(), uri)
        )
    }
}
