/*
 * Holds one reusable statement that removes every row from the overlay table; callers acquire it
 * and release it afterwards.
 */
package app.overlay.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOverlayStatement extends SharedSQLiteStatement {

    public DeleteOverlayStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM overlay";
    }
}
