package app.frames.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The single parameter is the group id, bound by deleteByGroupId.
 */
public final class IxmeRixDeleteAdapter extends SharedSQLiteStatement {
    public IxmeRixDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM frame_mask_entity WHERE ixmeRixGroupId = ?";
    }
}
