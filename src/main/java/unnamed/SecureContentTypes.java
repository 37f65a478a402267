/*
 * The media types of a message body that is itself S/MIME (an enveloped or opaque-signed
 * application/pkcs7-mime, or a detached PKCS#7 signature): such a message may be downloaded whole
 * up to the larger size limit, so that it can be verified or decrypted.
 */
package unnamed;

import java.util.Set;

public final class SecureContentTypes {
    public static final Set<String> types = Set.of(
            "application/pkcs7-mime", "application/x-pkcs7-mime",
            "application/pkcs7-signature", "application/x-pkcs7-signature");

    private SecureContentTypes() {
    }
}
