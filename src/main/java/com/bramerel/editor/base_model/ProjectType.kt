/*
 * Lists the two project kinds, each paired with a fixed lowercase name string.
 */
package com.bramerel.editor.base_model

enum class ProjectType(val databaseName: String) {
    CUSTOM("custom"),
    TEMPLATE("template")
}
