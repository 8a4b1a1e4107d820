/*
 * Supplies the shared delete statement, which removes the project row whose projectId matches its
 * single placeholder.
 */
package app.projects;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProjectDeleteAdapter extends SharedSQLiteStatement {
    public ProjectDeleteAdapter(RoomDatabase RoomDatabase) {
        super(RoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM project WHERE projectId = ?";
    }
}
