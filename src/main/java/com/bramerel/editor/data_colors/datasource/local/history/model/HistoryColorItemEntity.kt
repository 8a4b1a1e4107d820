/*
 * One color-history record: its hex code and a Long time it was added.
 */
package com.bramerel.editor.data_colors.datasource.local.history.model

class HistoryColorItemEntity(
    val hexCode: String,
    val dateAdded: Long
)
