/*
 * Represents a remote category fetch result as either the category list or the throwable that
 * caused it to fail.
 */
package com.bramerel.editor.data_overlay.datasource.remote.model

sealed interface OverlayCategoriesResponse {
    data class Success(
        val overlayCategoryRemoteItems: List<OverlayCategoryRemoteItem>
    ) : OverlayCategoriesResponse

    data class Failed(val throwable: Throwable) : OverlayCategoriesResponse
}
