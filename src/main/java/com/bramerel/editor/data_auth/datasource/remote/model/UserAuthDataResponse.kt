/*
 * Holds an authentication result as either a FirebaseUser or the Throwable explaining the failure,
 * so callers can branch exhaustively.
 */
package com.bramerel.editor.data_auth.datasource.remote.model

import com.google.firebase.auth.FirebaseUser

sealed class UserAuthDataResponse {
    data class Success(val firebaseUser: FirebaseUser) : UserAuthDataResponse()
    data class Failed(val failedReason: Throwable) : UserAuthDataResponse()
}
