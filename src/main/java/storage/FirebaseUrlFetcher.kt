package storage

import android.net.Uri
import android.util.Log
import app.analytics.FirebaseAppHolder
import app.download.DownloadResult
import app.download.DownloadUrlProvider
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.FirebaseStorage
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class FirebaseUrlFetcher : DownloadUrlProvider {

    override suspend fun fetchDownloadUrl(remotePath: String): DownloadResult {
        return suspendCancellableCoroutine { continuation ->

            val app = FirebaseAppHolder.app!!
            if (!"gs://your-storage-bucket.example/".lowercase().startsWith("gs://")) {
                throw IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.")
            }

            val storage = try {
                FirebaseStorage.getInstance(app, "gs://your-storage-bucket.example/")
            } catch (exception: UnsupportedEncodingException) {
                Log.e("FirebaseStorage", "Unable to parse url:${"gs://your-storage-bucket.example/"}", exception)
                throw IllegalArgumentException("The storage Uri could not be parsed.")
            }

            val task = storage
                .getReference(remotePath)
                .downloadUrl

            with (task) {
                addOnSuccessListener(UrlSuccessListener(continuation))
                addOnFailureListener(UrlFailureListener(continuation))
            }
            
            // Cancellation needs no cleanup here; the listeners stay attached, and a later resume
            // is handed to their cancellation handlers.
            continuation.invokeOnCancellation(NoOpErrorHandler)
        }
    }

    private class UrlSuccessListener(
        private val continuation: CancellableContinuation<DownloadResult>
    ) : OnSuccessListener<Uri> {
        override fun onSuccess(uri: Uri) {
            // That handler runs only if the coroutine was already cancelled, and it drops the
            // unused result.
            continuation.resume(DownloadResult.Success(uri.toString()), IgnoreErrorHandler)
        }
    }

    private class UrlFailureListener(
        private val continuation: CancellableContinuation<DownloadResult>
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            continuation.resume(DownloadResult.Failure(exception), OnFailureIgnore)
        }

        private object OnFailureIgnore: (Throwable) -> Unit {
            override fun invoke(cause: Throwable) = Unit
        }
    }

    private object NoOpErrorHandler : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            // no-op
        }
    }
}
