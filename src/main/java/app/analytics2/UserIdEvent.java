/*
 * Event that adds a user ID to the base event's JSON only when the ID is non-empty.
 */
package app.analytics2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

// === FONKSİYONLAR ===
// 1: <init>
// 2: toJson

public final class UserIdEvent extends BaseEvent {
    public final String userId;

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();

        if (!TextUtils.isEmpty(this.userId)) {
            json.put("fl.demo.userid", this.userId);
        }

        return json;
    }

    public UserIdEvent(String userId) {
        // Null is stored as an empty string, so a null or empty ID leaves the user ID key out.
        this.userId = userId == null ? "" : userId;
    }
}
