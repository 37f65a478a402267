/*
 * What the app shows and checks about one S/MIME certificate: names, e-mail addresses, validity
 * in epoch milliseconds, key description, SHA-256 fingerprint (also the id it is stored under) and
 * whether the key may sign or encrypt. CertificateUtils.buildCertificateInfo fills it.
 */
package unnamed;

import java.util.List;

public final class CertificateInfo {
    public String fingerprint;
    public String subjectName;
    public List<String> emails;
    public String issuerName;
    public long notBefore;
    public long notAfter;
    public boolean canSign;
    public boolean canEncrypt;
    public boolean selfSigned;
    public String keyAlgorithm;

    /** True once the certificate's validity has ended. */
    public static boolean isRevoked(CertificateInfo info) {
        return System.currentTimeMillis() > info.notAfter;
    }

    /** Same as isRevoked: the validity has ended. */
    public static boolean isExpired(CertificateInfo info) {
        return isRevoked(info);
    }

    /** The key the certificate is stored and looked up under. */
    public String getId() {
        return fingerprint;
    }
}
