package app.json;

import app.common.JsonException;

/**
 * Thrown when JSON input cannot be parsed; adds nothing beyond JsonException.
 */
public final class JsonParseException extends JsonException {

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
