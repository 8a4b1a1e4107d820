/*
 * When invoked, opens the fragment's image picker for any image MIME type; the PermissionResult is
 * ignored.
 */
package app.mediaselection.ui

import com.bramerel.editor.feature_media_selection.MediaSelectionFragment
import permissions.PermissionResult

class PickImageHandler(
    private val fragment: MediaSelectionFragment
) : (PermissionResult) -> Unit {

    override fun invoke(result: PermissionResult) {
        fragment.pickImageLauncher.launch("image/*")
    }
}
