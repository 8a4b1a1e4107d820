/*
 * Holds one sticker entry of a template view as immutable values: the sticker's id and URL, a crop
 * box with its transform and per-corner radii, and the sticker's own scale, offset, rotation,
 * flips, blend mode, opacity and lock flag.
 */
package com.bramerel.editor.data_templates.datasource.remote.model

/**
 * Being a data class, equals, hashCode and copy cover every field listed here.
 */
data class TemplateViewItemSticker(
    val templateViewItemType : String,
    val stickerId : String,
    val stickerUrl : String,

    val cropWidth : Float,
    val cropHeight : Float,
    val cropTranslateX : Float,
    val cropTranslateY : Float,
    val cropRotate : Float,
    val cropType : String,
    val cropCornerTopLeftRadius : Int,
    val cropCornerTopRightRadius : Int,
    val cropCornerBottomLeftRadius : Int,
    val cropCornerBottomRightRadius : Int,

    val stickerScale : Float,
    val stickerTranslateX : Float,
    val stickerTranslateY : Float,
    val stickerRotate : Float,
    val flipVertical : Boolean,
    val flipHorizontal : Boolean,
    val blendMode : String,
    val opacity : Float,
    val locked : Boolean,
) : TemplateViewItem()
