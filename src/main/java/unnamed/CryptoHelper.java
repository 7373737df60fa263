package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts small values with an AES key that the platform key store keeps under the given alias.
 * encrypt returns the IV under "a" and the ciphertext under "b"; decrypt takes the same map back.
 * Where the key store is missing, every call throws, so a stored value cannot be read.
 */
public final class CryptoHelper {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private CryptoHelper() {
    }

    /** Creates the key under the alias unless the key store already holds one. */
    public static void prepareKey(String alias) throws Exception {
        if (!loadKeyStore().containsAlias(alias)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
            generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            generator.generateKey();
        }
    }

    public static HashMap encrypt(String alias, String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(alias));
        HashMap parts = new HashMap();
        parts.put("b", cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        parts.put("a", cipher.getIV());
        return parts;
    }

    public static String decrypt(String alias, Map parts) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(alias), new GCMParameterSpec(128, (byte[]) parts.get("a")));
        return new String(cipher.doFinal((byte[]) parts.get("b")), StandardCharsets.UTF_8);
    }

    private static SecretKey key(String alias) throws Exception {
        SecretKey key = (SecretKey) loadKeyStore().getKey(alias, null);
        if (key == null) {
            throw new IllegalStateException("No key under " + alias);
        }
        return key;
    }

    private static KeyStore loadKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        return keyStore;
    }
}
