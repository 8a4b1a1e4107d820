package app.imageloader.firebase

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import com.google.android.gms.tasks.OnFailureListener

class UriFailureListener(val continuation: Continuation<String>) :
    OnFailureListener {

    override fun onFailure(exception: Exception) {
        // Resumes with the failure as an IOException, so the image request fails instead of
        // loading the error text.
        continuation.resumeWithException(IOException(exception))
    }
}
