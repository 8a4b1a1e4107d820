/*
 * Immutable pair of two strings; null is accepted and kept for either.
 */
package app.analytics2;

// === FONKSİYONLAR ===
// 1: <init>

public final class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
