/*
 * When a fetch fails, sets the loading flow to false and resumes the waiting coroutine with false.
 * It does nothing if the coroutine was cancelled or the completion listener resumed it first.
 */
package app.remoteconfig

import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnFailureListener

class FetchFailureListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val controller: RemoteConfigController
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        if (continuation.isActive) {
            val isLoading = false
            controller.mutableLoading.value = isLoading
            continuation.resume(isLoading, IgnoreFailureLambda)
        }
    }
}
