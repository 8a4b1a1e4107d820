/*
 * Appends a float and a separator, then returns the builder's full contents as text.
 */
package app.math;

public final class StringUtil {

    public static String append(StringBuilder sb, float value, char separator) {
        sb.append(value);
        sb.append(separator);
        return sb.toString();
    }

}
