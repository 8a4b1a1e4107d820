package com.bramerel.editor.data_templates.datasource.remote.model

/**
 * Represent the types of background available, each related to a specific
 * implementation of [TemplateViewBackgroundItemModel].
 * */
enum class TemplateViewBackgroundItemType(val viewBackgroundTypeName: String) {
    /**
     * Names are lowercase, unlike the constants; compare with viewBackgroundTypeName, not name.
     */
    NONE(viewBackgroundTypeName = "none"),
    IMAGE(viewBackgroundTypeName = "image"),
    COLOR(viewBackgroundTypeName = "color")
}
