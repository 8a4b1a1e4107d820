/*
 * Abstract Room database whose one member hands out the background colors DAO.
 */
package com.bramerel.editor.data_background.color.datasource.local

import app.backgroundcolors.BackgroundColorsDao
import androidx.room.RoomDatabase

abstract class BackgroundColorsDatabase : RoomDatabase() {
    abstract fun backgroundColorsDao(): BackgroundColorsDao
}
