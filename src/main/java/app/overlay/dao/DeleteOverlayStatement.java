package app.overlay.dao;

import o1.RoomDatabase;
import o1.SharedSQLiteStatement;

/**
 * Deletes every overlay row, with no filter. One statement is shared through acquire and release.
 */
public final class DeleteOverlayStatement extends SharedSQLiteStatement {

    public DeleteOverlayStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM overlay";
    }
}
