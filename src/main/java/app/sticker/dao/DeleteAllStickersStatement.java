/*
 * Supplies the reusable statement that deletes every row of the sticker table; with no filter, a
 * single execution empties it.
 */
package app.sticker.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStickersStatement extends SharedSQLiteStatement {
    public DeleteAllStickersStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sticker";
    }
}
