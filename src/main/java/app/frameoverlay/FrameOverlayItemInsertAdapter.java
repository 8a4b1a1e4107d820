/*
 * Room insertion adapter for FrameOverlayItemEntity. createQuery supplies an INSERT OR REPLACE
 * over five columns, and bind fills the placeholders from one entity. A row that conflicts on a
 * key or unique constraint therefore replaces the old one instead of failing.
 */
package app.frameoverlay;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bramerel.editor.data_frames.overlay.datasource.local.model.FrameOverlayItemEntity;

import app.database.StringListConverter;

public final class FrameOverlayItemInsertAdapter extends EntityInsertionAdapter<FrameOverlayItemEntity> {
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, FrameOverlayItemEntity frameOverlayItemEntity) {
        // Placeholder indexes are 1-based and follow the column order in createQuery; a null
        // string binds SQL NULL.
        if (frameOverlayItemEntity.getFrameId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, frameOverlayItemEntity.getFrameId());
        }
        if (frameOverlayItemEntity.getFrameOverlayPreviewUrl() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, frameOverlayItemEntity.getFrameOverlayPreviewUrl());
        }
        if (frameOverlayItemEntity.getFrameOverlayUrl() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, frameOverlayItemEntity.getFrameOverlayUrl());
        }
        // The mask URL list is stored as the text StringListConverter.toJson returns, the same
        // form the DAO reads back with fromString.
        supportSQLiteStatement.bindString(4, StringListConverter.toJson(frameOverlayItemEntity.getFrameOverlayMaskUrls()));
        if (frameOverlayItemEntity.getFrameOverlayGroupId() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, frameOverlayItemEntity.getFrameOverlayGroupId());
        }
    }

    public FrameOverlayItemInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Any change to this column list must be matched by the bind indexes above.
        return "INSERT OR REPLACE INTO `frame_overlay_entity` (`frameId`,`frameOverlayPreviewUrl`,`frameOverlayUrl`,`frameOverlayMaskUrls`,`frameOverlayGroupId`) VALUES (?,?,?,?,?)";
    }
}
