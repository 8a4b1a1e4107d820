/*
 * Builder for an AES key format message; both constructors start from that message's default
 * instance.
 */
package app.security.crypto;

import app.internal.ConstructorTag;

public final class AesKeyFormat extends MessageBuilder
    implements ProtoMessageOrBuilder {
  public AesKeyFormat() {
    super(AesKeyFormatMessage.getDefaultInstance());
  }

  public AesKeyFormat(ConstructorTag tag) {
    super(AesKeyFormatMessage.getDefaultInstance());
  }
}
