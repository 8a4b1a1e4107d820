package app.fonts.local;

import com.bramerel.editor.data_fonts.datasource.fonts.local.model.FontItemEntity;

import o1.b0_2;
import o1.p_2;

import app.database.g_2;

/**
 * Binds one FontItemEntity per row into the INSERT from c().
 */
public final class FontItemInsertAdapter extends p_2 {
    public FontItemInsertAdapter(b0_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // OR REPLACE removes a clashing row and writes the new one in its place.
        return "INSERT OR REPLACE INTO `font_item_entity` (`fontId`,`fontName`,`fontUri`,`fontPreviewUri`,`isPro`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void e(g_2 statement, Object obj) {
        FontItemEntity fontItemEntity = (FontItemEntity) obj;
        // Null fields take the I(index) path, so z only ever receives non-null strings.
        if (fontItemEntity.getFontId() == null) {
            // Indexes start at 1 and follow the column order in c(). Reordering columns means
            // changing both places.
            statement.I(1);
        } else {
            statement.z(1, fontItemEntity.getFontId());
        }
        if (fontItemEntity.getFontName() == null) {
            statement.I(2);
        } else {
            statement.z(2, fontItemEntity.getFontName());
        }
        if (fontItemEntity.getFontUri() == null) {
            statement.I(3);
        } else {
            statement.z(3, fontItemEntity.getFontUri());
        }
        if (fontItemEntity.getFontPreviewUri() == null) {
            statement.I(4);
        } else {
            statement.z(4, fontItemEntity.getFontPreviewUri());
        }
        // Stored as 1 or 0, and any nonzero value reads back as true.
        statement.f0(5, fontItemEntity.isPro() ? 1L : 0L);
    }
}
