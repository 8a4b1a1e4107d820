/*
 * Builds a JPEG target file in the app's external pictures directory, turns it into a URI through
 * the view model's storageHelper, stores that URI as pendingCaptureUri and then passes it to the
 * fragment's permissionLauncher. The PermissionResult argument is not read.
 */
package app.mediaselection.ui

import android.content.Context
import android.os.Environment
import app.imageexport.ImageFormat
import app.imageexport.StorageLocation
import com.bramerel.editor.feature_media_selection.MediaSelectionFragment
import permissions.PermissionResult
import java.io.File
import java.util.Date

class CameraCaptureHandler(private val fragment: MediaSelectionFragment) : (PermissionResult) -> Unit {

    override fun invoke(result: PermissionResult) {
        val cameraLauncher = fragment.permissionLauncher
        val viewModel = fragment.viewModel
        // temp file for camera
        val fileDirectory = StorageLocation.EXTERNAL
        // Example: a Date().time of 12345 gives evtenex_camera_12345, and JPEG's extensionName is
        // then appended; the millisecond stamp gives different names to captures made in different
        // milliseconds.
        val fileName = "evtenex_camera_" + Date().time
        val fileExtension = ImageFormat.JPEG
        val context: Context = fragment.requireContext()
        val directory = when (fileDirectory) {
            StorageLocation.CACHE -> context.externalCacheDir
            StorageLocation.EXTERNAL -> context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        }
        val file = File(directory, fileName + fileExtension.extensionName)
        val uri = viewModel.storageHelper.getFileUri(file)
        viewModel.pendingCaptureUri = uri
        cameraLauncher.launch(uri)
    }
}
