/*
 * Converts gradient directions to and from enum names, and hex code lists to and from JSON arrays
 * using Gson.
 */
package com.bramerel.editor.data_background.color.datasource.local.model

import com.google.gson.Gson
import gradient.GradientDirection

class BackgroundColorsTypeConverters {
    companion object {
        @JvmStatic
        fun stringToGradientOrientation(gradientOrientationName: String): GradientDirection {
            // Only an exact enum name matches; an unknown name makes first throw
            // NoSuchElementException.
            return GradientDirection.values().first { it.name == gradientOrientationName }
        }

        @JvmStatic
        fun gradientOrientationToString(gradientOrientation: GradientDirection): String {
            return gradientOrientation.name
        }

        @JvmStatic
        fun stringToHexCodeList(colorHexCodes: String): List<String> =
            Gson().fromJson(colorHexCodes, Array<String>::class.java).toList()

        @JvmStatic
        fun hexCodeListToString(colorHexCodes: List<String>): String = Gson().toJson(colorHexCodes)
    }
}
