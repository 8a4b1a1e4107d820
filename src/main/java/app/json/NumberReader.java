/*
 * Strategy for reading a JSON number token into some Number type.
 */
package app.json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface NumberReader {

    Number readNumber(JsonReader in) throws IOException;
}
