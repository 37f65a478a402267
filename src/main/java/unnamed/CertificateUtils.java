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

public abstract class CertificateUtils {
    /**
     * Extended-key-usage purposes that buildCertificateInfo checks; if a certificate's extended
     * usage lists neither, canSign and canEncrypt are both false.
     */
    public static final CmsRegistry primaryKeyUsage = CmsRegistry.primaryPurpose;
    public static final CmsRegistry secondaryKeyUsage = CmsRegistry.secondaryPurpose;
    // RSA signature algorithm -> digest algorithm
    public static final Map wrapAlgorithms;
    // ECDSA signature algorithm -> digest algorithm
    public static final Map unwrapAlgorithms;
    public static final RegexPattern certPemPattern;

    static {
        // Each pair links a signature algorithm OID to the digest OID it hashes with, so looking
        // up sha256WithRsa yields NistOids.sha256, which createDigestCalculator turns into a
        // Sha256Digest.
        MessageResult[] rsaPairs = new MessageResult[]{
                new MessageResult(KeyOids.sha1WithRsa, LegacyOids.sha1),
                new MessageResult(KeyOids.sha224WithRsa, NistOids.sha224),
                new MessageResult(KeyOids.sha256WithRsa, NistOids.sha256),
                new MessageResult(KeyOids.sha384WithRsa, NistOids.sha384),
                new MessageResult(KeyOids.sha512WithRsa, NistOids.sha512)};
        wrapAlgorithms = MapHelpers.mapOf(rsaPairs);
        unwrapAlgorithms = MapHelpers.mapOf(
                new MessageResult(EcOids.ecdsaWithSha1, LegacyOids.sha1),
                new MessageResult(EcOids.ecdsaWithSha224, NistOids.sha224),
                new MessageResult(EcOids.ecdsaWithSha256, NistOids.sha256),
                new MessageResult(EcOids.ecdsaWithSha384, NistOids.sha384),
                new MessageResult(EcOids.ecdsaWithSha512, NistOids.sha512));
        // Group 1 captures everything between the PEM markers, limited to base64 characters,
        // padding and whitespace, so the captured body can still contain line breaks.
        certPemPattern = new RegexPattern("-----BEGIN CERTIFICATE-----([A-Za-z0-9+/=\\s]+)-----END CERTIFICATE-----");
    }

    /**
     * Returns the first value of the first attribute whose type equals attributeType, or null when
     * no attribute matches or the match has no values. Elements that are not already CmsAttribute
     * instances are rebuilt from a sequence whose item 0 is the type OID and item 1 is the value
     * set.
     */
    public static Asn1Encodable findAttributeValue(Asn1Set attributes, Oid attributeType) {
        Asn1Encodable[] elements = Asn1Parser.copy(attributes.elements);
        List<CmsAttribute> attributeList = new ArrayList<>(elements.length);
        for (Asn1Encodable element : elements) {
            CmsAttribute attribute = null;
            if (element instanceof CmsAttribute) {
                attribute = (CmsAttribute) element;
            } else if (element != null) {
                Asn1Sequence sequence = Asn1Sequence.fromObject(element);
                attribute = new CmsAttribute();
                // A sequence shorter than two cannot hold both type and values; Failures.fail
                // reports it, and if control returns, the whole lookup yields null rather than
                // skipping that entry.
                if (sequence.size() < 2) {
                    Failures.fail("expected sequence size of 2");
                    return null;
                }
                attribute.attrType = Oid.fromObject(sequence.getObjectAt(0));
                attribute.attrValues = Asn1Set.fromObject(sequence.getObjectAt(1));
            }
            attributeList.add(attribute);
        }

        CmsAttribute match = null;
        // Only the first match counts, so when attribute types repeat, later occurrences are
        // ignored.
        for (CmsAttribute attribute : attributeList) {
            if (Coroutines.areEqual(attribute.attrType, attributeType)) {
                match = attribute;
                break;
            }
        }

        if (match != null) {
            Asn1Set values = match.attrValues;
            if (values != null && values.elements.length > 0) {
                return values.elements[0];
            }
        }
        return null;
    }

    /**
     * Runs data through primitive in padded CBC mode, encrypting or decrypting according to
     * isEncrypt, and returns exactly the bytes produced.
     */
    public static byte[] processCipher(BlockCipherEngine primitive, boolean isEncrypt, byte[] key, byte[] iv, byte[] data) {
        try {
            CbcCipher cbcCipher = CbcCipher.of(primitive);
            BlockPadding padding = new BlockPadding((byte) 10);
            PaddedCipher cipher = new PaddedCipher(cbcCipher, padding);
            try {
                if (false) {
                    throw (CipherException) null;
                }
                CopiedBytes keyBytes = new CopiedBytes(key, key.length);
                cipher.init(isEncrypt, new IvParameters(iv.length, keyBytes, iv));
                // The buffer is sized by getOutputSize. processBytes writes length bytes, doFinal
                // appends its bytes at that offset, and copyOf keeps only their sum: 16 plus 5
                // gives a 21-byte result even if the buffer holds 32.
                byte[] output = new byte[cipher.getOutputSize(data.length)];
                int length = cipher.processBytes(data, 0, data.length, output);
                return Arrays.copyOf(output, length + cipher.doFinal(output, length));
            } catch (CipherException e) {
                ErrorKind kind = ErrorKind.BROKEN;
                ProcessException exception = new ProcessException("BROKEN");
                exception.kind = kind;
                throw exception;
            } catch (IllegalArgumentException e) {
                ErrorKind kind = ErrorKind.BROKEN;
                ProcessException exception = new ProcessException("BROKEN");
                exception.kind = kind;
                throw exception;
            } catch (DataSizeException e) {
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
    public static CmsMessage parseSignedData(byte[] data) {
        try {
            try {
                if (false) {
                    throw (ProcessException) null;
                }
                return CmsMessage.fromObject(readAsn1Object(data));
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
    public static byte[] unwrapContentKey(ContentData recipientInfo, byte[] encryptedKey) {
        try {
            OctetWrapper algo = recipientInfo.contentAlgorithm;
            KeyInfo content = recipientInfo.encryptedContent;
            if (content != null) {
                byte[] keyEncryptionKey = content.octets;
                if (keyEncryptionKey != null) {
                    Oid algorithmId = algo.algorithm;
                    BlockCipherEngine primitive;
                    if (!Coroutines.areEqual(algorithmId, NistOids.aes128Cbc) && !Coroutines.areEqual(algorithmId, NistOids.aes192Cbc) && !Coroutines.areEqual(algorithmId, NistOids.aes256Cbc)) {
                        if (!Coroutines.areEqual(algorithmId, KeyOids.tripleDesCbc)) {
                            ErrorKind kind = ErrorKind.UNSUPPORTED;
                            ProcessException exception = new ProcessException("UNSUPPORTED");
                            exception.kind = kind;
                            throw exception;
                        }
                        primitive = new TripleDesEngine();
                    } else {
                        primitive = AesEngineFactory.create();
                    }
                    // A parameter decoding error is captured as a FailedValue instead of being
                    // thrown, so a bad parameter field ends as BROKEN below rather than as the raw
                    // parse error.
                    Object parameters;
                    try {
                        parameters = KeyInfo.fromObject(algo.parameters).octets;
                    } catch (Throwable e) {
                        parameters = Results.failure(e);
                    }
                    byte[] unwrappedKeyBytes = (byte[]) (parameters instanceof FailedValue ? null : parameters);
                    if (unwrappedKeyBytes == null) {
                        ErrorKind kind = ErrorKind.BROKEN;
                        ProcessException exception = new ProcessException("BROKEN");
                        exception.kind = kind;
                        throw exception;
                    }
                    Oid keyAlgorithm = algo.algorithm;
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
    public static DigestFunction createDigestCalculator(Oid oid) {
        if (oid.equals(LegacyOids.sha1)) {
            return new Sha1Digest();
        }
        if (oid.equals(NistOids.sha224)) {
            return new Sha224Digest();
        }
        if (oid.equals(NistOids.sha256)) {
            return new Sha256Digest();
        }
        if (oid.equals(NistOids.sha384)) {
            return new Sha384Digest();
        }
        if (oid.equals(NistOids.sha512)) {
            return new Sha512Digest();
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
        TbsCertificate tbs = certificate.tbs;
        CertExtensions extensions = tbs.extensions;
        // The LinkedHashSet drops duplicate addresses and keeps first-seen order, so addresses
        // from the alternative names come before those from the subject DN.
        Collection<String> emails = new LinkedHashSet<>();
        if (extensions != null) {
            try {
                CertExtension extension = (CertExtension) extensions.entries.get(CertExtension.subjectAltName);
                if (extension != null) {
                    Asn1Object value = CertExtension.parseValue(extension);
                    NameList nameList;
                    if (value != null) {
                        Asn1Sequence sequence = Asn1Sequence.fromObject(value);
                        nameList = new NameList();
                        nameList.names = new NameEntry[sequence.size()];
                        for (int i = 0; i != sequence.size(); i++) {
                            nameList.names[i] = NameEntry.fromObject(sequence.getObjectAt(i));
                        }
                        VarHandle.storeStoreFence();
                    } else {
                        nameList = null;
                    }
                    NameEntry[] names = nameList.names;
                    int length = names.length;
                    NameEntry[] namesCopy = new NameEntry[length];
                    System.arraycopy(names, 0, namesCopy, 0, names.length);
                    // tag 1 holds e-mail addresses
                    List<NameEntry> emailNames = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        NameEntry name = namesCopy[i];
                        if (name.tag == 1) {
                            emailNames.add(name);
                        }
                    }
                    for (NameEntry name : emailNames) {
                        // Trimming and lowercasing with Locale.ROOT merge values that differ only
                        // in case or surrounding spaces, and the default locale cannot change how
                        // they are lowercased.
                        String trimmed = StringHelpers.trim(name.value.toString()).toString();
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
            NameComponent[] components = tbs.subject.getRdns(NameStyle.emailAddress);
            for (NameComponent component : components) {
                String trimmed = StringHelpers.trim(MiscHelpers.valueToString(component.getFirst().value)).toString();
                emails.add(trimmed.toLowerCase(Locale.ROOT));
            }
        } catch (Throwable e) {
            Results.failure(e);
        }

        Object keyUsageResult;
        if (extensions != null) {
            try {
                CertExtension extension = (CertExtension) extensions.entries.get(CertExtension.keyUsage);
                KeyUsageBits parsedKeyUsage;
                if (extension != null) {
                    Asn1Object value = CertExtension.parseValue(extension);
                    if (value != null) {
                        BitStringValue bits = BitStringValue.fromObject(value);
                        parsedKeyUsage = new KeyUsageBits();
                        parsedKeyUsage.bits = bits;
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
        KeyUsageBits basicConstraints = (KeyUsageBits) (keyUsageResult instanceof FailedValue ? null : keyUsageResult);

        Object extendedUsageResult;
        if (extensions != null) {
            try {
                CertExtension extension = (CertExtension) extensions.entries.get(CertExtension.extendedKeyUsage);
                if (extension != null) {
                    extendedUsageResult = ExtendedUsages.fromObject(CertExtension.parseValue(extension));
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
        ExtendedUsages keyUsage = (ExtendedUsages) (!(extendedUsageResult instanceof FailedValue) ? extendedUsageResult : null);
        Hashtable purposes;
        boolean hasUsage;
        // hasUsage is false only when the extended usage exists and lists neither primaryKeyUsage
        // nor secondaryKeyUsage; without that extension every certificate passes this check.
        if (keyUsage != null && (purposes = keyUsage.purposes).get(primaryKeyUsage) == null && purposes.get(secondaryKeyUsage) == null) {
            hasUsage = false;
        } else {
            hasUsage = true;
        }

        Oid keyAlgorithm = tbs.publicKeyInfo.algorithm.algorithm;
        boolean isRsa = Coroutines.areEqual(keyAlgorithm, KeyOids.rsaEncryption);
        boolean isEc = Coroutines.areEqual(keyAlgorithm, EcOids.ecPublicKey);
        Object description;
        // Builds "RSA 2048" for a 2048-bit modulus, "ECDSA " plus the curve name for EC keys, and
        // the OID's getId string for any other algorithm. If decoding throws, the getId string is
        // used instead.
        try {
            if (isRsa) {
                RecipientKey rsa = PublicKeys.fromInfo(tbs.publicKeyInfo);
                description = "RSA " + ((KeyAgreeKey) rsa).modulus.bitLength();
            } else if (isEc) {
                String curve = MiscHelpers.curveName(Oid.fromObject(tbs.publicKeyInfo.algorithm.parameters));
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
        String algorithm = StringHelpers.trim((String) (description instanceof FailedValue ? algorithmId : description)).toString();
        String fingerprint = fingerprint(certificate);
        DistinguishedName subject = tbs.subject;
        Oid commonName = NameStyle.commonName;
        // The subject is named by its first common-name value, or by the whole distinguished
        // name's string form when it has none; the issuer is handled the same way.
        NameComponent subjectCommonName = (NameComponent) ArrayHelpers.firstOrNull(subject.getRdns(commonName));
        String subjectName = subjectCommonName != null ? MiscHelpers.valueToString(subjectCommonName.getFirst().value) : subject.toString();
        List emailList = CollectionHelpers.toList(emails);
        DistinguishedName issuer = tbs.issuer;
        NameComponent issuerCommonName = (NameComponent) ArrayHelpers.firstOrNull(issuer.getRdns(commonName));
        String issuerName = issuerCommonName != null ? MiscHelpers.valueToString(issuerCommonName.getFirst().value) : issuer.toString();
        // Date.getTime gives milliseconds since the epoch.
        long notBefore = tbs.validity.notBefore.getDate().getTime();
        long notAfter = tbs.validity.notAfter.getDate().getTime();
        // 128: digitalSignature, 64: nonRepudiation
        boolean canSign = hasUsage && (isRsa || isEc) && (basicConstraints == null || basicConstraints.hasUsage(128) || basicConstraints.hasUsage(64));
        // 32: keyEncipherment
        boolean canEncrypt = hasUsage && isRsa && (basicConstraints == null || basicConstraints.hasUsage(32));
        // An EC key whose key usage holds only bit 32 gets canSign and canEncrypt both false. An
        // RSA key with no key-usage and no extended-usage extension gets both true. selfSigned
        // compares only the subject and issuer names, not the signature.
        boolean selfSigned = Coroutines.areEqual(tbs.subject, tbs.issuer);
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
    public static boolean isCertificateMatch(IdentifierChoice attr, Certificate certificate) {
        boolean matches = false;
        if (attr != null) {
            Asn1Object attrValue = attr.toPrimitive();
            if (attrValue != null) {
                boolean isTagged = attrValue instanceof Asn1TaggedObject;
                if (isTagged) {
                    Object keyIdResult;
                    try {
                        CertExtensions extensions = certificate.tbs.extensions;
                        if (extensions != null) {
                            CertExtension extension = (CertExtension) extensions.entries.get(CertExtension.subjectKeyId);
                            if (extension != null) {
                                Asn1Object value = CertExtension.parseValue(extension);
                                KeyIdentifier keyIdentifier;
                                if (value != null) {
                                    byte[] octets = KeyInfo.fromObject(value).octets;
                                    keyIdentifier = new KeyIdentifier();
                                    keyIdentifier.keyId = ByteArrays.copyOf(octets);
                                } else {
                                    keyIdentifier = null;
                                }
                                keyIdResult = ByteArrays.copyOf(keyIdentifier.keyId);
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
                    byte[] keyId = (byte[]) (!(keyIdResult instanceof FailedValue) ? keyIdResult : null);
                    if (keyId != null) {
                        Asn1TaggedObject taggedObject = (Asn1TaggedObject) attrValue;
                        ExceptionText.validate(taggedObject);
                        TagMatcher octetType = KeyInfo.asn1Type;
                        // The tagged object's contents are taken as the KeyInfo type, and their
                        // octets are compared with Arrays.equals, so lengths must match as well as
                        // bytes.
                        Asn1Object baseObject = taggedObject.getObject(false, octetType);
                        octetType.check(baseObject);
                        return Arrays.equals(((KeyInfo) baseObject).octets, keyId);
                    }
                } else {
                    Object issuerSerialResult;
                    try {
                        issuerSerialResult = OriginatorKey.fromObject(attrValue);
                    } catch (Throwable e) {
                        issuerSerialResult = Results.failure(e);
                    }
                    // Both the issuer name and the serial value must match; a matching issuer with
                    // a different serial gives false.
                    OriginatorKey issuerSerial = (OriginatorKey) (!(issuerSerialResult instanceof FailedValue) ? issuerSerialResult : null);
                    if (issuerSerial != null && Coroutines.areEqual(issuerSerial.issuer, certificate.tbs.issuer) && issuerSerial.serialNumber.getValue().equals(certificate.tbs.serialNumber.getValue())) {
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
    public static Asn1Object readAsn1Object(byte[] data) {
        try {
            // reject inputs larger than 64 MiB
            if (data.length > 67108864) {
                ErrorKind kind = ErrorKind.TOO_BIG;
                ProcessException exception = new ProcessException("TOO_BIG");
                exception.kind = kind;
                throw exception;
            }
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            Asn1Reader reader = new Asn1Reader(stream, data.length);
            Asn1Object obj;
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
                return Certificate.fromObject(readAsn1Object(bytes));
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
    public static final DataHub createResult(Certificate certificate, List allMatches, byte[] wrappedKey, ResultType algorithm) {
        DataHub hub = new DataHub();
        hub.resultType = algorithm;
        hub.certificate = certificate;
        hub.matches = allMatches;
        hub.data = wrappedKey;
        VarHandle.storeStoreFence();
        return hub;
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
