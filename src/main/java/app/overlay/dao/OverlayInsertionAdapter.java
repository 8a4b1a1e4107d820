/*
 * Maps overlay entities onto overlay table rows for batch inserts. The INSERT names four columns
 * in a fixed order, and bind fills the placeholders in that same order from each entity's getters.
 */
package app.overlay.dao;

import com.bramerel.editor.data_overlay.datasource.local.model.OverlayItemEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class OverlayInsertionAdapter extends EntityInsertionAdapter<OverlayItemEntity> {

    public OverlayInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a row that violates a constraint throw, which ends the batch; whether
        // earlier rows stay is decided by the caller's transaction.
        return "INSERT OR ABORT INTO `overlay` (`overlayId`,`overlayPackId`,`overlayPreviewUrl`,`overlayUrl`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, OverlayItemEntity entity) {
        // Indexes 1 to 4 follow the column list of createQuery: id, pack id, preview URL, URL. A
        // null getter binds SQL NULL instead of a string.
        if (entity.getOverlayId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getOverlayId());
        }
        if (entity.getOverlayPackId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getOverlayPackId());
        }
        if (entity.getOverlayPreviewUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getOverlayPreviewUrl());
        }
        if (entity.getOverlayUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getOverlayUrl());
        }
    }
}
