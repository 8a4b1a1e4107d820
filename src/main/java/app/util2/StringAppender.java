/*
 * Appends name and then one character to the caller's builder, changing it, and returns all of its
 * text.
 */
package app.util2;

public final class StringAppender {

    public static String appendWithChar(StringBuilder result, String name, char character) {
        result.append(name);
        result.append(character);
        return result.toString();
    }
}
