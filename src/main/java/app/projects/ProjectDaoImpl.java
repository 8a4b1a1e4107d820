/*
 * Implements project storage over a Room database. Reads map each row of the project table into a
 * ProjectItemEntity. Writes go through three adapters that hold the insert-or-replace, delete and
 * rename statements. Every call runs its work in a Callable through CoroutinesRoom: once for each
 * suspend method, and as a Flow for the list observer. Each write method opens its own transaction
 * around the statement, and the delete and rename methods release their shared statements
 * afterwards so the adapters can reuse them.
 */
package app.projects;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.bramerel.editor.base_model.ProjectType;
import com.bramerel.editor.base_model.TemplateProjectSize;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;

import app.analytics.ProjectHelper;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ProjectDaoImpl implements ProjectRepository {
    public final RoomDatabase database;
    /**
     * Each adapter holds one compiled statement that the matching write method uses for its
     * change.
     */
    public final ProjectInsertAdapter insertAdapter;
    public final ProjectDeleteAdapter deleteAdapter;
    public final ProjectNameUpdateAdapter updateAdapter;

    public ProjectDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ProjectInsertAdapter(database);
        new AtomicBoolean(false);
        this.deleteAdapter = new ProjectDeleteAdapter(database);
        this.updateAdapter = new ProjectNameUpdateAdapter(database);
    }

    @Override
    public final Object getProject(String str, Continuation<? super ProjectItemEntity> continuation) {
        // The query is acquired once per call with one placeholder for the project id, and it is
        // released in the callable's finally block after its single run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM project WHERE projectId = ?", 1);

        // A null id binds SQL NULL. Since projectId = NULL is never true, the query then returns
        // no row and the method yields null.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // The false flag means the read is not wrapped in a transaction.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<ProjectItemEntity>() {
            @Override
            public ProjectItemEntity call() throws Exception {
                String str2 = null;
                Cursor cursor = DBUtil.query(database, statement, false);
                try {
                    // Column positions are looked up by name, so a schema missing any of these
                    // columns throws IllegalArgumentException before any row is read.
                    int projectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                    int projectNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectName");
                    int projectSizeCategoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectSizeCategoryName");
                    int projectTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectType");
                    int projectPreviewUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectPreviewUri");
                    int projectSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectSize");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int isProColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPro");
                    int projectViewItemEntityListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectViewItemEntityList");
                    ProjectItemEntity projectItemEntity = null;
                    // Only the first row is read. An empty result leaves projectItemEntity null,
                    // and that null becomes the suspend call's result.
                    if (cursor.moveToFirst()) {
                        String string = cursor.isNull(projectIdIndex) ? null : cursor.getString(projectIdIndex);
                        String string2 = cursor.isNull(projectNameIndex) ? null : cursor.getString(projectNameIndex);
                        String string3 = cursor.isNull(projectSizeCategoryNameIndex) ? null : cursor.getString(projectSizeCategoryNameIndex);
                        // The stored type string, or null, goes to ProjectHelper.findProjectType;
                        // the size column goes to parseTemplateSize in the same way.
                        ProjectType findProjectType = ProjectHelper.findProjectType(cursor.isNull(projectTypeIndex) ? null : cursor.getString(projectTypeIndex));
                        String string4 = cursor.isNull(projectPreviewUriIndex) ? null : cursor.getString(projectPreviewUriIndex);
                        TemplateProjectSize parseTemplateSize = ProjectHelper.parseTemplateSize(cursor.isNull(projectSizeIndex) ? null : cursor.getString(projectSizeIndex));
                        long j = cursor.getLong(createdAtIndex);
                        long j2 = cursor.getLong(updatedAtIndex);
                        // isPro is stored as an integer, so any non-zero value reads as true, for
                        // example the 1 written by the insert adapter.
                        boolean z = cursor.getInt(isProColumnIndex) != 0;
                        // str2 stays null when the view-item column is NULL, and that null is what
                        // parseViewItems receives.
                        if (!cursor.isNull(projectViewItemEntityListIndex)) {
                            str2 = cursor.getString(projectViewItemEntityListIndex);
                        }
                        projectItemEntity = new ProjectItemEntity(string, string2, string3, findProjectType, string4, parseTemplateSize, j, j2, z, ProjectHelper.parseViewItems(str2));
                    }
                    return projectItemEntity;
                } finally {
                    // The cursor is closed and the pooled query released even when mapping throws,
                    // so the query is returned after its one use.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow<List<ProjectItemEntity>> observeProjects() {
        // Unlike getProject, this query is reused on every emission. It is therefore released only
        // in the callable's finalize and not after each run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM project", 0);
        // The flow watches the project table and reruns the callable, emitting a fresh list, each
        // time Room sees that table change.
        return CoroutinesRoom.createFlow(database, false, new String[]{"project"}, new Callable<List<ProjectItemEntity>>() {
            @Override
            public List<ProjectItemEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false);
                try {
                    int projectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                    int projectNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectName");
                    int projectSizeCategoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectSizeCategoryName");
                    int projectTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectType");
                    int projectPreviewUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectPreviewUri");
                    int projectSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectSize");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int isProColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPro");
                    int projectViewItemEntityListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectViewItemEntityList");
                    // The list is presized to the row count; an empty table gives an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so this loop maps every row in
                    // cursor order.
                    while (cursor.moveToNext()) {
                        // str is reset for each row, so a NULL view-item column never inherits the
                        // previous row's value.
                        String str = null;
                        String string = cursor.isNull(projectIdIndex) ? null : cursor.getString(projectIdIndex);
                        String string2 = cursor.isNull(projectNameIndex) ? null : cursor.getString(projectNameIndex);
                        String string3 = cursor.isNull(projectSizeCategoryNameIndex) ? null : cursor.getString(projectSizeCategoryNameIndex);
                        ProjectType findProjectType = ProjectHelper.findProjectType(cursor.isNull(projectTypeIndex) ? null : cursor.getString(projectTypeIndex));
                        String string4 = cursor.isNull(projectPreviewUriIndex) ? null : cursor.getString(projectPreviewUriIndex);
                        TemplateProjectSize parseTemplateSize = ProjectHelper.parseTemplateSize(cursor.isNull(projectSizeIndex) ? null : cursor.getString(projectSizeIndex));
                        long j = cursor.getLong(createdAtIndex);
                        long j2 = cursor.getLong(updatedAtIndex);
                        boolean z = cursor.getInt(isProColumnIndex) != 0;
                        if (!cursor.isNull(projectViewItemEntityListIndex)) {
                            str = cursor.getString(projectViewItemEntityListIndex);
                        }
                        arrayList.add(new ProjectItemEntity(string, string2, string3, findProjectType, string4, parseTemplateSize, j, j2, z, ProjectHelper.parseViewItems(str)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here, because the query must survive for the next
                    // change.
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                statement.release();
            }
        });
    }



    @Override
    public final Object renameProject(String str, String str2, Continuation<? super Unit> continuation) {
        // The true flag tells CoroutinesRoom the work is transactional, and the callable below
        // also begins and ends the transaction itself.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // acquire hands back the adapter's shared compiled statement, which must be
                // returned through release once the update finishes.
                SupportSQLiteStatement statement = updateAdapter.acquire();
                // The new name fills the first placeholder, the project id the second.
                if (str2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str2);
                }
                // Here str is the project id. A null id binds NULL, so the WHERE clause matches no
                // row and nothing is renamed.
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                database.beginTransaction();
                try {
                    // setTransactionSuccessful is reached only if the update does not throw;
                    // otherwise endTransaction rolls the change back.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // On both success and failure, the finally block ends the transaction and
                    // returns the statement.
                    database.endTransaction();
                    updateAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateProject(ProjectItemEntity projectItemEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The insert is committed only when insert returns normally.
                database.beginTransaction();
                try {
                    // The insert adapter uses INSERT OR REPLACE. A row with a conflicting key is
                    // replaced, and an entity with no matching row is inserted rather than
                    // ignored.
                    insertAdapter.insert(projectItemEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteProject(String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The delete statement has one placeholder, the project id, so a null id deletes
                // nothing.
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The statement is released in the finally block, so it is returned even when
                    // the delete throws.
                    deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }
}
