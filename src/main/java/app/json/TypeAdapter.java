package app.json;

import app.json.bind.JsonTreeWriter;
import app.json.stream.JsonReader;
import app.json.stream.JsonWriter;

import java.io.IOException;

public abstract class TypeAdapter<T> {


    public abstract T read(JsonReader reader) throws IOException;



    public abstract void write(JsonWriter writer, T value) throws IOException;

    /**
     * Writes the value into an in-memory tree instead of text and returns its root.
     */
    public final JsonElement toJsonTree(T value) {
        try {
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            this.write(jsonWriter, value);
            // Anything left on the writer's stack means write did not produce exactly one complete
            // element.
            if (!jsonWriter.stack.isEmpty()) {
                throw new IllegalStateException("Expected one JSON element but was " + jsonWriter.stack);
            }
            return jsonWriter.product;
        }
        catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

}
