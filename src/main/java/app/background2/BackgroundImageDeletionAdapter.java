/*
 * Gives Room a reusable compiled statement that deletes every background image row whose group id
 * equals the single bound parameter. The DAO binds that parameter, executes the statement and
 * releases it.
 */
package app.background2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BackgroundImageDeletionAdapter extends SharedSQLiteStatement {
    public BackgroundImageDeletionAdapter(RoomDatabase databaseHandle) {
        super(databaseHandle);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM background_image_entity WHERE backgroundImageGroupId = ?";
    }
}
