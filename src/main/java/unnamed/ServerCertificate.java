/*
 * A mail server's TLS certificate as the trust dialog shows it: the host that sent it, subject,
 * issuer, end of validity (epoch milliseconds) and SHA-256 fingerprint (colon-separated hex).
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;

public final class ServerCertificate {
    public final String host;
    public final String subject;
    public final String issuer;
    public final long validUntil;
    public final String fingerprint;

    public ServerCertificate(String host, String subject, String issuer, long validUntil, String fingerprint) {
        this.host = host;
        this.subject = subject;
        this.issuer = issuer;
        this.validUntil = validUntil;
        this.fingerprint = fingerprint;
    }

    public static ServerCertificate of(String host, X509Certificate certificate) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded());
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            if (i > 0) {
                hex.append(':');
            }
            hex.append(String.format("%02X", digest[i] & 0xFF));
        }
        return new ServerCertificate(host, certificate.getSubjectX500Principal().getName(),
                certificate.getIssuerX500Principal().getName(), certificate.getNotAfter().getTime(), hex.toString());
    }
}
