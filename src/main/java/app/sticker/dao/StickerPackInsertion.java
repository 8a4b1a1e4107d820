/*
 * Writes pack entities into sticker_pack. bind places the pack id, category id and name into
 * placeholders 1, 2 and 3, matching the column order in the query, so the two must change
 * together.
 */
package app.sticker.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bramerel.editor.data_sticker.datasource.local.model.StickerPackItemEntity;

public final class StickerPackInsertion extends EntityInsertionAdapter {

    public StickerPackInsertion(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a duplicate or otherwise conflicting pack raises an error, and the DAO's
        // surrounding transaction rolls back every pack of that call.
        return "INSERT OR ABORT INTO `sticker_pack` (`stickerPackId`,`stickerCategoryId`,`stickerPackName`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqLiteStatement, Object obj) {
        StickerPackItemEntity stickerPackItemEntity = (StickerPackItemEntity) obj;
        // A null field is bound as SQL NULL rather than passed to bindString.
        if (stickerPackItemEntity.getStickerPackId() == null) {
            sqLiteStatement.bindNull(1);
        } else {
            sqLiteStatement.bindString(1, stickerPackItemEntity.getStickerPackId());
        }
        if (stickerPackItemEntity.getStickerCategoryId() == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, stickerPackItemEntity.getStickerCategoryId());
        }
        if (stickerPackItemEntity.getStickerPackName() == null) {
            sqLiteStatement.bindNull(3);
        } else {
            sqLiteStatement.bindString(3, stickerPackItemEntity.getStickerPackName());
        }
    }
}
