/*
 * Abstract Room database whose only role here is to hand out the template DAO.
 */
package com.bramerel.editor.data_templates.datasource.local

import app.templates.local.TemplateDao
import androidx.room.RoomDatabase

abstract class TemplateDatabase : RoomDatabase() {

    abstract fun templateDao(): TemplateDao

}
