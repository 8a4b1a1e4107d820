package app.imageloader.firebase

import android.net.Uri
import android.util.Log
import app.analytics.FirebaseAppHolder
import http.Interceptor
import http.Request
import http.Response
import java.io.UnsupportedEncodingException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import storage.CloudStorage
import storageutil.StorageUtil
import tasks.TaskExecutors

class FirebaseImageUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        val firebaseStoragePath = request.url.urlString.substringAfter("https://")
        // Blocks the calling interceptor thread until the storage path resolves to a download URL.
        val tokenTask: String = runBlocking {
            getRefreshedTokenAsync(firebaseStoragePath)
        }

        val newRequestBuilder = Request.Builder(request)
        // Only the URL is replaced; the rest of the original request is carried over.
        newRequestBuilder.url(tokenTask)
        return chain.proceed(newRequestBuilder.build())
    }

    private suspend fun getRefreshedTokenAsync(path: String): String {
        val firebaseApp = FirebaseAppHolder.firebaseApp!!
        if (!"gs://storage-bucket.example/".lowercase().startsWith("gs://")) {
            throw IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.")
        }
        val storage = try {
            CloudStorage.getInstance(firebaseApp, StorageUtil.normalizedBucketUri())
        } catch (e: UnsupportedEncodingException) {
            Log.e("FirebaseStorage", "Unable to parse url:gs://storage-bucket.example/", e)
            throw IllegalArgumentException("The storage Uri could not be parsed.")
        }
        // Exactly one of the two listeners fires, so the continuation is resumed once.
        return suspendCoroutine { continuation ->
            val storageTask = storage
                .getReference(path).getDownloadUrl()

            // Success is delivered on the main thread executor; failure uses the task's default
            // executor.
            storageTask.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                UriSuccessListener<Uri>(continuation)
            )

            storageTask.addOnFailureListener(UriFailureListener(continuation))
        }
    }
}
