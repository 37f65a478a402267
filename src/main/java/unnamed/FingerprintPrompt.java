/*
 * Shows the system biometric prompt for a cipher: on success onResult gets the authenticated
 * cipher, on an error or cancel onError gets the message.
 */
package unnamed;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import java.util.concurrent.Executor;
import javax.crypto.Cipher;

/**
 * Turns the platform biometric prompt into one static call whose outcome arrives through the h
 * method of one of two callbacks, run on the activity's main executor.
 */
public final class FingerprintPrompt {
    private FingerprintPrompt() {
    }

    public static void show(Activity activity, String title, String subtitle, Cipher cipher, q01 onError, q01 onResult) {
        // getMainExecutor and BiometricPrompt both need API 28.
        Executor executor = activity.getMainExecutor();
        // The cancel button calls onError with null, while a system error or a dismissal passes
        // its message text, so a null marks a cancel.
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(activity)
                .setTitle(title)
                .setSubtitle(subtitle)
                .setNegativeButton(activity.getString(android.R.string.cancel), executor,
                        (dialog, which) -> onError.h(null));
        // setAllowedAuthenticators exists only from API 30; a CryptoObject prompt must be limited
        // to strong biometrics.
        if (Build.VERSION.SDK_INT >= 30) {
            builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        }
        // Binding the cipher in a CryptoObject ties success to it, which is why success hands back
        // a cipher rather than a flag.
        builder.build().authenticate(new BiometricPrompt.CryptoObject(cipher), new CancellationSignal(), executor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        BiometricPrompt.CryptoObject crypto = result.getCryptoObject();
                        // Falls back to the cipher passed in when the result carries no crypto
                        // object.
                        onResult.h(crypto != null ? crypto.getCipher() : cipher);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // A rejected finger goes to onAuthenticationFailed, which is not
                        // overridden, so the prompt stays open for another try.
                        onError.h(errString);
                    }
                });
    }
}
