package app.frames.data;

import o1.b0_2;
import o1.i0_2;

/**
 * The single parameter is the group id, bound by deleteByGroupId.
 */
public final class IxmeRixDeleteAdapter extends i0_2 {
    public IxmeRixDeleteAdapter(b0_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM frame_mask_entity WHERE ixmeRixGroupId = ?";
    }
}
