package app.analytics2;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for a Flurry SDK internal (the served Flurry keeps its internals obfuscated): the base of the frame events.
public class BaseEvent {
    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
