/*
 * Helpers for reading CMS and X.509 data. readAsn1Object turns bytes into one ASN.1 object, and
 * parseSignedData and parseCertificateBytes build on it to return typed messages or certificates.
 * Failures surface as a ProcessException whose kind is BROKEN, NOT_SMIME, TOO_BIG or UNSUPPORTED,
 * and the throwing methods pass every throwable through rethrow so checked exceptions escape
 * undeclared. unwrapContentKey picks a block cipher and hands off to processCipher for CBC work.
 * buildCertificateInfo and isCertificateMatch read certificate extensions and catch parse
 * failures, so a malformed extension only loses the data it would have supplied.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.util.Base64;
import java.util.Enumeration;
import java.lang.invoke.VarHandle;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.text.Regex;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.modes.CBCModeCipher;
import org.bouncycastle.crypto.paddings.BlockCipherPadding;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;

public abstract class CertificateUtils {
    /**
     * Extended-key-usage purposes that buildCertificateInfo checks; if a certificate's extended
     * usage lists neither, canSign and canEncrypt are both false.
     */
    public static final KeyPurposeId primaryKeyUsage = KeyPurposeId.id_kp_emailProtection;
    public static final KeyPurposeId secondaryKeyUsage = KeyPurposeId.anyExtendedKeyUsage;
    // RSA signature algorithm -> digest algorithm
    public static final Map wrapAlgorithms;
    // ECDSA signature algorithm -> digest algorithm
    public static final Map unwrapAlgorithms;
    public static final Regex certPemPattern;

    static {
        // Each pair links a signature algorithm OID to the digest OID it hashes with, so looking
        // up sha256WithRsa yields NistOids.sha256, which createDigestCalculator turns into a
        // Sha256Digest.
        Pair[] rsaPairs = new Pair[]{
                new Pair(KeyOids.sha1WithRsa, LegacyOids.sha1),
                new Pair(KeyOids.sha224WithRsa, NistOids.sha224),
                new Pair(KeyOids.sha256WithRsa, NistOids.sha256),
                new Pair(KeyOids.sha384WithRsa, NistOids.sha384),
                new Pair(KeyOids.sha512WithRsa, NistOids.sha512)};
        wrapAlgorithms = MapHelpers.mapOf(rsaPairs);
        unwrapAlgorithms = MapHelpers.mapOf(
                new Pair(EcOids.ecdsaWithSha1, LegacyOids.sha1),
                new Pair(EcOids.ecdsaWithSha224, NistOids.sha224),
                new Pair(EcOids.ecdsaWithSha256, NistOids.sha256),
                new Pair(EcOids.ecdsaWithSha384, NistOids.sha384),
                new Pair(EcOids.ecdsaWithSha512, NistOids.sha512));
        // Group 1 captures everything between the PEM markers, limited to base64 characters,
        // padding and whitespace, so the captured body can still contain line breaks.
        certPemPattern = new Regex("-----BEGIN CERTIFICATE-----([A-Za-z0-9+/=\\s]+)-----END CERTIFICATE-----");
    }

    /**
     * Returns the first value of the first attribute whose type equals attributeType, or null when
     * no attribute matches or the match has no values. Elements that are not already CmsAttribute
     * instances are rebuilt from a sequence whose item 0 is the type OID and item 1 is the value
     * set.
     */
    public static ASN1Encodable findAttributeValue(ASN1Set attributes, ASN1ObjectIdentifier attributeType) {
        ASN1Encodable[] elements = attributes.toArray();
        List<Attribute> attributeList = new ArrayList<>(elements.length);
        for (ASN1Encodable element : elements) {
            Attribute attribute = null;
            if (element instanceof Attribute) {
                attribute = (Attribute) element;
            } else if (element != null) {
                ASN1Sequence sequence = ASN1Sequence.getInstance(element);
                // A sequence shorter than two cannot hold both type and values; Failures.fail
                // reports it, and if control returns, the whole lookup yields null rather than
                // skipping that entry.
                if (sequence.size() < 2) {
                    Failures.fail("expected sequence size of 2");
                    return null;
                }
                ASN1ObjectIdentifier attrType = ASN1ObjectIdentifier.getInstance(sequence.getObjectAt(0));
                ASN1Set attrValues = ASN1Set.getInstance(sequence.getObjectAt(1));
                attribute = new Attribute(attrType, attrValues);
            }
            attributeList.add(attribute);
        }

        Attribute match = null;
        // Only the first match counts, so when attribute types repeat, later occurrences are
        // ignored.
        for (Attribute attribute : attributeList) {
            if (Coroutines.areEqual(attribute.getAttrType(), attributeType)) {
                match = attribute;
                break;
            }
        }

        if (match != null) {
            ASN1Set values = match.getAttrValues();
            if (values != null && values.size() > 0) {
                return values.getObjectAt(0);
            }
        }
        return null;
    }

    /**
     * Runs data through primitive in padded CBC mode, encrypting or decrypting according to
     * isEncrypt, and returns exactly the bytes produced.
     */
    public static byte[] processCipher(BlockCipher primitive, boolean isEncrypt, byte[] key, byte[] iv, byte[] data) {
        try {
            CBCModeCipher cbcCipher = CBCBlockCipher.newInstance(primitive);
            BlockCipherPadding padding = new PKCS7Padding();
            PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(cbcCipher, padding);
            try {
                if (false) {
                    throw (InvalidCipherTextException) null;
                }
                KeyParameter keyBytes = new KeyParameter(key, 0, key.length);
                cipher.init(isEncrypt, new ParametersWithIV(keyBytes, iv));
                // The buffer is sized by getOutputSize. processBytes writes length bytes, doFinal
                // appends its bytes at that offset, and copyOf keeps only their sum: 16 plus 5
                // gives a 21-byte result even if the buffer holds 32.
                byte[] output = new byte[cipher.getOutputSize(data.length)];
                int length = cipher.processBytes(data, 0, data.length, output, 0);
                return Arrays.copyOf(output, length + cipher.doFinal(output, length));
            } catch (InvalidCipherTextException e) {
                ErrorKind kind = ErrorKind.BROKEN;
                ProcessException exception = new ProcessException("BROKEN");
                exception.kind = kind;
                throw exception;
            } catch (IllegalArgumentException e) {
                ErrorKind kind = ErrorKind.BROKEN;
                ProcessException exception = new ProcessException("BROKEN");
                exception.kind = kind;
                throw exception;
            } catch (DataLengthException e) {
                ErrorKind kind = ErrorKind.BROKEN;
                ProcessException exception = new ProcessException("BROKEN");
                exception.kind = kind;
                throw exception;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes data and maps it to a CmsMessage. ProcessExceptions from readAsn1Object, such as
     * TOO_BIG, are rethrown as they are, while any other Exception becomes NOT_SMIME.
     */
    public static ContentInfo parseSignedData(byte[] data) {
        try {
            try {
                if (false) {
                    throw (ProcessException) null;
                }
                return ContentInfo.getInstance(readAsn1Object(data));
            } catch (ProcessException e) {
                throw e;
            } catch (Exception e) {
                ErrorKind kind = ErrorKind.NOT_SMIME;
                ProcessException exception = new ProcessException("NOT_SMIME");
                exception.kind = kind;
                throw exception;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decrypts the octets of recipientInfo.encryptedContent, using encryptedKey as the key and the
     * octets in the content algorithm's parameters as the IV. It chooses AES for the three AES-CBC
     * OIDs and triple DES for its CBC OID. Missing content or octets, unreadable parameters or a
     * key of the wrong length give BROKEN; any other algorithm gives UNSUPPORTED.
     */
    public static byte[] unwrapContentKey(EncryptedContentInfo recipientInfo, byte[] encryptedKey) {
        try {
            AlgorithmIdentifier algo = recipientInfo.getContentEncryptionAlgorithm();
            ASN1OctetString content = recipientInfo.getEncryptedContent();
            if (content != null) {
                byte[] keyEncryptionKey = content.getOctets();
                if (keyEncryptionKey != null) {
                    ASN1ObjectIdentifier algorithmId = algo.getAlgorithm();
                    BlockCipher primitive;
                    if (!Coroutines.areEqual(algorithmId, NistOids.aes128Cbc) && !Coroutines.areEqual(algorithmId, NistOids.aes192Cbc) && !Coroutines.areEqual(algorithmId, NistOids.aes256Cbc)) {
                        if (!Coroutines.areEqual(algorithmId, KeyOids.tripleDesCbc)) {
                            ErrorKind kind = ErrorKind.UNSUPPORTED;
                            ProcessException exception = new ProcessException("UNSUPPORTED");
                            exception.kind = kind;
                            throw exception;
                        }
                        primitive = new DESedeEngine();
                    } else {
                        primitive = AesEngineFactory.create();
                    }
                    // A parameter decoding error is captured as a FailedValue instead of being
                    // thrown, so a bad parameter field ends as BROKEN below rather than as the raw
                    // parse error.
                    Object parameters;
                    try {
                        parameters = ASN1OctetString.getInstance(algo.getParameters()).getOctets();
                    } catch (Throwable e) {
                        parameters = Results.failure(e);
                    }
                    byte[] unwrappedKeyBytes = (byte[]) (parameters instanceof Result.Failure ? null : parameters);
                    if (unwrappedKeyBytes == null) {
                        ErrorKind kind = ErrorKind.BROKEN;
                        ProcessException exception = new ProcessException("BROKEN");
                        exception.kind = kind;
                        throw exception;
                    }
                    ASN1ObjectIdentifier keyAlgorithm = algo.getAlgorithm();
                    // key length in bytes required by the cipher
                    int keyLength = Coroutines.areEqual(keyAlgorithm, NistOids.aes128Cbc) ? 16 : !Coroutines.areEqual(keyAlgorithm, NistOids.aes192Cbc) && Coroutines.areEqual(keyAlgorithm, NistOids.aes256Cbc) ? 32 : 24;
                    // Tracing the expression: AES-128 gives 16. AES-256 passes both the not-192
                    // and the is-256 tests and gives 32. AES-192 and triple DES fall through to
                    // 24. So a 16-byte key with AES-256 is rejected here as BROKEN.
                    if (encryptedKey.length != keyLength) {
                        ErrorKind kind = ErrorKind.BROKEN;
                        ProcessException exception = new ProcessException("BROKEN");
                        exception.kind = kind;
                        throw exception;
                    }
                    // The false flag makes processCipher decrypt.
                    return processCipher(primitive, false, encryptedKey, unwrappedKeyBytes, keyEncryptionKey);
                }
            }
            // Reached when encryptedContent or its octets are null.
            ErrorKind kind = ErrorKind.BROKEN;
            ProcessException exception = new ProcessException("BROKEN");
            exception.kind = kind;
            throw exception;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Maps a digest OID, such as a value from the two static maps, to a new digest instance.
     * Unknown OIDs return null, and oid must not be null because equals is called on it.
     */
    public static Digest createDigestCalculator(ASN1ObjectIdentifier oid) {
        if (oid.equals(LegacyOids.sha1)) {
            return new Sha1Digest();
        }
        if (oid.equals(NistOids.sha224)) {
            return new SHA224Digest();
        }
        if (oid.equals(NistOids.sha256)) {
            return new Sha256Digest();
        }
        if (oid.equals(NistOids.sha384)) {
            return new SHA384Digest();
        }
        if (oid.equals(NistOids.sha512)) {
            return new SHA512Digest();
        }
        return null;
    }

    /**
     * Hashes the certificate's encoded form with SHA-256 and joins the bytes into one string with
     * no separator, each byte formatted through EmptyProvider. A checked exception from
     * getInstance escapes through rethrow.
     */
    public static String fingerprint(Certificate certificate) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded());
            return ArrayHelpers.joinToString(hash, "", new EmptyProvider((byte) 3), 30);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Summarizes a certificate: display names, e-mail addresses, validity in epoch milliseconds, a
     * key description, the fingerprint, and whether the key may sign or encrypt. A caught
     * extension parse failure is treated as if the extension were absent.
     */
    public static CertificateInfo buildCertificateInfo(Certificate certificate) {
        TBSCertificate tbs = certificate.getTBSCertificate();
        Extensions extensions = tbs.getExtensions();
        // The LinkedHashSet drops duplicate addresses and keeps first-seen order, so addresses
        // from the alternative names come before those from the subject DN.
        Collection<String> emails = new LinkedHashSet<>();
        if (extensions != null) {
            try {
                Extension extension = extensions.getExtension(Extension.subjectAlternativeName);
                if (extension != null) {
                    ASN1Encodable value = extension.getParsedValue();
                    GeneralNames nameList;
                    if (value != null) {
                        ASN1Sequence sequence = ASN1Sequence.getInstance(value);
                        GeneralName[] entries = new GeneralName[sequence.size()];
                        for (int i = 0; i != sequence.size(); i++) {
                            entries[i] = GeneralName.getInstance(sequence.getObjectAt(i));
                        }
                        nameList = new GeneralNames(entries);
                        VarHandle.storeStoreFence();
                    } else {
                        nameList = null;
                    }
                    GeneralName[] names = nameList.getNames();
                    int length = names.length;
                    GeneralName[] namesCopy = new GeneralName[length];
                    System.arraycopy(names, 0, namesCopy, 0, names.length);
                    // tag 1 holds e-mail addresses
                    List<GeneralName> emailNames = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        GeneralName name = namesCopy[i];
                        if (name.getTagNo() == 1) {
                            emailNames.add(name);
                        }
                    }
                    for (GeneralName name : emailNames) {
                        // Trimming and lowercasing with Locale.ROOT merge values that differ only
                        // in case or surrounding spaces, and the default locale cannot change how
                        // they are lowercased.
                        String trimmed = StringHelpers.trim(name.getName().toString()).toString();
                        emails.add(trimmed.toLowerCase(Locale.ROOT));
                    }
                }
            } catch (Throwable e) {
                Results.failure(e);
            }
        }
        try {
            // Each emailAddress attribute in the subject DN adds the first value of its component
            // to the set.
            RDN[] components = tbs.getSubject().getRDNs(NameStyle.emailAddress);
            for (RDN component : components) {
                String trimmed = StringHelpers.trim(MiscHelpers.valueToString(component.getFirst().getValue())).toString();
                emails.add(trimmed.toLowerCase(Locale.ROOT));
            }
        } catch (Throwable e) {
            Results.failure(e);
        }

        Object keyUsageResult;
        if (extensions != null) {
            try {
                Extension extension = extensions.getExtension(Extension.keyUsage);
                KeyUsage parsedKeyUsage;
                if (extension != null) {
                    ASN1Encodable value = extension.getParsedValue();
                    if (value != null) {
                        parsedKeyUsage = KeyUsage.getInstance(value);
                    } else {
                        parsedKeyUsage = null;
                    }
                } else {
                    parsedKeyUsage = null;
                }
                keyUsageResult = parsedKeyUsage;
            } catch (Throwable e) {
                keyUsageResult = Results.failure(e);
            }
        } else {
            keyUsageResult = null;
        }
        // The key-usage bit string ends up in basicConstraints. A null here, from absence or a
        // caught parse failure, later lets both capabilities pass the bit checks.
        KeyUsage basicConstraints = (KeyUsage) (keyUsageResult instanceof Result.Failure ? null : keyUsageResult);

        Object extendedUsageResult;
        if (extensions != null) {
            try {
                Extension extension = extensions.getExtension(Extension.extendedKeyUsage);
                if (extension != null) {
                    extendedUsageResult = ExtendedKeyUsage.getInstance(extension.getParsedValue());
                } else {
                    extendedUsageResult = null;
                }
            } catch (Throwable e) {
                extendedUsageResult = Results.failure(e);
            }
        } else {
            extendedUsageResult = null;
        }
        // The extended-key-usage extension ends up in keyUsage; absence or a parse failure leaves
        // it null.
        ExtendedKeyUsage keyUsage = (ExtendedKeyUsage) (!(extendedUsageResult instanceof Result.Failure) ? extendedUsageResult : null);
        Hashtable purposes;
        boolean hasUsage;
        // hasUsage is false only when the extended usage exists and lists neither primaryKeyUsage
        // nor secondaryKeyUsage; without that extension every certificate passes this check.
        if (keyUsage != null && !keyUsage.hasKeyPurposeId(primaryKeyUsage) && !keyUsage.hasKeyPurposeId(secondaryKeyUsage)) {
            hasUsage = false;
        } else {
            hasUsage = true;
        }

        ASN1ObjectIdentifier keyAlgorithm = tbs.getSubjectPublicKeyInfo().getAlgorithm().getAlgorithm();
        boolean isRsa = Coroutines.areEqual(keyAlgorithm, KeyOids.rsaEncryption);
        boolean isEc = Coroutines.areEqual(keyAlgorithm, EcOids.ecPublicKey);
        Object description;
        // Builds "RSA 2048" for a 2048-bit modulus, "ECDSA " plus the curve name for EC keys, and
        // the OID's getId string for any other algorithm. If decoding throws, the getId string is
        // used instead.
        try {
            if (isRsa) {
                AsymmetricKeyParameter rsa = PublicKeys.fromInfo(tbs.getSubjectPublicKeyInfo());
                description = "RSA " + ((RSAKeyParameters) rsa).getModulus().bitLength();
            } else if (isEc) {
                String curve = MiscHelpers.curveName(ASN1ObjectIdentifier.getInstance(tbs.getSubjectPublicKeyInfo().getAlgorithm().getParameters()));
                description = "ECDSA " + (curve == null ? "" : curve);
            } else {
                description = keyAlgorithm.getId();
            }
        } catch (Throwable e) {
            description = Results.failure(e);
        }
        String algorithmId = keyAlgorithm.getId();
        // Trimming removes the trailing space of "ECDSA " when curveName returns null, leaving
        // "ECDSA".
        String algorithm = StringHelpers.trim((String) (description instanceof Result.Failure ? algorithmId : description)).toString();
        String fingerprint = fingerprint(certificate);
        X500Name subject = tbs.getSubject();
        ASN1ObjectIdentifier commonName = NameStyle.commonName;
        // The subject is named by its first common-name value, or by the whole distinguished
        // name's string form when it has none; the issuer is handled the same way.
        RDN subjectCommonName = (RDN) ArrayHelpers.firstOrNull(subject.getRDNs(commonName));
        String subjectName = subjectCommonName != null ? MiscHelpers.valueToString(subjectCommonName.getFirst().getValue()) : subject.toString();
        List emailList = CollectionHelpers.toList(emails);
        X500Name issuer = tbs.getIssuer();
        RDN issuerCommonName = (RDN) ArrayHelpers.firstOrNull(issuer.getRDNs(commonName));
        String issuerName = issuerCommonName != null ? MiscHelpers.valueToString(issuerCommonName.getFirst().getValue()) : issuer.toString();
        // Date.getTime gives milliseconds since the epoch.
        long notBefore = tbs.getStartDate().getDate().getTime();
        long notAfter = tbs.getEndDate().getDate().getTime();
        // 128: digitalSignature, 64: nonRepudiation
        boolean canSign = hasUsage && (isRsa || isEc) && (basicConstraints == null || basicConstraints.hasUsages(128) || basicConstraints.hasUsages(64));
        // 32: keyEncipherment
        boolean canEncrypt = hasUsage && isRsa && (basicConstraints == null || basicConstraints.hasUsages(32));
        // An EC key whose key usage holds only bit 32 gets canSign and canEncrypt both false. An
        // RSA key with no key-usage and no extended-usage extension gets both true. selfSigned
        // compares only the subject and issuer names, not the signature.
        boolean selfSigned = Coroutines.areEqual(tbs.getSubject(), tbs.getIssuer());
        CertificateInfo info = new CertificateInfo();
        info.fingerprint = fingerprint;
        info.subjectName = subjectName;
        info.emails = emailList;
        info.issuerName = issuerName;
        info.notBefore = notBefore;
        info.notAfter = notAfter;
        info.canSign = canSign;
        info.canEncrypt = canEncrypt;
        info.selfSigned = selfSigned;
        info.keyAlgorithm = algorithm;
        // Keeps all the field stores ordered before the reference to info is published.
        VarHandle.storeStoreFence();
        return info;
    }

    /**
     * Tells whether a recipient identifier names certificate. A tagged value is compared byte for
     * byte with the certificate's subject key identifier; any other value is read as an issuer and
     * serial pair that must equal the certificate's. A null attr, a missing key identifier or an
     * unparsable issuer-serial value gives false.
     */
    public static boolean isCertificateMatch(RecipientIdentifier attr, Certificate certificate) {
        boolean matches = false;
        if (attr != null) {
            ASN1Primitive attrValue = attr.toASN1Primitive();
            if (attrValue != null) {
                boolean isTagged = attrValue instanceof ASN1TaggedObject;
                if (isTagged) {
                    Object keyIdResult;
                    try {
                        Extensions extensions = certificate.getTBSCertificate().getExtensions();
                        if (extensions != null) {
                            Extension extension = extensions.getExtension(Extension.subjectKeyIdentifier);
                            if (extension != null) {
                                ASN1Encodable value = extension.getParsedValue();
                                SubjectKeyIdentifier keyIdentifier;
                                if (value != null) {
                                    byte[] octets = ASN1OctetString.getInstance(value).getOctets();
                                    keyIdentifier = new SubjectKeyIdentifier(octets);
                                } else {
                                    keyIdentifier = null;
                                }
                                keyIdResult = keyIdentifier.getKeyIdentifier();
                            } else {
                                keyIdResult = null;
                            }
                        } else {
                            keyIdResult = null;
                        }
                    } catch (Throwable e) {
                        keyIdResult = Results.failure(e);
                    }
                    // A certificate without the extension, or one whose extension cannot be read,
                    // gives null here, and the method returns false without examining the tagged
                    // value.
                    byte[] keyId = (byte[]) (!(keyIdResult instanceof Result.Failure) ? keyIdResult : null);
                    if (keyId != null) {
                        ASN1TaggedObject taggedObject = (ASN1TaggedObject) attrValue;
                        // The tagged object's contents are taken as the KeyInfo type, and their
                        // octets are compared with Arrays.equals, so lengths must match as well as
                        // bytes.
                        ASN1OctetString baseObject = ASN1OctetString.getInstance(taggedObject, false);
                        return Arrays.equals(baseObject.getOctets(), keyId);
                    }
                } else {
                    Object issuerSerialResult;
                    try {
                        issuerSerialResult = IssuerAndSerialNumber.getInstance(attrValue);
                    } catch (Throwable e) {
                        issuerSerialResult = Results.failure(e);
                    }
                    // Both the issuer name and the serial value must match; a matching issuer with
                    // a different serial gives false.
                    IssuerAndSerialNumber issuerSerial = (IssuerAndSerialNumber) (!(issuerSerialResult instanceof Result.Failure) ? issuerSerialResult : null);
                    if (issuerSerial != null && Coroutines.areEqual(issuerSerial.getName(), certificate.getIssuer()) && issuerSerial.getSerialNumber().getValue().equals(certificate.getSerialNumber().getValue())) {
                        matches = true;
                    }
                }
            }
        }
        return matches;
    }

    /**
     * Decodes one ASN.1 object from data and closes the reader on both success and failure. Input
     * over the limit fails with TOO_BIG, and a null result fails with NOT_SMIME.
     */
    public static ASN1Primitive readAsn1Object(byte[] data) {
        try {
            // reject inputs larger than 64 MiB
            if (data.length > 67108864) {
                ErrorKind kind = ErrorKind.TOO_BIG;
                ProcessException exception = new ProcessException("TOO_BIG");
                exception.kind = kind;
                throw exception;
            }
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            ASN1InputStream reader = new ASN1InputStream(stream, data.length);
            ASN1Primitive obj;
            try {
                obj = reader.readObject();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    MiscHelpers.closeFinally(reader, e);
                }
            }
            reader.close();
            // A null from readObject is reported as NOT_SMIME, the same kind used for input that
            // is not CMS.
            if (obj == null) {
                ErrorKind kind = ErrorKind.NOT_SMIME;
                ProcessException exception = new ProcessException("NOT_SMIME");
                exception.kind = kind;
                throw exception;
            }
            return obj;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same mapping as parseSignedData but producing a Certificate: ProcessExceptions pass through,
     * and any other Exception becomes NOT_SMIME.
     */
    public static Certificate parseCertificateBytes(byte[] bytes) {
        try {
            try {
                if (false) {
                    throw (ProcessException) null;
                }
                return Certificate.getInstance(readAsn1Object(bytes));
            } catch (ProcessException e) {
                throw e;
            } catch (Exception e) {
                ErrorKind kind = ErrorKind.NOT_SMIME;
                ProcessException exception = new ProcessException("NOT_SMIME");
                exception.kind = kind;
                throw exception;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Bundles the certificate, the match list, the byte array and the result type into a new
     * DataHub, fencing the stores before the hub is returned.
     */
    public static final RecipientMatch createResult(Certificate certificate, List allMatches, byte[] wrappedKey, AlgorithmIdentifier algorithm) {
        RecipientMatch hub = new RecipientMatch();
        hub.resultType = algorithm;
        hub.certificate = certificate;
        hub.matches = allMatches;
        hub.data = wrappedKey;
        VarHandle.storeStoreFence();
        return hub;
    }

    /**
     * Opens a PKCS#12 file (.p12/.pfx) with its password and returns the first private key with its
     * certificate chain as an own identity. A wrong password gives BAD_PASSWORD, a file that is not
     * PKCS#12 NOT_SMIME, one without a usable key BROKEN.
     */
    public static Recipient parsePkcs12(byte[] bytes, char[] password) throws ProcessException {
        if (bytes.length > 67108864) {
            throw new ProcessException(ErrorKind.TOO_BIG);
        }
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try {
                store.load(new ByteArrayInputStream(bytes), password);
            } catch (IOException e) {
                // Both the platform and BouncyCastle report a wrong password as an IOException, with
                // an UnrecoverableKeyException cause or a message that names the password.
                String message = e.getMessage();
                if (e.getCause() instanceof UnrecoverableKeyException || (message != null && message.toLowerCase(Locale.ROOT).contains("password"))) {
                    throw new ProcessException(ErrorKind.BAD_PASSWORD);
                }
                throw new ProcessException(ErrorKind.NOT_SMIME);
            }
            Enumeration<String> aliases = store.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                if (!store.isKeyEntry(alias)) {
                    continue;
                }
                Key key;
                try {
                    key = store.getKey(alias, password);
                } catch (UnrecoverableKeyException e) {
                    throw new ProcessException(ErrorKind.BAD_PASSWORD);
                }
                java.security.cert.Certificate[] chain = store.getCertificateChain(alias);
                if (!(key instanceof PrivateKey) || chain == null || chain.length == 0) {
                    continue;
                }
                PrivateKeyInfo keyInfo = PrivateKeyInfo.getInstance(key.getEncoded());
                List<Certificate> certificates = new ArrayList<>(chain.length);
                for (java.security.cert.Certificate certificate : chain) {
                    certificates.add(Certificate.getInstance(certificate.getEncoded()));
                }
                return new Recipient(PrivateKeyFactory.createKey(keyInfo), keyInfo, certificates);
            }
            throw new ProcessException(ErrorKind.BROKEN);
        } catch (ProcessException e) {
            throw e;
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            throw new ProcessException(ErrorKind.BROKEN);
        }
    }

    /**
     * Reads the certificates of a file: PEM (any number of CERTIFICATE blocks, found with
     * certPemPattern, or a PKCS7 block), DER of one certificate, or a PKCS#7 bundle (the
     * certificates of a SignedData). Anything else gives NOT_SMIME.
     */
    public static List<Certificate> parseCertificates(byte[] bytes) throws ProcessException {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        List<Certificate> certificates = new ArrayList<>();
        if (text.contains("-----BEGIN CERTIFICATE-----")) {
            Sequence<MatchResult> blocks = certPemPattern.findAll(text, 0);
            for (java.util.Iterator<MatchResult> it = blocks.iterator(); it.hasNext(); ) {
                certificates.add(parseCertificateBytes(decodePem(it.next().getGroupValues().get(1))));
            }
            if (certificates.isEmpty()) {
                throw new ProcessException(ErrorKind.NOT_SMIME);
            }
            return certificates;
        }
        int pkcs7 = text.indexOf("-----BEGIN PKCS7-----");
        if (pkcs7 >= 0) {
            int end = text.indexOf("-----END PKCS7-----", pkcs7);
            if (end < 0) {
                throw new ProcessException(ErrorKind.NOT_SMIME);
            }
            bytes = decodePem(text.substring(pkcs7 + "-----BEGIN PKCS7-----".length(), end));
        }
        try {
            ASN1Sequence sequence = ASN1Sequence.getInstance(readAsn1Object(bytes));
            if (sequence.size() == 2 && sequence.getObjectAt(0) instanceof ASN1ObjectIdentifier) {
                ContentInfo info = ContentInfo.getInstance(sequence);
                if (!CMSObjectIdentifiers.signedData.equals(info.getContentType())) {
                    throw new ProcessException(ErrorKind.NOT_SMIME);
                }
                ASN1Set set = SignedData.getInstance(info.getContent()).getCertificates();
                if (set != null) {
                    for (ASN1Encodable element : set) {
                        if (element.toASN1Primitive() instanceof ASN1Sequence) {
                            certificates.add(Certificate.getInstance(element));
                        }
                    }
                }
            } else {
                certificates.add(Certificate.getInstance(sequence));
            }
        } catch (ProcessException e) {
            throw e;
        } catch (Exception e) {
            throw new ProcessException(ErrorKind.NOT_SMIME);
        }
        if (certificates.isEmpty()) {
            throw new ProcessException(ErrorKind.NOT_SMIME);
        }
        return certificates;
    }

    /** The certificate as PEM text: base64 in lines of 64 characters between the markers. */
    public static String toPem(Certificate certificate) throws IOException {
        String encoded = Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(certificate.getEncoded());
        return "-----BEGIN CERTIFICATE-----\n" + encoded + "\n-----END CERTIFICATE-----\n";
    }

    private static byte[] decodePem(String body) throws ProcessException {
        try {
            return Base64.getMimeDecoder().decode(body.trim());
        } catch (IllegalArgumentException e) {
            throw new ProcessException(ErrorKind.NOT_SMIME);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure leaves the cast unchecked at run time, so thrown leaves exactly as it came in,
        // checked or not. The RuntimeException return type only lets callers write throw
        // rethrow(x); the method never returns.
        throw (T) thrown;
    }
}
