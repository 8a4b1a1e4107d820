/*
 * Local data image record with its URLs and group id, plus a table-name constant.
 */
package com.bramerel.editor.data_image.datasource.local.model

class DataImageItemEntity(
    val dataImageId: String,
    val dataImagePreviewUrl: String,
    val dataImageUrl: String,
    val dataImageGroupId: String
)

const val DATA_IMAGE_TABLE_NAME = "data_image_entity"
