package com.bramerel.editor.data_templates.datasource.remote.model

/**
 * Represents a concrete type of background which has an image as its content.
 * [imageScale], [imageTranslateX] and [imageTranslateY] describe how the image is placed:
 * respectively the scale of the image, the translation of the image over the X axis (horizontal)
 * and the translation over the Y axis (vertical)
 * */
class BackgroundImage(
    val templateViewBackgroundItemType: String,
    val backgroundImageId: String,
    val backgroundImageUrl: String,
    val imageScale: Float,
    val imageTranslateX: Float,
    val imageTranslateY: Float,
    val filterId: String?,
    val adjustItemMetadataList: List<TemplateViewAdjustItemMetadata>?,
    ) : TemplateViewBackgroundItemModel()
