package com.bramerel.editor.data_sticker.datasource.local

import app.sticker.dao.StickerDao
import o1.b0_2

/**
 * This class is abstract, so instances come from a subclass implementing getStickerDao.
 */
abstract class StickerDatabase : b0_2() {
    abstract fun getStickerDao(): StickerDao
}
