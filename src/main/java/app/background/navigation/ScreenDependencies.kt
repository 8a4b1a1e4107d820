/*
 * Holds a Context, a UserAuthRepository named permissions, a GalleryLauncher and a SilentActionSet
 * named cameraLauncher together as one read-only object.
 */
package app.background.navigation

import android.content.Context
import auth.UserAuthRepository
import gallery.GalleryLauncher
import silentaction.SilentActionSet

class ScreenDependencies(
    val context: Context,
    val permissions: UserAuthRepository,
    val galleryLauncher: GalleryLauncher,
    val cameraLauncher: SilentActionSet
)
