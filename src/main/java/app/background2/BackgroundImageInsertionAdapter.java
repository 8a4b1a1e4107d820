/*
 * Tells Room how to write BackgroundImageItemEntity rows. The query inserts all four columns and
 * replaces any existing row that conflicts on a unique or primary key instead of failing. bind
 * fills the four placeholders from the entity's getters, and EntityInsertionAdapter's list insert
 * calls it once per entity.
 */
package app.background2;

import com.bramerel.editor.data_background.image.datasource.local.model.BackgroundImageItemEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BackgroundImageInsertionAdapter extends EntityInsertionAdapter {
    public BackgroundImageInsertionAdapter(RoomDatabase databaseHandle) {
        super(databaseHandle);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `background_image_entity` (`backgroundId`,`backgroundImagePreviewUrl`,`backgroundImageUrl`,`backgroundImageGroupId`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement preparedStatement, Object object) {
        // Placeholders are 1-based and follow the column list: 1 is the id, 2 the preview URL, 3
        // the image URL, 4 the group id. A null getter result is bound as SQL NULL instead of
        // being passed to bindString.
        BackgroundImageItemEntity backgroundImageItemEntity = (BackgroundImageItemEntity) object;
        if (backgroundImageItemEntity.getBackgroundId() == null) {
            preparedStatement.bindNull(1);
        } else {
            preparedStatement.bindString(1, backgroundImageItemEntity.getBackgroundId());
        }
        if (backgroundImageItemEntity.getBackgroundImagePreviewUrl() == null) {
            preparedStatement.bindNull(2);
        } else {
            preparedStatement.bindString(2, backgroundImageItemEntity.getBackgroundImagePreviewUrl());
        }
        if (backgroundImageItemEntity.getBackgroundImageUrl() == null) {
            preparedStatement.bindNull(3);
        } else {
            preparedStatement.bindString(3, backgroundImageItemEntity.getBackgroundImageUrl());
        }
        if (backgroundImageItemEntity.getBackgroundImageGroupId() == null) {
            preparedStatement.bindNull(4);
        } else {
            preparedStatement.bindString(4, backgroundImageItemEntity.getBackgroundImageGroupId());
        }
    }
}
