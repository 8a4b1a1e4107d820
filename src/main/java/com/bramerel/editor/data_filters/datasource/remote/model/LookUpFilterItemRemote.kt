/*
 * Describes a lookup filter item with preview and LUT file URLs plus a raw type string; its
 * overriding properties get their own non-transient backing fields.
 */
package com.bramerel.editor.data_filters.datasource.remote.model

data class LookUpFilterItemRemote(
    override val filterId: String,
    override val filterName: String,
    override val filterItemRangeRemoteMetadata: FilterItemRangeRemoteMetadata,
    override val isPro: Boolean,
    val filterItemType: String,
    val filterPreviewUrl: String,
    val lutFileUrl: String
) : FilterItemRemoteModel(
    filterId = filterId,
    isPro = isPro,
    filterItemRangeRemoteMetadata = filterItemRangeRemoteMetadata,
    filterName = filterName
)
