/*
 * Holds one reusable SQL statement that deletes every frame_mask_entity row whose ixmeRixGroupId
 * equals the single bound argument.
 */
package app.frames.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FrameMaskDeleteAdapter extends SharedSQLiteStatement {
    public FrameMaskDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM frame_mask_entity WHERE ixmeRixGroupId = ?";
    }
}
