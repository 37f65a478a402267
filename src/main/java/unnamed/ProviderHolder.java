/*
 * The S/MIME side of the app as the container hands it out: it works with the contact
 * certificates in contacts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.asn1.cms.Time;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.Signer;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.signers.DSADigestSigner;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.RSADigestSigner;
import org.bouncycastle.util.Arrays;

public final class ProviderHolder {
    /**
     * Holds own and contact certificates; when it is null, verify looks for signer certificates
     * only inside the message and leaves trusted false, and decrypt finds no identity.
     */
    public ContactStore contacts;

    /**
     * Checks an S/MIME signature. signed is the CMS SignedData: a detached smime.p7s over content,
     * or, with content null, an opaque smime.p7m whose signed content is returned with the status.
     * The signer's certificate is taken from the message or else from the stored certificates.
     * Input that is not CMS or is damaged throws ProcessException (NOT_SMIME, TOO_BIG, BROKEN,
     * UNSUPPORTED for digests and signatures the app cannot compute); a mismatch gives BAD.
     */
    public final Pair<SignatureStatus, byte[]> verify(byte[] content, byte[] signed) throws ProcessException {
        // Parsed before the try, so whatever this throws is not turned into BROKEN by the catch
        // below.
        ContentInfo info = CertificateUtils.parseSignedData(signed);
        if (!CMSObjectIdentifiers.signedData.equals(info.getContentType())) {
            throw failure(ErrorKind.NOT_SMIME);
        }
        try {
            SignedData signedData = SignedData.getInstance(info.getContent());
            byte[] signedContent = content;
            // A null content means an opaque signature: the signed bytes are the OCTET STRING
            // encapsulated in the SignedData, and a missing encapsulated content is BROKEN.
            if (signedContent == null) {
                ASN1Encodable encapsulated = signedData.getEncapContentInfo().getContent();
                if (encapsulated == null) {
                    throw failure(ErrorKind.BROKEN);
                }
                signedContent = ASN1OctetString.getInstance(encapsulated).getOctets();
            }
            ASN1Set signerInfos = signedData.getSignerInfos();
            if (signerInfos.size() == 0) {
                throw failure(ErrorKind.BROKEN);
            }
            // Only the first SignerInfo is checked; any further signers do not affect the result.
            SignerInfo signer = SignerInfo.getInstance(signerInfos.getObjectAt(0));
            RecipientIdentifier signerId = RecipientIdentifier.getInstance(signer.getSID().toASN1Primitive());
            Certificate signerCertificate = null;
            ASN1Set certificates = signedData.getCertificates();
            if (certificates != null) {
                for (ASN1Encodable element : certificates) {
                    // CMS certificate choices other than a plain X.509 certificate are tagged
                    // rather than SEQUENCEs, so this skips them.
                    if (element.toASN1Primitive() instanceof ASN1Sequence) {
                        Certificate candidate = Certificate.getInstance(element);
                        if (CertificateUtils.isCertificateMatch(signerId, candidate)) {
                            signerCertificate = candidate;
                            break;
                        }
                    }
                }
            }
            // Used when the message carries no matching certificate: stored entries are searched
            // in store order, and the first match wins.
            if (signerCertificate == null) {
                for (RecipientInfo stored : storedEntries()) {
                    if (CertificateUtils.isCertificateMatch(signerId, stored.certificate)) {
                        signerCertificate = stored.certificate;
                        break;
                    }
                }
            }
            // Without a certificate the signature cannot be checked, but the content is still
            // returned with the UNKNOWN_SIGNER status.
            if (signerCertificate == null) {
                return new Pair<>(new SignatureStatus(SmimeVerdict.UNKNOWN_SIGNER, null, false, null), signedContent);
            }
            CertificateInfo signerInfo = CertificateUtils.buildCertificateInfo(signerCertificate);
            // trusted is true only when contacts is set and holds an entry under the signer
            // certificate's fingerprint; it does not depend on how the signature check turns out.
            boolean trusted = contacts != null && contacts.findById(signerInfo.fingerprint) != null;

            ASN1ObjectIdentifier digestAlgorithm = signer.getDigestAlgorithm().getAlgorithm();
            // Digest of the content under the signer info's digest algorithm; null means the app
            // has no calculator for it.
            Digest contentDigest = CertificateUtils.createDigestCalculator(digestAlgorithm);
            if (contentDigest == null) {
                throw failure(ErrorKind.UNSUPPORTED);
            }
            byte[] hash = new byte[contentDigest.getDigestSize()];
            contentDigest.update(signedContent, 0, signedContent.length);
            contentDigest.doFinal(hash, 0);

            // With signed attributes the signature covers their DER encoding, and the content is
            // bound through the messageDigest attribute; without them it covers the content.
            ASN1Set attributes = signer.getAuthenticatedAttributes();
            byte[] signedBytes;
            Long signedAt = null;
            if (attributes != null) {
                ASN1Encodable digestValue = CertificateUtils.findAttributeValue(attributes, CMSAttributes.messageDigest);
                // The messageDigest attribute must equal the computed hash; a missing attribute or
                // a differing value gives BAD without checking the signature, and the comparison
                // takes the same time whatever the bytes.
                if (digestValue == null || !Arrays.constantTimeAreEqual(ASN1OctetString.getInstance(digestValue).getOctets(), hash)) {
                    return new Pair<>(new SignatureStatus(SmimeVerdict.BAD, signerInfo, trusted, null), signedContent);
                }
                ASN1Encodable time = CertificateUtils.findAttributeValue(attributes, CMSAttributes.signingTime);
                if (time != null) {
                    // signingTime as milliseconds since the epoch; it stays null when the
                    // attribute is absent or there are no signed attributes.
                    signedAt = Time.getInstance(time).getDate().getTime();
                }
                signedBytes = attributes.getEncoded(ASN1Encoding.DER);
            } else {
                signedBytes = signedContent;
            }
            // The signature algorithm can be a bare key algorithm (rsaEncryption, ecPublicKey) or
            // a combined signature OID; signerFor handles both forms.
            Signer verifier = signerFor(signer.getDigestEncryptionAlgorithm().getAlgorithm(), digestAlgorithm);
            if (verifier == null) {
                throw failure(ErrorKind.UNSUPPORTED);
            }
            // false puts the Signer in verify mode; the key comes from the certificate that
            // matched the signer id.
            verifier.init(false, PublicKeys.fromInfo(signerCertificate.getSubjectPublicKeyInfo()));
            verifier.update(signedBytes, 0, signedBytes.length);
            boolean good = verifier.verifySignature(signer.getEncryptedDigest().getOctets());
            // A failed check gives BAD with the signer's info; in every outcome the signed content
            // is returned alongside the status.
            return new Pair<>(new SignatureStatus(good ? SmimeVerdict.GOOD : SmimeVerdict.BAD, signerInfo, trusted, signedAt), signedContent);
        } catch (ProcessException e) {
            throw e;
        } catch (Exception e) {
            throw failure(ErrorKind.BROKEN);
        }
    }

    /**
     * Opens a CMS EnvelopedData (smime.p7m) with the first own certificate it is encrypted for:
     * the content key is decrypted with that identity's RSA key and then opens the content.
     * NO_CERTIFICATE when no own certificate matches; UNSUPPORTED for key transport other than RSA
     * PKCS#1 v1.5 or an unknown content cipher; BROKEN for damaged data.
     */
    public final byte[] decrypt(byte[] data) throws ProcessException {
        ContentInfo info = CertificateUtils.parseSignedData(data);
        if (!CMSObjectIdentifiers.envelopedData.equals(info.getContentType())) {
            throw failure(ErrorKind.NOT_SMIME);
        }
        try {
            EnvelopedData enveloped = EnvelopedData.getInstance(info.getContent());
            // Stored entries are tried in store order; entries without a recipient carry no
            // identity to decrypt with and are skipped, and the first entry the message is
            // encrypted for is used.
            for (RecipientInfo own : storedEntries()) {
                if (own.recipient == null) {
                    continue;
                }
                List<KeyTransRecipientInfo> matches = new ArrayList<>();
                for (ASN1Encodable element : enveloped.getRecipientInfos()) {
                    // This is BouncyCastle's CMS RecipientInfo, not the app's RecipientInfo used
                    // for stored entries; getInfo gives the chosen recipient kind.
                    ASN1Encodable choice = org.bouncycastle.asn1.cms.RecipientInfo.getInstance(element).getInfo();
                    // Only key transport recipients are matched; key agreement, KEK and password
                    // recipients never match here.
                    if (choice instanceof KeyTransRecipientInfo && CertificateUtils.isCertificateMatch(((KeyTransRecipientInfo) choice).getRecipientIdentifier(), own.certificate)) {
                        matches.add((KeyTransRecipientInfo) choice);
                    }
                }
                if (!matches.isEmpty()) {
                    KeyTransRecipientInfo first = matches.get(0);
                    // The encrypted key and key encryption algorithm are taken from the first
                    // match only.
                    RecipientMatch match = CertificateUtils.createResult(own.certificate, matches, first.getEncryptedKey().getOctets(), first.getKeyEncryptionAlgorithm());
                    return open(match, own.recipient, enveloped.getEncryptedContentInfo());
                }
            }
            // Reached only when no stored identity matched any key transport recipient, which
            // includes an empty store and a null contacts.
            throw failure(ErrorKind.NO_CERTIFICATE);
        } catch (ProcessException e) {
            throw e;
        } catch (Exception e) {
            throw failure(ErrorKind.BROKEN);
        }
    }

    private static byte[] open(RecipientMatch match, Recipient identity, EncryptedContentInfo content) throws ProcessException {
        AlgorithmIdentifier keyAlgorithm = match.resultType;
        // Only RSA key transport is accepted: any other key encryption algorithm is UNSUPPORTED
        // before any decryption happens.
        if (!KeyOids.rsaEncryption.equals(keyAlgorithm.getAlgorithm())) {
            throw failure(ErrorKind.UNSUPPORTED);
        }
        PKCS1Encoding rsa = new PKCS1Encoding(new RSAEngine());
        // false selects decryption with the identity's private key; PKCS1Encoding removes the
        // PKCS#1 v1.5 padding.
        rsa.init(false, identity.privateKey);
        byte[] contentKey;
        try {
            contentKey = rsa.processBlock(match.data, 0, match.data.length);
        } catch (InvalidCipherTextException e) {
            // A wrong key or a damaged block fails the padding check and is reported as BROKEN.
            throw failure(ErrorKind.BROKEN);
        }
        try {
            return CertificateUtils.unwrapContentKey(content, contentKey);
        } finally {
            // Runs whether unwrapping succeeds or throws, so the decrypted content key is
            // overwritten with zeros once it has been used.
            java.util.Arrays.fill(contentKey, (byte) 0);
        }
    }

    /** The signature check for a signer-info's signature algorithm, or null if unsupported. */
    private static Signer signerFor(ASN1ObjectIdentifier signatureAlgorithm, ASN1ObjectIdentifier digestAlgorithm) {
        // For RSA, a plain rsaEncryption OID takes its digest from the signer info's digest
        // algorithm, while a combined OID found in wrapAlgorithms maps to its own digest OID,
        // which is used instead.
        if (KeyOids.rsaEncryption.equals(signatureAlgorithm) || CertificateUtils.wrapAlgorithms.containsKey(signatureAlgorithm)) {
            Object digestOid = KeyOids.rsaEncryption.equals(signatureAlgorithm) ? digestAlgorithm : CertificateUtils.wrapAlgorithms.get(signatureAlgorithm);
            Digest digest = CertificateUtils.createDigestCalculator((ASN1ObjectIdentifier) digestOid);
            // RSADigestSigner checks PKCS#1 v1.5 signatures over the digest; null comes back when
            // the digest has no calculator.
            return digest == null ? null : new RSADigestSigner(digest);
        }
        // Same scheme for EC: ecPublicKey uses the signer info's digest, and other OIDs look their
        // digest up in unwrapAlgorithms.
        if (EcOids.ecPublicKey.equals(signatureAlgorithm) || CertificateUtils.unwrapAlgorithms.containsKey(signatureAlgorithm)) {
            Object digestOid = EcOids.ecPublicKey.equals(signatureAlgorithm) ? digestAlgorithm : CertificateUtils.unwrapAlgorithms.get(signatureAlgorithm);
            Digest digest = CertificateUtils.createDigestCalculator((ASN1ObjectIdentifier) digestOid);
            // DSADigestSigner with ECDSASigner expects the signature as a DER SEQUENCE of r and s.
            return digest == null ? null : new DSADigestSigner(new ECDSASigner(), digest);
        }
        // Any other algorithm gives null, which verify reports as UNSUPPORTED.
        return null;
    }

    /** The contact store's current entries (own and contact certificates). */
    private List<RecipientInfo> storedEntries() {
        List<RecipientInfo> entries = new ArrayList<>();
        if (contacts != null) {
            // Reads the flow's current value once; the returned list is a new list and does not
            // follow later changes to the store.
            for (Object entry : (Iterable) contacts.entriesFlow.getValue()) {
                entries.add((RecipientInfo) entry);
            }
        }
        return entries;
    }

    private static ProcessException failure(ErrorKind kind) {
        // Built through the kind constructor, so the message is the kind's name and reason returns
        // this kind.
        return new ProcessException(kind);
    }
}
