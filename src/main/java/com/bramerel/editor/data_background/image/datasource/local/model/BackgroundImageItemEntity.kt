/*
 * Holds one stored background image: id, preview and full URLs, and the group it belongs to.
 */
package com.bramerel.editor.data_background.image.datasource.local.model

class BackgroundImageItemEntity(
    val backgroundId: String,
    val backgroundImagePreviewUrl: String,
    val backgroundImageUrl: String,
    val backgroundImageGroupId: String
)
