/*
 * Turns each category entity passed to insert into one row of sticker_category. The query holds
 * two placeholders, and bind fills them from the entity's id and name.
 */
package app.sticker.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bramerel.editor.data_sticker.datasource.local.model.StickerCategoryItemEntity;

public final class StickerCategoryInsertion extends EntityInsertionAdapter {

    public StickerCategoryInsertion(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a conflicting row fail the statement and throw. The caller's open
        // transaction is then never marked successful, so it rolls back.
        return "INSERT OR ABORT INTO `sticker_category` (`stickerCategoryId`,`stickerCategoryName`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqLiteStatement, Object obj) {
        // The adapter is raw, so entities arrive as Object; anything other than a category entity
        // throws ClassCastException here.
        StickerCategoryItemEntity stickerCategoryItemEntity = (StickerCategoryItemEntity) obj;
        if (stickerCategoryItemEntity.getStickerCategoryId() == null) {
            sqLiteStatement.bindNull(1);
        } else {
            sqLiteStatement.bindString(1, stickerCategoryItemEntity.getStickerCategoryId());
        }
        if (stickerCategoryItemEntity.getStickerCategoryName() == null) {
            sqLiteStatement.bindNull(2);
        } else {
            sqLiteStatement.bindString(2, stickerCategoryItemEntity.getStickerCategoryName());
        }
    }
}
