/*
 * Contract for factories that name their primitive and key classes and build primitives from key
 * entries.
 */
package app.security.crypto;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
  Class getPrimitiveClass();

  Class getKeyClass();

  Object createPrimitive(PrimitiveEntries key) throws GeneralSecurityException;

}
