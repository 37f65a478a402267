/*
 * Seals and opens small blobs with AES-256-GCM under a raw key: a fresh 12-byte IV is written in
 * front of the ciphertext and tag. NONCE is the associated data every cached header blob is bound
 * to, so a blob from another store doesn't open here.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static final byte[] NONCE = "mailctrl-cache-header-v1".getBytes(StandardCharsets.US_ASCII);

    private static final int IV_SIZE = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** IV followed by ciphertext and tag. */
    public static byte[] encrypt(byte[] key, byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[IV_SIZE];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
        cipher.updateAAD(NONCE);
        byte[] sealed = cipher.doFinal(plain);
        byte[] out = Arrays.copyOf(iv, IV_SIZE + sealed.length);
        System.arraycopy(sealed, 0, out, IV_SIZE, sealed.length);
        return out;
    }

    /** Opens a blob made by encrypt; a wrong key or a changed blob throws. */
    public static byte[] decrypt(byte[] key, byte[] blob) throws GeneralSecurityException {
        if (blob.length < IV_SIZE + TAG_BITS / 8) {
            throw new GeneralSecurityException("blob too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, blob, 0, IV_SIZE));
        cipher.updateAAD(NONCE);
        return cipher.doFinal(blob, IV_SIZE, blob.length - IV_SIZE);
    }
}
