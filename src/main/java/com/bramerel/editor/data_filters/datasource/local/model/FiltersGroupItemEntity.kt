/*
 * Local form of a filter group, holding its id, name, cover URL, two color codes and its filter
 * items.
 */
package com.bramerel.editor.data_filters.datasource.local.model

import com.bramerel.editor.data_filters.datasource.remote.model.FilterItemRemoteModel

/**
 * Items keep the remote FilterItemRemoteModel type, because there is no separate local item model.
 */
data class FiltersGroupItemEntity(
    val filterGroupId: String,
    val filterGroupName: String,
    val filterGroupCoverUrl: String,
    val filterGroupColorHexCode: String,
    val filterGroupTextColorHexCode: String,
    val filterItems: List<FilterItemRemoteModel>
)
