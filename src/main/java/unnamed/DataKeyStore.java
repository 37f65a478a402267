/*
 * The local data key: 32 random bytes that encrypt the app's files (outbox, snoozed list, mailed
 * addresses, cached message headers). At rest the key file holds the key only as sealed by the
 * Android Keystore key (SecureMailUtils); it is written through tempFile and renamed, so a crash
 * never leaves half a key. A key file that can no longer be opened (for example after the Keystore
 * key was lost) is moved aside to "data.key.unreadable" and a new key is made, because the data it
 * protected is unreadable either way.
 */
package unnamed;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DataKeyStore {
    public File keyFile;
    public File tempFile;
    private final SecureRandom random = new SecureRandom();
    private volatile byte[] cached;

    /**
     * The data key. Without a readable key file, create decides: true makes and stores a new key,
     * false fails with IOException.
     */
    public synchronized byte[] unwrapKey(boolean create) throws IOException {
        byte[] key = cached;
        if (key != null) {
            return key;
        }
        if (keyFile.exists()) {
            String sealed = new String(Files.readAllBytes(keyFile.toPath()), StandardCharsets.UTF_8).trim();
            String opened = SecureMailUtils.INSTANCE.decrypt(sealed);
            byte[] raw = null;
            if (opened != null) {
                try {
                    raw = Base64.decode(opened, Base64.NO_WRAP);
                } catch (IllegalArgumentException e) {
                    raw = null;
                }
            }
            if (raw != null && raw.length == 32) {
                cached = raw;
                return raw;
            }
            if (!create) {
                throw new IOException("The data key cannot be opened");
            }
            Files.move(keyFile.toPath(), new File(keyFile.getParentFile(), "data.key.unreadable").toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        } else if (!create) {
            throw new IOException("No data key");
        }
        byte[] raw = new byte[32];
        random.nextBytes(raw);
        String sealed = SecureMailUtils.INSTANCE.encrypt(Base64.encodeToString(raw, Base64.NO_WRAP));
        Files.write(tempFile.toPath(), sealed.getBytes(StandardCharsets.UTF_8));
        Files.move(tempFile.toPath(), keyFile.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        cached = raw;
        return raw;
    }

    /** AES-GCM under the data key with a fresh 12-byte IV written in front. */
    public byte[] encrypt(byte[] plain) throws IOException {
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(unwrapKey(true), "AES"), new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal(plain);
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IOException("Encryption failed", e);
        }
    }

    /** The plain bytes of what encrypt produced; IOException when they cannot be opened. */
    public byte[] decrypt(byte[] data) throws IOException {
        if (data.length < 12 + 16) {
            throw new IOException("Encrypted data too short");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(unwrapKey(false), "AES"), new GCMParameterSpec(128, data, 0, 12));
            return cipher.doFinal(data, 12, data.length - 12);
        } catch (GeneralSecurityException e) {
            throw new IOException("Decryption failed", e);
        }
    }
}
