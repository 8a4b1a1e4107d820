/*
 * Declares a Room database with a single table of frame mask entities, reached through its DAO
 * accessor.
 */
package com.bramerel.editor.data_frames.mask.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bramerel.editor.data_frames.mask.datasource.local.model.FrameMaskItemEntity
import app.frames.data.FrameMaskDao

/**
 * At version 1 with schema export off, changing the entity's columns needs a higher version plus a
 * migration or destructive fallback.
 */
@Database(
    entities = [FrameMaskItemEntity::class],
    version = 1,
    exportSchema = false
)
internal abstract class FrameMaskDatabase: RoomDatabase() {

   abstract fun frameMaskDao(): FrameMaskDao
}
