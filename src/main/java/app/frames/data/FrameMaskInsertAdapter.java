/*
 * Binds a FrameMaskItemEntity's four string fields to a reusable insert statement for
 * frame_mask_entity, so Room can write a whole list of entities through one compiled statement.
 */
package app.frames.data;

import com.bramerel.editor.data_frames.mask.datasource.local.model.FrameMaskItemEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FrameMaskInsertAdapter extends EntityInsertionAdapter {
    public FrameMaskInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts with an existing one under the table's
        // constraints overwrite it instead of failing the insert.
        return "INSERT OR REPLACE INTO `frame_mask_entity` (`frameId`,`ixmeRixPreviewUrl`,`ixmeRixUrl`,`ixmeRixGroupId`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // The cast assumes the adapter is handed FrameMaskItemEntity objects; any other type
        // throws ClassCastException.
        FrameMaskItemEntity frameMaskItemEntity = (FrameMaskItemEntity) obj;
        // Placeholders are 1-based and follow the column order in createQuery; a null field binds
        // SQL NULL instead of calling bindString.
        if (frameMaskItemEntity.getFrameId() == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, frameMaskItemEntity.getFrameId());
        }
        if (frameMaskItemEntity.getIxmeRixPreviewUrl() == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, frameMaskItemEntity.getIxmeRixPreviewUrl());
        }
        if (frameMaskItemEntity.getIxmeRixUrl() == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, frameMaskItemEntity.getIxmeRixUrl());
        }
        if (frameMaskItemEntity.getIxmeRixGroupId() == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, frameMaskItemEntity.getIxmeRixGroupId());
        }
    }
}
