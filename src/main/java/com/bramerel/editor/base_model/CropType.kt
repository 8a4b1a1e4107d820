/*
 * Defines two crop shapes, custom and circle, each with a string typeName.
 */
package com.bramerel.editor.base_model

enum class CropType(val typeName: String) {
    CUSTOM("custom"),
    CIRCLE("circle")
}
