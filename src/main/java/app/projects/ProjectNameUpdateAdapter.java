/*
 * Supplies the shared rename statement: its first placeholder is the new name, and its second is
 * the project id.
 */
package app.projects;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProjectNameUpdateAdapter extends SharedSQLiteStatement {
    public ProjectNameUpdateAdapter(RoomDatabase RoomDatabase) {
        super(RoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE project SET projectName=? WHERE projectId = ?";
    }
}
