/*
 * Holds one reusable statement that removes every row from overlay_category; callers acquire it
 * and must release it afterwards.
 */
package app.overlay.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCategoryStatement extends SharedSQLiteStatement {

    public DeleteCategoryStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM overlay_category";
    }
}
