/*
 * Room migrations that take the schema from version 1 to 3, each adding one non-null text column
 * to an existing table.
 */
package app.templates.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite refuses to add a NOT NULL column without a default, so the empty-string
            // DEFAULT also fills existing rows.
            database.execSQL(
                "ALTER TABLE template ADD COLUMN templatePreviewUrlSmall TEXT DEFAULT '' NOT NULL",
            )
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE template_pack ADD COLUMN templatePackType TEXT DEFAULT '' NOT NULL",
            )
        }
    }
}
