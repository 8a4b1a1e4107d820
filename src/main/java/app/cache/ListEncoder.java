/*
 * Declares an encoder for lists of objects; it adds no members.
 */
package app.cache;

import java.util.List;

public final class ListEncoder implements MemoryCacheFactory.Encoder<List<Object>> {

}
