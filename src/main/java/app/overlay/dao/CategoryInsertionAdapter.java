/*
 * Maps overlay category entities onto overlay_category rows for batch inserts: createQuery fixes
 * the column order and bind fills its two placeholders from each entity.
 */
package app.overlay.dao;

import com.bramerel.editor.data_overlay.datasource.local.model.OverlayCategoryItemEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryInsertionAdapter extends EntityInsertionAdapter<OverlayCategoryItemEntity> {

    public CategoryInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw, so the caller's transaction decides whether
        // earlier rows of the batch are kept.
        return "INSERT OR ABORT INTO `overlay_category` (`overlayCategoryId`,`overlayCategoryName`) VALUES (?,?)";
    }
    @Override
    public final void bind(SupportSQLiteStatement statement, OverlayCategoryItemEntity entity) {
        // Index 1 is the id and 2 the name, matching createQuery; a null field binds SQL NULL
        // instead of a string.
        if (entity.getOverlayCategoryId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getOverlayCategoryId());
        }
        if (entity.getOverlayCategoryName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getOverlayCategoryName());
        }
    }
}
