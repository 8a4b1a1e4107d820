/*
 * Room database over the single font table, handing out its DAO.
 */
package com.bramerel.editor.data_fonts.datasource.fonts.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity
import app.fonts.local.FontsDao

/**
 * Changing the entity requires raising the version; no schema file is exported.
 */
@Database(
    entities = [
        FontItemEntity::class,
    ],
    version = 1,
    exportSchema = false
)
abstract class FontsDatabase : RoomDatabase() {
    abstract fun getFontDao(): FontsDao
}
