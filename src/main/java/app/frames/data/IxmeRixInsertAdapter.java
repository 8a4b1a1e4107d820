package app.frames.data;

import com.bramerel.editor.data_frames.mask.datasource.local.model.IxmeRixItemEntity;

import o1.b0_2;
import o1.p_2;

import app.database.g_2;

/**
 * The insert statement for frame_mask_entity. Because of OR REPLACE, a row whose key already
 * exists is overwritten instead of failing the insert.
 */
public final class IxmeRixInsertAdapter extends p_2 {
    public IxmeRixInsertAdapter(b0_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `frame_mask_entity` (`frameId`,`ixmeRixPreviewUrl`,`ixmeRixUrl`,`ixmeRixGroupId`) VALUES (?,?,?,?)";
    }

    @Override
    public final void e(g_2 sqlStatement, Object obj) {
        // Parameter positions 1 to 4 follow the column list in c(). Reordering either side alone
        // writes values into the wrong columns.
        IxmeRixItemEntity ixmeRixItemEntity = (IxmeRixItemEntity) obj;
        if (ixmeRixItemEntity.getFrameId() == null) {
            sqlStatement.I(1);
        } else {
            sqlStatement.z(1, ixmeRixItemEntity.getFrameId());
        }
        if (ixmeRixItemEntity.getIxmeRixPreviewUrl() == null) {
            sqlStatement.I(2);
        } else {
            sqlStatement.z(2, ixmeRixItemEntity.getIxmeRixPreviewUrl());
        }
        if (ixmeRixItemEntity.getIxmeRixUrl() == null) {
            sqlStatement.I(3);
        } else {
            sqlStatement.z(3, ixmeRixItemEntity.getIxmeRixUrl());
        }
        if (ixmeRixItemEntity.getIxmeRixGroupId() == null) {
            sqlStatement.I(4);
        } else {
            sqlStatement.z(4, ixmeRixItemEntity.getIxmeRixGroupId());
        }
    }
}
