package app.evtenex.main

import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.MainActivity
import permissions.PermissionResult

/**
 * The create button's storage permission was granted: the size picker for a new blank project
 * opens.
 */
class StoragePermissionCallback(private val activity: MainActivity) : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        activity.getNavController().navigate(R.id.createProjectSizeFragment)
    }
}
