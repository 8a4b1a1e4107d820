package app.security.crypto;

import java.security.InvalidKeyException;

/** ChaCha20 that uses 96 bit nonces. */
public final class ChaCha20Nonce extends ChaCha20Base {
    /** Nonce size in bytes. */
    @Override
    public final int getNonceSize() {
        return 12;
    }

    public ChaCha20Nonce(final byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override
    public final int[] initState(int[] k, int initialCounter) {
        if ((k).length != 3) {
            throw new IllegalArgumentException(
                    String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", (k).length * 32));
        }
        // Word 12 holds the block counter, words 13-15 the nonce.
        int[] x = new int[16];
        ChaChaCore.fillConstantsAndKey(x, key);
        x[12] = initialCounter;
        System.arraycopy(k, 0, x, 13, 3);
        return x;
    }
}
