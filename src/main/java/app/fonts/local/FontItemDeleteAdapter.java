/*
 * Supplies the reusable statement that deletes every row of font_item_entity, which the DAO's
 * deleteAll acquires and releases.
 */
package app.fonts.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FontItemDeleteAdapter extends SharedSQLiteStatement {
    public FontItemDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM font_item_entity";
    }
}
