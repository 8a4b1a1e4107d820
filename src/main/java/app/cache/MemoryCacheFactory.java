/*
 * Pairs a cache with a decoder and an encoder in one CachedLoader. Each call to create makes a new
 * e_2 and uses the shared default encoder.
 */
package app.cache;

import o0.e_2;

public final class MemoryCacheFactory {

    public static final class CachedLoader<T> implements o0.d_2<T> {

        public final o0.d_2<T> cache;
        public final Decoder<T> decoder;
        public final Encoder<T> encoder;

        public CachedLoader(o0.d_2<T> cache, Decoder<T> decoder, Encoder<T> encoder) {
            this.cache = cache;
            this.decoder = decoder;
            this.encoder = encoder;
        }
    }

    public interface Encoder<T> {

    }

    public interface Decoder<T> {

    }

    /**
     * This single instance is shared by every loader that create returns.
     */
    public static final Encoder<Object> DEFAULT_ENCODER = new Encoder<Object>() {};

    public static o0.d_2 create(Decoder decoder) {
        e_2 cache = new e_2<>(150);
        Encoder encoder = DEFAULT_ENCODER;
        return new CachedLoader<>(cache, decoder, encoder);
    }


}
