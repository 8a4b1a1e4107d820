/*
 * Event whose JSON is the base event's JSON plus one frame counter, fixed at construction.
 */
package app.analytics2;

import org.json.JSONException;
import org.json.JSONObject;

// === FONKSİYONLAR ===
// 1: <init>
// 2: toJson

public final class FrameCounterEvent extends BaseEvent {
    public final long counter;

    public FrameCounterEvent(long counter) {
        super();
        this.counter = counter;
    }
    
    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();

        // Written as a long, so the full counter range reaches the JSON.
        json.put("fl.frame.log.counter", this.counter);

        return json;
    }
    }
