/*
 * Wraps another adapter so that JSON null maps to Java null in both directions; any other token or
 * value goes to the delegate unchanged.
 */
package app.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeAdapter
extends TypeAdapter<Object> {

    public final TypeAdapter delegate;

    @Override
    public final Object read(JsonReader in) throws IOException {
        JsonToken tt = in.peek();
        if (tt == JsonToken.NULL) {
            // The null token must be consumed, or the reader would stay on it for the next read.
            in.nextNull();
            return null;
        }
        return (Object)delegate.read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        delegate.write(out, value);
    }

    public NullSafeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }
}
