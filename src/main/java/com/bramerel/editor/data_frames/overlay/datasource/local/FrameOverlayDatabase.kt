/*
 * Room database base type that exposes the frame overlay DAO.
 */
package com.bramerel.editor.data_frames.overlay.datasource.local

import androidx.room.RoomDatabase
import app.frameoverlay.FrameOverlayDao

abstract class FrameOverlayDatabase : RoomDatabase() {
    abstract fun frameOverlayDao(): FrameOverlayDao
}
