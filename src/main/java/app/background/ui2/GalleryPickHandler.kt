/*
 * On a permission result, opens the system content picker restricted to image MIME types.
 */
package app.background.ui2

import permissions.PermissionResult

class GalleryPickHandler(private val fragment: BackgroundMediaFragment) : (PermissionResult) -> Unit {

    override fun invoke(result: PermissionResult) {
        fragment.galleryPicker.launch("image/*")
    }
}
