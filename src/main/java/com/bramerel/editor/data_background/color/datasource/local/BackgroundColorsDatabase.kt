package com.bramerel.editor.data_background.color.datasource.local

import app.backgroundcolors.BackgroundColorsDao
import o1.b0_2

/**
 * Abstract with a bodiless DAO accessor, so only a subclass that supplies it can be instantiated.
 */
abstract class BackgroundColorsDatabase : b0_2() {
    abstract fun backgroundColorsDao(): BackgroundColorsDao
}
