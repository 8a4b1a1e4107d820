/*
 * Remote filter group with the same fields and item list type as FiltersGroupItemEntity.
 */
package com.bramerel.editor.data_filters.datasource.remote.model

data class FilterGroupRemoteModel(
    val filterGroupId: String,
    val filterGroupName: String,
    val filterGroupCoverUrl: String,
    val filterGroupColorHexCode: String,
    val filterGroupTextColorHexCode: String,
    val filterItems: List<FilterItemRemoteModel>
)
