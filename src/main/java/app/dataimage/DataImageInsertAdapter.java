/*
 * Room insertion adapter that writes DataImageItemEntity objects into data_image_entity, one
 * statement execution per entity. createQuery supplies the SQL once, and bind fills its four
 * placeholders from each entity in the same column order.
 */
package app.dataimage;

import com.bramerel.editor.data_image.datasource.local.model.DataImageItemEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DataImageInsertAdapter extends EntityInsertionAdapter {
    public DataImageInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // OR REPLACE makes a row that breaks a key or unique constraint replace the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `data_image_entity` (`dataImageId`,`dataImagePreviewUrl`,`dataImageUrl`,`dataImageGroupId`) VALUES (?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqlCompiledStatement, Object obj) {
        // Room passes each entity of the inserted list here, and any other type fails this cast
        // with ClassCastException. Placeholders 1 to 4 follow the column list in createQuery. Each
        // null field is bound as NULL because bindString is not given null.
        DataImageItemEntity dataImageItemEntity = (DataImageItemEntity) obj;
        if (dataImageItemEntity.getDataImageId() == null) {
            sqlCompiledStatement.bindNull(1);
        } else {
            sqlCompiledStatement.bindString(1, dataImageItemEntity.getDataImageId());
        }
        if (dataImageItemEntity.getDataImagePreviewUrl() == null) {
            sqlCompiledStatement.bindNull(2);
        } else {
            sqlCompiledStatement.bindString(2, dataImageItemEntity.getDataImagePreviewUrl());
        }
        if (dataImageItemEntity.getDataImageUrl() == null) {
            sqlCompiledStatement.bindNull(3);
        } else {
            sqlCompiledStatement.bindString(3, dataImageItemEntity.getDataImageUrl());
        }
        if (dataImageItemEntity.getDataImageGroupId() == null) {
            sqlCompiledStatement.bindNull(4);
        } else {
            sqlCompiledStatement.bindString(4, dataImageItemEntity.getDataImageGroupId());
        }
    }
}
