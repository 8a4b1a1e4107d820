/*
 * Enumerates the template item kinds, each paired with a lowercase string name.
 */
package com.bramerel.editor.data_templates.datasource.remote.model

enum class TemplateViewItemType(val viewTypeName: String) {
    IMAGE("image"),
    STICKER("sticker"),
    OVERLAY("overlay"),
    TEXT("text"),
    FRAME("frame"),
    FRAME_OVERLAY("frame_overlay"),
    BACKGROUND("background"),
    SHAPE("shape")
}
