/*
 * Binds one FontItemEntity to an INSERT OR REPLACE statement so the DAO's inserts write all five
 * columns, with conflicting rows overwritten.
 */
package app.fonts.local;

import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FontItemInsertAdapter extends EntityInsertionAdapter {
    public FontItemInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `font_item_entity` (`fontId`,`fontName`,`fontUri`,`fontPreviewUri`,`isPro`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The base adapter passes entities as Object, so anything other than a FontItemEntity
        // fails this cast.
        FontItemEntity fontItemEntity = (FontItemEntity) obj;
        // Indexes 1 to 5 follow the column order in createQuery. Each null string is bound as SQL
        // NULL, which the DAO's reads turn back into null.
        if (fontItemEntity.getFontId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fontItemEntity.getFontId());
        }
        if (fontItemEntity.getFontName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fontItemEntity.getFontName());
        }
        if (fontItemEntity.getFontUri() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fontItemEntity.getFontUri());
        }
        if (fontItemEntity.getFontPreviewUri() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, fontItemEntity.getFontPreviewUri());
        }
        // Stored as 1 or 0, which reads map back to a boolean with the zero check.
        statement.bindLong(5, fontItemEntity.isPro() ? 1L : 0L);
    }
}
