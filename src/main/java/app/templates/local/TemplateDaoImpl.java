/*
 * Implements the template DAO over Room for three tables: categories, packs and templates. Each
 * suspend method hands a Callable to CoroutinesRoom.execute, which runs it and resumes the
 * continuation with its result. Each observe method wraps a Callable in a Flow that re-runs it
 * whenever one of its listed tables changes. Pack reads load their templates with a second query:
 * pack ids from the first cursor become keys of an ArrayMap whose lists loadTemplatesForPacks
 * fills in place, and both queries share one transaction. Writes go through insertion and delete
 * adapters created once per DAO and bound to the same database.
 */
package app.templates.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bramerel.editor.base_model.TemplateProjectSize;
import com.bramerel.editor.data_templates.datasource.local.model.TemplateCategoryItemEntity;
import com.bramerel.editor.data_templates.datasource.local.model.TemplateItemEntity;
import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackItemEntity;
import com.bramerel.editor.data_templates.datasource.local.model.TemplatePackWithTemplateList;
import com.bramerel.editor.data_templates.datasource.remote.model.TemplatePackType;

import androidx.room.CoroutinesRoom;
import androidx.room.util.StringUtil;
import database.TemplateTypeConverters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class TemplateDaoImpl implements TemplateDao {
  /**
   * The database every query, transaction and adapter in this DAO runs against.
   */
  public final RoomDatabase database;
  
  /**
   * Insert adapter for categories; like the other adapters, it is built once in the constructor
   * and reused for every call.
   */
  public final CategoryInsertAdapter categoryInsertAdapter;
  
  public final PackInsertAdapter packInsertAdapter;
  
  public final TemplateInsertAdapter templateInsertAdapter;
  
  /**
   * Delete adapters hold a shared compiled statement that each delete method acquires and must
   * release after use.
   */
  public final CategoryDeleteAdapter categoryDeleteAdapter;
  
  public final PackDeleteAdapter packDeleteAdapter;
  
  public final TemplateDeleteAdapter templateDeleteAdapter;
  
  public TemplateDaoImpl(RoomDatabase database) {
    this.database = database;
    categoryInsertAdapter = new CategoryInsertAdapter(database);
    packInsertAdapter = new PackInsertAdapter(database);
    templateInsertAdapter = new TemplateInsertAdapter(database);
    categoryDeleteAdapter = new CategoryDeleteAdapter(database);
    packDeleteAdapter = new PackDeleteAdapter(database);
    templateDeleteAdapter = new TemplateDeleteAdapter(database);
  }
  
  @Override
  public final Object refreshTemplatesData(List<TemplateCategoryItemEntity> categories, List<TemplatePackItemEntity> packs, List<TemplateItemEntity> templates, Continuation<? super Unit> continuation) {
    // Delegates to the default implementation in TemplateDao.DefaultImpls, passing this DAO as the
    // receiver it works on.
    return TemplateDao.DefaultImpls.refreshTemplatesData(this, categories, packs, templates, continuation);
  }
  
  /**
   * Suspends until the first template row whose templateId equals the argument is read, and
   * resumes with null when no row matches. The false flag runs it without a transaction, and the
   * CancellationSignal lets coroutine cancellation abort the query.
   */
  @Override
  public final Object getTemplateById(String templateId, Continuation<? super TemplateItemEntity> continuation) {
    // Taken from Room's shared pool of query objects with room for one argument; it is released in
    // the finally below, so it must not be used after the call.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM template WHERE templateId = ?", 1);
    // A null id binds SQL NULL; because NULL never equals anything in SQL, the query then returns
    // no row and the result is null.
    if (templateId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, templateId);
    } 
    CancellationSignal cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<TemplateItemEntity>() {
      @Override
      public final TemplateItemEntity call() throws Exception {
        Cursor cursor = DBUtil.query(database, statement, false);
        TemplateItemEntity result;
        try {
          // Column positions are looked up by name, so a missing column throws instead of reading
          // the wrong value.
          int templateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templateId");
          int templateNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templateName");
          int templatePackIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templatePackId");
          int previewUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templatePreviewUrl");
          int previewUrlSmallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templatePreviewUrlSmall");
          int templateSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templateSize");
          int isProIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPro");
          int viewItemListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templateViewItemEntityList");
          result = null;
          // Only the first row is read; with no row, result stays null.
          if (cursor.moveToFirst()) {
            String id = cursor.isNull(templateIdIndex) ? null : cursor.getString(templateIdIndex);
            String name = cursor.isNull(templateNameIndex) ? null : cursor.getString(templateNameIndex);
            String packId = cursor.isNull(templatePackIdIndex) ? null : cursor.getString(templatePackIdIndex);
            String previewUrl = cursor.isNull(previewUrlIndex) ? null : cursor.getString(previewUrlIndex);
            String previewUrlSmall = cursor.isNull(previewUrlSmallIndex) ? null : cursor.getString(previewUrlSmallIndex);
            // Size and view items are stored as text and turned back into objects by the shared
            // type converters; a NULL column passes null to them.
            TemplateProjectSize size = TemplateTypeConverters.toTemplateProjectSize(cursor.isNull(templateSizeIndex) ? null : cursor.getString(templateSizeIndex));
            // Stored as an integer: 1 reads as true, 0 as false, and any other nonzero value also
            // as true.
            boolean isPro = cursor.getInt(isProIndex) != 0;
            List viewItems = TemplateTypeConverters.toTemplateViewItemList(cursor.isNull(viewItemListIndex) ? null : cursor.getString(viewItemListIndex));
            result = new TemplateItemEntity(id, name, packId, previewUrl, previewUrlSmall, size, isPro, viewItems);
          } 
        } finally {
          // Runs even if reading throws, so the cursor is closed and the query object goes back to
          // the pool exactly once.
          cursor.close();
          statement.release();
        } 
        return result;
      }
    }, continuation);
  }
  
  /**
   * Returns every pack in the given category, each paired with its templates. This takes two
   * queries, so the true flag and the explicit transaction make both of them read the same
   * database state.
   */
  @Override
  public final Object getPackWithTemplates(String templateCategoryId, Continuation<? super List<TemplatePackWithTemplateList>> continuation) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM template_pack WHERE templateCategoryId = ?", 1);
    if (templateCategoryId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, templateCategoryId);
    } 
    CancellationSignal cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, true, cancellationSignal, new Callable<List<TemplatePackWithTemplateList>>() {
      @Override
      public final List<TemplatePackWithTemplateList> call() throws Exception {
        database.beginTransaction();
        ArrayList<TemplatePackWithTemplateList> list;
        try {
          Cursor cursor = DBUtil.query(database, statement, true);
          try {
            int packIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templatePackId");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templateCategoryId");
            int packTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templatePackType");
            int packNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templatePackName");
            // First pass: one entry per distinct pack id, each with an empty list for the template
            // query to fill.
            ArrayMap<String, ArrayList<TemplateItemEntity>> templatesByPack = new ArrayMap<>();
            while (cursor.moveToNext()) {
              String key = cursor.getString(packIdIndex);
              // A pack id already seen keeps its existing list, so duplicate ids do not reset it.
              if (templatesByPack.getOrDefault(key, null) == null) {
                templatesByPack.put(key, new ArrayList<>());
              } 
            } 
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0.
            cursor.moveToPosition(-1);
            // Fills the lists in the map in place; the lists created above are the same objects
            // handed out below.
            loadTemplatesForPacks(templatesByPack);
            // Sized to the row count, since the second pass adds exactly one element per row.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
              TemplatePackItemEntity entity;
              // A row with all four columns NULL yields a null pack entity rather than an entity
              // full of nulls.
              if (cursor.isNull(packIdIndex) && cursor.isNull(categoryIdIndex) && cursor.isNull(packTypeIndex) && cursor.isNull(packNameIndex)) {
                entity = null;
              } else {
                String packId = cursor.isNull(packIdIndex) ? null : cursor.getString(packIdIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                TemplatePackType type = TemplateTypeConverters.toTemplatePackType(cursor.isNull(packTypeIndex) ? null : cursor.getString(packTypeIndex));
                String packName = cursor.isNull(packNameIndex) ? null : cursor.getString(packNameIndex);
                entity = new TemplatePackItemEntity(packId, categoryId, type, packName);
              } 
              // A pack with no map entry gets a new empty list, so each result carries a non-null,
              // possibly empty template list.
              ArrayList<TemplateItemEntity> templates = templatesByPack.getOrDefault(cursor.getString(packIdIndex), null);
              if (templates == null) {
                templates = new ArrayList<>();
              } 
              list.add(new TemplatePackWithTemplateList(entity, templates));
            } 
            // Marked successful only after both passes finish; if anything throws, endTransaction
            // below ends the transaction without this mark.
            database.setTransactionSuccessful();
          } finally {
            cursor.close();
            // The query object is single use here and goes back to the pool once the cursor is
            // closed.
            statement.release();
          } 
        } finally {
          database.endTransaction();
        } 
        return list;
      }
    }, continuation);
  }
  
  /**
   * Emits the pack with the given id together with its templates, or null when no such pack
   * exists. It emits again whenever the template or template_pack table changes.
   */
  @Override
  public final Flow<TemplatePackWithTemplateList> observePackWithTemplates(String packId) {
    // Acquired once for the life of the Flow, because the Callable re-runs this same query on
    // every change; it is released in finalize, not after each run.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM template_pack WHERE templatePackId = ?", 1);
    statement.bindString(1, packId);
    return CoroutinesRoom.createFlow(database, true, new String[] { "template", "template_pack" }, new Callable<TemplatePackWithTemplateList>() {
      @Override
      public final TemplatePackWithTemplateList call() throws Exception {
        database.beginTransaction();
        TemplatePackWithTemplateList result;
        try {
          result = null;
          Cursor cursor = DBUtil.query(database, statement, true);
          try {
            int packIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templatePackId");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templateCategoryId");
            int packTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templatePackType");
            int packNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templatePackName");
            ArrayMap<String, ArrayList<TemplateItemEntity>> templatesByPack = new ArrayMap<>();
            while (cursor.moveToNext()) {
              String key = cursor.getString(packIdIndex);
              if (templatesByPack.getOrDefault(key, null) == null) {
                templatesByPack.put(key, new ArrayList<>());
              } 
            } 
            cursor.moveToPosition(-1);
            loadTemplatesForPacks(templatesByPack);
            // Only the first row is used; moveToFirst works after the rewind above.
            if (cursor.moveToFirst()) {
              TemplatePackItemEntity entity;
              if (cursor.isNull(packIdIndex) && cursor.isNull(categoryIdIndex) && cursor.isNull(packTypeIndex) && cursor.isNull(packNameIndex)) {
                entity = null;
              } else {
                String id = cursor.isNull(packIdIndex) ? null : cursor.getString(packIdIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                TemplatePackType type = TemplateTypeConverters.toTemplatePackType(cursor.isNull(packTypeIndex) ? null : cursor.getString(packTypeIndex));
                String packName = cursor.isNull(packNameIndex) ? null : cursor.getString(packNameIndex);
                entity = new TemplatePackItemEntity(id, categoryId, type, packName);
              } 
              ArrayList<TemplateItemEntity> templates = templatesByPack.getOrDefault(cursor.getString(packIdIndex), null);
              // Falls back to an empty list when the pack id has no entry.
              ArrayList<TemplateItemEntity> packTemplates = templates == null ? new ArrayList<>() : templates;
              result = new TemplatePackWithTemplateList(entity, packTemplates);
            } 
            database.setTransactionSuccessful();
          } finally {
            // Only the cursor is closed after each run; the statement must stay bound for the next
            // emission.
            cursor.close();
          } 
        } finally {
          database.endTransaction();
        } 
        return result;
      }
      
      // Returns the query object to the pool once the Callable is garbage collected, which ends
      // this Flow's use of it.
      @Override
      public final void finalize() {
        statement.release();
      }
    });
  }
  
  /**
   * Gives the same result as getPackWithTemplates, but as a Flow that emits a fresh list whenever
   * the template or template_pack table changes. The statement stays bound across runs and is
   * released in finalize.
   */
  @Override
  public final Flow<List<TemplatePackWithTemplateList>> observeTemplatePacks(String templateCategoryId) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM template_pack WHERE templateCategoryId = ?", 1);
    statement.bindString(1, templateCategoryId);
    return CoroutinesRoom.createFlow(database, true, new String[] { "template", "template_pack" }, new Callable<List<TemplatePackWithTemplateList>>() {
      @Override
      public final List<TemplatePackWithTemplateList> call() throws Exception {
        database.beginTransaction();
        ArrayList<TemplatePackWithTemplateList> list;
        try {
          Cursor cursor = DBUtil.query(database, statement, true);
          try {
            int packIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templatePackId");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templateCategoryId");
            int packTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templatePackType");
            int packNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templatePackName");
            ArrayMap<String, ArrayList<TemplateItemEntity>> templatesByPack = new ArrayMap<>();
            while (cursor.moveToNext()) {
              String key = cursor.getString(packIdIndex);
              if (templatesByPack.getOrDefault(key, null) == null) {
                templatesByPack.put(key, new ArrayList<>());
              } 
            } 
            cursor.moveToPosition(-1);
            loadTemplatesForPacks(templatesByPack);
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
              TemplatePackItemEntity entity;
              if (cursor.isNull(packIdIndex) && cursor.isNull(categoryIdIndex) && cursor.isNull(packTypeIndex) && cursor.isNull(packNameIndex)) {
                entity = null;
              } else {
                String packId = cursor.isNull(packIdIndex) ? null : cursor.getString(packIdIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                TemplatePackType type = TemplateTypeConverters.toTemplatePackType(cursor.isNull(packTypeIndex) ? null : cursor.getString(packTypeIndex));
                String packName = cursor.isNull(packNameIndex) ? null : cursor.getString(packNameIndex);
                entity = new TemplatePackItemEntity(packId, categoryId, type, packName);
              } 
              ArrayList<TemplateItemEntity> templates = templatesByPack.getOrDefault(cursor.getString(packIdIndex), null);
              if (templates == null) {
                templates = new ArrayList<>();
              } 
              list.add(new TemplatePackWithTemplateList(entity, templates));
            } 
            database.setTransactionSuccessful();
          } finally {
            cursor.close();
          } 
        } finally {
          database.endTransaction();
        } 
        return list;
      }
      
      @Override
      public final void finalize() {
        statement.release();
      }
    });
  }
  
  /**
   * Emits all categories and re-reads them whenever template_category changes; an empty table
   * gives an empty list. Only one query runs, so no transaction is opened.
   */
  @Override
  public final Flow<List<TemplateCategoryItemEntity>> observeCategories() {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM template_category", 0);
    return CoroutinesRoom.createFlow(database, false, new String[] { "template_category" }, new Callable<List<TemplateCategoryItemEntity>>() {
      @Override
      public final List<TemplateCategoryItemEntity> call() throws Exception {
        Cursor cursor = DBUtil.query(database, statement, false);
        ArrayList<TemplateCategoryItemEntity> list;
        try {
          int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templateCategoryId");
          int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templateCategoryName");
          // Capacity equals the row count, since each row adds one entity.
          list = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            // Null columns become null fields instead of strings.
            boolean categoryIdIsNull = cursor.isNull(categoryIdIndex);
            String categoryName = null;
            String categoryId = categoryIdIsNull ? null : cursor.getString(categoryIdIndex);
            if (!cursor.isNull(categoryNameIndex)) {
              categoryName = cursor.getString(categoryNameIndex);
            } 
            list.add(new TemplateCategoryItemEntity(categoryId, categoryName));
          } 
        } finally {
          cursor.close();
        } 
        return list;
      }
      
      @Override
      public final void finalize() {
        statement.release();
      }
    });
  }
  
  /**
   * Adds to each list in the map the templates whose templatePackId equals that list's key,
   * reading them with one IN query per batch of keys. Rows for other pack ids are skipped. The
   * callers shown run it inside their own transaction, so it reads the same state as their pack
   * query.
   */
  public final void loadTemplatesForPacks(ArrayMap<String, ArrayList<TemplateItemEntity>> templatesByPack) {
    Set<String> keySet = templatesByPack.keySet();
    // No keys means nothing to load, so no query runs.
    if (keySet.isEmpty())
      return; 
    // SQLite limits the number of bind arguments, so large maps are loaded in batches of 999.
    if (templatesByPack.size() > 999) {
      // The batch maps share the original list objects, so templates added during the recursive
      // calls land in the caller's map. Example: 2500 keys give batches of 999, 999 and 502.
      ArrayMap<String, ArrayList<TemplateItemEntity>> batch = new ArrayMap<>(999);
      int size = templatesByPack.size();
      int mapIndex = 0;
      int batchCount = 0;
      while (mapIndex < size) {
        // Copies entries in index order; keyAt and valueAt walk the map by position.
        batch.put(templatesByPack.keyAt(mapIndex), templatesByPack.valueAt(mapIndex));
        mapIndex++;
        batchCount++;
        // A full batch is loaded at once and then replaced with a new, empty map.
        if (batchCount == 999) {
          loadTemplatesForPacks(batch);
          batch = new ArrayMap<>(999);
          batchCount = 0;
        } 
      } 
      // Loads the final, partial batch, if there is one.
      if (batchCount > 0) {
        loadTemplatesForPacks(batch);
      } 
      // The whole map has now been loaded batch by batch, so the single-query path below is
      // skipped.
      return;
    } 
    // Builds one placeholder per key; for example, three keys give IN (?,?,?).
    StringBuilder builder = new StringBuilder();
    builder.append("SELECT `templateId`,`templateName`,`templatePackId`,`templatePreviewUrl`,`templatePreviewUrlSmall`,`templateSize`,`isPro`,`templateViewItemEntityList` FROM `template` WHERE `templatePackId` IN (");
    int inputSize = keySet.size();
    StringUtil.appendPlaceholders(builder, inputSize);
    // The argument count matches the number of placeholders appended.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize + 0);
    Iterator<String> iterator = keySet.iterator();
    // SQLite argument indexes start at 1 and follow the key set's iteration order.
    int argIndex = 1;
    while (iterator.hasNext()) {
      String item = iterator.next();
      if (item == null) {
        statement.bindNull(argIndex);
      } else {
        statement.bindString(argIndex, item);
      } 
      argIndex++;
    } 
    Cursor cursor = DBUtil.query(database, statement, false);
    try {
      // getColumnIndex returns -1 when the column is absent; then nothing is added, and the
      // finally still closes the cursor.
      int packIdIndex = CursorUtil.getColumnIndex(cursor, "templatePackId");
      if (packIdIndex == -1) {
        return;
      } 
      while (cursor.moveToNext()) {
        // Rows are grouped by pack id through the map; a pack id that is not among the keys gives
        // null, and that row is skipped.
        ArrayList<TemplateItemEntity> templates = templatesByPack.getOrDefault(cursor.getString(packIdIndex), null);
        if (templates != null) {
          // Columns are read by position, matching the order of the explicit SELECT list: 0 is
          // templateId, up to 7 for the view item list.
          String id = cursor.isNull(0) ? null : cursor.getString(0);
          String name = cursor.isNull(1) ? null : cursor.getString(1);
          String packId = cursor.isNull(2) ? null : cursor.getString(2);
          String previewUrl = cursor.isNull(3) ? null : cursor.getString(3);
          String previewUrlSmall = cursor.isNull(4) ? null : cursor.getString(4);
          TemplateProjectSize size = TemplateTypeConverters.toTemplateProjectSize(cursor.isNull(5) ? null : cursor.getString(5));
          // Any nonzero value means true.
          boolean isPro = cursor.getInt(6) != 0;
          List viewItems = TemplateTypeConverters.toTemplateViewItemList(cursor.isNull(7) ? null : cursor.getString(7));
          templates.add(new TemplateItemEntity(id, name, packId, previewUrl, previewUrlSmall, size, isPro, viewItems));
        } 
      } 
    } finally {
      cursor.close();
    } 
  }
  
  /**
   * Inserts all packs in one transaction, so if any bind or insert throws, none of the rows is
   * committed.
   */
  @Override
  public final Object insertPacks(final List<TemplatePackItemEntity> packs, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each pack goes through the INSERT OR REPLACE statement, which replaces an existing row
          // with a conflicting key.
          packInsertAdapter.insert(packs);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        } 
      }
    }, continuation);
  }
  
  /**
   * Follows the same pattern as insertPacks, for categories.
   */
  @Override
  public final Object insertCategories(final List<TemplateCategoryItemEntity> categories, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        database.beginTransaction();
        try {
          categoryInsertAdapter.insert(categories);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        } 
      }
    }, continuation);
  }
  
  /**
   * Deletes every row of template_category in its own transaction.
   */
  @Override
  public final Object deleteCategories(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        // Acquired before the transaction and returned to the adapter after it ends, so the shared
        // statement is free for the next caller.
        SupportSQLiteStatement statement = categoryDeleteAdapter.acquire();
        database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          categoryDeleteAdapter.release(statement);
        } 
      }
    }, continuation);
  }
  
  /**
   * Deletes every row of template_pack, following the same acquire, run and release order as
   * deleteCategories.
   */
  @Override
  public final Object deletePacks(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        SupportSQLiteStatement statement = packDeleteAdapter.acquire();
        database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          packDeleteAdapter.release(statement);
        } 
      }
    }, continuation);
  }
  
  /**
   * Deletes every row of template in the same way.
   */
  @Override
  public final Object deleteTemplates(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        SupportSQLiteStatement statement = templateDeleteAdapter.acquire();
        database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          templateDeleteAdapter.release(statement);
        } 
      }
    }, continuation);
  }
  
  /**
   * Inserts all templates in one transaction; a template whose size or view items yield no JSON
   * throws during bind, and none of the batch is committed.
   */
  @Override
  public final Object insertTemplates(final List<TemplateItemEntity> templates, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        database.beginTransaction();
        try {
          templateInsertAdapter.insert(templates);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        } 
      }
    }, continuation);
  }
}
