/*
 * Remote filter item that adds a type string, a preview URL and two float-list colors to the base
 * item fields.
 */
package com.bramerel.editor.data_filters.datasource.remote.model

/**
 * The overridden fields are passed unchanged to the FilterItemRemoteModel constructor.
 */
data class FalseColorFilterItemRemote(
    override val filterId: String,
    override val filterName: String,
    override val filterItemRangeRemoteMetadata: FilterItemRangeRemoteMetadata,
    override val isPro: Boolean,
    val filterItemType: String,
    val filterPreviewUrl: String,
    val firstColor: List<Float>,
    val secondColor: List<Float>
) : FilterItemRemoteModel(filterId, filterName, filterItemRangeRemoteMetadata, isPro)
