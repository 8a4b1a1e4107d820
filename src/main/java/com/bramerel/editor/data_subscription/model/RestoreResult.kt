/*
 * Outcome of a restore: whether a subscription is held, or the failure's Throwable.
 */
package com.bramerel.editor.data_subscription.model

sealed class RestoreResult {
    data class Success(
        val hasSubscription : Boolean
    ): RestoreResult()
    data class Error(
        val throwable: Throwable
    ): RestoreResult()
}
