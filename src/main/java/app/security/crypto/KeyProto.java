/*
 * Message holding a version and a byte value. One default instance is created and registered when
 * the class loads, and builders are produced from it. dispatchMethod answers the message
 * framework's numbered requests. The static setters change fields of a given instance in place.
 */
package app.security.crypto;

public final class KeyProto extends ProtoMessage
    implements ProtoMessageOrBuilder {
  private int version_;

  public final int getVersion() {
    return version_;
  }

  private ByteSequence keyValue_ = ByteSequence.empty;

  public final ByteSequence getValue() {
    return keyValue_;
  }

  public static KeyProtoBuilder newBuilder() {
    return (KeyProtoBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  /**
   * The field initializer runs before the static block below, so registration always receives a
   * non-null instance.
   */
  private static final KeyProto DEFAULT_INSTANCE = new KeyProto();

  static {
    ProtoMessage.registerDefaultInstance(KeyProto.class, DEFAULT_INSTANCE);
  }

  public static KeyProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatchMethod(int i) {
    Object[] objArr;
    // Requests are numbered from 1. Request 1 returns the byte 1, request 3 the message layout
    // info, request 4 a new empty message, request 5 a builder and request 6 the default instance.
    // Any other request returns null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        objArr = new Object[]{"", ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
      case 3:
        return new KeyProto();
      case 4:
        return new KeyProtoBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static KeyProto parseFrom(ByteSequence data, ExtensionTable extensions) throws InvalidMessageException {
    return (KeyProto) ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, extensions);
  }

  public static void clearVersion(KeyProto message) {
    message.version_ = 0;
  }

  public static void setValue(KeyProto message, ByteSequence value) {
    message.keyValue_ = value;
  }
}
