/*
 * Abstract Room database type whose only member hands out the sticker DAO.
 */
package com.bramerel.editor.data_sticker.datasource.local

import app.sticker.dao.StickerDao
import androidx.room.RoomDatabase

abstract class StickerDatabase : RoomDatabase() {
    abstract fun getStickerDao(): StickerDao
}
