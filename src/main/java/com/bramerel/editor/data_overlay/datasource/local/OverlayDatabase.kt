/*
 * Room database base whose one abstract accessor returns the overlay DAO.
 */
package com.bramerel.editor.data_overlay.datasource.local

import androidx.room.RoomDatabase
import app.overlay.dao.OverlayDao

abstract class OverlayDatabase : RoomDatabase() {
    abstract fun overlayDao(): OverlayDao
}
