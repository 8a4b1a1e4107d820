package app.fonts.local

import dbmigration.SchemaMigration
import app.database.SupportDatabase
import sqliteframework.FrameworkDatabase

object FontsMigrations {
    /**
     * NOT NULL needs the default so existing rows get isPro 0.
     */
    val MIGRATION_1_2 = object : SchemaMigration(1, 2) {
        override fun migrate(database: SupportDatabase) {
            (database as FrameworkDatabase).execSql("ALTER TABLE font_item_entity ADD COLUMN isPro INTEGER DEFAULT 0 NOT NULL")
        }
    }
}
