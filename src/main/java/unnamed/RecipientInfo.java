/*
 * One stored S/MIME certificate as the contact store lists it: its summary, the certificate, and
 * for an own certificate the Recipient holding the private key and chain (null for a contact's).
 */
package unnamed;

import org.bouncycastle.asn1.x509.Certificate;

public final class RecipientInfo {
    public final CertificateInfo address;
    public final Certificate certificate;
    public final Recipient recipient;

    public RecipientInfo(CertificateInfo address, Certificate certificate, Recipient recipient) {
        this.address = address;
        this.certificate = certificate;
        this.recipient = recipient;
    }

    /** The summary, under the name Kotlin callers read (info). */
    public CertificateInfo getInfo() {
        return address;
    }
}
