/*
 * Completes a suspended Firebase sign-in from the task's completion listener by turning the
 * AuthResult task into a UserAuthDataResponse.
 */
package app.authflow

import com.bramerel.editor.data_auth.datasource.remote.model.UserAuthDataResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the sign-in with the signed-in user, or with the task's failure (a missing user counts as
 * one).
 */
class ResultCallback(
    private val continuation: CancellableContinuation<UserAuthDataResponse>
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        // task.result is read only on success, because Task.getResult throws on a failed task.
        val user = if (task.isSuccessful) task.result.user else null
        val response = if (user != null) {
            UserAuthDataResponse.Success(user)
        } else {
            UserAuthDataResponse.Failed(task.exception ?: IllegalStateException("Sign-in gave no user"))
        }
        // A cancelled or already resumed continuation is skipped, because resuming twice throws
        // IllegalStateException.
        if (continuation.isActive) {
            continuation.resume(response, CancellationHandler)
        }
    }
}
