/*
 * Contract for a versioned source of freshly generated keys and keys derived from seed inputs.
 */
package app.security.crypto;

import java.security.GeneralSecurityException;

public interface KeyDeriver {

  int getVersion();

  byte[] generateKey() throws GeneralSecurityException;

  byte[] derive(byte[] keySetSeed, byte[] prefix, byte[] keyTemplate, byte[] additionalInfo)
      throws GeneralSecurityException;
}
