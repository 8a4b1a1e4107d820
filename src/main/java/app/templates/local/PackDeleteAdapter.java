/*
 * Reusable Room statement deleting every row of template_pack; acquired, executed, then released
 * by its callers.
 */
package app.templates.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PackDeleteAdapter extends SharedSQLiteStatement {
  public PackDeleteAdapter(RoomDatabase database) {
    super(database);
  }
  
  @Override
  public final String createQuery() {
    return "DELETE FROM template_pack";
  }
}
