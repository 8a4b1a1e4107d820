/*
 * Holds one font's id, name, file and preview URIs, plus a nullable pro flag.
 */
package com.bramerel.editor.data_fonts.datasource.fonts.remote.model

data class FontRemoteItem(
    val fontId: String,
    val fontName: String,
    val fontUri: String,
    val fontPreviewUri: String,
    val isPro: Boolean?,
)
