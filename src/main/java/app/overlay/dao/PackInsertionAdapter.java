/*
 * Maps overlay pack entities onto overlay_pack rows for batch inserts, and binds the id, category
 * id and name in the column order that createQuery declares.
 */
package app.overlay.dao;

import com.bramerel.editor.data_overlay.datasource.local.model.OverlayPackItemEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PackInsertionAdapter extends EntityInsertionAdapter<OverlayPackItemEntity> {

    public PackInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // A constraint conflict aborts the statement and throws, so a transaction around the batch
        // can roll back the rows inserted before it.
        return "INSERT OR ABORT INTO `overlay_pack` (`overlayPackId`,`overlayCategoryId`,`overlayPackName`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, OverlayPackItemEntity data) {
        // Each null field binds SQL NULL at its index. The category id bound at index 2 is the
        // value that getPacksWithOverlays filters on.
        if (data.getOverlayPackId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, data.getOverlayPackId());
        }
        if (data.getOverlayCategoryId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, data.getOverlayCategoryId());
        }
        if (data.getOverlayPackName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, data.getOverlayPackName());
        }
    }
}
