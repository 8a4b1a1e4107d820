/*
 * Binds a pack entity to a reusable INSERT OR REPLACE statement for template_pack, so a
 * conflicting existing row is replaced. Room calls bind once for each entity, filling placeholders
 * 1 to 4 in the column order of the query.
 */
package app.templates.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackItemEntity;

public final class PackInsertAdapter extends EntityInsertionAdapter<TemplatePackItemEntity> {
  public PackInsertAdapter(RoomDatabase database) {
    super(database);
  }
  
  @Override
  public final void bind(SupportSQLiteStatement statement, TemplatePackItemEntity entity) {
    // Null text fields bind SQL NULL rather than a string.
    if (entity.getTemplatePackId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getTemplatePackId());
    } 
    if (entity.getTemplateCategoryId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getTemplateCategoryId());
    } 
    // The pack type is stored in templatePackType as the text its name() returns.
    String str = entity.getTemplatePackType().name();
    if (str == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, str);
    } 
    if (entity.getTemplatePackName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getTemplatePackName());
    } 
  }
  
  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `template_pack` (`templatePackId`,`templateCategoryId`,`templatePackType`,`templatePackName`) VALUES (?,?,?,?)";
  }
}
