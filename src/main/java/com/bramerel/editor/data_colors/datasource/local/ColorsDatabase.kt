/*
 * Abstract Room database with two accessors: one for the colors DAO and one for color history.
 */
package com.bramerel.editor.data_colors.datasource.local

import colorhistory.ColorHistoryDataSource
import app.colors2.ColorsDao
import androidx.room.RoomDatabase

abstract class ColorsDatabase : RoomDatabase() {
    abstract fun colorDao(): ColorsDao
    abstract fun historyColorDao(): ColorHistoryDataSource
}
