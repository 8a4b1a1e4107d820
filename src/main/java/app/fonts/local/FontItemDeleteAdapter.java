package app.fonts.local;

import o1.b0_2;
import o1.i0_2;

/**
 * The statement has no WHERE clause, so running it clears the whole table.
 */
public final class FontItemDeleteAdapter extends i0_2 {
    public FontItemDeleteAdapter(b0_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM font_item_entity";
    }
}
