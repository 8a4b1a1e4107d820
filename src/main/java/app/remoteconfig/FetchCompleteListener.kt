/*
 * Resumes a suspended fetch with the task's Boolean result, or false if the task failed, and
 * writes isSuccessful to the loading flow. The isActive check skips all of this once cancelled or
 * already resumed.
 */
package app.remoteconfig

import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FetchCompleteListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val controller: RemoteConfigController
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (continuation.isActive) {
            controller.mutableLoading.value = task.isSuccessful
            continuation.resume(if (task.isSuccessful) task.result else false, IgnoreErrorLambda)
        }
    }
}
