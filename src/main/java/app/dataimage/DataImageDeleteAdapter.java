package app.dataimage;

import o1.b0_2;
import o1.i0_2;

/**
 * Matches every row of a group. The single parameter is bound by deleteByGroupId.
 */
public final class DataImageDeleteAdapter extends i0_2 {
    public DataImageDeleteAdapter(b0_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override // o1.i0_2
    public final String c() {
        return "DELETE FROM data_image_entity WHERE dataImageGroupId = ?";
    }
}
