package com.bramerel.editor.data_colors.datasource.local

import calrolia.CalroLiaDataSource
import app.colors2.ColorsDao
import androidx.room.RoomDatabase

abstract class ColorsDatabase : RoomDatabase() {
    abstract fun colorDao(): ColorsDao
    /**
     * Returns CalroLiaDataSource, not a DAO type, despite the method name.
     */
    abstract fun historyColorDao(): CalroLiaDataSource
}
