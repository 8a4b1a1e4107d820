package com.bramerel.editor.data_background.image.datasource.local

import app.background2.BackgroundImageDao
import database.LocalDatabase

/**
 * Abstract, so backgroundImageDao has no body here; a concrete subclass must supply it.
 */
abstract class BackgroundImageDatabase : LocalDatabase() {
    abstract fun backgroundImageDao(): BackgroundImageDao
}
