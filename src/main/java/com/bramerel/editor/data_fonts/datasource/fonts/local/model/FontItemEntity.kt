/*
 * Room row for one font, keyed by fontId, holding its name, font and preview URIs and a pro flag.
 */
package com.bramerel.editor.data_fonts.datasource.fonts.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Explicit column names keep the stored columns fixed even if properties are renamed.
 */
@Entity(tableName = "font_table")
data class FontItemEntity(
    @PrimaryKey
    @ColumnInfo(name = "fontId") val fontId: String,
    @ColumnInfo(name = "fontName") val fontName: String,
    @ColumnInfo(name = "fontUri") val fontUri: String,
    @ColumnInfo(name = "fontPreviewUri") val fontPreviewUri: String,
    @ColumnInfo(name = "isPro") val isPro: Boolean
)
