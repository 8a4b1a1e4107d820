package app.background2;

import o1.b0_2;
import o1.i0_2;

public final class BackgroundImageDeletionAdapter extends i0_2 {
    public BackgroundImageDeletionAdapter(b0_2 databaseHandle) {
        super(databaseHandle);
    }

    @Override
    public final String c() {
        // Removes every row of one group. The caller binds the single placeholder.
        return "DELETE FROM background_image_entity WHERE backgroundImageGroupId = ?";
    }
}
