/*
 * Binds a template entity to a reusable INSERT OR REPLACE statement for the template table,
 * replacing any existing row with a conflicting key. The five text fields bind directly, with NULL
 * for null. Size and view items are serialized to JSON with a new Gson instance each time, and
 * isPro is stored as an integer.
 */
package app.templates.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplateViewItem;

import java.util.List;

public final class TemplateInsertAdapter extends EntityInsertionAdapter<TemplateItemEntity> {
  public TemplateInsertAdapter(RoomDatabase database) {
    super(database);
  }
  
  @Override
  public final void bind(SupportSQLiteStatement statement, TemplateItemEntity entity) {
    if (entity.getTemplateId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getTemplateId());
    } 
    if (entity.getTemplateName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getTemplateName());
    } 
    if (entity.getTemplatePackId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getTemplatePackId());
    } 
    if (entity.getTemplatePreviewUrl() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getTemplatePreviewUrl());
    } 
    if (entity.getTemplatePreviewUrlSmall() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getTemplatePreviewUrlSmall());
    } 
    // Columns 6 to 8 are bound only after the size serializes; a null JSON result stops the bind
    // with an IllegalStateException.
    String str = (new Gson()).toJson(entity.getTemplateSize());
    if (str != null) {
      statement.bindString(6, str);
      // isPro maps to 1 for true and 0 for false.
      statement.bindLong(7, (entity.isPro() ? 1L : 0L));
      List<TemplateViewItem> list = entity.getTemplateViewItemEntityList();
      // The view item list is serialized the same way, and it must also yield JSON for the bind to
      // complete.
      str = (new Gson()).toJson(list);
      if (str != null) {
        statement.bindString(8, str);
        return;
      } 
      throw new IllegalStateException("initialize your type converter");
    } 
    throw new IllegalStateException("initialize your type converter");
  }
  
  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `template` (`templateId`,`templateName`,`templatePackId`,`templatePreviewUrl`,`templatePreviewUrlSmall`,`templateSize`,`isPro`,`templateViewItemEntityList`) VALUES (?,?,?,?,?,?,?,?)";
  }
}
