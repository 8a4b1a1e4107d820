/*
 * Lists the kinds of item a project view can hold, each with a lowercase string name.
 */
package com.bramerel.editor.data_projects.datasource.local.model

enum class ProjectViewItemType(val viewTypeName: String) {
    IMAGE("image"),
    STICKER("sticker"),
    OVERLAY("overlay"),
    TEXT("text"),
    FRAME("frame"),
    FRAME_OVERLAY("frame_overlay"),
    BACKGROUND("background"),
    SHAPE("shape");
}
