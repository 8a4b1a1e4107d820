/*
 * Event that adds a flush frame code and reason to the base event's JSON.
 */
package app.analytics2;

import org.json.JSONException;
import org.json.JSONObject;

// === FONKSİYONLAR ===
// 1: <init>
// 2: toJson

public final class FlushFrameEvent extends BaseEvent {
    public int frameCode;
    public String reason;

    public FlushFrameEvent(int frameCode, String reason) {
        this.frameCode = frameCode;
        this.reason = reason;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();

        json.put("fl.flush.frame.code", frameCode);
        // With org.json a null value removes the key, so a null reason leaves no reason entry.
        json.put("fl.flush.frame.reason", reason);

        return json;
    }
}
