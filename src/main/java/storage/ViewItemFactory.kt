package storage

import android.net.Uri
import app.analytics.FirebaseAppHolder
import com.bramerel.editor.data_uploader.model.FileUploaderRequest
import com.bramerel.editor.data_uploader.model.FileUploaderResponse
import com.bramerel.editor.data_uploader.model.UploadState
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

/**
 * The template uploader's storage: puts a local file into the Storage bucket at the request's
 * remote path, the path FirebaseUrlFetcher later turns into a download URL. The flow reports the
 * outcome once: COMPLETED with the bytes sent, or FAILED.
 */
class ViewItemFactory {

    fun upload(request: FileUploaderRequest): Flow<FileUploaderResponse> = flow {
        val response = try {
            val storage = FirebaseStorage.getInstance(FirebaseAppHolder.app!!, "gs://your-storage-bucket.example/")
            val snapshot = storage.getReference(request.remotePath)
                .putFile(Uri.fromFile(File(request.filePath)))
                .await()
            FileUploaderResponse(request.filePath, request.remotePath, UploadState.COMPLETED,
                snapshot.bytesTransferred, snapshot.totalByteCount)
        } catch (e: Exception) {
            FileUploaderResponse(request.filePath, request.remotePath, UploadState.FAILED, 0L, 0L)
        }
        emit(response)
    }
}
