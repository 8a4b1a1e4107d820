/*
 * Writes each sticker entity passed to insert as one row of the sticker table. createQuery names
 * four columns in a fixed order, and bind fills placeholders 1 to 4 with the id, pack id, preview
 * URL and URL in that same order, so the two must change together.
 */
package app.sticker.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bramerel.editor.data_sticker.datasource.local.model.StickerItemEntity;

public final class StickerInsertion extends EntityInsertionAdapter {

    public StickerInsertion(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // A conflicting row makes the statement abort with an exception instead of being skipped
        // or replaced. This ends the whole batch and rolls back the caller's transaction.
        return "INSERT OR ABORT INTO `sticker` (`stickerId`,`stickerPackId`,`stickerPreviewUrl`,`stickerUrl`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqLiteStatement, Object obj) {
        // Entities arrive as Object through the raw adapter; any other type throws
        // ClassCastException.
        StickerItemEntity stickerItemEntity = (StickerItemEntity) obj;
        // A null field is bound as SQL NULL, since bindString takes no null. Whether the column
        // accepts NULL is left to the table schema.
        if (stickerItemEntity.getStickerId() == null) {
            sqLiteStatement.bindNull(1);
        } else {
            sqLiteStatement.bindString(1, stickerItemEntity.getStickerId());
        }
        if (stickerItemEntity.getStickerPackId() == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, stickerItemEntity.getStickerPackId());
        }
        if (stickerItemEntity.getStickerPreviewUrl() == null) {
            sqLiteStatement.bindNull(3);
        } else {
            sqLiteStatement.bindString(3, stickerItemEntity.getStickerPreviewUrl());
        }
        if (stickerItemEntity.getStickerUrl() == null) {
            sqLiteStatement.bindNull(4);
        } else {
            sqLiteStatement.bindString(4, stickerItemEntity.getStickerUrl());
        }
    }
}
