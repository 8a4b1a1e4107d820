/*
 * Holds one color from the remote source as its hex code string.
 */
package com.bramerel.editor.data_colors.datasource.remote.model

data class ColorRemoteItem(
    val hexCode: String
)
