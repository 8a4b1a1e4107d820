/*
 * App-specific subclass of Gson's JsonParseException so callers can catch this type; its
 * constructors only forward the message and cause.
 */
package app.json;


public final class JsonParseException extends com.google.gson.JsonParseException {

    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }

}
