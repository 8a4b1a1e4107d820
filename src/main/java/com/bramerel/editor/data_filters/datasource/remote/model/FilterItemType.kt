/*
 * Pairs each filter kind with its lowercase string name.
 */
package com.bramerel.editor.data_filters.datasource.remote.model

enum class FilterItemType(val filterItemTypeName: String) {
    LOOK_UP("look_up"),
    FALSE_COLOR("false_color")
}
