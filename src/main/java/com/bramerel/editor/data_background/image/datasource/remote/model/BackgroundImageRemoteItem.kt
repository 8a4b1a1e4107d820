/*
 * One remotely received background image with its id, preview URL and full URL.
 */
package com.bramerel.editor.data_background.image.datasource.remote.model

data class BackgroundImageRemoteItem(
    val backgroundId: String,
    val backgroundImagePreviewUrl: String,
    val backgroundImageUrl: String
)
