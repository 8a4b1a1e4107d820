package com.bramerel.editor.data_frames.mask.datasource.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bramerel.editor.data_frames.mask.datasource.local.model.IxmeRixItemEntity
import app.frames.data.IxmeRixDao

/**
 * Changing the entity requires bumping version and adding a migration; no schema file is exported.
 */
@Database(
    entities = [IxmeRixItemEntity::class],
    version = 1,
    exportSchema = false
)
internal abstract class IxmeRixDatabase: RoomDatabase() {

   abstract fun ixmeRixDao(): IxmeRixDao
}
