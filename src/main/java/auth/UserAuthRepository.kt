/*
 * Signs in anonymously through Firebase Authentication, suspending until the sign-in task
 * completes, then records the outcome in shared preferences. A failure clears the stored login
 * preferences, and a success stores the user id with a timestamp. It also reads the current user's
 * id.
 */
package auth

import app.analytics.FirebaseAppHolder
import app.analytics.FirebaseAuthProvider
import app.authflow.CancellationHandler
import app.authflow.ResultCallback
import app.cache.UserCacheManager
import app.login.LoginPreferencesInfo
import app.session.SessionStorageManager
import app.session.SharedPrefHelper
import com.google.firebase.auth.FirebaseAuth
import com.bramerel.editor.data_auth.datasource.remote.model.UserAuthDataResponse
import kotlinx.coroutines.suspendCancellableCoroutine

class UserAuthRepository(
    private val firebaseAuthProvider: FirebaseAuthProvider,
    private val sharedPrefStore: SharedPrefHelper,
    val sessionStorageManager: SessionStorageManager,
    private val userCacheManager: UserCacheManager,
) {
    suspend fun login(): UserAuthDataResponse {
        // Suspends until ResultCallback, attached as the task's completion listener, resumes the
        // continuation. FirebaseAppHolder.app must be non-null, or the !! throws before sign-in
        // starts.
        val result = suspendCancellableCoroutine<UserAuthDataResponse> { continuation ->
            val auth = FirebaseAuth.getInstance(FirebaseAppHolder.app!!)
            val task = auth.signInAnonymously()

            task.addOnCompleteListener(ResultCallback(continuation))
            continuation.invokeOnCancellation(CancellationHandler)
        }
        // Preferences are touched only after the coroutine resumes, so a cancelled login throws
        // before reaching here and leaves them unchanged.
        when (result) {
            is UserAuthDataResponse.Failed -> sharedPrefStore.clearLoginPreferences()
            is UserAuthDataResponse.Success -> {
                val userId = result.firebaseUser.uid
                // Saves the uid with the wall-clock time in milliseconds under
                // KEY_LOGIN_PREFERENCES.
                sharedPrefStore.preferencesStore.put(
                    "KEY_LOGIN_PREFERENCES",
                    LoginPreferencesInfo(userId, System.currentTimeMillis())
                )
            }
        }
        return result
    }

    fun getCurrentUserId(): String? {
        // Reads the locally held current user with no network call, so the result is null when no
        // one is signed in.
        val auth = FirebaseAuth.getInstance(FirebaseAppHolder.app!!)
        return auth.currentUser?.uid
    }

    /** The signed-in user's id, as the settings screen reads it. */
    fun getUserId(): String? = getCurrentUserId()
}
