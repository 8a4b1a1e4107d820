/*
 * Hashes a float's bit pattern with a seed and multiplier; int overflow wraps.
 */
package app.math;

public final class HashUtil {

    public static int hash(float key, int seed, int prime) {
        return (Float.floatToIntBits(key) + seed) * prime;
    }

}
