/*
 * Static registry for RSA SSA PKCS1 signing, built once when the class is initialized. It pairs
 * private keys with Signer and public keys with Verifier through two PrimitiveFactory entries. It
 * also creates legacy key managers under the Tink type URLs for the matching private and public
 * key protos.
 */
package unnamed;

public abstract class RsaSsaPkcs1Registry {
  public static final PrimitiveFactory signerFactory;
  public static final PrimitiveFactory verifierFactory;
  public static final LegacyPrivateKeyManager privateKeyManager;
  public static final LegacyPublicKeyManager publicKeyManager;
  public static final KeyParametersHelper keyHelper;
  public static final int keyVersion;

  static {
    Class<RsaPkcs1PrivateKey> privateKeyClass = RsaPkcs1PrivateKey.class;
    Class<Signer> signerClass = Signer.class;
    PrimitiveConverter signerConverter = new PrimitiveConverter((byte) 17);
    signerFactory = new PrimitiveFactory(privateKeyClass, signerClass, signerConverter);
    Class<RsaPkcs1PublicKey> publicKeyClass = RsaPkcs1PublicKey.class;
    Class<Verifier> verifierClass = Verifier.class;
    PrimitiveConverter verifierConverter = new PrimitiveConverter((byte) 18);
    verifierFactory = new PrimitiveFactory(publicKeyClass, verifierClass, verifierConverter);
    // The returned instance is discarded; the call forces Pkcs1PrivateKeyProto to load and
    // initialize before the manager naming its type URL is built. The public-key call below does
    // the same for Pkcs1PublicKeyProto.
    Pkcs1PrivateKeyProto.getDefaultInstance();
    privateKeyManager = new LegacyPrivateKeyManager("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey", Signer.class, KeyMaterialKind.ASYMMETRIC_PRIVATE);
    Pkcs1PublicKeyProto.getDefaultInstance();
    publicKeyManager = new LegacyPublicKeyManager("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey", Verifier.class, KeyMaterialKind.ASYMMETRIC_PUBLIC);
    keyHelper = new KeyParametersHelper();
    keyVersion = 2;
  }
}
