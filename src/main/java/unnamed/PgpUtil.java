/*
 * Builds and reads OpenPGP data for a mail client. It encrypts messages with compression and an
 * optional one-pass signature, reads and verifies encrypted or signed messages, and checks
 * detached and cleartext signatures. It also generates, unlocks and summarises key rings. Readers
 * pull packets with PacketReader, switch to the inner stream of compressed packets, and turn every
 * signature into a VerifyResult that chooseResult reduces to one. Key lookups go through
 * asKeyRing, which wraps a ring in a KeyView and returns null on any failure. Many steps catch
 * exceptions as FailedValue and swap in a default, so a broken key usually weakens a result rather
 * than aborting. Checked exceptions leave through sneakyThrow.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.Deflater;

import kotlin.Result;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyConverter;

public final class PgpUtil {
    /**
     * Shared by session-key generation, random prefixes, ephemeral key pairs, RSA prime search and
     * key protection, so all of them draw from one generator.
     */
    public static final SecureRandom random = new SecureRandom();
    /**
     * Used as the calculator provider when unlocking secret keys and as the factory for the hash
     * and cipher streams in generateKey.
     */
    public static final BcPGPDigestCalculatorProvider emptyMarker = new BcPGPDigestCalculatorProvider();
    /**
     * Passed as the first argument whenever a signature or one-pass signature is prepared for
     * verification, both in verifySignature and in readMessage.
     */
    public static final KeyFlag keyFlag = new KeyFlag((byte) 29);
    /**
     * Set in the static block from a ValueFactory; asKeyRing casts its value to KeyContext for
     * every KeyView it builds, so all views share it.
     */
    public static final LazyValue lazy;
    /**
     * Group 1 captures the text between angle brackets when it holds exactly one "@" and no
     * whitespace or further brackets; extractEmail uses it to pull the address out of a
     * display-name form.
     */
    public static final RegexPattern angleEmailPattern;
    /**
     * Anchored at both ends, so the whole stripped string must be a single address with no spaces
     * or angle brackets; it is the fallback check when no bracketed address is present.
     */
    public static final RegexPattern emailPattern;

    static {
        ValueFactory factory = new ValueFactory((byte) 20);
        lazy = new LazyValue(factory);
        angleEmailPattern = new RegexPattern("<([^<>\\s]+@[^<>\\s]+)>");
        emailPattern = new RegexPattern("^[^<>\\s]+@[^<>\\s]+$");
    }

    // Prefers a valid result, then a bad one, else the last one.
    public static VerifyResult chooseResult(ArrayList array) {
        // Takes the first VALID entry in list order. Only if none exists does it take the first
        // BAD one, and only then the last element, so one good signature outweighs any number of
        // bad or unknown ones.
        VerifyResult foundValid = null;

        int accountsCount = array.size();

        for (int index = 0, k = accountsCount; index < k; index++) {
            VerifyResult result = (VerifyResult) array.get(index);
            if (result.status == VerifyStatus.VALID) {
                foundValid = result;
                break;
            }
        }

        if (foundValid == null) {
            int index = 0;
            int lastIndex = array.size();

            while (index < lastIndex) {
                VerifyResult result = (VerifyResult) array.get(index);
                ++index;
                if (result.status == VerifyStatus.BAD) {
                    foundValid = result;
                    break;
                }
            }

            // Reached only when nothing is VALID or BAD. For example, [UNKNOWN_KEY for id 1,
            // UNKNOWN_KEY for id 2] yields the entry for id 2.
            if (foundValid == null) {
                foundValid = (VerifyResult) CollectionUtils.last(array);
            }
        }

        return foundValid;
    }

    /**
     * toKeyRing accepts only public or secret rings and throws for anything else. The KeyView
     * constructor can also fail. Both cases are caught here.
     */
    public static KeyView asKeyRing(PgpKeyRing key) {
        Object result;

        try {
            result = new KeyView(toKeyRing(key), (KeyContext) lazy.getValue());
        } catch (Throwable error) {
            result = ResultUtils.createFailure(error);
        }

        // Any failure becomes null, so callers cannot tell an unsupported or broken ring from a
        // missing one; each of them handles null as "no usable key data".
        Object failure = result;
        if (failure instanceof Result.Failure) {
            failure = null;
        }

        return (KeyView) failure;
    }

    /**
     * Verifies every signature in the list against the same content independently, then reduces
     * the outcomes with chooseResult.
     */
    public static VerifyResult verifyPackets(SignatureList signatureList, byte[] signedContent, MailCommand context) {
        // Capacity comes from the list size when known, else 10; it only presizes the list.
        ArrayList results = new ArrayList(CollectionSizes.collectionSizeOrDefault(signatureList, 10));
        Iterator iterator = signatureList.iterator();

        while (true) {
            ElementIterator elements = (ElementIterator) iterator;
            if (!elements.hasNext()) {
                return chooseResult(results);
            }
            PgpSignature pgpSignature = (PgpSignature) elements.next();

            // Forces a NullPointerException if the list holds a null element, before
            // verifySignature touches it.
            pgpSignature.getClass();

            VerifyResult result = verifySignature(pgpSignature, signedContent, context);
            results.add(result);
        }
    }

    /**
     * Resolves the signer's key id, which may come from a subpacket when the packet field is zero,
     * and looks up the public ring through the context. It then runs the cryptographic check and
     * hands the boolean to buildResult.
     */
    public static VerifyResult verifySignature(PgpSignature sig, byte[] content, MailCommand context) {
        long keyId = getKeyId(sig);

        PublicKeyRing accountKeyEntries = context.findMatchingAccount(keyId);
        if (accountKeyEntries == null) {
            // With no matching account there is nothing to verify against, so the result carries
            // only the id and the signature's creation time in milliseconds.
            return new VerifyResult(VerifyStatus.UNKNOWN_KEY, keyId, Long.valueOf(sig.getCreationTime().getTime()), 44);
        } else {
            Object result;
            try {
                // The steps must run in this order: bind the key, feed the signed content, append
                // the signature trailer, close the stream, then compare. Feeding the trailer
                // before the content, or verifying before the close, would hash different bytes.
                sig.initVerification(keyFlag, accountKeyEntries.findByKeyId(keyId));
                sig.updateData(content);
                try {
                    sig.outputStream.write(sig.packet.getTrailer());
                    sig.outputStream.close();
                } catch (IOException e) {
                    // A failed trailer write becomes a KeyException, which the outer catch turns
                    // into a failed verification rather than letting it escape.
                    throw new KeyException(e.getMessage(), e);
                }
                CryptoHolder holder = sig.verifierHolder;
                byte[] signatureBytes = sig.getSignatureBytes();
                result = ((SignatureVerifier) holder.verifier).verify(signatureBytes);
            } catch (Throwable error) {
                result = ResultUtils.createFailure(error);
            }

            // Any exception thrown while verifying, including a missing subkey or an unsupported
            // algorithm, is treated as a signature that does not verify, so the caller gets BAD
            // instead of an exception.
            Object verifyResult = result;
            if (verifyResult instanceof Result.Failure) {
                verifyResult = Boolean.FALSE;
            }

            return buildResult(sig, accountKeyEntries, (Boolean) verifyResult);
        }
    }

    /**
     * Combines the cryptographic outcome with key-state checks. A verified signature is flagged
     * questionable when the signing key cannot be shown valid, when getPrimaryUser returns
     * non-null, or when the ring has expired. The fingerprint and user ids come from the ring's
     * primary entry even when a subkey signed.
     */
    public static VerifyResult buildResult(PgpSignature sig, PublicKeyRing entries, boolean verified) {
        long keyId = getKeyId(sig);

        Date whenSigned = sig.getCreationTime();

        // A null view means the ring could not be interpreted, which makes any verified signature
        // questionable.
        KeyView ring = asKeyRing(entries);

        // Set when the signing key was not valid at signing time, is revoked or has expired.
        boolean questionable;
        if (verified) {
            if (ring != null) {
                Object invalidResult;
                try {
                    KeyIdentity identity = new KeyIdentity(keyId);
                    // Starts from the primary key and switches to the subkey map only when the
                    // signing id is not the primary's.
                    KeyCandidate candidate = ring.primaryKey;
                    KeyIdentity primaryIdentity = candidate.key.keyInfo;
                    byte[] fingerprint = identity.fingerprint;
                    byte[] primaryFingerprint;
                    boolean same;
                    // Fingerprints are compared when both identities carry one; otherwise the
                    // 64-bit key ids decide equality.
                    if (fingerprint != null && (primaryFingerprint = primaryIdentity.fingerprint) != null) {
                        same = ByteUtils.areEqual(fingerprint, primaryFingerprint);
                    } else {
                        same = identity.keyId == primaryIdentity.keyId;
                    }
                    if (!same) {
                        candidate = (KeyCandidate) ring.subkeys.get(identity);
                    }
                    // Invalid when the id names no known key, or when that key was not valid at
                    // the signature's creation time rather than at the present time.
                    invalidResult = !(candidate != null && candidate.isValidAt(whenSigned));
                } catch (Throwable error) {
                    invalidResult = ResultUtils.createFailure(error);
                }
                // A failure in the validity check counts as invalid. The later checks treat their
                // failures as false, so only this check is fail-closed.
                if (!(Boolean) (invalidResult instanceof Result.Failure ? Boolean.TRUE : invalidResult)) {
                    Object revocationResult;
                    try {
                        revocationResult = ring.getPrimaryUser() != null;
                    } catch (Throwable error) {
                        revocationResult = ResultUtils.createFailure(error);
                    }
                    // A non-null getPrimaryUser() marks the signature questionable; an exception
                    // there counts as false and lets the expiry check run.
                    if (!(Boolean) (revocationResult instanceof Result.Failure ? Boolean.FALSE : revocationResult)) {
                        Object expiredResult;
                        try {
                            Date expiration = ring.getExpiration();
                            // A null expiration means the key never expires. An expiration at or
                            // before the current clock makes a valid signature questionable even
                            // though the key was valid when it signed.
                            expiredResult = expiration != null && expiration.getTime() <= System.currentTimeMillis();
                        } catch (Throwable error) {
                            expiredResult = ResultUtils.createFailure(error);
                        }
                        questionable = (Boolean) (expiredResult instanceof Result.Failure ? Boolean.FALSE : expiredResult);
                    } else {
                        questionable = true;
                    }
                } else {
                    questionable = true;
                }
            } else {
                questionable = true;
            }
        } else {
            // Unverified signatures already report BAD, so the questionable flag is left false for
            // them.
            questionable = false;
        }

        VerifyStatus status = verified ? VerifyStatus.VALID : VerifyStatus.BAD;

        // Reads the primary entry rather than the signing key, so the reported fingerprint always
        // identifies the ring as a whole.
        SignatureEntries vals = entries.getPrimaryEntry();
        vals.getClass();
        String fingerprint = formatFingerprint(vals);

        Iterator uniqueIds = entries.getPrimaryEntry().decodedKeys();
        uniqueIds.getClass();
        List uidList = IterableUtils.toList(IterableUtils.wrap(uniqueIds));

        // Creation time is converted to epoch milliseconds for the result.
        Long signedAt = whenSigned.getTime();

        return new VerifyResult(status, keyId, fingerprint, uidList, signedAt, questionable);
    }

    /**
     * Returns a lower-cased email address or null. For example, "x <A@B>" yields "a@b", a bare "
     * A@B " yields "a@b", and "x y" yields null.
     */
    public static String extractEmail(String address) {
        String email;

        // A null address fails here with a NullPointerException instead of returning null.
        address.getClass();

        MatchIterator matches = (MatchIterator) RegexPattern.find(angleEmailPattern, address).iterator();

        Object last;
        // Walks to the last bracketed match, so "a <p@q> b <r@s>" yields "r@s".
        if (!matches.hasNext()) {
            last = null;
        } else {
            last = matches.next();
            while (matches.hasNext()) {
                last = matches.next();
            }
        }
        RegexMatch match = (RegexMatch) last;
        if (match != null) {
            GroupValues groups = (GroupValues) match.getGroupValues();
            email = (String) groups.get(1);
        } else {
            email = null;
        }

        // Without a bracketed form, the whole input after StringUtils.strip must itself match the
        // bare address pattern.
        if (email == null) {
            email = StringUtils.strip(address).toString();

            if (!emailPattern.matches(email)) {
                email = null;
            }
        }

        if (email == null) {
            return null;
        }
        // Locale.ROOT keeps lower-casing independent of the default locale, so results compare
        // equal on every system.
        String lowered = email.toLowerCase(Locale.ROOT);
        lowered.getClass();

        return lowered;
    }

    /**
     * Produces a binary OpenPGP message. Each unique recipient key gets a packet wrapping a fresh
     * session key, followed by a symmetrically encrypted packet. Inside that packet sits a
     * compressed packet holding an optional one-pass signature, the literal data and the trailing
     * signature. The streams are nested, so the close order at the end decides how each layer is
     * finished.
     */
    public static byte[] encryptMessage(byte[] data, List recipients, CreateSigner context) {
        try {
            // An empty recipient list is rejected up front with NO_ENCRYPTION_KEY, since no one
            // could decrypt the result.
            if (recipients.isEmpty()) {
                PgpError errorType = PgpError.NO_ENCRYPTION_KEY;
                throw new MailException2(errorType, null, 6);
            }
            // Presizes the buffer at half the input plus 4096 bytes; it only affects allocation,
            // because compressed ciphertext size is not known in advance.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length / 2 + 4096);

            PacketWriterBuilder writerBuilder = PacketWriter.newBuilder();
            ((HashMap) writerBuilder.headers).clear();
            PacketWriter packetOutputStream = writerBuilder.build(outputStream);

            KeyGenConfig keyGenerationParameters = new KeyGenConfig((byte) 0);
            SecureRandom sharedRandom = keyGenerationParameters.random = PgpUtil.random;
            EncryptionJob encryptor = new EncryptionJob();

            byte[] nonce32 = new byte[32];
            encryptor.methods = new ArrayList();
            // With forceSessionKey set, a random session key is generated even for a single
            // recipient, and the same key is wrapped for every recipient.
            encryptor.forceSessionKey = true;
            encryptor.keyGenConfig = keyGenerationParameters;
            // The symmetric algorithm id is fixed here, and createCipher below receives the same
            // id 9, so the two must be changed together.
            encryptor.cipherAlgorithm = 9;
            SecureRandom random32 = keyGenerationParameters.random;
            if (random32 == null) {
                random32 = new SecureRandom();
                keyGenerationParameters.random = random32;
            }
            encryptor.random = random32;
            random32.nextBytes(nonce32);

            // Removes duplicates by 64-bit key id, keeping the first occurrence. For recipients
            // [A, B, A2] where A2 shares A's id, only A and B get key packets.
            HashSet keyIds = new HashSet();
            ArrayList unique = new ArrayList();

            for (Iterator iterator = recipients.iterator(); iterator.hasNext(); ) {
                Object signer = iterator.next();
                long keyId = ((SignatureEntries) signer).keyInfo.keyId;

                if (keyIds.add(keyId)) {
                    unique.add(signer);
                }
            }

            for (int uniqueIndex = 0; uniqueIndex < unique.size(); uniqueIndex++) {
                SignatureEntries entry = (SignatureEntries) unique.get(uniqueIndex);
                PgpSessionKeyWrapper key = new PgpSessionKeyWrapper();

                int algorithm = entry.params.algorithm;

                // Algorithms the code names as signing-only (3, 17, 19, 22, 27, 28) stop the
                // method through Preconditions.fail. Ids 1, 2, 16, 18, 20, 25 and 26 are accepted,
                // and any other id fails with its number in the message.
                switch (algorithm) {
                    case 3:
                        Preconditions.fail("Can't use an RSA_SIGN key for encryption.");
                        return null;
                    case 19:
                        Preconditions.fail("Can't use ECDSA for encryption.");
                        return null;
                    case 17:
                        Preconditions.fail("Can't use DSA for encryption.");
                        return null;
                    case 22:
                    case 27:
                    case 28:
                        Preconditions.fail("Can't use EdDSA for encryption.");
                        return null;
                    case 1:
                    case 2:
                    case 16:
                    case 18:
                    case 20:
                    case 25:
                    case 26:
                        break;
                    default:
                        Preconditions.failWithCode(entry.params.algorithm, "unknown asymmetric algorithm: ");
                        return null;
                }

                key.curve = entry;
                // Padding is on unless the system property is set to true; the flag is read once
                // per recipient key.
                key.padded = !SystemProps.getBoolean("org.bouncycastle.openpgp.session_key_obfuscation", false);
                key.keyWrapper = new BcPGPKeyConverter();
                // Every recipient wrapper draws ephemeral keys and padding from the shared
                // generator.
                key.random = sharedRandom;
                encryptor.methods.add(key);
            }

            byte[] buffer = new byte[65536];

            SecureRandom sessionRandom = encryptor.random;
            byte algorithm = encryptor.cipherAlgorithm;
            KeyGenConfig params = encryptor.keyGenConfig;
            ArrayList methods = encryptor.methods;

            // The job was just created, so cipherOutput is still null and methods is non-empty;
            // the else paths only log and return null.
            if (encryptor.cipherOutput == null) {
                if (methods.size() != 0) {
                    // Key packets are written through this wrapper straight into the packet
                    // writer, ahead of the encrypted data packet.
                    encryptor.packetOutput = new PacketOutput(packetOutputStream, 2);

                    if (!encryptor.forceSessionKey && methods.size() == 1) {
                        methods.get(0);
                    }

                    params.getClass();

                    int marker = PgpConstants.MARKER;
                    int keySize;
                    try {
                        // keySizeOf returns bits; an IllegalArgumentException for an unknown id
                        // becomes a KeyException carrying the id.
                        keySize = KeySizes.keySizeOf(algorithm);
                    } catch (IllegalArgumentException e) {
                        String message = HashUtils.intWithPrefix(algorithm, "unknown symmetric algorithm: ");
                        throw new KeyException(message);
                    }
                    // Rounds bits up to whole bytes. A 256-bit size gives (256 + 7) / 8 = 32
                    // bytes, and 129 bits would give 17.
                    byte[] keyBytes = new byte[(keySize + 7) / 8];
                    sessionRandom.nextBytes(keyBytes);

                    SessionKeyHolder keyHolder = new SessionKeyHolder();

                    BlockCipher cipher = CryptoMailSupport.createCipher(9);
                    try {
                        // Builds the cipher parameters from the same session key bytes that are
                        // wrapped for each recipient below; an IllegalArgumentException becomes a
                        // KeyException.
                        keyHolder.params = ByteUtils.keyParamsOf(true, cipher, true, keyBytes);
                    } catch (IllegalArgumentException e) {
                        String message = "invalid parameters: " + e.getMessage();
                        throw new KeyException(message, e);
                    }

                    // A non-null digestCalculator selects the DataPacket branch below and routes
                    // the plaintext through the digest as well as the cipher.
                    encryptor.digestCalculator = new PolyVector((byte) 17);

                    // Each recipient's wrapped session key becomes one key packet written to out,
                    // in recipient order.
                    for (int index = 0; index < methods.size(); ++index) {
                        PgpSessionKeyWrapper key = (PgpSessionKeyWrapper) methods.get(index);
                        PacketOutput out = encryptor.packetOutput;

                        key.getClass();

                        SignatureEntries curve = key.curve;
                        long keyId = curve.keyInfo.keyId;
                        byte[] result;

                        try {
                            key.keyWrapper.getClass();
                            AsymmetricKeyParameter entry = key.keyWrapper.getPublicKey(curve.toBc());

                            KeyPacketParams keyParams = curve.params;

                            int algorithm2 = keyParams.algorithm;
                            // Algorithm 18 keys carry curve parameters, and the curve picks one of
                            // three agreements. All three wrap the checksummed session key with
                            // the recipient's fingerprint and the key's own hash and cipher ids.
                            if (algorithm2 == 18) {
                                EcKeyParams pubKey = (EcKeyParams) keyParams.extra;

                                // Prefixes the session key with cipher id 9 and adds a checksum,
                                // so the recipient can recover and check the algorithm along with
                                // the key.
                                byte[] keyEncoded = PgpSessionKeyWrapper.wrapWithChecksum((byte) 9, keyBytes);

                                byte[] fingerprint = PacketBytes.getFingerprint(keyParams);

                                // For a curve accepted by isSupportedCurve, an ephemeral pair is
                                // generated and agreed with the recipient key. The public half
                                // goes into the packet as a 33-byte value: marker byte 64 followed
                                // by the 32-byte point.
                                if (ByteUtils.isSupportedCurve(pubKey.curve)) {
                                    KeyGenConfig ephemeralConfig = new KeyGenConfig((byte) 1);
                                    SecureRandom keyRandom = key.random;
                                    if (keyRandom == null) {
                                        keyRandom = RandomSources.defaultRandom();
                                    } else {
                                        RandomSource source = RandomSources.GLOBAL;
                                    }
                                    ephemeralConfig.random = keyRandom;
                                    ((RandomSettings) RandomSources.CURRENT.get()).getClass();

                                    Precompute generator = ephemeralConfig.build();

                                    byte[] secret = ByteUtils.ecdhSharedSecret(new EphemeralKeyTag((byte) 10), (AsymmetricKeyParameter) generator.first, entry);

                                    byte[] ephemeral = new byte[33];
                                    ephemeral[0] = 64;
                                    System.arraycopy(((X25519PublicKey) generator.second).publicPoint, 0, ephemeral, 1, 32);

                                    result = key.wrapSessionKey(keyEncoded, secret, fingerprint, ephemeral, pubKey.hashAlgorithm, pubKey.symmetricAlgorithm);
                                } else if (pubKey.curve.equals(CurveIds.CURVE_448)) {
                                    KeyGenConfig ephemeralConfig = new KeyGenConfig((byte) 2);
                                    SecureRandom keyRandom = key.random;
                                    if (keyRandom == null) {
                                        keyRandom = RandomSources.defaultRandom();
                                    } else {
                                        RandomSource source = RandomSources.GLOBAL;
                                    }
                                    ephemeralConfig.random = keyRandom;
                                    ((RandomSettings) RandomSources.CURRENT.get()).getClass();

                                    Precompute generator = ephemeralConfig.build();

                                    byte[] secret = ByteUtils.ecdhSharedSecret(new EphemeralKeyTag((byte) 11), (AsymmetricKeyParameter) generator.first, entry);
                                    byte[] ephemeral = new byte[57];
                                    ephemeral[0] = 64;
                                    System.arraycopy(((X448PublicKey) generator.second).publicPoint, 0, ephemeral, 1, 56);

                                    result = key.wrapSessionKey(keyEncoded, secret, fingerprint, ephemeral, pubKey.hashAlgorithm, pubKey.symmetricAlgorithm);
                                } else {
                                    // Any other curve uses a classic EC key pair on the
                                    // recipient's own domain parameters. The shared secret is
                                    // written into a buffer sized by the field, and the ephemeral
                                    // point is sent in its encoded form.
                                    Precompute keyGenerator = new Precompute((byte) 4);
                                    ECDomainParameters fieldParams = ((ECPublicKeyParameters) entry).getParameters();
                                    SecureRandom keyRandom = key.random;
                                    fieldParams.getN().bitLength();
                                    if (keyRandom == null) {
                                        keyRandom = RandomSources.defaultRandom();
                                    } else {
                                        RandomSource source = RandomSources.GLOBAL;
                                    }
                                    keyGenerator.first = keyRandom;
                                    keyGenerator.second = fieldParams;
                                    CommonUtils.checkCurve(fieldParams.getCurve());
                                    ((RandomSettings) RandomSources.CURRENT.get()).getClass();

                                    Precompute keyPair = keyGenerator.generate();

                                    ECPrivateKeyParameters privateKey = (ECPrivateKeyParameters) keyPair.first;
                                    ECDomainParameters privateParams = privateKey.getParameters();
                                    CommonUtils.checkCurve(privateParams.getCurve());

                                    // Clears thread-local random state after key-pair generation
                                    // and before the agreement is computed.
                                    RandomSources.clearLocal();
                                    byte[] shared = new byte[(privateParams.getCurve().getFieldSize() + 7) / 8];

                                    CryptoHolder.createAgreement(privateKey, (ECPublicKeyParameters) entry).deriveInto(shared, 0);

                                    result = key.wrapSessionKey(keyEncoded, shared, fingerprint, ((ECPublicKeyParameters) keyPair.second).getQ().getEncoded(false), pubKey.hashAlgorithm, pubKey.symmetricAlgorithm);
                                }
                            } else if (algorithm2 == 25) {
                                KeyGenConfig keyGen32 = new KeyGenConfig((byte) 1);
                                SecureRandom keyRandom = key.random;
                                if (keyRandom == null) {
                                    keyRandom = RandomSources.defaultRandom();
                                } else {
                                    RandomSource source = RandomSources.GLOBAL;
                                }
                                EphemeralKeyTag tag32 = new EphemeralKeyTag((byte) 10);
                                keyGen32.random = keyRandom;
                                ((RandomSettings) RandomSources.CURRENT.get()).getClass();

                                Precompute keyPair = keyGen32.build();

                                byte[] secret = ByteUtils.ecdhSharedSecret(tag32, (AsymmetricKeyParameter) keyPair.first, entry);
                                byte[] ephemeral = new byte[32];
                                System.arraycopy(((X25519PublicKey) keyPair.second).publicPoint, 0, ephemeral, 0, 32);

                                byte[] derivedKey = KdfUtils.deriveKey(8, 7, "OpenPGP X25519", ByteUtils.concatBytes(ephemeral, keyParams.extra.getEncoded(), secret));
                                int length = derivedKey.length;
                                result = PgpSessionKeyWrapper.concatWithHeader(ephemeral, (byte) 9, key.aesKeyWrap(7, new WrapKey(derivedKey, length), keyBytes));
                            } else if (algorithm2 == 26) {
                                KeyGenConfig keyGen56 = new KeyGenConfig((byte) 2);
                                SecureRandom keyRandom = key.random;
                                if (keyRandom == null) {
                                    keyRandom = RandomSources.defaultRandom();
                                } else {
                                    RandomSource source = RandomSources.GLOBAL;
                                }
                                EphemeralKeyTag tag56 = new EphemeralKeyTag((byte) 11);
                                keyGen56.random = keyRandom;
                                ((RandomSettings) RandomSources.CURRENT.get()).getClass();

                                Precompute keyPair = keyGen56.build();

                                byte[] shared56 = ByteUtils.ecdhSharedSecret(tag56, (AsymmetricKeyParameter) keyPair.first, entry);
                                byte[] encoded56 = new byte[56];
                                System.arraycopy(((X448PublicKey) keyPair.second).publicPoint, 0, encoded56, 0, 56);

                                byte[] derived56 = KdfUtils.deriveKey(10, 9, "OpenPGP X448", ByteUtils.concatBytes(encoded56, keyParams.extra.getEncoded(), shared56));
                                int length = derived56.length;
                                result = PgpSessionKeyWrapper.concatWithHeader(encoded56, (byte) 9, key.aesKeyWrap(9, new WrapKey(derived56, length), keyBytes));
                            } else {
                                RsaEncryptor asymmetricCipher = CryptoMailSupport.createAsymmetricCipher(algorithm2);
                                SecureRandom keyRandom = key.random;
                                asymmetricCipher.init(true, new RandomizedParams(entry, keyRandom));
                                byte[] encoded = PgpSessionKeyWrapper.wrapWithChecksum((byte) 9, keyBytes);
                                result = asymmetricCipher.process(encoded, encoded.length);
                            }
                        } catch (Exception error) {
                            String message = "exception encrypting session info: " + error.getMessage();
                            throw new KeyException(message, error);
                        }

                        byte[][] encodedParts;
                        int algorithm3 = curve.params.algorithm;
                        // Algorithms 1 and 2 yield one integer, sent as a single MPI.
                        if (algorithm3 == 1 || algorithm3 == 2) {
                            result = PgpSessionKeyWrapper.encodeMpi(result);
                            encodedParts = new byte[][]{result};
                        } else if (algorithm3 == 16 || algorithm3 == 20) {
                            encodedParts = new byte[2][];
                            int head = result.length / 2;
                            byte[] headPart = new byte[head];
                            int tail = result.length / 2;
                            byte[] tailPart = new byte[tail];

                            System.arraycopy(result, 0, headPart, 0, head);
                            System.arraycopy(result, head, tailPart, 0, tail);

                            encodedParts[0] = PgpSessionKeyWrapper.encodeMpi(headPart);
                            encodedParts[1] = PgpSessionKeyWrapper.encodeMpi(tailPart);
                        } else if (algorithm3 == 18 || algorithm3 == 25 || algorithm3 == 26) {
                            encodedParts = new byte[][]{result};
                        } else {
                            String message = "unknown asymmetric algorithm: " + curve.params.algorithm;
                            throw new KeyException(message);
                        }

                        int algorithmId = curve.params.algorithm;
                        byte[][] copies = new byte[encodedParts.length][];
                        for (int x = 0; x != encodedParts.length; x++) {
                            copies[x] = ByteUtils.copyBytes(encodedParts[x]);
                        }

                        out.getClass();

                        // Key packet body: version byte 3, the 8-byte recipient key id, the
                        // algorithm id, then the encoded parts. It is emitted as packet tag 1.
                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                        PacketOutput packetBody = new PacketOutput(byteStream, 3);
                        packetBody.write(3);
                        PacketTimeUtils.writeLong(packetBody, keyId);
                        packetBody.write(algorithmId);
                        for (int partIndex = 0; partIndex != copies.length; partIndex++) {
                            packetBody.write(copies[partIndex]);
                        }
                        packetBody.close();
                        out.writePacket(1, false, byteStream.toByteArray());
                    }

                    EncodingChain encryptedOut;
                    try {
                        PacketBuilder source;

                        // Always true here, so a tag-18 packet with version 1 is written. The
                        // version is set on the packet object before its header length is taken.
                        if (encryptor.digestCalculator != null) {
                            DataPacket dataPacket = new DataPacket(18, null, false);
                            source = dataPacket;
                            dataPacket.type = 1;
                        } else {
                            source = new SymmetricPacket(9, null, false);
                        }

                        // The header is written through SessionStream, which then replaces
                        // packetOutput, so everything after it is framed inside the encrypted
                        // packet.
                        int packetLength = source.length();
                        SessionStream sessionOut = new SessionStream(packetOutputStream, packetLength, buffer);
                        source.writeTo(sessionOut);
                        encryptor.packetOutput = sessionOut;

                        BufferedBlockCipher cipherParams = keyHolder.params;
                        CipherOutput cipherOut = new CipherOutput(sessionOut);
                        cipherOut.buffer = new byte[1];
                        cipherOut.cipher = cipherParams;
                        encryptor.cipherOutput = cipherOut;
                        encryptor.generatorOutput = cipherOut;

                        // Writes are duplicated into the digest and the cipher, so the digest
                        // covers exactly the plaintext that gets encrypted, starting with the
                        // prefix.
                        if (encryptor.digestCalculator != null) {
                            OutputStream digestStream = encryptor.digestCalculator.getOutputStream();
                            OutputStream cipherStream = encryptor.cipherOutput;
                            encryptor.generatorOutput = new EncodingChain(digestStream, cipherStream, (byte) 0);
                        }

                        // Random prefix whose last two bytes are repeated as a quick check.
                        int blockSize = keyHolder.params.getBlockSize();
                        // With a 16-byte block the prefix is 18 bytes: index 16 copies index 14
                        // and index 17 copies index 15.
                        byte[] prefix = new byte[blockSize + 2];
                        sessionRandom.nextBytes(prefix);
                        prefix[blockSize + 1] = prefix[blockSize - 1];
                        prefix[blockSize] = prefix[blockSize - 2];

                        encryptor.generatorOutput.write(prefix);
                        OutputStream generatorStream = encryptor.generatorOutput;
                        // Closing this chain also finishes the encryptor, which is why it is
                        // closed after the inner layers.
                        encryptedOut = new EncodingChain(generatorStream, encryptor, (byte) 1);
                    } catch (IOException error) {
                        // IOExceptions pass through unchanged; any other failure while setting up
                        // the cipher becomes a KeyException.
                        throw error;
                    } catch (Exception error) {
                        throw new KeyException("Exception creating cipher", error);
                    }

                    // A new holder has no stream yet, so the check below always passes on this
                    // path.
                    TaggedHolder compressor = new TaggedHolder((byte) 11);
                    byte[] compressBuffer = new byte[65536];
                    if ((OutputStream) compressor.payload == null) {
                        // Opens a packet with tag 8 inside the encrypted stream and writes
                        // algorithm byte 2. A Deflater at default level (-1) with nowrap false,
                        // which emits a zlib header, then compresses everything written to
                        // taggedOut.
                        PacketOutput compressedPacket = new PacketOutput(encryptedOut, 8, compressBuffer);
                        compressor.aux = compressedPacket;
                        compressedPacket.write(2);
                        PacketOutput packetTarget = (PacketOutput) compressor.aux;
                        Deflater deflater = new Deflater(-1, false);
                        compressor.payload = new CompressedOutput(packetTarget, deflater);
                        OutputStream compressedStream = (OutputStream) compressor.payload;
                        EncodingChain taggedOut = new EncodingChain(compressedStream, compressor, (byte) 1);

                        PgpSigner pgpSigner;
                        // Signing happens only when an unlocked key context is passed;
                        // createSigner throws NO_SIGNING_KEY if none of its keys can sign.
                        if (context != null) {
                            pgpSigner = createSigner(context);
                        } else {
                            pgpSigner = null;
                        }

                        if (pgpSigner != null) {
                            int signatureVersion = pgpSigner.version;
                            int signatureType = pgpSigner.signatureType;
                            SignerWrapper signatureGenerator = pgpSigner.contentSigner;
                            OnePassSignature onePass;

                            // Version 6 signers produce a one-pass packet carrying the salt and
                            // full fingerprint, with the key id taken from the fingerprint's first
                            // 8 bytes. Other versions produce a version-3 packet holding only the
                            // 8-byte issuer id.
                            if (signatureVersion == 6) {
                                KeyInfoPacket algorithms = signatureGenerator.algorithms;
                                byte hashAlgorithm = algorithms.hashAlgorithm;
                                int keyAlgorithm = algorithms.keyAlgorithm;
                                byte[] salt = pgpSigner.salt;
                                byte[] keyMaterial = ByteUtils.copyBytes(pgpSigner.signingKey.keyInfo.fingerprint);

                                SignatureFields fields = new SignatureFields(4, true);
                                fields.version = 6;
                                fields.signatureType = signatureType;
                                fields.hashAlgorithm = hashAlgorithm;
                                fields.keyAlgorithm = keyAlgorithm;
                                fields.salt = salt;
                                fields.fingerprint = keyMaterial;
                                fields.nested = 1;
                                fields.keyId = EndianUtils.toLong(keyMaterial, 0);
                                onePass = new OnePassSignature(fields);
                            } else {
                                KeyInfoPacket algorithms = signatureGenerator.algorithms;
                                byte hashAlgorithm = algorithms.hashAlgorithm;
                                int keyAlgorithm = algorithms.keyAlgorithm;
                                long issuer = signatureGenerator.key.keyId;

                                SignatureFields issuerFields = new SignatureFields(4, false);
                                issuerFields.version = 3;
                                issuerFields.signatureType = signatureType;
                                issuerFields.hashAlgorithm = hashAlgorithm;
                                issuerFields.keyAlgorithm = keyAlgorithm;
                                issuerFields.keyId = issuer;
                                issuerFields.fingerprint = null;
                                issuerFields.salt = null;
                                issuerFields.nested = 1;
                                onePass = new OnePassSignature(issuerFields);
                            }

                            // The one-pass packet, tag 4, goes into the compressed stream ahead of
                            // the literal data, so a reader can start hashing before the content
                            // arrives.
                            PacketOutput signatureOut = PacketOutput.wrap(taggedOut);
                            SignatureFields fields = onePass.packet;
                            byte[] salt = fields.salt;

                            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                            PacketOutput body = new PacketOutput(byteStream, 3);
                            int onePassVersion = fields.version;
                            body.write(onePassVersion);
                            body.write(fields.signatureType);
                            body.write(fields.hashAlgorithm);
                            body.write(fields.keyAlgorithm);
                            // Body layout: version, signature type, hash id and key id bytes, then
                            // either the 8-byte key id (version 3) or the salt length, salt and
                            // fingerprint (version 6), and finally the nested byte.
                            if (onePassVersion == 3) {
                                PacketTimeUtils.writeLong(body, fields.keyId);
                            } else if (onePassVersion == 6) {
                                body.write(salt.length);
                                body.write(salt);
                                body.write(fields.fingerprint);
                            }
                            body.write(fields.nested);
                            body.close();
                            signatureOut.writePacket(4, fields.newFormat, byteStream.toByteArray());
                        }

                        LiteralWriter literalWriter = new LiteralWriter();
                        long length = data.length;
                        Date date = new Date();
                        if (literalWriter.packetOut == null) {
                            byte[] fileName = Utf8.toBytes("");
                            // Body length is the data plus one format byte, one name-length byte,
                            // the name and a 4-byte time. For 1000 bytes of data and an empty name
                            // it is 1000 + 2 + 0 + 4 = 1006.
                            long bodyLength = length + 2L + fileName.length + 4L;
                            PacketOutput literalOut = new PacketOutput();
                            literalOut.out = taggedOut;
                            literalOut.format = 2;
                            int nameIndex;
                            // Above the 32-bit range the header switches to partial-length framing
                            // with 65536-byte chunks (2^16, hence partialPower 16).
                            if (bodyLength > 4294967295L) {
                                literalOut.writeHeader(11, false, true, 0L);
                                literalOut.partialBufferLength = 65536;
                                literalOut.partialBuffer = new byte[65536];
                                literalOut.partialPower = 16;
                                nameIndex = 0;
                                literalOut.partialOffset = 0;
                            } else {
                                nameIndex = 0;
                                literalOut.writeHeader(11, false, false, bodyLength);
                            }
                            literalWriter.packetOut = literalOut;

                            long time = date.getTime();
                            // Writes format byte 98, the name length truncated to one byte, the
                            // name bytes, then the current time in whole seconds as four
                            // big-endian bytes.
                            literalOut.write(98);
                            literalOut.write((byte) fileName.length);
                            for (; nameIndex != fileName.length; nameIndex++) {
                                literalOut.write(fileName[nameIndex]);
                            }
                            // Milliseconds are truncated to seconds. 123456 ms becomes 123 seconds
                            // and is written as 0, 0, 0, 123.
                            long seconds = time / 1000L;
                            literalOut.write((byte) (int) (seconds >> 24));
                            literalOut.write((byte) (int) (seconds >> 16));
                            literalOut.write((byte) (int) (seconds >> 8));
                            literalOut.write((byte) (int) seconds);

                            PacketOutput packetOut = literalWriter.packetOut;
                            new EncodingChain(packetOut, literalWriter, (byte) 1).write(data);
                            // Closing the literal writer ends the literal packet before the
                            // signature packet is written after it in the same compressed stream.
                            literalWriter.close();

                            if (pgpSigner != null) {
                                // The signer sees the same raw bytes placed in the literal packet,
                                // and its signature packet follows the literal data, matching the
                                // earlier one-pass packet.
                                pgpSigner.update(data);
                                pgpSigner.generate().encode(taggedOut);
                            }

                            // Layers close from inside out (compression, then encryption, then the
                            // packet writer) so each one flushes its trailing bytes into the
                            // still-open layer around it before toByteArray reads the buffer.
                            compressor.close();
                            encryptedOut.close();
                            packetOutputStream.close();

                            byte[] encrypted = outputStream.toByteArray();
                            encrypted.getClass();
                            return encrypted;
                        }
                        // These branches log and return null instead of throwing; callers must
                        // handle a null result.
                        ErrorLog.logError("generator already in open state");
                        return null;
                    }
                    ErrorLog.logError("generator already in open state");
                    return null;
                }
                ErrorLog.logError("no encryption methods specified");
                return null;
            }
            ErrorLog.logError("generator already in open state");
            return null;
        } catch (Throwable undeclared) {
            // Rethrows whatever was caught, checked or not, without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Takes the data of a "MESSAGE" armor block and returns the first encrypted-data list found.
     * It skips over other PacketBase packets in front of it.
     */
    public static EncryptedDataList parseSingleMessage(byte[] block) throws MailException2 {
        byte[] data = PgpArmor.extractBlock(block, "MESSAGE");
        InputStream stream = new ByteArrayInputStream(data);
        PacketReader packetReader = new PacketReader(stream);

        Object packet;

        do {
            try {
                // Both I/O errors and runtime errors from malformed packets are reported as BROKEN
                // with the cause attached.
                packet = packetReader.readPacket();
            } catch (IOException ioException) {
                throw new MailException2(PgpError.BROKEN, ioException, 2);
            } catch (RuntimeException error) {
                throw new MailException2(PgpError.BROKEN, error, 2);
            }
            // Reaching the end without finding an encrypted-data list means the block is not an
            // encrypted message.
            if (packet == null) {
                throw new MailException2(PgpError.NOT_PGP, null, 6);
            }
            if (packet instanceof EncryptedDataList) {
                return (EncryptedDataList) packet;
            }
        } while (packet instanceof PacketBase);

        throw new MailException2(PgpError.NOT_PGP, null, 6);
    }

    /**
     * Returns the highest-scoring key in the ring that is currently usable for flags 4 and 8, or
     * null when the ring is unusable, nothing qualifies or scoring fails.
     */
    public static SignatureEntries getSigningKey(PgpKeyRing keys) {
        keys.getClass();

        SignatureEntries result = null;

        KeyView keyRing = asKeyRing(keys);

        if (keyRing != null) {
            Object candidateResult;

            try {
                Date now = new Date();
                int[] primaryPurpose = {4, 8};
                KeyFilter filter = new KeyFilter();
                filter.flags = primaryPurpose;

                Iterator iterator = keyRing.findCandidates(now, filter).iterator();

                Object best;
                if (!iterator.hasNext()) {
                    best = null;
                } else {
                    best = iterator.next();
                    // Keeps the running maximum by score. Because only a strictly greater score
                    // replaces it, the earliest candidate wins ties.
                    if (iterator.hasNext()) {
                        Comparable bestScore = ((KeyCandidate) best).score();
                        do {
                            Object next = iterator.next();
                            Comparable nextScore = ((KeyCandidate) next).score();
                            if (bestScore.compareTo(nextScore) < 0) {
                                best = next;
                                bestScore = nextScore;
                            }
                        } while (iterator.hasNext());
                    }
                }
                KeyCandidate bestCandidate = (KeyCandidate) best;
                if (bestCandidate != null) {
                    candidateResult = bestCandidate.key;
                } else {
                    candidateResult = null;
                }
            } catch (Throwable error) {
                candidateResult = ResultUtils.createFailure(error);
            }
            if (candidateResult instanceof Result.Failure) {
                candidateResult = null;
            }
            result = (SignatureEntries) candidateResult;
        }

        return result;
    }

    /**
     * Copies the fingerprint bytes before formatting them with Formatting.groupHex.
     */
    public static String formatFingerprint(SignatureEntries entries) {
        byte[] fingerprint = ByteUtils.copyBytes(entries.keyInfo.fingerprint);
        fingerprint.getClass();

        return Formatting.groupHex(fingerprint, "", new HexFormatter((byte) 17), 30);
    }

    /**
     * Creates a new ring: a certifying primary key bound to a user id, plus one subkey bound by a
     * binding signature. Both share a creation time and an optional lifetime in seconds, and both
     * secret parts are protected by the password when it is not empty.
     */
    public static SecretKeyRing generateKey(String name, String email, char[] password, KeyAlgorithm algorithm, long validitySeconds) {
        try {
            Date nowInstant = new Date();

            name.getClass();
            email.getClass();
            algorithm.getClass();

            String userId;
            // A blank name gives "<email>"; otherwise "Name <email>", with both parts stripped
            // first.
            if (StringUtils.isBlank(name)) {
                userId = PathBuilderFactory.concat("<", StringUtils.strip(email).toString(), ">");
            } else {
                userId = StringUtils.strip(name).toString() + " <" + StringUtils.strip(email).toString() + ">";
            }

            int ordinal = algorithm.ordinal();
            SecureRandom sharedRandom = PgpUtil.random;

            TaggedHolder masterKey;
            TaggedHolder subKey;

            // Ordinal 0 builds an algorithm-22 primary key from a 32-byte random seed plus an
            // algorithm-18 subkey. Ordinal 1 builds two independent 4096-bit RSA pairs tagged
            // algorithm 1. Any other ordinal logs and returns null.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ErrorLog.logUnknown();
                    return null;
                }
                Precompute keys1 = generateRsaKeyPair();
                masterKey = new TaggedHolder(1, keys1, nowInstant);
                Precompute subKeys = generateRsaKeyPair();
                subKey = new TaggedHolder(1, subKeys, nowInstant);
            } else {
                SecureRandom keyRandom;
                if (sharedRandom == null) {
                    keyRandom = RandomSources.defaultRandom();
                } else {
                    RandomSource source = RandomSources.GLOBAL;
                    keyRandom = sharedRandom;
                }
                AtomicReference settings = RandomSources.CURRENT;
                ((RandomSettings) settings.get()).getClass();

                X25519KeyGen keyGeneratorParameters = new X25519KeyGen(true);
                byte[] seed = keyGeneratorParameters.seed = new byte[32];

                if (keyRandom == null) {
                    ErrorLog.logWarning("'random' cannot be null");
                    return null;
                }

                // The seed drives generatePublicKey below, so it must be filled before that call.
                keyRandom.nextBytes(seed);

                Verifier keyPairGenerator = keyGeneratorParameters.generatePublicKey();

                Precompute keyPairKt = new Precompute(keyPairGenerator, keyGeneratorParameters, (byte) 1);
                KeyGenConfig keyGenerationParameters2 = new KeyGenConfig((byte) 1);
                keyGenerationParameters2.random = sharedRandom == null ? RandomSources.defaultRandom() : sharedRandom;
                ((RandomSettings) settings.get()).getClass();

                Precompute pair2 = keyGenerationParameters2.build();

                masterKey = new TaggedHolder(22, keyPairKt, nowInstant);
                subKey = new TaggedHolder(18, pair2, nowInstant);
            }

            int index = 0;

            // The primary key gets flags 3 and the subkey flags 12, so certifying and encryption
            // purposes sit on different keys.
            SelfCertBuilder selfConfig = new SelfCertBuilder((byte) 0);

            selfConfig.setKeyFlags(3);

            int[] algos = {9, 8, 7};

            // Each preference subpacket type (11, 21, 22, 30, 25) is removed before being added,
            // so each type appears only once in the self-signature.
            selfConfig.removePacketsOfType(11);
            PacketSpec cipherSpec = new PacketSpec(11, algos);

            ArrayList user = selfConfig.subpackets;

            user.add(cipherSpec);

            int[] algos2 = {10, 9, 8, 11};

            selfConfig.removePacketsOfType(21);
            user.add(new PacketSpec(21, algos2));

            int[] algos3 = {2, 3, 1, 0};
            selfConfig.removePacketsOfType(22);

            user.add(new PacketSpec(22, algos3));
            selfConfig.removePacketsOfType(30);

            byte[] body30 = {1};
            user.add(new PacketSpec(30, false, false, body30));
            selfConfig.removePacketsOfType(25);

            byte[] body25 = {1};
            user.add(new BinaryValue(25, false, false, body25));

            // A positive lifetime adds a type-9 subpacket holding the seconds as four bytes; zero
            // or negative means the keys never expire.
            if (validitySeconds > 0L) {
                selfConfig.removePacketsOfType(9);

                byte[] mask = new byte[4];
                ByteWriter.putInt(mask, (int) validitySeconds, 0);

                user.add(new KeyFlagPacket(9, false, false, mask));
            }

            SelfCertBuilder subConfig = new SelfCertBuilder((byte) 0);
            subConfig.setKeyFlags(12);

            ArrayList subUser = subConfig.subpackets;

            if (validitySeconds > 0L) {
                subConfig.removePacketsOfType(9);

                byte[] mask = new byte[4];
                ByteWriter.putInt(mask, (int) validitySeconds, 0);

                subUser.add(new KeyFlagPacket(9, false, false, mask));
            }

            int length = password.length;
            BcPGPDigestCalculatorProvider empty2 = PgpUtil.emptyMarker;

            KeyWrapSpec protection;

            // An empty password leaves the secret keys unprotected. Otherwise KeyWrapSpec holds
            // the password, the random source, a hash stream and strength 224.
            if (length == 0) {
                protection = null;
            } else {
                empty2.getClass();

                PGPDigestCalculator hashPrefs = empty2.get(8);

                SecureRandom protectionRandom = sharedRandom == null ? new SecureRandom() : sharedRandom;

                protection = new KeyWrapSpec();
                protection.key = password;
                protection.random = protectionRandom;
                protection.stream = new PolyVector(hashPrefs, (byte) 7);
                protection.strength = 224;
            }

            empty2.getClass();

            PGPDigestCalculator prefsCipher2 = empty2.get(2);

            SigSpec[] certSpecs = (SigSpec[]) user.toArray(new SigSpec[0]);

            // The signer context combines the primary key's algorithm with id 10, and both the
            // certification and the binding signature use it.
            int masterAlgorithm = ((SignatureEntries) masterKey.payload).params.algorithm;

            KeyInfoPacket contextKeyInfo = new KeyInfoPacket(masterAlgorithm, 10);

            ArrayList keyEntries = new ArrayList();

            KeyPairChecks.check(masterKey);
            SyncEntry masterInfo = (SyncEntry) masterKey.aux;

            PgpSigner certSigner;
            try {
                SignatureEntries targetParams = (SignatureEntries) masterKey.payload;
                certSigner = new PgpSigner(contextKeyInfo, targetParams);
            } catch (Exception signerException) {
                String errorMessage = "creating signature generator: " + signerException;
                throw new KeyException(errorMessage, signerException);
            }

            // Signature type 19 certifies the user id. The hashed subpackets built above go into
            // it, and the unhashed area is left empty.
            certSigner.init(19, (SyncEntry) masterKey.aux);

            certSigner.hashedSubpackets = certSpecs;
            certSigner.unhashedSubpackets = new SigSpec[0];

            SignatureEntries certifiedParams;
            try {
                // The primary public key is hashed before the user id, as a certification
                // requires; swapping the calls would sign different data.
                certSigner.updateWithKey((SignatureEntries) masterKey.payload);

                String separator = Utf8.SEPARATOR;
                certSigner.updateWithUserId(Utf8.encode(userId.toCharArray()), 180);
                PgpSignature userCertification = certSigner.generate();

                // The certification is attached to the primary public key, and the resulting entry
                // is what gets stored with the secret key.
                certifiedParams = SignatureEntries.addCertification((SignatureEntries) masterKey.payload, userId, userCertification);
            } catch (Exception certException) {
                String errorMessage = "exception doing certification: " + certException;
                throw new KeyException(errorMessage, certException);
            }

            keyEntries.add(new SecretKeyEntry(masterInfo, certifiedParams, prefsCipher2, true, protection));

            SigSpec[] bindingSpecs = (SigSpec[]) subUser.toArray(new SigSpec[0]);

            KeyPairChecks.check(subKey);
            KeyPairChecks.check(subKey);

            try {
                SignatureEntries masterParams2 = (SignatureEntries) masterKey.payload;
                PgpSigner bindingSigner = new PgpSigner(contextKeyInfo, masterParams2);

                // Signature type 24 binds the subkey. The master key is hashed first and the
                // subkey second, and the signature is made with the master private key.
                bindingSigner.init(24, (SyncEntry) masterKey.aux);

                bindingSigner.hashedSubpackets = bindingSpecs;
                bindingSigner.unhashedSubpackets = new SigSpec[0];

                ArrayList signeries = new ArrayList();

                SignatureEntries signedParams = (SignatureEntries) masterKey.payload;
                SignatureEntries targetParams = (SignatureEntries) subKey.payload;

                bindingSigner.updateWithKey(signedParams);
                bindingSigner.updateWithKey(targetParams);

                signeries.add(bindingSigner.generate());

                SignatureEntries subParams = (SignatureEntries) subKey.payload;
                SignatureEntries bindingEntry = new SignatureEntries(subParams, signeries);

                KeyPacketParams bindingPacket = bindingEntry.params;
                int version = bindingPacket.version;
                int algo = bindingPacket.algorithm;
                Date created = bindingPacket.getCreationDate();
                PublicKeyMaterial material = bindingEntry.params.extra;
                // Rebuilds the subkey's parameters as a KeyPacketParamsCopy with the same version,
                // algorithm, creation date and key material.
                bindingEntry.params = new KeyPacketParamsCopy(version, algo, created, material);

                SyncEntry subInfo = (SyncEntry) subKey.aux;
                keyEntries.add(new SecretKeyEntry(subInfo, bindingEntry, prefsCipher2, false, protection));
            } catch (KeyException ke) {
                throw ke;
            } catch (Exception subKeyException) {
                throw new KeyException("exception adding subkey: ", subKeyException);
            }

            Object ring = SecretKeyRing.EMPTY;

            int size = keyEntries.size();

            ArrayList destination = new ArrayList(size);

            // Entry 0 must be a primary key and no later entry may be one; either violation stops
            // the method through Preconditions.fail.
            for (; index != keyEntries.size(); index++) {
                SecretKeyEntry entry = (SecretKeyEntry) keyEntries.get(index);
                boolean isPrimary = entry.publicKey.isPrimary();

                if (index == 0) {
                    if (!isPrimary) {
                        Preconditions.fail("key 0 must be a master key");
                        return null;
                    }
                } else if (isPrimary) {
                    Preconditions.fail("key 0 can be only master key");
                    return null;
                }

                destination.add(entry);
            }

            // Both the master and the subkey live in primaryEntries as secret entries;
            // subkeyEntries stays an empty list for public-only subkeys.
            ArrayList keyringEntries = new ArrayList();
            SecretKeyRing ring55 = new SecretKeyRing();
            ring55.primaryEntries = destination;
            ring55.subkeyEntries = keyringEntries;
            return ring55;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Searches for a 4096-bit RSA key with public exponent 65537 and prime certainty 100. The
     * primes must be far apart, the modulus must have enough non-adjacent-form weight, and the
     * private exponent must be large. Any failed check regenerates part or all of the pair.
     */
    public static final Precompute generateRsaKeyPair() {
        RsaPrimeGenerator generator = new RsaPrimeGenerator();

        BigInteger exponent = BigInteger.valueOf(65537L);

        RsaKeyGenParams params = new RsaKeyGenParams();

        SecureRandom keyRandom = PgpUtil.random;

        if (keyRandom == null) {
            keyRandom = RandomSources.defaultRandom();
        } else {
            RandomSource source = RandomSources.GLOBAL;
        }
        params.random = keyRandom;
        params.strength = 4096;

        // An even exponent could never be invertible modulo the even lambda, so it is rejected
        // before any prime search.
        boolean isOdd = exponent.testBit(0);
        Precompute result = null;
        if (isOdd) {
            params.exponent = exponent;
            params.certainty = 100;
            generator.randomSource = params.toBc();

            ((RandomSettings) RandomSources.CURRENT.get()).getClass();

            BigInteger one = RsaPrimeGenerator.ONE;
            int strength = generator.randomSource.getStrength();
            // For 4096 bits: pBits = qBits = 2048. minDiffBits = max(2048 - 100, 4096 / 3) =
            // max(1948, 1365) = 1948. minWeight = 1024. The bound on d is 2^2048, and squaredBound
            // = 2^4095.
            int pBits = (strength + 1) / 2;
            int qBits = strength - pBits;
            int halfBits = strength / 2;
            int minDiffBits = halfBits - 100;
            int thirdBits = strength / 3;
            if (minDiffBits < thirdBits) {
                minDiffBits = thirdBits;
            }
            int minWeight = strength >> 2;

            BigInteger dLowerBound = BigInteger.valueOf(2L).pow(halfBits);
            BigInteger squaredBound = one.shiftLeft(strength - 1);
            BigInteger minDiff = one.shiftLeft(minDiffBits);

            int done = 0;
            while (done == 0) {
                BigInteger e = generator.randomSource.getPublicExponent();
                BigInteger p = generator.generatePrime(pBits, e, squaredBound);

                while (true) {
                    BigInteger q = generator.generatePrime(qBits, e, squaredBound);

                    BigInteger diff = q.subtract(p).abs();

                    // A q too close to p fails the distance test, and the inner loop draws a fresh
                    // q while keeping p.
                    if (diff.bitLength() >= minDiffBits && diff.compareTo(minDiff) > 0) {
                        BigInteger modulus = p.multiply(q);

                        // A product one bit short keeps the larger prime as p and draws a new q,
                        // which nudges the product up toward the full length.
                        if (modulus.bitLength() != strength) {
                            p = p.max(q);
                            continue;
                        }

                        // Rejects moduli with a low non-adjacent-form weight.
                        int bitWeight;
                        if (modulus.signum() == 0) {
                            bitWeight = 0;
                        } else {
                            bitWeight = modulus.shiftLeft(1).add(modulus).xor(modulus).bitCount();
                        }
                        // A weak modulus discards p and draws a new one; the next pass of the
                        // inner loop also draws a new q.
                        if (bitWeight < minWeight) {
                            p = generator.generatePrime(pBits, e, squaredBound);
                            continue;
                        }

                        // Orders the primes so that p is the larger, which fixes the roles for the
                        // CRT values.
                        if (p.compareTo(q) < 0) {
                            BigInteger tmpQ = q;
                            q = p;
                            p = tmpQ;
                        }

                        BigInteger pMinus1 = p.subtract(one);
                        BigInteger qMinus1 = q.subtract(one);

                        // lambda = lcm(p - 1, q - 1), computed as (p - 1) / gcd(p - 1, q - 1) * (q
                        // - 1).
                        BigInteger lambda = pMinus1.divide(pMinus1.gcd(qMinus1)).multiply(qMinus1);
                        BigInteger d = e.modInverse(lambda);

                        // If d is at most 2^2048, done stays 0 and the outer loop restarts with an
                        // entirely new p.
                        if (d.compareTo(dLowerBound) > 0) {
                            BigInteger dModP = d.remainder(pMinus1);
                            BigInteger dModQ = d.remainder(qMinus1);
                            BigInteger qInv = ModUtils.crtCoefficient(p, q);

                            done = 1;
                            result = new Precompute(new RsaPublicKey(false, modulus, e, true),
                                    new PrivateKeyParams(modulus, e, d, p, q, dModP, dModQ, qInv, true), (byte) 1);
                        }
                        break;
                    }
                }
            }

            return result;
        }
        Preconditions.fail("public exponent cannot be even");
        return null;
    }

    /**
     * Summarises a ring for display: fingerprint, id, user ids, times, revocation, usable
     * purposes, secret-key presence, protection and an algorithm label. Most fields fall back to
     * false or null when a check throws.
     */
    public static SecretKeyInfo getKeyInfo(PgpKeyRing keys) {
        keys.getClass();

        SignatureEntries primaryKey = keys.getPrimaryEntry();
        KeyView keyRing = asKeyRing(keys);
        long created = primaryKey.params.getCreationDate().getTime();
        int index = 0;
        Long expires;

        expiry:
        {
            // Prefers the expiration computed by KeyView. Only when it is null or fails does the
            // code derive a lifetime from the primary entry's signature data.
            if (keyRing != null) {
                Object expirationResult;
                try {
                    expirationResult = keyRing.getExpiration();
                } catch (Throwable error) {
                    expirationResult = ResultUtils.createFailure(error);
                }
                Date successfulExpiration = (Date) (expirationResult instanceof Result.Failure ? null : expirationResult);
                if (successfulExpiration != null) {
                    expires = successfulExpiration.getTime();
                } else {
                    expires = null;
                }
                if (expires != null) {
                    break expiry;
                }
            }
            KeyPacketParams pkt = primaryKey.params;

            long seconds;
            ttl:
            {
                // For version 4 and later keys, a primary key tries the five entries of
                // SignatureEntries.sortOrder in turn and uses the first non-negative value. A
                // non-primary key tries 24 and then 31. A missing value gives 0.
                if (pkt.version > 3) {
                    if (primaryKey.isPrimary()) {
                        for (int order = 0; order != 5; order++) {
                            seconds = primaryKey.findLatestValue(SignatureEntries.sortOrder[order], true);
                            if (seconds >= 0L) {
                                break ttl;
                            }
                        }
                        seconds = 0L;
                    } else {
                        seconds = primaryKey.findLatestValue(24, false);
                        if (seconds < 0L) {
                            seconds = primaryKey.findLatestValue(31, false);
                            if (seconds < 0L) {
                                seconds = 0L;
                            }
                        }
                    }
                } else {
                    // Version 3 keys store validity in days. 2 days give 2 * 86400 = 172800
                    // seconds.
                    seconds = pkt.validityDays * 86400L;
                }
            }

            // A positive lifetime is added to the creation time in milliseconds. Created at
            // 1000000 ms with 3600 s gives 1000000 + 3600000 = 4600000. Zero means no expiry.
            if (seconds > 0L) {
                expires = Long.valueOf(seconds * 1000L + created);
            } else {
                expires = null;
            }
        }

        boolean hasSecret = keys instanceof SecretKeyRing;

        String fingerprint = formatFingerprint(primaryKey);
        long keyId = primaryKey.keyInfo.keyId;

        Iterator uidInfoIterator = primaryKey.decodedKeys();
        uidInfoIterator.getClass();

        List uidList = IterableUtils.toList(IterableUtils.wrap(uidInfoIterator));
        ArrayList entries = primaryKey.entries;

        // Signature type 32 revokes a key, type 40 revokes a subkey.
        boolean flag = false;

        // Without overrides, the entry's own signatures are scanned for type 32; with overrides,
        // only that list is scanned, for type 40. The scan stops at the first hit.
        if (primaryKey.overrides == null) {
            while (!flag && index < entries.size()) {
                PgpSignature pgpSignature = (PgpSignature) entries.get(index);
                index++;
                if (pgpSignature.packet.signatureType == 32) {
                    flag = true;
                }
            }
        } else {
            int overrideIndex = 0;
            while (!flag && overrideIndex < primaryKey.overrides.size()) {
                ArrayList list = primaryKey.overrides;
                PgpSignature pgpSignature = (PgpSignature) list.get(overrideIndex);
                overrideIndex++;
                if (pgpSignature.packet.signatureType == 40) {
                    flag = true;
                }
            }
        }

        boolean revoked;
        if (!flag) {
            Object revocationResult;
            try {
                // When no revocation signature is found, a non-null getPrimaryUser() also marks
                // the key revoked; a failure there counts as not revoked.
                revocationResult = (keyRing != null ? keyRing.getPrimaryUser() : null) != null;
            } catch (Throwable error) {
                revocationResult = ResultUtils.createFailure(error);
            }
            revoked = (Boolean) (revocationResult instanceof Result.Failure ? Boolean.FALSE : revocationResult);
        } else {
            revoked = true;
        }

        boolean hasEncryption;
        if (keyRing != null) {
            Object encryptionResult;
            try {
                Date now = new Date();
                // Same purpose flags that getSigningKey uses; any currently usable candidate sets
                // canEncrypt.
                int[] purposes = {4, 8};
                KeyFilter filter = new KeyFilter();
                filter.flags = purposes;

                encryptionResult = !keyRing.findCandidates(now, filter).isEmpty();
            } catch (Throwable error) {
                encryptionResult = ResultUtils.createFailure(error);
            }
            hasEncryption = (Boolean) (encryptionResult instanceof Result.Failure ? Boolean.FALSE : encryptionResult);
        } else {
            hasEncryption = false;
        }

        boolean hasSigning;
        if (keyRing != null) {
            Object signingResult;
            try {
                // A currently usable candidate under KeyFilterTwo 7 sets canSign, and createSigner
                // selects keys with the same filter.
                signingResult = !keyRing.findCandidates(new Date(), new KeyFilterTwo((byte) 7)).isEmpty();
            } catch (Throwable error) {
                signingResult = ResultUtils.createFailure(error);
            }
            hasSigning = (Boolean) (signingResult instanceof Result.Failure ? Boolean.FALSE : signingResult);
        } else {
            hasSigning = false;
        }

        // Only secret rings are checked; public rings always report not protected.
        boolean passphraseProtected = hasSecret && hasEncryptionKey((SecretKeyRing) keys);

        int algorithm = primaryKey.params.algorithm;
        String algorithmInfo;

        // Ids 1 to 3 report "RSA" with the key size, 17 "DSA", 19 "ECDSA", 22 and 27 "Ed25519", 28
        // "Ed448"; anything else reports "#" followed by the numeric id.
        switch (algorithm) {
            case 1:
            case 2:
            case 3:
                algorithmInfo = HashUtils.intWithPrefix(primaryKey.keySize, "RSA ");
                break;
            case 17:
                algorithmInfo = HashUtils.intWithPrefix(primaryKey.keySize, "DSA ");
                break;
            case 19:
                algorithmInfo = HashUtils.intWithPrefix(primaryKey.keySize, "ECDSA ");
                break;
            case 22:
            case 27:
                algorithmInfo = "Ed25519";
                break;
            case 28:
                algorithmInfo = "Ed448";
                break;
            default:
                algorithmInfo = HashUtils.intWithPrefix(algorithm, "#");
                break;
        }

        SecretKeyInfo info = new SecretKeyInfo();

        info.fingerprint = fingerprint;
        info.keyId = keyId;
        info.userIds = uidList;
        info.creationTime = created;
        info.expirationTime = expires;
        info.revoked = revoked;
        info.canEncrypt = hasEncryption;
        info.canSign = hasSigning;
        info.hasSecretKey = hasSecret;
        info.passphraseProtected = passphraseProtected;
        info.algorithm = algorithmInfo;

        return info;
    }

    /**
     * Uses the key id field when it is nonzero. Otherwise it takes the first raw packet whose id
     * is nonzero, and it returns 0 when none exists or reading the packets fails.
     */
    public static long getKeyId(PgpSignature sig) {
        long a = sig.packet.keyId;
        long b = 0L;
        if (a != 0L) {
            return a;
        }
        Object packetResult;
        try {
            ArrayList packets = sig.getRawPackets();

            Object firstMaterialPacket = null;
            for (int index = 0; index < packets.size(); index++) {
                Object item = packets.get(index);
                KeyIdentity identity = (KeyIdentity) item;
                if (identity.keyId != 0L) {
                    firstMaterialPacket = item;
                    break;
                }
            }

            KeyIdentity keyPacket = (KeyIdentity) firstMaterialPacket;
            if (keyPacket != null) {
                packetResult = Long.valueOf(keyPacket.keyId);
            } else {
                packetResult = null;
            }
        } catch (Throwable error) {
            packetResult = ResultUtils.createFailure(error);
        }
        Object success = packetResult;
        if (packetResult instanceof Result.Failure) {
            success = null;
        }
        Long keyId = (Long) success;
        if (keyId != null) {
            return keyId.longValue();
        }
        return b;
    }

    /**
     * True as soon as one entry holds private key material with a nonzero s2kUsage, meaning that
     * material is stored in protected form; rings whose keys are all unprotected or empty return
     * false.
     */
    public static boolean hasEncryptionKey(SecretKeyRing ring) {
        Iterator iterator = Collections.unmodifiableList(ring.primaryEntries).iterator();
        iterator.getClass();
        for (Iterator entries = IterableUtils.wrap(iterator).iterator(); entries.hasNext(); ) {
            SecretKeyEntry entry = (SecretKeyEntry) entries.next();
            if (!entry.isPrivateKeyEmpty() && entry.secretPacket.s2kUsage != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits a cleartext-signed text into the display text, the signed bytes and the armored
     * signature. It returns null when any of the three marker lines is missing.
     */
    public static ClearSignedMessage parseCleartextSignature(String clear, Charset signatureCharset) {
        clear.getClass();
        signatureCharset.getClass();
        // Lines are split on CRLF, LF and lone CR, so input from any platform gives the same line
        // list.
        List lines = StringUtils.split(clear, new String[]{"\r\n", "\n", "\r"});
        Iterator startIterator = lines.iterator();
        int startIndex = 0;
        while (true) {
            if (!startIterator.hasNext()) {
                startIndex = -1;
                break;
            }
            String stripped = StringUtils.strip((String) startIterator.next()).toString();
            if (LineUtils.matchesLine(stripped, "-----BEGIN PGP SIGNED MESSAGE-----")) {
                break;
            }
            startIndex++;
        }
        ClearSignedMessage result = null;
        if (startIndex >= 0) {
            int index;
            // Skips the armor header lines after the BEGIN line; the message body starts one line
            // after the first blank line.
            for (index = startIndex + 1; index < lines.size() && !StringUtils.isBlank((CharSequence) lines.get(index)); index++) {
            }
            int bodyStartIdx = index + 1;

            // The signature start is searched only from the body start onward, so the text before
            // it is never mistaken for the signature.
            Iterator indices = RangeUtils.until(bodyStartIdx, lines.size()).iterator();
            Object found;
            do {
                if (!indices.hasNext()) {
                    found = null;
                    break;
                }
                found = indices.next();
            } while (!LineUtils.matchesLine(StringUtils.strip((String) lines.get(((Number) found).intValue())).toString(),
                    "-----BEGIN PGP SIGNATURE-----"));

            Integer sigStart = (Integer) found;
            if (sigStart != null) {
                int signatureStartIdx = sigStart;

                Iterator sigEndIndices = RangeUtils.until(signatureStartIdx, lines.size()).iterator();
                Object endFound;
                do {
                    if (!sigEndIndices.hasNext()) {
                        endFound = null;
                        break;
                    }
                    endFound = sigEndIndices.next();
                } while (!LineUtils.matchesLine(StringUtils.strip((String) lines.get(((Number) endFound).intValue())).toString(),
                        "-----END PGP SIGNATURE-----"));

                Integer signatureEnd = (Integer) endFound;
                if (signatureEnd != null) {
                    int trailerEnd = signatureEnd;

                    List sigBody = lines.subList(bodyStartIdx > signatureStartIdx ? signatureStartIdx : bodyStartIdx, signatureStartIdx);

                    ArrayList trimmed = new ArrayList(CollectionSizes.collectionSizeOrDefault(sigBody, 10));
                    for (String body : (Iterable<String>) sigBody) {
                        // Dash-escaped lines start with "- ".
                        if (TextPrefixes.startsWith(body, "- ", false)) {
                            // Removes the two-character dash escape, so "- -----x" becomes
                            // "-----x" both in the signed bytes and in the displayed text.
                            body = body.substring(2);
                        }
                        // Trailing spaces and tabs are not part of the signed text.
                        body = body.replaceAll("[ \\t]+$", "");
                        trimmed.add(body);
                    }

                    String clientTrailerLines = CollectionUtils.join(trimmed, "\r\n", null, null, new HexFormatter((byte) 15), 30);
                    String[] parts = new String[3];
                    // Signed bytes are the unescaped body lines joined with CRLF and encoded in
                    // the caller's charset, which determines what the signature hash covers.
                    byte[] clientTrailerBytes = clientTrailerLines.getBytes(signatureCharset);
                    clientTrailerBytes.getClass();

                    int afterEnd = trailerEnd + 1;
                    // Signature bytes are the lines from the BEGIN to the END marker inclusive,
                    // joined with LF and encoded in the armor charset.
                    byte[] trailerBytes = CollectionUtils.join(lines.subList(signatureStartIdx, afterEnd), "\n", null, null, null, 62).getBytes(Charsets.ARMOR_CHARSET);
                    trailerBytes.getClass();

                    // The display text joins whatever came before the signed block, the unescaped
                    // body and whatever followed the signature. Blank parts are dropped and
                    // trailing newlines stripped.
                    parts[0] = CollectionUtils.join(lines.subList(0, startIndex), "\n", null, null, null, 62);
                    String tail = CollectionUtils.join(lines.subList(afterEnd, lines.size()), "\n", null, null, null, 62);
                    parts[1] = CollectionUtils.join(trimmed, "\n", null, null, null, 62);
                    parts[2] = tail;

                    Iterable fullList = CommonUtils.listOf(parts);
                    ArrayList nonBlank = new ArrayList();
                    for (Object full : fullList) {
                        if (!StringUtils.isBlank((String) full)) {
                            nonBlank.add(full);
                        }
                    }

                    String finalSignature = StringUtils.stripTrailing(CollectionUtils.join(nonBlank, "\n", null, null, null, 62), '\n');
                    finalSignature.getClass();

                    result = new ClearSignedMessage((byte) 11);
                    result.text = finalSignature;
                    result.signedBytes = clientTrailerBytes;
                    result.signatureBytes = trailerBytes;
                }
                return result;
            }
            return result;
        }
        return result;
    }

    public static String groupFingerprint(String hex) {
        // Joins the 4-character chunks from StringUtils.chunks with single spaces, giving "ABCD
        // EF12" for "ABCDEF12".
        return CollectionUtils.join(StringUtils.chunks(hex, 4), " ", null, null, null, 62);
    }

    /**
     * Returns a public ring as it is. A secret ring becomes a new PublicKeyRing of the public
     * halves of its secret entries followed by its subkey entries. Anything else throws NOT_PGP.
     */
    public static PublicKeyRing toKeyRing(PgpKeyRing key) {
        try {
            key.getClass();

            if (key instanceof PublicKeyRing) {
                return (PublicKeyRing) key;
            }
            if (!(key instanceof SecretKeyRing)) {
                throw new MailException2(PgpError.NOT_PGP, null, 6);
            }
            SecretKeyRing secretRing = (SecretKeyRing) key;

            ArrayList entries = new ArrayList();
            ArrayList sourceEntries = new ArrayList();

            for (Iterator iterator = Collections.unmodifiableList(secretRing.primaryEntries).iterator(); iterator.hasNext(); ) {
                SecretKeyEntry entry = (SecretKeyEntry) iterator.next();
                sourceEntries.add(entry.publicKey);
            }

            sourceEntries.addAll(secretRing.subkeyEntries);

            for (Iterator it = Collections.unmodifiableList(sourceEntries).iterator(); it.hasNext(); ) {
                SignatureEntries entry = (SignatureEntries) it.next();
                entries.add(entry);
            }

            return new PublicKeyRing(entries);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reads one message packet by packet. Compressed packets replace the reader with their inner
     * stream. One-pass signatures are collected and primed for verification, and the literal data
     * is buffered. A signature list, before or after the literal, is verified into one combined
     * result. The payload is returned once the stream ends.
     */
    public static EncryptedPayload2 readMessage(InputStream stream, MailCommand context) throws IOException, KeyException, MailException2 {
        PacketReader packetStream = new PacketReader(stream);
        ArrayList values = new ArrayList();

        byte[] done = null;
        VerifyResult someFinalResult = null;
        SignatureList encryptedKey = null;

        packets:
        while (true) {
            Object packet = packetStream.readPacket();

            // Hitting the end without any literal data means the message is unusable, so it is
            // reported as BROKEN.
            if (packet == null) {
                if (done == null) {
                    throw new MailException2(PgpError.BROKEN, null, 6);
                }
                EncryptedPayload2 payload = new EncryptedPayload2();
                payload.data = done;
                payload.key = someFinalResult;
                return payload;
            }
            if (packet instanceof CompressedPacket) {
                InputStream contents = ((CompressedPacket) packet).getDataStream();
                contents.getClass();

                // Later packets are read from the inner stream only.
                packetStream = new PacketReader(contents);
                continue;
            }
            if (packet instanceof SignedPacket) {
                Iterator iterator = ((SignedPacket) packet).iterator();
                while (true) {
                    ElementIterator elements = (ElementIterator) iterator;
                    if (!elements.hasNext()) {
                        continue packets;
                    }
                    OnePassSignature onePass = (OnePassSignature) elements.next();
                    // Every one-pass entry is recorded even when its key is unknown or setup
                    // fails, so the later signature list can report UNKNOWN_KEY or BAD for it; a
                    // failed setup is swallowed here.
                    PublicKeyRing account = context.findMatchingAccount(onePass.packet.keyId);
                    if (account != null) {
                        try {
                            onePass.initVerify(keyFlag, account.findByKeyId(onePass.packet.keyId));
                        } catch (Throwable error) {
                            ResultUtils.createFailure(error);
                        }
                    }

                    PendingPacket pendingPacket = new PendingPacket();
                    pendingPacket.signature = onePass;
                    pendingPacket.keyRing = account;
                    values.add(pendingPacket);
                }
            }
            int index = 0;
            if (packet instanceof LiteralPacket) {
                InputStream literalStream = ((LiteralPacket) packet).content.inputStream;
                literalStream.getClass();

                ByteArrayOutputStream collect = new ByteArrayOutputStream();
                byte[] buffer = new byte[65536];
                long totalRead = 0L;

                while (true) {
                    int read = literalStream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    totalRead += read;
                    // Stops at 67108864 bytes (64 MiB) of literal data with TOO_BIG, so a hostile
                    // stream cannot fill memory; the check runs before each chunk is kept.
                    if (totalRead > 67108864L) {
                        throw new MailException2(PgpError.TOO_BIG, null, 6);
                    }
                    collect.write(buffer, 0, read);
                }

                done = collect.toByteArray();

                int size = values.size();
                while (index < size) {
                    PendingPacket target = (PendingPacket) values.get(index);
                    index++;
                    // Only signatures whose key was found are fed the data, matching the null
                    // check made later when results are built.
                    if (target.keyRing != null) {
                        target.signature.update(done);
                    }
                }

                // Covers a signature list that came before the literal data; it is verified over
                // the whole content now that the data is known.
                if (encryptedKey != null) {
                    someFinalResult = verifyPackets(encryptedKey, done, context);
                }
                continue;
            }
            if (packet instanceof SignatureList) {
                // A signature list seen before any data is held back until the literal arrives.
                if (done == null) {
                    encryptedKey = (SignatureList) packet;
                    continue;
                }
                if (!values.isEmpty()) {
                    SignatureList signatureList = (SignatureList) packet;
                    ArrayList results = new ArrayList(CollectionSizes.collectionSizeOrDefault(values, 10));
                    int size = values.size();

                    while (index < size) {
                        PendingPacket target = (PendingPacket) values.get(index);
                        index++;

                        // Each pending one-pass entry is matched to the first signature with the
                        // same key id; an entry with no match is reported BAD.
                        Iterator iterator = signatureList.iterator();
                        Object value;
                        do {
                            ElementIterator elements = (ElementIterator) iterator;
                            if (!elements.hasNext()) {
                                value = null;
                                break;
                            }
                            value = elements.next();
                        } while (((PgpSignature) value).packet.keyId != target.signature.packet.keyId);

                        PgpSignature signature = (PgpSignature) value;
                        VerifyResult some;

                        if (signature == null) {
                            some = new VerifyResult(VerifyStatus.BAD, target.signature.packet.keyId, null, 60);
                        } else {
                            PublicKeyRing keyRing = target.keyRing;
                            OnePassSignature onePass = target.signature;

                            if (keyRing == null) {
                                some = new VerifyResult(VerifyStatus.UNKNOWN_KEY, onePass.packet.keyId, null, 60);
                            } else {
                                Object verified;
                                try {
                                    // One-pass verification compares against the hash fed during
                                    // literal reading; an exception counts as not verified.
                                    verified = onePass.verify(signature);
                                } catch (Throwable someError) {
                                    verified = ResultUtils.createFailure(someError);
                                }
                                if (verified instanceof Result.Failure) {
                                    verified = Boolean.FALSE;
                                }
                                some = buildResult(signature, keyRing, (Boolean) verified);
                            }
                        }

                        results.add(some);
                    }

                    someFinalResult = chooseResult(results);
                    continue;
                }
                // With no one-pass entries, the trailing list is verified directly against the
                // buffered data.
                someFinalResult = verifyPackets((SignatureList) packet, done, context);
            }
        }
    }

    /**
     * Returns every public and secret key ring found in the input, which may be armored or binary.
     * Other packet types are skipped.
     */
    public static ArrayList parseKeyRings(byte[] input) {
        try {
            input.getClass();

            // Inputs above 2097152 bytes (2 MiB) are rejected with TOO_BIG before any decoding.
            if (input.length > 2097152) {
                throw new MailException2(PgpError.TOO_BIG, null, 6);
            }
            RegexPattern headerPattern = PgpArmor.PGP_HEADER_PATTERN;

            int index = 0;
            List keyBlocks;

            // Only the first 65536 bytes, read as ASCII, are searched for an armor header, so a
            // binary input is decided cheaply.
            if (StringUtils.contains(new String(input, 0, Math.min(input.length, 65536), Charsets.ASCII_CHARSET), "-----BEGIN PGP ", false)) {
                ArrayList blocks = PgpArmor.parseArmorBlocks(new String(input, Charsets.DEFAULT_CHARSET));

                ArrayList filteredBlocks = new ArrayList();
                int size = blocks.size();
                int blockIndex = 0;
                while (blockIndex < size) {
                    Object block = blocks.get(blockIndex);
                    blockIndex++;
                    // Keeps only armor blocks whose type contains "KEY BLOCK", which drops
                    // messages and signatures pasted alongside the keys.
                    if (StringUtils.contains(((ArmorBlock) block).name, "KEY BLOCK", false)) {
                        filteredBlocks.add(block);
                    }
                }

                ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(filteredBlocks, 10));
                keyBlocks = arrayList;
                int filteredSize = filteredBlocks.size();
                while (index < filteredSize) {
                    Object block = filteredBlocks.get(index);
                    index++;
                    arrayList.add(((ArmorBlock) block).data);
                }
            } else {
                // Without armor the whole input is treated as one binary block.
                keyBlocks = CommonUtils.singletonList(input);
            }

            ArrayList rawKeys = new ArrayList();
            for (byte[] blob : (List<byte[]>) keyBlocks) {
                PacketReader reader = new PacketReader(new ByteArrayInputStream(blob));
                while (true) {
                    Object packet = null;
                    try {
                        packet = reader.readPacket();
                    } catch (IOException | RuntimeException error) {
                        // An unreadable packet ends this block.
                    }
                    // A read failure leaves packet null, which ends the current block while
                    // keeping the rings already read from it.
                    if (packet == null) {
                        break;
                    }
                    if (packet instanceof PublicKeyRing) {
                        rawKeys.add(packet);
                        continue;
                    }
                    if (packet instanceof SecretKeyRing) {
                        rawKeys.add(packet);
                    }
                }
            }

            return rawKeys;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Picks the first signing-capable key, in Comparator2 order, whose id has an unlocked private
     * key in the context. It prepares a type-0 signer whose hashed subpackets are the creation
     * time and the issuer fingerprint.
     */
    public static PgpSigner createSigner(CreateSigner context) throws KeyException, MailException2 {
        SecretKeyRing signingRing = context.secretKeyRing;
        Map passphrases = context.privateKeys;
        KeyView keyRing = asKeyRing(signingRing);
        Object emptyList = EmptyValues.LIST;

        Object candidates;
        found:
        {
            if (keyRing != null) {
                try {
                    // Candidates are keys currently usable under KeyFilterTwo 7; a failure or a
                    // missing ring yields an empty list, which ends in NO_SIGNING_KEY.
                    candidates = keyRing.findCandidates(new Date(), new KeyFilterTwo((byte) 7));
                } catch (Throwable error) {
                    candidates = ResultUtils.createFailure(error);
                    break found;
                }
            } else {
                candidates = null;
            }

            if (candidates == null) {
                candidates = emptyList;
            }
        }

        Iterable sorted = CollectionUtils.sortedWith((Iterable) (candidates instanceof Result.Failure ? emptyList : candidates), new Comparator2((byte) 23));

        ArrayList keyMaterials = new ArrayList(CollectionSizes.collectionSizeOrDefault(sorted, 10));
        for (KeyCandidate entry : (Iterable<KeyCandidate>) sorted) {
            keyMaterials.add(entry.key);
        }

        int length = keyMaterials.size();
        int index = 0;
        Object suitableKey;
        do {
            if (index >= length) {
                suitableKey = null;
                break;
            }
            suitableKey = keyMaterials.get(index);
            index++;
        } while (!passphrases.containsKey(((SignatureEntries) suitableKey).keyInfo.keyId));

        SignatureEntries signingKey = (SignatureEntries) suitableKey;
        if (signingKey == null) {
            throw new MailException2(PgpError.NO_SIGNING_KEY, null, 6);
        }

        SyncEntry holder = (SyncEntry) MapUtils.getValue(passphrases, signingKey.keyInfo.keyId);

        // Combines the key's algorithm with id 8 for the signer context, then initialises the
        // signer with the unlocked private key from the map.
        PgpSigner signer = new PgpSigner(new KeyInfoPacket(signingKey.params.algorithm, 8), signingKey);
        signer.init(0, holder);

        ArrayList subpackets = new ArrayList();
        Date now = new Date();

        for (int specIndex = subpackets.size() - 1; specIndex >= 0; specIndex--) {
            if (((SigSpec) subpackets.get(specIndex)).type == 2) {
                subpackets.remove(specIndex);
            }
        }

        // The creation time is taken once, so the signature time matches the moment the signer was
        // created rather than when data is written.
        subpackets.add(new SigCreationTime(false, now));

        for (int specIndex = subpackets.size() - 1; specIndex >= 0; specIndex--) {
            if (((SigSpec) subpackets.get(specIndex)).type == 33) {
                subpackets.remove(specIndex);
            }
        }

        // The issuer fingerprint subpacket carries the key version and a copy of the fingerprint,
        // so verifiers can find the key without a separate id.
        subpackets.add(new IssuerFingerprint(signingKey.params.version, false, ByteUtils.copyBytes(signingKey.keyInfo.fingerprint)));

        signer.hashedSubpackets = (SigSpec[]) subpackets.toArray(new SigSpec[0]);

        return signer;
    }

    /**
     * Decrypts every secret part in the ring's primary entries with one passphrase and returns
     * them keyed by key id in ring order, along with the ring and its fingerprint.
     */
    public static CreateSigner unlockKeyRing(SecretKeyRing ring, char[] passphrase) throws WrongPassphraseException, MailException2 {
        Object defaultContext = KeyContextTwo.DEFAULT;

        BcPGPKeyConverter converter = new BcPGPKeyConverter();
        KeyContextTwo decryptor = new KeyContextTwo((byte) 4, false);
        decryptor.passphrase = passphrase;
        decryptor.calculatorProvider = PgpUtil.emptyMarker;
        decryptor.keyConverter = converter;

        LinkedHashMap decrypted = new LinkedHashMap();

        Iterator iterator = Collections.unmodifiableList(ring.primaryEntries).iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            SecretKeyEntry keyEntry = (SecretKeyEntry) iterator.next();
            if (!keyEntry.isPrivateKeyEmpty()) {
                KeyContextTwo selectedContext = null;

                // Unprotected keys (s2kUsage 0) are extracted with a null decryptor, so the
                // passphrase is used only where a key is protected.
                if (keyEntry.secretPacket.s2kUsage != 0) {
                    selectedContext = decryptor;
                }

                Long keyId = keyEntry.getKeyId();

                SyncEntry holder;
                try {
                    holder = keyEntry.extractPrivateKey(selectedContext);
                } catch (KeyException keyException) {
                    // Any extraction failure, whether KeyException or IllegalArgumentException, is
                    // reported as a wrong passphrase, and the whole unlock fails even if other
                    // keys had succeeded.
                    throw new WrongPassphraseException();
                } catch (IllegalArgumentException badArg) {
                    throw new WrongPassphraseException();
                }
                if (holder != null) {
                    decrypted.put(keyId, holder);
                }
            }
        }

        // A ring with no private material at all yields NO_SECRET_KEY instead of an empty context.
        if (decrypted.isEmpty()) {
            throw new MailException2(PgpError.NO_SECRET_KEY, null, 6);
        }

        SignatureEntries primaryKey = ring.getPrimaryEntry();
        primaryKey.getClass();

        String fingerprint = formatFingerprint(primaryKey);
        CreateSigner result = new CreateSigner();

        result.fingerprint = fingerprint;
        result.secretKeyRing = ring;
        result.privateKeys = decrypted;

        return result;
    }

    /**
     * Verifies data against a signature given as a "SIGNATURE" or "MESSAGE" armor block. It
     * gathers every signature, including those inside compressed packets, checks each against the
     * data and returns the result chooseResult picks.
     */
    public static VerifyResult verifyDetached(byte[] data, byte[] sigArmored, MailCommand context) {
        try {
            context.getClass();

            ByteArrayInputStream sigStream = new ByteArrayInputStream(PgpArmor.extractBlock(sigArmored, "SIGNATURE", "MESSAGE"));

            PacketReader packetStream = new PacketReader(sigStream);

            ArrayList signatures = new ArrayList();

            while (true) {
                Object packet;
                try {
                    packet = packetStream.readPacket();
                } catch (IOException e) {
                    throw new MailException2(PgpError.BROKEN, e, 2);
                } catch (RuntimeException e) {
                    throw new MailException2(PgpError.BROKEN, e, 2);
                }

                if (packet == null) {
                    // A block that decodes to no signatures is reported as NOT_PGP.
                    if (signatures.isEmpty()) {
                        throw new MailException2(PgpError.NOT_PGP, null, 6);
                    }

                    ArrayList verificationResults = new ArrayList(CollectionSizes.collectionSizeOrDefault(signatures, 10));

                    int size = signatures.size();
                    int index = 0;
                    while (index < size) {
                        PgpSignature signature = (PgpSignature) signatures.get(index);
                        index++;
                        verificationResults.add(verifySignature(signature, data, context));
                    }

                    return chooseResult(verificationResults);
                }
                // Signatures from every list are collected; packets of any other type are ignored.
                if (packet instanceof SignatureList) {
                    CollectionAppender.addAll(CollectionUtils.toList((Iterable) packet), signatures);
                    continue;
                }
                if (packet instanceof CompressedPacket) {
                    InputStream inflatedStream = ((CompressedPacket) packet).getDataStream();
                    inflatedStream.getClass();

                    packetStream = new PacketReader(inflatedStream);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * toKeyRing for a ring the key store holds, as the public ring the store hands out.
     */
    public static PgpKeys toKeyRing(ParsedValue key) {
        PublicKeyRing ring = toKeyRing((PgpKeyRing) key);
        return ring instanceof PgpKeys ? (PgpKeys) ring : new PgpKeys(ring.keys);
    }

    /**
     * The public key ring of a public or secret ring (see toKeyRing).
     */
    public static PublicKeyRing publicRing(PgpKeyRing ring) {
        return toKeyRing(ring);
    }

    /**
     * The key of the ring to encrypt to: the newest key currently usable for encryption, or null.
     */
    public static SignatureEntries encryptionKey(PgpKeyRing ring) {
        return getSigningKey(ring);
    }

    /**
     * Unlocks every secret key of the ring with the passphrase (see unlockKeyRing).
     */
    public static CreateSigner unlock(SecretKeyRing ring, char[] passphrase) throws WrongPassphraseException, MailException2 {
        return unlockKeyRing(ring, passphrase);
    }

    /**
     * True when a secret key of the ring is protected by a passphrase.
     */
    public static boolean isPassphraseProtected(SecretKeyRing ring) {
        return hasEncryptionKey(ring);
    }

    /**
     * The encrypted-data list of an encrypted message, armored or binary (see parseSingleMessage).
     */
    public static EncryptedDataList readMessage(byte[] message) throws MailException2 {
        return parseSingleMessage(message);
    }

    /**
     * Reads a decrypted message's content, verifying its signatures with the key rings the
     * context finds (see readMessage).
     */
    public static EncryptedPayload2 readPayload(InputStream stream, MailCommand context) throws IOException, KeyException, MailException2 {
        return readMessage(stream, context);
    }

    /**
     * One line for a key read from a key file: its first user id (or "?") and its key id.
     */
    public static String describe(ParsedKey key) {
        KeyInfo info = new KeyInfo(getKeyInfo(key));
        String name = info.getName();
        return (name == null || name.isEmpty() ? "?" : name) + " (" + groupFingerprint(info.id) + ")";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...); the method never
        // returns normally.
        throw (T) thrown;
    }
}
