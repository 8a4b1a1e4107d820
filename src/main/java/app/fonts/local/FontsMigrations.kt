/*
 * Room migration that moves the fonts schema from version 1 to 2.
 */
package app.fonts.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object FontsMigrations {
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs the default to add a NOT NULL column, so existing rows get 0.
            database.execSQL("ALTER TABLE font_item_entity ADD COLUMN isPro INTEGER DEFAULT 0 NOT NULL")
        }
    }
}
