package app.dataimage;

import com.bramerel.editor.data_image.datasource.local.model.DataImageItemEntity;

import o1.b0_2;
import o1.p_2;

import app.database.g_2;

/**
 * Each item becomes one row of data_image_entity.
 */
public final class DataImageInsertAdapter extends p_2 {
    public DataImageInsertAdapter(b0_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override // o1.p_2
    public final String c() {
        // With OR REPLACE, a row that conflicts on a key replaces the stored one. If the list
        // holds duplicates, the later item wins.
        return "INSERT OR REPLACE INTO `data_image_entity` (`dataImageId`,`dataImagePreviewUrl`,`dataImageUrl`,`dataImageGroupId`) VALUES (?,?,?,?)";
    }

    @Override // o1.p_2
    public final void e(g_2 sqlCompiledStatement, Object obj) {
        DataImageItemEntity dataImageItemEntity = (DataImageItemEntity) obj;
        if (dataImageItemEntity.getDataImageId() == null) {
            sqlCompiledStatement.I(1);
        } else {
            sqlCompiledStatement.z(1, dataImageItemEntity.getDataImageId());
        }
        if (dataImageItemEntity.getDataImagePreviewUrl() == null) {
            sqlCompiledStatement.I(2);
        } else {
            sqlCompiledStatement.z(2, dataImageItemEntity.getDataImagePreviewUrl());
        }
        if (dataImageItemEntity.getDataImageUrl() == null) {
            sqlCompiledStatement.I(3);
        } else {
            sqlCompiledStatement.z(3, dataImageItemEntity.getDataImageUrl());
        }
        if (dataImageItemEntity.getDataImageGroupId() == null) {
            sqlCompiledStatement.I(4);
        } else {
            sqlCompiledStatement.z(4, dataImageItemEntity.getDataImageGroupId());
        }
    }
}
