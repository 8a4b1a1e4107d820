package colorsdb

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object ColorsMigrations {
    /**
     * Version 2 adds the colour history table (the same statement ColorsDatabase_Impl creates it
     * with); the stored colours are kept.
     */
    @JvmField
    val migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `history_color_item_entity` (`hexCode` TEXT NOT NULL, `dateAdded` INTEGER NOT NULL, PRIMARY KEY(`hexCode`))")
        }
    }
}
