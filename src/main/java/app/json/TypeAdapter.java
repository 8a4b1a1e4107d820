/*
 * Base for the app's JSON adapters: subclasses implement streaming read and write, and toJsonTree
 * reuses write to build an in-memory element.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class TypeAdapter<T> {


    public abstract T read(JsonReader reader) throws IOException;



    public abstract void write(JsonWriter writer, T value) throws IOException;

    public final JsonElement toJsonTree(T value) {
        try {
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            this.write(jsonWriter, value);
            // get() throws when write did not produce exactly one complete element.
            return jsonWriter.get();
        }
        catch (IOException e) {
            // Write failures become Gson's unchecked JsonIOException, so toJsonTree declares no
            // checked exception.
            throw new JsonIOException(e);
        }
    }

}
