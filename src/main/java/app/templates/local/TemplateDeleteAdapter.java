package app.templates.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears every row of template; the shared statement is released after each use.
 */
public final class TemplateDeleteAdapter extends SharedSQLiteStatement {
  public TemplateDeleteAdapter(RoomDatabase database) {
    super(database);
  }
  
  @Override
  public final String createQuery() {
    return "DELETE FROM template";
  }
}
