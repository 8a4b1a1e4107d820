package app.frames.data;

import com.bramerel.editor.data_frames.mask.datasource.local.model.IxmeRixItemEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The insert statement for frame_mask_entity. Because of OR REPLACE, a row whose key already
 * exists is overwritten instead of failing the insert.
 */
public final class IxmeRixInsertAdapter extends EntityInsertionAdapter {
    public IxmeRixInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `frame_mask_entity` (`frameId`,`ixmeRixPreviewUrl`,`ixmeRixUrl`,`ixmeRixGroupId`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Parameter positions 1 to 4 follow the column list in c(). Reordering either side alone
        // writes values into the wrong columns.
        IxmeRixItemEntity ixmeRixItemEntity = (IxmeRixItemEntity) obj;
        if (ixmeRixItemEntity.getFrameId() == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, ixmeRixItemEntity.getFrameId());
        }
        if (ixmeRixItemEntity.getIxmeRixPreviewUrl() == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, ixmeRixItemEntity.getIxmeRixPreviewUrl());
        }
        if (ixmeRixItemEntity.getIxmeRixUrl() == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, ixmeRixItemEntity.getIxmeRixUrl());
        }
        if (ixmeRixItemEntity.getIxmeRixGroupId() == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, ixmeRixItemEntity.getIxmeRixGroupId());
        }
    }
}
