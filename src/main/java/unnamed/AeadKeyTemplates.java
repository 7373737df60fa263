/*
 * Builds shared key-handling objects once, when the class loads. The field initializer binds
 * CtrHmacKey to AeadPrimitive. The static block then registers key serialization and creates a
 * type-URL key manager, a KeyCreator and a KeyParametersHelper.
 */
package unnamed;

/** Key bindings and helpers that are set up once when the class loads. */
public abstract class AeadKeyTemplates {
  public static final KeyPrimitiveBinding RAW_AES128_GCM_KEY_TEMPLATE =
      new KeyPrimitiveBinding(
          CtrHmacKey.class,
          AeadPrimitive.class,
          new KeyFunctions((byte) 5));

  public static final KeyParametersHelper parametersHelper;
  public static final TypeUrlKeyManager aesCtrHmacTemplate;

  @SuppressWarnings("UnnecessarilyFullyQualified")
  public static final KeyCreator factory;

  public static final int VERSION_CODE = 2;

  static {
    // This runs after the binding above, because static initializers execute in textual order.
    KeySerialization.register();

    aesCtrHmacTemplate =
        new TypeUrlKeyManager(
            "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
            AeadPrimitive.class,
            KeyMaterialKind.SYMMETRIC);

    factory = new KeyCreator();
    parametersHelper = new KeyParametersHelper();
  }
}
