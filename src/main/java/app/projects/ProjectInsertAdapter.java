package app.projects;

import com.bramerel.editor.base_model.ProjectType;
import com.bramerel.editor.base_model.TemplateProjectSize;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity;
import com.bramerel.editor.data_projects.datasource.local.model.ProjectViewItem;

import java.util.List;

import k7.e_2;

import o1.b0_2;
import o1.p_2;

import app.database.g_2;

import app.json.i_2;

public final class ProjectInsertAdapter extends p_2 {
    public ProjectInsertAdapter(b0_2 b0_2) {
        super(b0_2);
    }

    @Override
    public final String c() {
        // On a uniqueness conflict SQLite deletes the old row and inserts this one, so nothing is
        // merged from the old row.
        return "INSERT OR REPLACE INTO `project` (`projectId`,`projectName`,`projectSizeCategoryName`,`projectType`,`projectPreviewUri`,`projectSize`,`createdAt`,`updatedAt`,`isPro`,`projectViewItemEntityList`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(g_2 sqlCompiledStatement, Object o) {
        // Placeholder numbers 1 to 10 follow the column list in c(), and changing the order in one
        // place needs the same change in the other.
        ProjectItemEntity projectItemEntity = (ProjectItemEntity) o;
        if (projectItemEntity.getProjectId() == null) {
            sqlCompiledStatement.I(1);
        } else {
            sqlCompiledStatement.z(1, projectItemEntity.getProjectId());
        }
        if (projectItemEntity.getProjectName() == null) {
            sqlCompiledStatement.I(2);
        } else {
            sqlCompiledStatement.z(2, projectItemEntity.getProjectName());
        }
        if (projectItemEntity.getProjectSizeCategoryName() == null) {
            sqlCompiledStatement.I(3);
        } else {
            sqlCompiledStatement.z(3, projectItemEntity.getProjectSizeCategoryName());
        }
        ProjectType projectType = projectItemEntity.getProjectType();
        e_2.h(projectType, "projectType");
        // The type is stored by its database name and read back through
        // ProjectHelper.findProjectType.
        String databaseName = projectType.getDatabaseName();
        if (databaseName == null) {
            sqlCompiledStatement.I(4);
        } else {
            sqlCompiledStatement.z(4, databaseName);
        }
        if (projectItemEntity.getProjectPreviewUri() == null) {
            sqlCompiledStatement.I(5);
        } else {
            sqlCompiledStatement.z(5, projectItemEntity.getProjectPreviewUri());
        }
        TemplateProjectSize projectSize = projectItemEntity.getProjectSize();
        e_2.h(projectSize, "templateSize");
        // The size and the view-item list are stored as serialized text and read back by
        // parseTemplateSize and parseViewItems. A null result throws instead of writing NULL, so
        // columns 6 and 10 are always set.
        String json = new i_2().h(projectSize);
        if (json == null) {
            throw new IllegalStateException("initialize your type converter");
        }
        sqlCompiledStatement.z(6, json);
        sqlCompiledStatement.f0(7, projectItemEntity.getCreatedAt());
        sqlCompiledStatement.f0(8, projectItemEntity.getUpdatedAt());
        // Stored as 1 or 0. Reads treat any non-zero value as true.
        sqlCompiledStatement.f0(9, (long) (projectItemEntity.isPro() ? 1 : 0));
        List<ProjectViewItem> projectViewItemEntityList = projectItemEntity.getProjectViewItemEntityList();
        e_2.h(projectViewItemEntityList, "projectViewItemList");
        String json2 = new i_2().h(projectViewItemEntityList);
        if (json2 == null) {
            throw new IllegalStateException("initialize your type converter");
        }
        sqlCompiledStatement.z(10, json2);
    }
}
