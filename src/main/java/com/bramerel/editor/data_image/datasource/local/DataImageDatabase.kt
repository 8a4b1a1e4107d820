/*
 * Room database base type that exposes the data image DAO.
 */
package com.bramerel.editor.data_image.datasource.local

import androidx.room.RoomDatabase
import app.dataimage.DataImageDao

abstract class DataImageDatabase : RoomDatabase() {
    abstract fun dataImageDao(): DataImageDao
}
