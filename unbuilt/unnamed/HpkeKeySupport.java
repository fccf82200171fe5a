/*
 * Static initializer that wires HPKE keys to Tink primitives. It binds the private-key class to
 * Decrypter and the public-key class to Encrypter, creates one handler for each key kind, and
 * creates a key-generation function. All of these are built once, when the class is first loaded.
 */
package unnamed;

public abstract class HpkeKeySupport {
  public static final KeyPrimitiveBinding decrypterBinding;
  public static final KeyPrimitiveBinding encrypterBinding;
  public static final PrivateKeyHandler privateKeyManager;
  public static final PublicKeyHandler publicKeyManager;
  public static final KeyGenerationFunction keyCreator;

  static {
    Class<PrivateHpkeKey> privateKeyClass = PrivateHpkeKey.class;
    Class<Decrypter> decrypterClass = Decrypter.class;
    DecryptFactoryFunction decryptFactory = new DecryptFactoryFunction(21);
    decrypterBinding = new KeyPrimitiveBinding(privateKeyClass, decrypterClass, decryptFactory);
    Class<PublicHpkeKey> publicKeyClass = PublicHpkeKey.class;
    Class<Encrypter> encrypterClass = Encrypter.class;
    EncryptFactoryFunction encryptFactory = new EncryptFactoryFunction(21);
    encrypterBinding = new KeyPrimitiveBinding(publicKeyClass, encrypterClass, encryptFactory);
    PrivateKeyMessage.initialize();
    // The type URL string names the serialized key message that this handler accepts, following
    // Tink's type URL convention.
    privateKeyManager =
        new PrivateKeyHandler(
            3, Decrypter.class, "type.googleapis.com/google.crypto.tink.HpkePrivateKey");
    PublicKeyMessage.initialize();
    publicKeyManager =
        new PublicKeyHandler(
            4, Encrypter.class, "type.googleapis.com/google.crypto.tink.HpkePublicKey");
    keyCreator = new KeyGenerationFunction(11);
  }
}
