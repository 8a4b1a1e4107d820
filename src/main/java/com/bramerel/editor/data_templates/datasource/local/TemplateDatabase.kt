package com.bramerel.editor.data_templates.datasource.local

import app.templates.local.TemplateDao
import storage.BaseDatabase

/**
 * A concrete subclass must implement templateDao to give access to stored templates.
 */
abstract class TemplateDatabase : BaseDatabase() {

    abstract fun templateDao(): TemplateDao

}
