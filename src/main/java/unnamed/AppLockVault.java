/*
 * The app lock and its vault. Turning the lock on (migrate) makes a random AES vault key and keeps
 * it in the "app_lock_vault" preferences only wrapped: under a key derived from the PIN
 * (PBKDF2, entry "pin_wrapped_key" with its salt) and, when fingerprint unlock is set up, under a
 * Keystore key ("bio_wrapped_key"). While unlocked the vault key is held in key; seal and unseal
 * then protect secrets and drafts with it (AES-GCM, text marked "vault1:"). clear locks again by
 * dropping the key. hasPin and hasBiometric are Compose states the lock screens observe.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.util.Base64;

import androidx.compose.runtime.MutableState;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AppLockVault {
    public static final Companion Companion = new Companion();
    private static final int PIN_ITERATIONS = 120000;

    public Context context;
    public SharedPreferences prefs;
    public SecureRandom random;
    public MutableState hasPin;
    public MutableState hasBiometric;
    /** The vault key while the app is unlocked; null while locked or when no lock is set up. */
    public volatile SecretKey key;
    /** Why the stored vault cannot be used, or null when it can. */
    public volatile String error;
    /**
     * The vault key's bytes while the app is unlocked, so turning on fingerprint unlock can wrap
     * them under a biometric Keystore key ("bio_wrapped_key"); null while locked.
     */
    public volatile byte[] pendingKey;
    /** The system's biometric service when strong biometric unlock can be used, else null. */
    public BiometricManager biometricSupport;

    /** Whether the app lock is on (a PIN-wrapped vault key is stored). */
    public final boolean isEnabled() {
        return prefs.contains("pin_wrapped_key");
    }

    /** isEnabled for Kotlin callers, which read it as enabled. */
    public final boolean getEnabled() {
        return isEnabled();
    }

    public final boolean isUnlocked() {
        return key != null;
    }

    /** Locks: forgets the vault key until the next unlock. */
    public final void clear() {
        key = null;
        pendingKey = null;
    }

    /** The biometric service when this device can do strong biometric authentication, else null. */
    public static BiometricManager biometricSupportOf(Context context) {
        if (Build.VERSION.SDK_INT < 30) {
            return null;
        }
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        return manager != null && manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS ? manager : null;
    }

    /** Turns fingerprint unlock off: the biometric-wrapped key and its Keystore key are removed. */
    public final void disableFingerprint() {
        prefs.edit().remove("bio_wrapped_key").commit();
        hasBiometric.setValue(Boolean.FALSE);
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry("mailctrl_lock_biometric");
        } catch (Exception e) {
            // Without the Keystore entry there is nothing left to remove.
        }
    }

    /** Re-reads which unlock methods are stored, after the preferences were changed elsewhere. */
    public final void reload() {
        boolean pin = prefs.contains("pin_wrapped_key");
        hasPin.setValue(pin);
        hasBiometric.setValue(prefs.contains("bio_wrapped_key"));
        if (!pin) {
            key = null;
        }
        error = pin && !prefs.contains("pin_salt") ? "pin_salt missing" : null;
    }

    /**
     * Turns the lock on with the given PIN, or changes the PIN: the vault key (a new one when the
     * lock was off) is wrapped under the PIN and stays unlocked.
     */
    public final synchronized void migrate(String pin) throws GeneralSecurityException {
        if (pin == null || pin.isEmpty()) {
            throw new IllegalArgumentException("An empty PIN cannot protect the vault");
        }
        SecretKey vaultKey = key;
        if (vaultKey == null) {
            if (isEnabled()) {
                throw new IllegalStateException("The vault is locked");
            }
            byte[] raw = new byte[32];
            random.nextBytes(raw);
            vaultKey = new SecretKeySpec(raw, "AES");
        }
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        byte[] wrapped = encryptBytes(pinKey(pin, salt), vaultKey.getEncoded());
        prefs.edit()
                .putString("pin_salt", Base64.encodeToString(salt, Base64.NO_WRAP))
                .putString("pin_wrapped_key", Base64.encodeToString(wrapped, Base64.NO_WRAP))
                .commit();
        key = vaultKey;
        pendingKey = vaultKey.getEncoded();
        error = null;
        hasPin.setValue(true);
    }

    /** Unlocks with the PIN; false when the PIN is wrong or no lock is set up. */
    public final synchronized boolean unlock(String pin) {
        String salt = prefs.getString("pin_salt", null);
        String wrapped = prefs.getString("pin_wrapped_key", null);
        if (pin == null || salt == null || wrapped == null) {
            return false;
        }
        try {
            byte[] raw = decryptBytes(pinKey(pin, Base64.decode(salt, Base64.NO_WRAP)), Base64.decode(wrapped, Base64.NO_WRAP));
            key = new SecretKeySpec(raw, "AES");
            pendingKey = raw;
            qg.a.setValue(Boolean.FALSE);
            return true;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // A wrong PIN fails the GCM tag check.
            return false;
        }
    }

    /**
     * Opens the vault with its raw key, unwrapped some other way than by the PIN (the fingerprint
     * unlock decrypts "bio_wrapped_key"), and marks the app unlocked.
     */
    public final synchronized void unlockWith(byte[] raw) {
        key = new SecretKeySpec(raw, "AES");
        pendingKey = raw;
        qg.a.setValue(Boolean.FALSE);
    }

    /** The text sealed with the vault key and marked "vault1:"; null while locked or on failure. */
    public final String seal(String plain) {
        SecretKey vaultKey = key;
        if (vaultKey == null) {
            return null;
        }
        try {
            byte[] sealed = encryptBytes(vaultKey, plain.getBytes(StandardCharsets.UTF_8));
            return Companion.prefix + Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** seal under the name the account store's secret writer uses. */
    public final String encrypt(String plain) {
        return seal(plain);
    }

    /** The text a seal call produced; null while locked, for unmarked text or on failure. */
    public final String unseal(String sealed) {
        SecretKey vaultKey = key;
        if (vaultKey == null || sealed == null || !sealed.startsWith(Companion.prefix)) {
            return null;
        }
        try {
            byte[] data = Base64.decode(sealed.substring(Companion.prefix.length()), Base64.NO_WRAP);
            return new String(decryptBytes(vaultKey, data), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** unseal under the name the mail repository uses for sealed passwords. */
    public final String open(String sealed) {
        return unseal(sealed);
    }

    private static SecretKey pinKey(String pin, byte[] salt) throws GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec(pin.toCharArray(), salt, PIN_ITERATIONS, 256);
        try {
            byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return new SecretKeySpec(derived, "AES");
        } finally {
            spec.clearPassword();
        }
    }

    /** AES-GCM with a fresh 12-byte IV, written in front of the ciphertext. */
    private byte[] encryptBytes(SecretKey secretKey, byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
        byte[] body = cipher.doFinal(plain);
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return out;
    }

    private static byte[] decryptBytes(SecretKey secretKey, byte[] data) throws GeneralSecurityException {
        if (data.length < 12 + 16) {
            throw new GeneralSecurityException("Sealed data too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, data, 0, 12));
        return cipher.doFinal(data, 12, data.length - 12);
    }

    /** Holds the mark that begins every sealed text. */
    public static final class Companion {
        public final String prefix = "vault1:";
    }
}
