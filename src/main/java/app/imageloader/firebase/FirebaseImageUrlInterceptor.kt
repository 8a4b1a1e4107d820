/*
 * Sends OkHttp requests to a Firebase Storage download URL in place of the URL they were built
 * with. intercept turns the request URL into a storage path, blocks until Firebase Storage
 * resolves that path to a download URL, and sends a copy of the request to the resolved URL. The
 * lookup turns the Task callbacks into a coroutine result through UriSuccessListener and
 * UriFailureListener.
 */
package app.imageloader.firebase

import android.net.Uri
import android.util.Log
import app.analytics.FirebaseAppHolder
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.storage.FirebaseStorage
import java.io.UnsupportedEncodingException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class FirebaseImageUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        val firebaseStoragePath = request.url.toString().substringAfter("https://")
        // runBlocking is needed because intercept must return synchronously, so the OkHttp thread
        // waits for the lookup.
        val tokenTask: String = runBlocking {
            getRefreshedTokenAsync(firebaseStoragePath)
        }

        val newRequestBuilder = request.newBuilder()
        newRequestBuilder.url(tokenTask)
        return chain.proceed(newRequestBuilder.build())
    }

    private suspend fun getRefreshedTokenAsync(path: String): String {
        // Throws if the holder has not been filled before the first request.
        val firebaseApp = FirebaseAppHolder.firebaseApp!!
        if (!"gs://storage-bucket.example/".lowercase().startsWith("gs://")) {
            throw IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.")
        }
        val storage = try {
            FirebaseStorage.getInstance(firebaseApp, "gs://storage-bucket.example/")
        } catch (e: UnsupportedEncodingException) {
            Log.e("FirebaseStorage", "Unable to parse url:gs://storage-bucket.example/", e)
            throw IllegalArgumentException("The storage Uri could not be parsed.")
        }
        return suspendCoroutine { continuation ->
            val storageTask = storage
                .getReference(path).getDownloadUrl()

            // Success is delivered on the main thread, which then resumes the waiting interceptor
            // thread.
            storageTask.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                UriSuccessListener<Uri>(continuation)
            )

            storageTask.addOnFailureListener(UriFailureListener(continuation))
        }
    }
}
