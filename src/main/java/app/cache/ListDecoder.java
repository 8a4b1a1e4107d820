/*
 * Declares a decoder for lists of objects; it adds no members.
 */
package app.cache;

import java.util.List;

public final class ListDecoder implements MemoryCacheFactory.Decoder<List<Object>>  {

}
