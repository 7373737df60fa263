/*
 * A protobuf-lite message with two int fields, keySize_ and version_. The default instance is
 * registered when the class loads. h dispatches the generated-message operations by method index:
 * new instance, builder, message info, default instance, parser and initialized flag. Builders and
 * parsing both start from that default instance.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/**
 * Protocol buffer message holding a key size and a version.
 */
@SuppressWarnings({"Immutable", "AlmostJavadoc", "MutableMethod", "UnnecessarilyFullyQualified"})
public final class KeySizeFormat extends GeneratedMessageLite {
  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  public static final int VERSION_FIELD_NUMBER = 3;
  // Field initializers run before the static block, so this is non-null when it is registered.
  private static final KeySizeFormat DEFAULT_INSTANCE = new KeySizeFormat();
  private int keySize_;
  private int version_;

  static {
    GeneratedMessageLite.registerDefaultInstance(KeySizeFormat.class, DEFAULT_INSTANCE);
  }

  /** Returns the size of the key */
  public final int getKeySize() {
    return keySize_;
  }

  /** Sets the size of the key. */
  public final void setKeySize(int value) {
    // Stores any int, including zero and negative values, without checks.
    keySize_ = value;
  }

  public static KeySizeFormatBuilder newBuilder() {
    return (KeySizeFormatBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object h(int methodToInvoke) {
    switch (PrefsReader.methodIndex(methodToInvoke)) {
      case 3:
        { // new mutable instance
          return new KeySizeFormat();
        }
      case 4:
        { // new builder
          return new KeySizeFormatBuilder(DEFAULT_INSTANCE);
        }
      case 2:
        { // message info
          Object[] objects = new Object[] {
              "keySize_",
              "version_",
          };
          return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 5:
        { // default instance
          return DEFAULT_INSTANCE;
        }
      case 6:
        { // parser, created once
          // Double-checked locking on the volatile PARSER field. The unlocked read serves the
          // common case, and the locked recheck ensures only one parser is ever created.
          MessageParser parser = PARSER;
          if (parser != null) {
            return parser;
          }
          synchronized (KeySizeFormat.class) {
            MessageParser lockedParser = PARSER;
            if (lockedParser == null) {
              lockedParser = new ProtoParser();
              PARSER = lockedParser;
            }
            return lockedParser;
          }
        }
      case 0:
        { // memoized is-initialized flag
          return Byte.valueOf((byte) 1);
        }
      default:
        // An index without a case ends here; throw null raises a NullPointerException.
        throw null;
    }
  }

  private static volatile MessageParser PARSER;

  public final int getVersion() {
    return version_;
  }

  // Parses through the default instance and passes the extension registry along.
  public static KeySizeFormat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
    return
        (KeySizeFormat)
            GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
}
