/*
 * Base for remote filter items; its properties' backing fields are JVM-transient, and subclasses
 * override them.
 */
package com.bramerel.editor.data_filters.datasource.remote.model

open class FilterItemRemoteModel(
    @Transient open val filterId: String,
    @Transient open val filterName: String,
    @Transient open val filterItemRangeRemoteMetadata: FilterItemRangeRemoteMetadata,
    @Transient open val isPro: Boolean
)
