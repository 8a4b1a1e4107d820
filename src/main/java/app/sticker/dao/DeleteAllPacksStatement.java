/*
 * Supplies the reusable statement that deletes every sticker_pack row; with no WHERE clause, one
 * execution empties the table.
 */
package app.sticker.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllPacksStatement extends SharedSQLiteStatement {
    public DeleteAllPacksStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sticker_pack";
    }
}
