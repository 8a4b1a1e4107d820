/*
 * Lists the blend modes, each paired with a lowercase string name in typeName.
 */
package com.bramerel.editor.base_model

enum class BlendMode(val typeName: String) {
    NORMAL("normal"),
    LIGHTEN("lighten"),
    OVERLAY("overlay"),
    SCREEN("screen"),
    DARKEN("darken"),
    ADD("add"),
    MULTIPLY("multiply")
}
