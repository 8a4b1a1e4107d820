/*
 * Reusable Room statement deleting every row of template_category; callers acquire it, execute it,
 * then release it.
 */
package app.templates.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CategoryDeleteAdapter extends SharedSQLiteStatement {
  public CategoryDeleteAdapter(RoomDatabase database) {
    super(database);
  }
  
  @Override
  public final String createQuery() {
    return "DELETE FROM template_category";
  }
}
