/*
 * Binds a ProjectItemEntity to an insert-or-replace statement for the project table, filling the
 * ten placeholders in the column order the query lists. Plain text fields bind as strings or NULL,
 * and the type binds by its database name. The size and the view-item list are stored as Gson
 * JSON, the timestamps as longs, and isPro as 1 or 0.
 */
package app.projects;

import com.bramerel.editor.base_model.ProjectType;
import com.bramerel.editor.base_model.TemplateProjectSize;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

public final class ProjectInsertAdapter extends EntityInsertionAdapter {
    public ProjectInsertAdapter(RoomDatabase RoomDatabase) {
        super(RoomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE replaces a conflicting row instead of failing, which is what lets
        // updateProject reuse this statement.
        return "INSERT OR REPLACE INTO `project` (`projectId`,`projectName`,`projectSizeCategoryName`,`projectType`,`projectPreviewUri`,`projectSize`,`createdAt`,`updatedAt`,`isPro`,`projectViewItemEntityList`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlCompiledStatement, Object o) {
        ProjectItemEntity projectItemEntity = (ProjectItemEntity) o;
        if (projectItemEntity.getProjectId() == null) {
            sqlCompiledStatement.bindNull(1);
        } else {
            sqlCompiledStatement.bindString(1, projectItemEntity.getProjectId());
        }
        if (projectItemEntity.getProjectName() == null) {
            sqlCompiledStatement.bindNull(2);
        } else {
            sqlCompiledStatement.bindString(2, projectItemEntity.getProjectName());
        }
        if (projectItemEntity.getProjectSizeCategoryName() == null) {
            sqlCompiledStatement.bindNull(3);
        } else {
            sqlCompiledStatement.bindString(3, projectItemEntity.getProjectSizeCategoryName());
        }
        ProjectType projectType = projectItemEntity.getProjectType();
        // checkNotNullParameter throws on a null projectType, so column 4 is never bound from a
        // missing type. A null database name still binds NULL.
        Intrinsics.checkNotNullParameter(projectType, "projectType");
        String databaseName = projectType.getDatabaseName();
        if (databaseName == null) {
            sqlCompiledStatement.bindNull(4);
        } else {
            sqlCompiledStatement.bindString(4, databaseName);
        }
        if (projectItemEntity.getProjectPreviewUri() == null) {
            sqlCompiledStatement.bindNull(5);
        } else {
            sqlCompiledStatement.bindString(5, projectItemEntity.getProjectPreviewUri());
        }
        TemplateProjectSize projectSize = projectItemEntity.getProjectSize();
        Intrinsics.checkNotNullParameter(projectSize, "templateSize");
        // The size object is written as JSON text; on read, ProjectDaoImpl hands this column's
        // string to ProjectHelper.parseTemplateSize.
        String json = new Gson().toJson(projectSize);
        // A null JSON string throws instead of binding NULL, so column 6 holds text whenever
        // binding completes.
        if (json == null) {
            throw new IllegalStateException("initialize your type converter");
        }
        sqlCompiledStatement.bindString(6, json);
        sqlCompiledStatement.bindLong(7, projectItemEntity.getCreatedAt());
        sqlCompiledStatement.bindLong(8, projectItemEntity.getUpdatedAt());
        // isPro is stored as 1 or 0, and the DAO reads any non-zero value back as true.
        sqlCompiledStatement.bindLong(9, (long) (projectItemEntity.isPro() ? 1 : 0));
        List<ProjectViewItem> projectViewItemEntityList = projectItemEntity.getProjectViewItemEntityList();
        Intrinsics.checkNotNullParameter(projectViewItemEntityList, "projectViewItemList");
        // The view-item list is stored the same way, as one JSON string that is read back through
        // ProjectHelper.parseViewItems.
        String json2 = new Gson().toJson(projectViewItemEntityList);
        if (json2 == null) {
            throw new IllegalStateException("initialize your type converter");
        }
        sqlCompiledStatement.bindString(10, json2);
    }
}
