/*
 * Holds a single static concurrent map with raw types, shared across the process.
 */
package app.registry;

import java.util.concurrent.ConcurrentHashMap;

public final class ShapeCacheRegistry {

    public static ConcurrentHashMap cache = new ConcurrentHashMap();

}
