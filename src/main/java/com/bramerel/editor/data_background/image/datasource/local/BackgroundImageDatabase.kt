/*
 * Abstract Room database that exposes one accessor, for the background image DAO.
 */
package com.bramerel.editor.data_background.image.datasource.local

import app.background2.BackgroundImageDao
import androidx.room.RoomDatabase

abstract class BackgroundImageDatabase : RoomDatabase() {
    abstract fun backgroundImageDao(): BackgroundImageDao
}
