/*
 * Remote data image item, which has no group id unlike the local entity.
 */
package com.bramerel.editor.data_image.datasource.remote.model

data class DataImageRemoteItem(
    val dataImageId: String, val dataImagePreviewUrl: String, val dataImageUrl: String,
)
