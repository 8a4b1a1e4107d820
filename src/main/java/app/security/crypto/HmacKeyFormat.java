/*
 * Builder for an HMAC key format message; both constructors start from that message's default
 * instance.
 */
package app.security.crypto;

import app.internal.ConstructorTag;

public final class HmacKeyFormat extends MessageBuilder
    implements ProtoMessageOrBuilder {
  public HmacKeyFormat() {
    super(HmacKeyFormatMessage.getDefaultInstance());
  }

  public HmacKeyFormat(ConstructorTag tag) {
    super(HmacKeyFormatMessage.getDefaultInstance());
  }
}
