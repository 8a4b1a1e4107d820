/*
 * Carries the outcome of loading filters: either the group list or the error.
 */
package com.bramerel.editor.data_filters.datasource.remote.model

sealed class FiltersDataRemoteResponse {
    data class Success(val filterGroupList: List<FilterGroupRemoteModel>) : FiltersDataRemoteResponse()
    data class Failed(val error: Throwable) : FiltersDataRemoteResponse()
}
