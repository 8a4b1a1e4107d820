/*
 * Completes a suspended download-URL lookup by resuming its continuation with the Task result,
 * cast to Uri, as a string.
 */
package app.imageloader.firebase

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.google.android.gms.tasks.OnSuccessListener

class UriSuccessListener<TResult>(val continuation: Continuation<String>) :
    OnSuccessListener<TResult> {

    override fun onSuccess(uri: TResult) {
        continuation.resume((uri as Uri).toString())
    }
}
