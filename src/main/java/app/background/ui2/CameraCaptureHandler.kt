/*
 * Handles a permission result by preparing a destination for a camera photo. It builds a
 * timestamped JPEG file in the app's external Pictures directory. It then turns the file into a
 * URI through the image repository, stores that URI on the shared selection view model and
 * launches the TakePicture contract with it.
 */
package app.background.ui2

import android.os.Environment
import app.imageexport.ImageFormat
import app.imageexport.StorageLocation
import permissions.PermissionResult
import java.io.File
import java.util.Date

class CameraCaptureHandler(private val fragment: BackgroundMediaFragment) : (PermissionResult) -> Unit {

    override fun invoke(result: PermissionResult) {
        val picker = fragment.cameraPicker

        val selectionViewModel = fragment.getSelectionViewModel()
        val imageRepository = selectionViewModel.imageRepository
        val location = StorageLocation.EXTERNAL
        // The name uses the current time in milliseconds; for example, 12345 gives
        // evtenex_camera_12345 followed by the JPEG extension.
        val name = "evtenex_camera_${Date().time}"
        val format = ImageFormat.JPEG
        val context = imageRepository.context
        // location is fixed to EXTERNAL here, so only the Pictures branch is taken.
        val directory = when (location) {
            StorageLocation.CACHE -> context.externalCacheDir
            StorageLocation.EXTERNAL -> context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        }
        val file = File(directory, "$name${format.extensionName}")
        // The URI is stored on the shared view model before launching, so the capture target is
        // kept beyond this call.
        selectionViewModel.backgroundUri = selectionViewModel.imageRepository.getFileUri(file)

        picker.launch(selectionViewModel.backgroundUri)
    }
}
