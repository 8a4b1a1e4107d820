/*
 * Compiled, reusable DELETE that removes all data_image_entity rows of one dataImageGroupId, bound
 * at index 1 by deleteByGroupId.
 */
package app.dataimage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DataImageDeleteAdapter extends SharedSQLiteStatement {
    public DataImageDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // o1.i0_2
    public final String createQuery() {
        return "DELETE FROM data_image_entity WHERE dataImageGroupId = ?";
    }
}
