/*
 * Shared, reusable statement that deletes every frame_overlay_entity row whose group id equals its
 * single bound argument.
 */
package app.frameoverlay;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FrameOverlayItemDeleteQuery extends SharedSQLiteStatement {
    public FrameOverlayItemDeleteQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM frame_overlay_entity WHERE frameOverlayGroupId = ?";
    }
}
