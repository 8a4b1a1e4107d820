package app.projects;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.bramerel.editor.base_model.ProjectType;
import com.bramerel.editor.base_model.TemplateProjectSize;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;

import app.analytics.ProjectHelper;

import app.analytics.w0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import o1.b0_2;
import o1.g0_2;

import rm.e_2;

import app.database.g_2;

import tl.o_2;

import wl.d_2;

/**
 * Every write binds its statement first, then runs c(), the statement and o(), with k() in finally
 * so it runs even when the statement throws.
 */
public final class ProjectDaoImpl implements ProjectRepository {
    public final b0_2 database;
    public final ProjectInsertAdapter insertAdapter;
    public final ProjectDeleteAdapter deleteAdapter;
    public final ProjectNameUpdateAdapter updateAdapter;

    public ProjectDaoImpl(b0_2 database) {
        this.database = database;
        this.insertAdapter = new ProjectInsertAdapter(database);
        new AtomicBoolean(false);
        this.deleteAdapter = new ProjectDeleteAdapter(database);
        this.updateAdapter = new ProjectNameUpdateAdapter(database);
    }

    @Override
    public final Object getProject(String str, d_2<? super ProjectItemEntity> continuation) {
        final g0_2 statement = g0_2.b("SELECT * FROM project WHERE projectId = ?", 1);

        if (str == null) {
            statement.I(1);
        } else {
            statement.z(1, str);
        }
        // This runs through w0_2.c with a new CancellationSignal, and the result goes to the
        // continuation.
        return w0_2.c(database, false, new CancellationSignal(), new Callable<ProjectItemEntity>() {
            @Override
            public ProjectItemEntity call() throws Exception {
                String str2 = null;
                // Columns are found by name, so the order of SELECT * doesn't matter to the reads
                // below.
                Cursor cursor = q1.c_2.b(database, statement, false);
                try {
                    int projectIdIndex = q1.b_2.b(cursor, "projectId");
                    int projectNameIndex = q1.b_2.b(cursor, "projectName");
                    int projectSizeCategoryNameIndex = q1.b_2.b(cursor, "projectSizeCategoryName");
                    int projectTypeIndex = q1.b_2.b(cursor, "projectType");
                    int projectPreviewUriIndex = q1.b_2.b(cursor, "projectPreviewUri");
                    int projectSizeIndex = q1.b_2.b(cursor, "projectSize");
                    int createdAtIndex = q1.b_2.b(cursor, "createdAt");
                    int updatedAtIndex = q1.b_2.b(cursor, "updatedAt");
                    int isProColumnIndex = q1.b_2.b(cursor, "isPro");
                    int projectViewItemEntityListIndex = q1.b_2.b(cursor, "projectViewItemEntityList");
                    ProjectItemEntity projectItemEntity = null;
                    // Only the first row is read. If no project has the id, the result is null.
                    if (cursor.moveToFirst()) {
                        // Text columns are checked for NULL first. createdAt, updatedAt and isPro
                        // below are read without that check.
                        String string = cursor.isNull(projectIdIndex) ? null : cursor.getString(projectIdIndex);
                        String string2 = cursor.isNull(projectNameIndex) ? null : cursor.getString(projectNameIndex);
                        String string3 = cursor.isNull(projectSizeCategoryNameIndex) ? null : cursor.getString(projectSizeCategoryNameIndex);
                        ProjectType findProjectType = ProjectHelper.findProjectType(cursor.isNull(projectTypeIndex) ? null : cursor.getString(projectTypeIndex));
                        String string4 = cursor.isNull(projectPreviewUriIndex) ? null : cursor.getString(projectPreviewUriIndex);
                        TemplateProjectSize parseTemplateSize = ProjectHelper.parseTemplateSize(cursor.isNull(projectSizeIndex) ? null : cursor.getString(projectSizeIndex));
                        long j = cursor.getLong(createdAtIndex);
                        long j2 = cursor.getLong(updatedAtIndex);
                        // Any non-zero value counts as true, which matches the 1 or 0 that the
                        // insert adapter writes.
                        boolean z = cursor.getInt(isProColumnIndex) != 0;
                        if (!cursor.isNull(projectViewItemEntityListIndex)) {
                            str2 = cursor.getString(projectViewItemEntityListIndex);
                        }
                        projectItemEntity = new ProjectItemEntity(string, string2, string3, findProjectType, string4, parseTemplateSize, j, j2, z, ProjectHelper.parseViewItems(str2));
                    }
                    return projectItemEntity;
                } finally {
                    // This statement serves a single call, so d() runs here along with closing the
                    // cursor.
                    cursor.close();
                    statement.d();
                }
            }
        }, continuation);
    }

    @Override
    public final e_2<List<ProjectItemEntity>> observeProjects() {
        final g0_2 statement = g0_2.b("SELECT * FROM project", 0);
        // w0_2.a is given the "project" table name. The same statement is reused by every call of
        // call(), so d() is left to finalize rather than the finally block.
        return w0_2.a(database, false, new String[]{"project"}, new Callable<List<ProjectItemEntity>>() {
            @Override
            public List<ProjectItemEntity> call() throws Exception {
                Cursor cursor = q1.c_2.b(database, statement, false);
                try {
                    int projectIdIndex = q1.b_2.b(cursor, "projectId");
                    int projectNameIndex = q1.b_2.b(cursor, "projectName");
                    int projectSizeCategoryNameIndex = q1.b_2.b(cursor, "projectSizeCategoryName");
                    int projectTypeIndex = q1.b_2.b(cursor, "projectType");
                    int projectPreviewUriIndex = q1.b_2.b(cursor, "projectPreviewUri");
                    int projectSizeIndex = q1.b_2.b(cursor, "projectSize");
                    int createdAtIndex = q1.b_2.b(cursor, "createdAt");
                    int updatedAtIndex = q1.b_2.b(cursor, "updatedAt");
                    int isProColumnIndex = q1.b_2.b(cursor, "isPro");
                    int projectViewItemEntityListIndex = q1.b_2.b(cursor, "projectViewItemEntityList");
                    // Presized to the row count. A table with no rows gives an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Reset for each row, so a NULL view-item column never carries over the
                        // previous row's string.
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
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                statement.d();
            }
        });
    }



    @Override
    public final Object renameProject(String str, String str2, d_2<? super o_2> continuation) {
        return w0_2.b(database, new Callable<o_2>() {
            public o_2 call() throws Exception {
                g_2 statement = updateAdapter.a();
                // The new name fills the first placeholder, the project id the second.
                if (str2 == null) {
                    statement.I(1);
                } else {
                    statement.z(1, str2);
                }
                if (str == null) {
                    statement.I(2);
                } else {
                    statement.z(2, str);
                }
                // Both placeholders are bound before the transaction steps start. updatedAt is not
                // touched by a rename.
                database.c();
                try {
                    statement.F();
                    database.o();
                    return o_2.a;
                } finally {
                    // Each statement taken with a() is handed back with d(statement) in finally,
                    // after k().
                    database.k();
                    updateAdapter.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateProject(ProjectItemEntity projectItemEntity, d_2<? super o_2> continuation) {
        return w0_2.b(database, new Callable<o_2>() {
            public o_2 call() throws Exception {
                database.c();
                try {
                    // This goes through the INSERT OR REPLACE adapter. An unknown id becomes a new
                    // row, and an existing row is replaced as a whole.
                    insertAdapter.g(projectItemEntity);
                    database.o();
                    return o_2.a;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteProject(String str, d_2<? super o_2> continuation) {
        return w0_2.b(database, new Callable<o_2>() {
            public o_2 call() throws Exception {
                g_2 statement = deleteAdapter.a();
                if (str == null) {
                    statement.I(1);
                } else {
                    statement.z(1, str);
                }
                // A project id that matches no row deletes nothing, and no error is raised here.
                database.c();
                try {
                    statement.F();
                    database.o();
                    return o_2.a;
                } finally {
                    database.k();
                    deleteAdapter.d(statement);
                }
            }
        }, continuation);
    }
}
