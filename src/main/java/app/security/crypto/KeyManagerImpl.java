/*
 * Factory reporting ValueSupplier as both its primitive class and key class. It wraps each given
 * PrimitiveEntries in a new WrappedPrimitive.
 */
package app.security.crypto;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public final class KeyManagerImpl implements PrimitiveFactory {
  public static final Logger logger = Logger.getLogger(KeyManagerImpl.class.getName());

  @Override
  public final Class getPrimitiveClass() {
    return ValueSupplier.class;
  }

  @Override
  public final Class getKeyClass() {
    return ValueSupplier.class;
  }

  @Override
  public final Object createPrimitive(PrimitiveEntries key) throws GeneralSecurityException {
    return new WrappedPrimitive(key);
  }

}
