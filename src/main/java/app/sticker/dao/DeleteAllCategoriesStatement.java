/*
 * Supplies the reusable statement that removes every row from the sticker_category table, with no
 * filter, so one execution empties it.
 */
package app.sticker.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllCategoriesStatement extends SharedSQLiteStatement {
    public DeleteAllCategoriesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * StickerDaoImpl acquires this statement before each clear and releases it afterwards.
     */
    @Override
    public String createQuery() {
        return "DELETE FROM sticker_category";
    }
}
