/*
 * Names each kind of view background with a lowercase string, viewBackgroundTypeName.
 */
package com.bramerel.editor.data_projects.datasource.local.model

enum class ProjectViewBackgroundItemType(val viewBackgroundTypeName: String) {
    NONE("none"),
    IMAGE("image"),
    MEDIA_IMAGE("media_image"),
    COLOR("color")
}
