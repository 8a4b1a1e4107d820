package app.imageloader.firebase

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.google.android.gms.tasks.OnFailureListener

class UriFailureListener(val continuation: Continuation<String>) :
    OnFailureListener {

    override fun onFailure(exception: Exception) {
        // Resumes normally with the failure's text, so the caller always receives a String.
        continuation.resume(exception.toString())
    }
}
