/*
 * Binds a category entity to a reusable INSERT OR REPLACE statement for template_category, so a
 * row whose key conflicts with an existing one replaces it instead of failing. Room calls bind
 * once for each entity during insert.
 */
package app.templates.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bramerel.editor.data_templates.datasource.local.model.TemplateCategoryItemEntity;

public final class CategoryInsertAdapter extends EntityInsertionAdapter<TemplateCategoryItemEntity> {
  public CategoryInsertAdapter(RoomDatabase database) {
    super(database);
  }
  
  @Override
  public final void bind(SupportSQLiteStatement statement, TemplateCategoryItemEntity entity) {
    // Placeholders are 1-based; a null field binds SQL NULL rather than a string.
    if (entity.getTemplateCategoryId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getTemplateCategoryId());
    } 
    if (entity.getTemplateCategoryName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getTemplateCategoryName());
    } 
  }
  
  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `template_category` (`templateCategoryId`,`templateCategoryName`) VALUES (?,?)";
  }
}
