/*
 * Bundles unrelated operations behind one class: session-key decryption with ECDH, X25519 and
 * X448, key unwrapping and padding checks, AEAD packet setup through HKDF, a 128-word mixing
 * permutation, arc-motion segment tables, path drawing, index remapping, a compare-and-set value
 * update, parcel writing and lock-guarded listener dispatch. Every method reads the single
 * delegate field and casts it to the type that method expects, so each instance serves only the
 * methods that match what its constructor or caller stored there. For decryption, data flows from
 * decryptSessionData, decryptX25519 or decryptX448 into a key agreement, then a key derivation,
 * then aesKeyUnwrap. For ECDH, attachKeyPair must store the private key before deriveSecret or
 * getSecretLength read it back through two delegate levels.
 */
package unnamed;

import android.os.Handler;
import android.os.Parcel;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ElGamalKeyParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

public class EcdhSessionHelper implements AuthDataSync, PositionResolver, ValueMapper, IndexTranslator, SqlOpenHelperFactory {
    /**
     * Chosen at construction. The constructor switches on it to pick the delegate, and toString
     * switches on it as well.
     */
    public final byte kind;
    /**
     * Holds a different type per use: a sorted set, a counter, a segment table, a DataHub, another
     * helper, a Parcel, or a state object. A method whose cast does not match the stored type
     * throws ClassCastException.
     */
    public Object delegate;
    public static final Lock2 sharedInstance = new Lock2();

    /**
     * Kind 22 gets a sorted set ordered by the shared comparator, as used by addNode and
     * removeNode. Kind 28 keeps a null delegate. Every other kind starts with a counter at 0.
     */
    public EcdhSessionHelper(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 22:
                this.delegate = new ComparatorTreeSet(SecpConstantsP.COMPARATOR);
                break;
            case 28:
                this.delegate = null;
                break;
            default:
                this.delegate = new AtomicInteger(0);
        }
    }

    /**
     * Leaves delegate null so the caller can fill it in. decryptSessionData builds a two-level
     * helper chain this way.
     */
    public EcdhSessionHelper(byte kind, boolean noInit) {
        this.kind = kind;
    }

    /**
     * Builds one row of motion segments per time interval. Interval i runs from endLabels[i] to
     * endLabels[i + 1] and moves every coordinate pair in centers[i] to the matching pair in
     * centers[i + 1]. startLabels[i] chooses that interval's mode, so startLabels needs at least
     * endLabels.length - 1 entries, and centers needs one more row than there are intervals.
     */
    public EcdhSessionHelper(int[] startLabels, float[] endLabels, float[][] centers) {
        this.kind = 3;
        ArcSegment[][] segments = new ArcSegment[endLabels.length - 1][];
        int extendModeY = 1;
        int extendModeX = 1;

        for (int i = 0; i < segments.length; ++i) {
            // extendModeY is the mode of this segment, extendModeX remembers the last arc direction
            switch (startLabels[i]) {
                case 1:
                    extendModeX = 1;
                    extendModeY = extendModeX;
                    break;
                case 2:
                    extendModeX = 2;
                    extendModeY = extendModeX;
                    break;
                case 3:
                    extendModeX = extendModeX == 1 ? 2 : 1;
                    extendModeY = extendModeX;
                    break;
                case 4:
                    extendModeY = 4;
                    break;
                case 5:
                    extendModeY = 5;
                    break;
                case 0:
                    extendModeY = 3;
            }

            float[] ctrlPoints1 = centers[i];
            float[] ctrlPoints2 = centers[i + 1];
            float x1 = endLabels[i];
            float x2 = endLabels[i + 1];
            // Rounds the pair count up: a row of 4 floats gives 2 segments, and 5 floats gives 3.
            // An odd trailing float then needs an index past the row.
            int segmentCount = ctrlPoints1.length / 2 + ctrlPoints1.length % 2;
            ArcSegment[] segs = new ArcSegment[segmentCount];

            for (int j = 0; j < segmentCount; ++j) {
                float y1 = ctrlPoints1[j * 2];
                float x3 = ctrlPoints1[j * 2 + 1];
                float y2 = ctrlPoints2[j * 2];
                float x4 = ctrlPoints2[j * 2 + 1];
                ArcSegment segment = new ArcSegment();
                segment.startTime = x1;
                segment.endTime = x2;
                segment.startX = y1;
                segment.startY = x3;
                segment.endX = y2;
                segment.endY = x4;
                float deltaY = y2 - y1;
                float deltaX = x4 - x3;
                boolean toFlip;
                // A segment's sign flips in mode 1, in mode 4 when its second coordinate rises,
                // and in mode 5 when its second coordinate falls. Modes 2 and 3 never flip. This
                // keeps the arc bulging to the side the mode selects.
                if (extendModeY != 1 && ((extendModeY != 4 || !(deltaX > 0.0F)) && (extendModeY != 5 || !(deltaX < 0.0F)))) {
                    toFlip = false;
                } else {
                    toFlip = true;
                }

                segment.flipSign = toFlip ? -1.0F : 1.0F;
                // Segment time is later mapped onto 0..1 by multiplying by this factor. For
                // example, times 2 to 4 give a factor of 0.5.
                segment.inverseDuration = 1.0F / (x2 - x1);
                segment.lookupTable = new float[101];
                boolean railLine = extendModeY == 3;
                // Falls back to a straight line in rail mode 3, or when either coordinate moves by
                // less than 0.001. An ellipse with a near-zero radius has no usable shape.
                if (!railLine && !(Math.abs(deltaY) < 0.001F) && !(Math.abs(deltaX) < 0.001F)) {
                    segment.ellipseWidth = deltaY * segment.flipSign;
                    segment.ellipseHeight = deltaX * -segment.flipSign;
                    // The ellipse centre sits on the corner of the bounding box that is opposite
                    // the chosen bulge: end x with start y when flipped, start x with end y
                    // otherwise.
                    segment.centerX = toFlip ? y2 : y1;
                    segment.centerY = toFlip ? x3 : x4;
                    float rotY = x3 - x4;
                    // Works in a static array shared by every instance, not a per-segment buffer.
                    // The loops below overwrite indices 1 to 90 for each segment, and index 0 is
                    // not written here.
                    float[] dists = SecpConstantsP.arcLengths;
                    float lastY = rotY;
                    float totalDistance = 0.0F;
                    float lastX = 0.0F;

                    int l;
                    // arc length of the quarter ellipse, sampled in one-degree steps
                    for (l = 1; l <= 90; ++l) {
                        // Converts step l into l degrees in radians, so the loop walks a quarter
                        // turn in 90 equal angle steps.
                        double angle = (float) (l * 90.0 / 90.0 * 0.017453292519943295);
                        float sin = (float) Math.sin(angle);
                        float cos = (float) Math.cos(angle);
                        float x = deltaY * sin;
                        float y = cos * rotY;
                        // Adds the chord between consecutive sample points. The sum approximates
                        // the arc length of the quarter ellipse with radii deltaY and rotY.
                        totalDistance += (float) Math.hypot(x - lastX, y - lastY);
                        dists[l] = totalDistance;
                        lastX = x;
                        lastY = y;
                    }

                    segment.arcLength = totalDistance;

                    for (l = 1; l <= 90; ++l) {
                        // Scales the cumulative distances so index 90 becomes 1. Each entry is
                        // then the fraction of arc length covered after that many degrees.
                        dists[l] /= totalDistance;
                    }

                    // Inverts the table. Each of 101 evenly spaced arc-length fractions maps to a
                    // fraction of the quarter turn, so the segment can be sampled at constant
                    // speed along the curve.
                    for (l = 0; l <= 100; ++l) {
                        float xValue = (float) l / 100.0F;
                        int s = Arrays.binarySearch(dists, 0, 91, xValue);
                        if (s >= 0) {
                            segment.lookupTable[l] = ((float) s / 90.0F);
                        } else if (s == -1) {
                            segment.lookupTable[l] = 0.0F;
                        } else {
                            // For a miss, binarySearch returns minus the insertion point minus
                            // one, so index is the insertion point plus one. For example, if
                            // dists[44] is 0.49 and dists[45] is 0.51, a search for 0.50 returns
                            // -46. The interpolation then gives (0.5 + 44) / 90, about 0.494 of
                            // the quarter turn.
                            int index = -s;
                            float lower = dists[index - 2];
                            float upper = dists[index - 1];
                            float parts = xValue - lower;
                            float partsMax = upper - lower;
                            float frac = parts / partsMax;
                            segment.lookupTable[l] = (frac + (float) (index - 2)) / 90.0F;
                        }
                    }

                    segment.velocity = segment.arcLength * segment.inverseDuration;
                    segment.linear = false;
                } else {
                    // In linear mode, centerX and centerY hold the velocity per unit time on each
                    // coordinate. The ellipse radii are NaN so that nothing reads them as an arc.
                    segment.arcLength = (float) Math.hypot(deltaX, deltaY);
                    segment.velocity = segment.arcLength * segment.inverseDuration;
                    segment.centerX = deltaY * segment.inverseDuration;
                    segment.centerY = deltaX * segment.inverseDuration;
                    segment.ellipseWidth = Float.NaN;
                    segment.ellipseHeight = Float.NaN;
                    segment.linear = true;
                }

                // Orders the field writes before the segment is published into the array, so a
                // reader of segs never sees a half-built segment.
                VarHandle.storeStoreFence();
                segs[j] = segment;
            }

            segments[i] = segs;
        }

        this.delegate = segments;
    }

    /**
     * The three getClass calls fail with NullPointerException on a null argument before anything
     * is stored. The resulting DataHub backs getViewModel.
     */
    public EcdhSessionHelper(InstanceStore store, InstanceFactory factory, ExtrasSource extras) {
        this.kind = 0;
        store.getClass();
        factory.getClass();
        extras.getClass();
        DataHub hub = new DataHub();
        hub.source = store;
        hub.buffer = factory;
        hub.store = extras;
        hub.first = new SyncLock((byte) 27);
        VarHandle.storeStoreFence();
        this.delegate = hub;
    }

    /**
     * Reverses a 64-bit-block key wrap. The data is split into an integrity block and n semiblocks
     * of 8 bytes, the engine runs backwards over 6 rounds, and the integrity block must finally
     * equal the default IV. The result is the semiblocks after the first block, or null if the
     * state was set up for wrapping.
     */
    public static byte[] aesKeyUnwrap(int symmetricAlgorithm, CopiedBytes keyParameter, byte[] data) throws CryptoException, KeyException {
        IvCipherState wrapState = CryptoMailSupport.createWrapCipher(symmetricAlgorithm);
        wrapState.init(false, keyParameter);
        int paddedKeyDataLen = data.length;
        KeyWrapEngine engine = (KeyWrapEngine) wrapState.baseEngine;
        byte[] defaultIV = (byte[]) wrapState.buffer;
        if (!wrapState.forEncryption) {
            // At least two 8-byte blocks are needed: the integrity block and one key block.
            if (paddedKeyDataLen < 16) {
                throw new CryptoException("unwrap data too short");
            } else {
                int numSemiBlocks = paddedKeyDataLen / 8;
                // Shifting left by 3 multiplies by 8, so any length that leaves a remainder fails.
                // For example, 20 bytes gives 2 << 3 = 16, which does not equal 20.
                if (numSemiBlocks << 3 != paddedKeyDataLen) {
                    throw new CryptoException("unwrap data must be a multiple of 8 bytes");
                } else {
                    engine.init(false, (CopiedBytes) wrapState.params);
                    byte[] abytes = new byte[paddedKeyDataLen - defaultIV.length];
                    byte[] keyBlock = new byte[defaultIV.length];
                    byte[] buf = new byte[defaultIV.length + 8];
                    int i;
                    // With exactly one key block, a single engine call over the whole 16 bytes
                    // replaces the six rounds.
                    if (numSemiBlocks - 1 == 1) {
                        engine.processBytes(data, 0, 0, buf);
                        System.arraycopy(buf, 0, keyBlock, 0, defaultIV.length);
                        System.arraycopy(buf, defaultIV.length, abytes, 0, 8);
                    } else {
                        System.arraycopy(data, 0, keyBlock, 0, defaultIV.length);
                        System.arraycopy(data, defaultIV.length, abytes, 0, paddedKeyDataLen - defaultIV.length);

                        // Walks the steps in reverse. For 24 bytes, n is 2 and t = 2 * i + j, so
                        // the counters run 12, 11, 10 down to 1. Each step XORs t into the
                        // integrity block, runs the engine, and splits the output back into the
                        // integrity block and block j.
                        for (i = 5; i >= 0; --i) {
                            for (int j = numSemiBlocks - 1; j >= 1; --j) {
                                System.arraycopy(keyBlock, 0, buf, 0, defaultIV.length);
                                int index = j - 1 << 3;
                                System.arraycopy(abytes, index, buf, defaultIV.length, 8);
                                int t = (numSemiBlocks - 1) * i + j;

                                // the step counter is XORed big-endian into the end of the integrity block
                                for (int k = 1; t != 0; ++k) {
                                    buf[defaultIV.length - k] = ((byte) (buf[defaultIV.length - k] ^ (byte) t));
                                    t >>>= 8;
                                }

                                engine.processBytes(buf, 0, 0, buf);
                                System.arraycopy(buf, 0, keyBlock, 0, 8);
                                System.arraycopy(buf, 8, abytes, index, 8);
                            }
                        }
                    }

                    // The integrity block is compared in constant time. For the single-block path,
                    // a mismatch retries with the six-round loop before the method gives up.
                    if (numSemiBlocks - 1 != 1) {
                        if (!ByteUtils.constantTimeEquals(keyBlock, defaultIV)) {
                            throw new CryptoException("checksum failed");
                        }
                    } else if (!ByteUtils.constantTimeEquals(keyBlock, defaultIV)) {
                        System.arraycopy(data, 0, keyBlock, 0, defaultIV.length);
                        System.arraycopy(data, defaultIV.length, abytes, 0, paddedKeyDataLen - defaultIV.length);

                        for (i = 5; i >= 0; --i) {
                            System.arraycopy(keyBlock, 0, buf, 0, defaultIV.length);
                            System.arraycopy(abytes, 0, buf, defaultIV.length, 8);
                            int t = (numSemiBlocks - 1) * i + 1;

                            for (int k = 1; t != 0; ++k) {
                                buf[defaultIV.length - k] = ((byte) (buf[defaultIV.length - k] ^ (byte) t));
                                t >>>= 8;
                            }

                            engine.processBytes(buf, 0, 0, buf);
                            System.arraycopy(buf, 0, keyBlock, 0, 8);
                            System.arraycopy(buf, 8, abytes, 0, 8);
                        }

                        if (!ByteUtils.constantTimeEquals(keyBlock, defaultIV)) {
                            throw new CryptoException("checksum failed");
                        }
                    }

                    // On success this holds the unwrapped key still carrying its padding.
                    // decryptSessionData strips that padding afterwards.
                    return abytes;
                }
            }
        } else {
            Logger3.log("not set for unwrapping");
            return null;
        }
    }

    /**
     * Reports the message when pos exceeds the array length. A pos equal to the length is
     * accepted, because pos counts bytes needed, not a last index.
     */
    public static void checkLength(byte[] sesKey, int pos) throws KeyException {
        if (pos > sesKey.length) {
            Preconditions.checkArgument("encoded length out of range");
        }

    }

    /**
     * Removal uses the set's comparator, so a node whose ordering key changed since it was added
     * may not be found.
     */
    public final boolean removeNode(ComposeAnchor node) {
        if (!node.isAttached()) {
            DebugAssert.fail("DepthSortedSet.remove called on an unattached node");
        }

        return ((ComparatorTreeSet) this.delegate).remove(node);
    }

    /**
     * Builds a decrypting chunk accumulator. The buffer is sized to the cipher's output size only
     * after init, because that size depends on the key. Position restarts at 0.
     */
    public static ChunkState createCipher(int activeCount, AsymmetricKeyParameter key2) throws KeyException {
        CipherWrapper cipher = CryptoMailSupport.createAsymmetricCipher(activeCount);
        ChunkState result = new ChunkState();
        result.cipher = cipher;
        VarHandle.storeStoreFence();
        if ((byte[]) result.buffer != null) {
            for (int i = 0; i < ((byte[]) result.buffer).length; ++i) {
                ((byte[]) result.buffer)[i] = 0;
            }
        }

        result.position = 0;
        cipher.init(false, key2);
        result.buffer = new byte[cipher.getOutputSize()];
        result.position = 0;
        return result;
    }

    /**
     * Feeds the two length-prefixed values in mef through the cipher in order, then finishes.
     * Afterwards it zeroes the accumulation buffer so that decrypted bytes do not stay in it.
     */
    public static byte[] decryptSessionKey(int algorithm, AsymmetricKeyParameter key2, byte[][] mef) throws KeyException {
        ChunkState c = createCipher(algorithm, key2);
        // Each chunk is padded to the byte length of the key's prime. For example, a 2048-bit
        // prime gives 256 bytes.
        int size = (((ElGamalKeyParameters) key2).getParameters().getP().bitLength() + 7) / 8;
        byte[] plain = new byte[size];
        unwrapChunk(c, size, plain, mef[0]);
        byte[] mlen = mef[1];
        // Clears the shared plain buffer between chunks. Otherwise a shorter second value, copied
        // right-aligned, would keep leading bytes left over from the first.
        Arrays.fill(plain, (byte) 0);
        unwrapChunk(c, size, plain, mlen);
        byte[] decrypted = ((CipherWrapper) c.cipher).finish((byte[]) c.buffer, c.position);
        if ((byte[]) c.buffer != null) {
            for (int i = 0; i < ((byte[]) c.buffer).length; ++i) {
                ((byte[]) c.buffer)[i] = 0;
            }
        }

        c.position = 0;
        return decrypted;
    }

    /**
     * Parses the encrypted data in this layout: a 2-byte big-endian bit length, the ephemeral
     * point, 1 length byte, then the wrapped key. It agrees a shared secret with the ephemeral
     * key, derives a key-encryption key from it and the recipient fingerprint, unwraps the key,
     * and strips its padding.
     */
    public final byte[] decryptSessionData(byte[][] mpiData, AsymmetricKeyParameter key2) throws IOException, CryptoException, KeyException {
        byte[][] mpiM = new byte[2][];
        byte[] encoded = mpiData[0];
        checkLength(encoded, 2);
        // Bits become bytes by rounding up. For example, 263 bits gives (263 + 7) / 8 = 33 bytes.
        int mlenS = ((encoded[0] & 255) << 8) + (encoded[1] & 255);
        int mlenM = (mlenS + 7) / 8;
        checkLength(encoded, 3 + mlenM);
        mpiM[0] = new byte[mlenM];
        System.arraycopy(encoded, 2, mpiM[0], 0, mlenM);
        // The byte after the point gives the wrapped-key length. That is why the check above
        // requires 3 + mlenM bytes before this read.
        int mlenE = encoded[mlenM + 2] & 255;
        checkLength(encoded, 3 + mlenM + mlenE);
        mpiM[1] = new byte[mlenE];
        System.arraycopy(encoded, 3 + mlenM, mpiM[1], 0, mlenE);
        byte[] ecContent = mpiM[0];
        byte[] wrappedKey = mpiM[1];
        PublicKeyData keyData = ((SyncEntry) this.delegate).keyData;
        EcdhKeyData ecdhKey = (EcdhKeyData) keyData.key;
        byte[] sessionKeyData;
        String algorithmDesc;
        if (ecdhKey.curveId.equals(Curves25519.ID)) {
            // Here the point must be 33 bytes, with 64 as its first byte. Only the 32 bytes after
            // that first byte are used as the key.
            if (ecContent.length != 33 || 64 != ecContent[0]) {
                algorithmDesc = "Invalid Curve25519 public key";
                Preconditions.checkState(algorithmDesc);
                return null;
            }

            byte[] ephemeral = ByteUtils.copyRange(ecContent, 1, ecContent.length);
            Curve25519Key ephemeralValue = new Curve25519Key(ephemeral);
            sessionKeyData = ByteUtils.agree(new Protocol((byte) 10), key2, ephemeralValue);
        } else if (ecdhKey.curveId.equals(Curves448.ID)) {
            if (ecContent.length != 57 || 64 != ecContent[0]) {
                algorithmDesc = "Invalid Curve448 public key";
                Preconditions.checkState(algorithmDesc);
                return null;
            }

            byte[] ephemeral = ByteUtils.copyRange(ecContent, 1, ecContent.length);
            sessionKeyData = ByteUtils.agree(new Protocol((byte) 11), key2, new Curve448Key(ephemeral));
        } else {
            // For other curves, the point is decoded with the recipient's domain parameters.
            // Agreement then goes through a fresh helper pair whose inner helper attachKeyPair
            // fills with the private key.
            ECDomainParameters ecParameters = ((ECPrivateKeyParameters) key2).getParameters();
            ECPoint ephemeralPoint = ecParameters.getCurve().decodePoint(ecContent);
            BlindedPointWrapper ephemeral = new BlindedPointWrapper(ephemeralPoint, ecParameters);
            EcdhSessionHelper kdfParameters = new EcdhSessionHelper((byte) 26, false);
            EcdhSessionHelper agreementAlgorithm = new EcdhSessionHelper((byte) 9, false);
            agreementAlgorithm.delegate = kdfParameters;
            VarHandle.storeStoreFence();
            sessionKeyData = ByteUtils.agree(agreementAlgorithm, key2, ephemeral);
        }

        // The hash and wrap algorithms come from the recipient key, so the derived key's size
        // matches what aesKeyUnwrap expects for wrapAlgorithm.
        byte hashAlgorithm = ecdhKey.hashAlgorithm;
        byte wrapAlgorithm = ecdhKey.symmetricAlgorithm;
        byte[] fingerprint = FingerprintUtils.fingerprint(keyData);
        Digest messageDigest = CryptoMailSupport.createDigest(hashAlgorithm);
        MultiSinkOutputStream outStream = new MultiSinkOutputStream((byte) 0);
        outStream.sink = messageDigest;
        Stream kdf3 = new Stream((byte) 1);
        kdf3.algorithm = hashAlgorithm;
        kdf3.sink = outStream;
        VarHandle.storeStoreFence();
        byte[] kek = (new Hkdf(kdf3, wrapAlgorithm)).expand(sessionKeyData, fingerprint);
        byte[] pgpKey = aesKeyUnwrap(wrapAlgorithm, new CopiedBytes(kek, kek.length), wrappedKey);
        int padLen = pgpKey.length;
        // The last byte gives the pad length, and every pad byte must equal it. For example, 40
        // bytes ending in 5 must have 5 in bytes 35 to 39, and the first 35 bytes are returned.
        if (padLen >= 8) {
            byte last = pgpKey[padLen - 1];
            int toReturn = padLen - (last & 255);
            int t = toReturn - 1;
            int b = 0;

            // padding is checked without branching on secret bytes
            for (int i = 0; i < padLen; ++i) {
                // (t - i) >> 31 is all ones exactly when i is at or past toReturn. So only bytes
                // inside the padding can set bits in b, and no branch depends on the key bytes.
                b |= (pgpKey[i] ^ last) & t - i >> 31;
            }

            // Accepts only when no pad byte differed, the length is a multiple of 8, the length is
            // at most 40, and the pad length does not exceed the buffer. A sign bit from either
            // shifted term rejects the input.
            if ((b | padLen & 7 | 40 - padLen >> 31 | toReturn >> 31) == 0) {
                byte[] result = new byte[toReturn];
                System.arraycopy(pgpKey, 0, result, 0, toReturn);
                return result;
            }
        }

        Preconditions.checkArgument("bad padding found in session data");
        return null;
    }

    /**
     * Splits a 32-byte ephemeral key from the wrapped key and agrees a shared secret. It derives
     * the key-encryption key from the ephemeral key, the recipient's encoded key and the secret,
     * in that order, then unwraps. An ok value of 6 selects the layout without the extra leading
     * byte.
     */
    public final byte[] decryptX25519(int ok, AsymmetricKeyParameter key2, byte[][] mef) throws CryptoException, KeyException {
        byte[][] mpiR = splitEncoded(32, ok != 6, mef[0]);
        byte[] ephemeral = mpiR[0];
        byte[] wrappedKey = mpiR[1];
        Curve25519Key ephemeralValue = new Curve25519Key(ephemeral);
        byte[] sharedSecret = ByteUtils.agree(new Protocol((byte) 10), key2, ephemeralValue);
        // The order of the concatenation is part of the derivation input. Changing it yields a
        // different key-encryption key, and the integrity check then fails.
        byte[] kek = ByteUtils.concat(ephemeral, ((SyncEntry) this.delegate).keyData.key.getEncoded(), sharedSecret);
        kek = Hkdf.derive(8, 7, "OpenPGP X25519", kek);
        return aesKeyUnwrap(7, new CopiedBytes(kek, kek.length), wrappedKey);
    }

    /**
     * Same flow as decryptX25519, with a 56-byte ephemeral key, the X448 agreement and the X448
     * derivation label.
     */
    public final byte[] decryptX448(int ok, AsymmetricKeyParameter key2, byte[][] mef) throws CryptoException, KeyException {
        byte[][] mpiR = splitEncoded(56, ok != 6, mef[0]);
        byte[] ephemeral = mpiR[0];
        byte[] wrappedKey = mpiR[1];
        Curve448Key ephemeralValue = new Curve448Key(ephemeral);
        byte[] sharedSecret = ByteUtils.agree(new Protocol((byte) 11), key2, ephemeralValue);
        byte[] kek = ByteUtils.concat(ephemeral, ((SyncEntry) this.delegate).keyData.key.getEncoded(), sharedSecret);
        kek = Hkdf.derive(10, 9, "OpenPGP X448", kek);
        return aesKeyUnwrap(7, new CopiedBytes(kek, kek.length), wrappedKey);
    }

    /**
     * Computes the x coordinate of d times the peer point. It rejects a point with different
     * domain parameters, a point from another curve, or an infinity point either before or after
     * multiplication.
     */
    public static ECFieldElement ecdhAgree(ECPrivateKeyParameters key, BlindedPointWrapper pubKey) {
        ECDomainParameters parameters = key.getParameters();
        ECDomainParameters pubKeyParams = pubKey.getParameters();
        if (!parameters.equals(pubKeyParams)) {
            Logger3.log("ECDH public key has wrong domain parameters");
            return null;
        } else {
            ECCurve curve = parameters.getCurve();
            ECPoint pubKeyPoint = pubKey.blinded;
            // Re-decoding the encoded point places it on this curve's own representation before
            // any arithmetic is done on it.
            if (curve.equals(pubKeyPoint.getCurve())) {
                ECPoint sharedPoint = curve.decodePoint(pubKeyPoint.getEncoded(false));
                if (sharedPoint.isInfinity()) {
                    Logger3.log("Infinity is not a valid public key for ECDH");
                    return null;
                } else {
                    BigInteger d = key.getD();
                    BigInteger k = parameters.getH();
                    // With a cofactor h, the point is multiplied by h and the scalar by h⁻¹ mod n.
                    // The product still equals d times the point, while any small-subgroup part of
                    // the point is cleared.
                    if (!k.equals(SecpConstants.ONE)) {
                        BigInteger i;
                        // the inverse of the cofactor is computed once and cached
                        synchronized (parameters) {
                            i = parameters.getHInv();
                            if (i == null) {
                                i = ModUtils.modInverse(parameters.getN(), parameters.getH());
                                // getHInv keeps the inverse on the parameters itself
                            }
                        }

                        d = i.multiply(d).mod(parameters.getN());
                        sharedPoint = PointUtils.multiplyPoint(sharedPoint, k);
                    }

                    BigInteger n = parameters.getN();
                    ConstantTimeMultiplier multiplier = new ConstantTimeMultiplier();
                    multiplier.order = n;
                    VarHandle.storeStoreFence();
                    sharedPoint = multiplier.multiply(sharedPoint, d);
                    // Normalising gives affine coordinates, which are needed before the infinity
                    // test and before the x coordinate is read.
                    sharedPoint = sharedPoint.normalize();
                    if (sharedPoint.isInfinity()) {
                        Logger3.log("Infinity is not a valid agreement value for ECDH");
                        return null;
                    } else {
                        if (!sharedPoint.isNormalized()) throw new IllegalStateException("point not in normal form");
                        return sharedPoint.getAffineXCoord();
                    }
                }
            } else {
                Preconditions.checkState("Point must be on the same curve");
                return null;
            }
        }
    }

    /**
     * drawWidth packs two floats: the high 32 bits are the first and the low 32 bits the second.
     * The rotation is placed between a lineTo to that offset and a lineTo to its negation.
     */
    public final void getPosition(float rotate, long drawWidth) {
        CanvasProvider p = ((DrawHost) this.delegate).getPath();
        p.lineTo(Float.intBitsToFloat((int) (drawWidth >> 32)), Float.intBitsToFloat((int) (4294967295L & drawWidth)));
        p.rotate(rotate);
        p.lineTo(-Float.intBitsToFloat((int) (drawWidth >> 32)), -Float.intBitsToFloat((int) (4294967295L & drawWidth)));
    }

    /**
     * Uses the same packed-offset bracketing as getPosition, with the curve call between the two
     * lineTo calls.
     */
    public final void addCurveTo(float horizontalEllipseRadius, float verticalEllipseRadius, long drawSize) {
        CanvasProvider p = ((DrawHost) this.delegate).getPath();
        p.lineTo(Float.intBitsToFloat((int) (drawSize >> 32)), Float.intBitsToFloat((int) (4294967295L & drawSize)));
        p.curveTo(horizontalEllipseRadius, verticalEllipseRadius);
        p.lineTo(-Float.intBitsToFloat((int) (drawSize >> 32)), -Float.intBitsToFloat((int) (4294967295L & drawSize)));
    }

    public final void lineTo(float toX, float toY) {
        CanvasProvider path = ((DrawHost) this.delegate).getPath();
        path.lineTo(toX, toY);
    }

    /**
     * Reads mlenM fixed bytes, one length byte L, and then L bytes. When i is true, the first of
     * those L bytes is skipped and L must be at least 1. For example, mlenM 32 and L 41 with i
     * true return bytes 34 to 73, which is 40 bytes.
     */
    public static byte[][] splitEncoded(int mlenM, boolean i, byte[] mef) throws KeyException {
        byte[] mpiM = new byte[mlenM];
        System.arraycopy(mef, 0, mpiM, 0, Math.min(mef.length, mpiM.length));
        // pos counts the bytes needed so far: the fixed part plus its length byte.
        int pos = mlenM + 1;
        checkLength(mef, pos);
        int mlenEnc = mef[mpiM.length] & 255;
        checkLength(mef, pos + mlenEnc);
        if (i && mlenEnc < 1) {
            Preconditions.checkArgument("encoded length out of range");
            return null;
        } else {
            byte[][] mef2 = new byte[2][];
            mef2[0] = mpiM;
            pos += i ? 1 : 0;
            mef2[1] = ByteUtils.copyRange(mef, pos, pos + mlenEnc - (i ? 1 : 0));
            return mef2;
        }
    }

    /**
     * Retries compare-and-set until it succeeds. An empty or failed value is replaced by next. An
     * indexed entry is replaced only if next has a higher version. An error value is kept. A final
     * value logs a message and returns null.
     */
    public final Outcome updateValue(Outcome next) {
        next.getClass();
        MutableStateFlow state = (MutableStateFlow) this.delegate;

        Object current;
        Outcome candidate;
        do {
            current = state.getValue();
            candidate = (Outcome) current;
            if (!(candidate instanceof Failure) && !Coroutines.identical(candidate, Marker.EMPTY)) {
                if (!(candidate instanceof IndexedEntry)) {
                    if (!(candidate instanceof ErrorOutcome)) {
                        if (candidate instanceof FinalOutcome) {
                            Logger3.log("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                            return null;
                        }
                        Logger3.unreachable();
                        return null;
                    }
                    // the current value is kept
                    continue;
                }
                // For example, a stored version 3 and a next version 3 keep the stored entry, so
                // only strictly newer versions win.
                if (next.version <= ((IndexedEntry) candidate).version) {
                    continue;
                }
            }
            // In a do-while, continue jumps to the condition. Kept values therefore
            // compare-and-set current with itself, which succeeds unless another thread changed
            // the state meanwhile.
            candidate = next;
        } while (!state.compareAndSet(current, candidate));

        return candidate;
    }

    /**
     * Skips the 2-byte length prefix of data. If the value is longer than pad, one more leading
     * byte is also dropped and the next pad bytes are fed. For example, pad 256 with 259 bytes
     * feeds data[3..258].
     */
    public static void unwrapChunk(ChunkState c, int pad, byte[] plain, byte[] data) {
        int pos = data.length - 2;
        if (pos > pad) {
            c.update(data, 3, data.length - 3);
        } else {
            // A shorter value is copied right-aligned into plain, so the cipher always receives
            // exactly pad bytes with zeros on the left.
            System.arraycopy(data, 2, plain, plain.length - (data.length - 2), data.length - 2);
            c.update(plain, 0, plain.length);
        }
    }

    /**
     * Writes a length-delimited field: the tag with type 2, then the serialized size, then the
     * message body. A reader can skip the field using that length.
     */
    public final void writeField(int fieldNumber, Object value, MessageSchema writer) {
        Message1 messageLite = (Message1) value;
        FieldOutput output = (FieldOutput) this.delegate;
        output.writeTag(fieldNumber, 2);
        int size = messageLite.getSerializedSize(writer);
        output.writeLength(size);
        writer.writeTo(messageLite, this);
    }

    /**
     * Adds the packed offset to the anchor's left and top edges, then aligns each axis within the
     * window. Only the horizontal axis depends on layout direction. The result packs x into the
     * high 32 bits and y into the low 32 bits.
     */
    @Override
    public final long resolveOffset(LayoutSize anchorBounds, long windowSize, LayoutDirection layoutDirection, long contentSize) {
        long offset = ((Measured) ((Factory) this.delegate).invoke()).packedOffset;
        int x = Flows.alignedPosition(anchorBounds.left + (int) (offset >> 32), (int) (contentSize >> 32), (int) (windowSize >> 32), layoutDirection == LayoutDirection.Ltr);
        int y = Flows.alignedPosition(anchorBounds.top + (int) (offset & 4294967295L), (int) (contentSize & 4294967295L), (int) (windowSize & 4294967295L), true);
        return (long) x << 32 | (long) y & 4294967295L;
    }

    /**
     * A suspension marker is returned unchanged, so a suspended animation resumes through the
     * coroutine machinery rather than being cast.
     */
    @Override
    public final Object animateValue(AnimationSpec spec, Float v, Float v1, Interpolator2 interpolator, FrameClock frameClock) {
        Object value = SuspendAnimationKt.animate(v.floatValue(), v1.floatValue(), 0.0F, spec, interpolator, frameClock);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED)
            return value;

        return value;
    }

    /**
     * Stores the private key in the inner helper, where deriveSecret and getSecretLength look for
     * it. This must run before either of them.
     */
    @Override
    public final void attachKeyPair(AsymmetricKeyParameter key) {
        EcdhSessionHelper agreement = (EcdhSessionHelper) this.delegate;
        ECPrivateKeyParameters holder = (ECPrivateKeyParameters) key;
        agreement.delegate = holder;
        Preconditions2.checkNotNull(holder.getParameters().getCurve());
        RandomSources.init();
    }

    @Override
    public final float getScale(float x) {
        return 0F;
    }

    /**
     * Writes the agreed x coordinate into out as exactly field-size bytes, starting at offset 0.
     */
    @Override
    public final void deriveSecret(AsymmetricKeyParameter publicKey, byte[] out) {
        ECPrivateKeyParameters privateKey = (ECPrivateKeyParameters) ((EcdhSessionHelper) delegate).delegate;
        BlindedPointWrapper pubKey = (BlindedPointWrapper) publicKey;

        ECFieldElement agreed = ecdhAgree(privateKey, pubKey);
        ModUtils.copyTo(agreed.toBigInteger(), out, 0, getSecretLength());
    }

    @Override
    public final float mapValue(float x) {
        return ((ArcSegmentHolder) delegate).mapValue(x);
    }

    /**
     * The secret length is the curve field size, so every derived secret has the same fixed length
     * whatever the value of x.
     */
    @Override
    public final int getSecretLength() {
        ECDomainParameters parameters = ((ECPrivateKeyParameters) ((EcdhSessionHelper) delegate).delegate).getParameters();
        return (parameters.getCurve().getFieldSize() + 7) / 8;
    }

    /**
     * Adding an existing node again leaves the set unchanged, because the sorted set holds no
     * duplicates under its comparator.
     */
    public final void addNode(ComposeAnchor node) {
        if (!node.isAttached()) {
            DebugAssert.fail("DepthSortedSet.add called on an unattached node");
        }
        ((ComparatorTreeSet) this.delegate).add(node);
    }

    /**
     * Mixes a state of at least 128 words. The first pass treats words 16x to 16x+15 as one group
     * and applies four column mixes and then four diagonal mixes. The second pass groups word
     * pairs spaced 16 apart, so x = 0 touches words 0, 1, 16, 17, and so on up to 113.
     */
    public final void permuteState() {
        KeccakState state = (KeccakState) this.delegate;

        int x;
        // first pass works on rows of 16 words, second pass on columns of word pairs
        for (x = 0; x < 8; ++x) {
            int xBase5 = x << 4;
            int xBase5p1 = xBase5 + 1;
            int xBase5p2 = xBase5 + 2;
            int xBase5p3 = xBase5 + 3;
            int xBase5p4 = xBase5 + 4;
            int xBase5p5 = xBase5 + 5;
            int xBase5p6 = xBase5 + 6;
            int xBase5p7 = xBase5 + 7;
            int xBase5p8 = xBase5 + 8;
            int xBase5p9 = xBase5 + 9;
            int xBase5p10 = xBase5 + 10;
            int xBase5p11 = xBase5 + 11;
            int xBase5p12 = xBase5 + 12;
            int xBase5p13 = xBase5 + 13;
            int xBase5p14 = xBase5 + 14;
            long[] lanes = state.words;
            Coroutines.mix(lanes, xBase5, xBase5p4, xBase5p8, xBase5p12);
            Coroutines.mix(lanes, xBase5p1, xBase5p5, xBase5p9, xBase5p13);
            Coroutines.mix(lanes, xBase5p2, xBase5p6, xBase5p10, xBase5p14);
            int xBase5p15 = xBase5 + 15;
            Coroutines.mix(lanes, xBase5p3, xBase5p7, xBase5p11, xBase5p15);
            Coroutines.mix(lanes, xBase5, xBase5p5, xBase5p10, xBase5p15);
            Coroutines.mix(lanes, xBase5p1, xBase5p6, xBase5p11, xBase5p12);
            Coroutines.mix(lanes, xBase5p2, xBase5p7, xBase5p8, xBase5p13);
            Coroutines.mix(lanes, xBase5p3, xBase5p4, xBase5p9, xBase5p14);
        }

        for (x = 0; x < 8; ++x) {
            int xBase1 = x << 1;
            int xBase1p1 = xBase1 + 1;
            int xBase1p16 = xBase1 + 16;
            int xBase1p17 = xBase1 + 17;
            int xBase1p32 = xBase1 + 32;
            int xBase1p33 = xBase1 + 33;
            int xBase1p48 = xBase1 + 48;
            int xBase1p49 = xBase1 + 49;
            int xBase1p64 = xBase1 + 64;
            int xBase1p65 = xBase1 + 65;
            int xBase1p80 = xBase1 + 80;
            int xBase1p81 = xBase1 + 81;
            int xBase1p96 = xBase1 + 96;
            int xBase1p97 = xBase1 + 97;
            int xBase1p112 = xBase1 + 112;
            long[] lanes = state.words;
            Coroutines.mix(lanes, xBase1, xBase1p32, xBase1p64, xBase1p96);
            Coroutines.mix(lanes, xBase1p1, xBase1p33, xBase1p65, xBase1p97);
            Coroutines.mix(lanes, xBase1p16, xBase1p48, xBase1p80, xBase1p112);
            int xBase1p113 = xBase1 + 113;
            Coroutines.mix(lanes, xBase1p17, xBase1p49, xBase1p81, xBase1p113);
            Coroutines.mix(lanes, xBase1, xBase1p33, xBase1p80, xBase1p113);
            Coroutines.mix(lanes, xBase1p1, xBase1p48, xBase1p81, xBase1p96);
            Coroutines.mix(lanes, xBase1p16, xBase1p49, xBase1p64, xBase1p97);
            Coroutines.mix(lanes, xBase1p17, xBase1p32, xBase1p65, xBase1p112);
        }

    }

    /**
     * Shrinks the stored size by the insets on both sides. For example, a size of 100 by 50 with
     * insets 10, 5, 10, 5 becomes 80 by 40.
     */
    public final void setBounds(float left, float top, float right, float bottom) {
        DrawHost node = (DrawHost) this.delegate;
        CanvasProvider path = node.getPath();
        float newWidth = right + left;
        float width = Float.intBitsToFloat((int) (node.getSize() >> 32)) - newWidth;
        newWidth = bottom + top;
        float height = Float.intBitsToFloat((int) (node.getSize() & 4294967295L)) - newWidth;
        long newSize = (long) Float.floatToRawIntBits(width) << 32 | (long) Float.floatToRawIntBits(height) & 4294967295L;
        // A negative result only produces a warning. The size is still stored as computed.
        if (!(Float.intBitsToFloat((int) (newSize >> 32)) >= 0.0F) || !(Float.intBitsToFloat((int) (4294967295L & newSize)) >= 0.0F)) {
            WarningLog.warn("Width and height must be greater than or equal to zero");
        }

        node.setSize(newSize);
        path.lineTo(left, top);
    }

    public final void setBounds2(float centerX, float centerY, float minorAxisLength, float majorAxisLength, int startAngle) {
        CanvasProvider p = ((DrawHost) this.delegate).getPath();
        p.addArc(centerX, centerY, minorAxisLength, majorAxisLength, startAngle);
    }

    /**
     * Sets up AEAD decryption directly from the session key. The associated data is a fixed
     * leading byte followed by the version, cipher, AEAD algorithm and chunk size, each reduced to
     * one byte.
     */
    public final SessionPacket buildPacket(PacketData data, SessionParams params) throws KeyException {
        byte aeadAlgorithm = data.aeadAlgorithm;
        byte[] iv = data.iv;
        byte chunkSize = data.chunkSize;
        int sym = params.algorithmId;
        byte[] sessionKey = ByteUtils.copy(params.sessionKey);
        byte[] aad = new byte[]{-44, (byte) (data.version & 255), (byte) (data.cipherAlgorithm & 255), (byte) (data.aeadAlgorithm & 255), (byte) (chunkSize & 255)};
        CopiedBytes kParam = new CopiedBytes(sessionKey, sessionKey.length);
        AeadEngine g = PrecompTable.createAead(sym, aeadAlgorithm);

        SessionPacket result = new SessionPacket((byte) 0);
        result.aead = g;
        result.keyParam = kParam;
        result.nonce = iv;
        result.aeadAlgorithm = aeadAlgorithm;
        result.chunkSize = chunkSize;
        result.associatedData = aad;

        VarHandle.storeStoreFence();
        return result;
    }

    /**
     * Maps an index by removing two positions from the sequence. Indices before firstIndex stay
     * the same, indices before secondIndex drop by 1, and indices up to lastIndex + 1 drop by 2.
     * Anything past that becomes lastIndex. With 3, 6, 10, index 5 maps to 4 and index 10 maps to
     * 8.
     */
    @Override
    public final int adjustIndex(int currentIndex) {
        MappingBounds bounds = (MappingBounds) this.delegate;

        if (currentIndex <= bounds.firstIndex - 1) {
            return currentIndex;
        } else if (currentIndex <= bounds.secondIndex - 1) {
            return currentIndex - 1;
        } else {
            return currentIndex <= bounds.lastIndex + 1 ? currentIndex - 2 : bounds.lastIndex;
        }
    }

    /**
     * Version 1 is rejected. For later versions, HKDF with SHA-256 derives the message key and
     * nonce from the session key, the packet salt, and associated data built like buildPacket's
     * but with a different leading byte.
     */
    public final SessionPacket buildSeipdPacket(DataPacket packet, SessionParams params) throws KeyException {
        int version = packet.version;
        if (version != 1) {
            int cipherAlgorithm = packet.cipherAlgorithm;
            int aeadAlgorithm = packet.aeadAlgorithm;
            int chunkSize = packet.chunkSize;
            byte[] aad = new byte[]{-46, (byte) (version & 0xFF), (byte) (cipherAlgorithm & 0xFF), (byte) (aeadAlgorithm & 0xFF), (byte) (chunkSize & 0xFF)};
            byte[] ikm = ByteUtils.copy(params.sessionKey);
            byte[] seipd = packet.salt;
            int saltLength = seipd.length;
            byte[] salt = new byte[saltLength];
            System.arraycopy(seipd, 0, salt, 0, Math.min(seipd.length, saltLength));
            // The key length comes from the cipher's bit length rounded up to bytes. For example,
            // 256 bits gives 32 bytes.
            int keyLength = (ArrayOps.bitLengthOf(cipherAlgorithm) + 7) / 8;
            int fullKeyData = SizeMath.bytesFor(aeadAlgorithm) + keyLength;
            int dataLength = fullKeyData - 8;
            if (ikm != null) {
                byte[] ikmCopy = ByteUtils.copy(ikm);
                byte[] saltCopy = saltLength != 0 ? ByteUtils.copy(salt) : null;
                byte[] info = ByteUtils.copy(aad);
                Sha256Digest digest = new Sha256Digest();
                CipherStream hkdf = new CipherStream(digest);
                int hashLength = hkdf.hashLength;
                KdfContext hmac = (KdfContext) hkdf.hmac;
                byte[] hmacKey = ByteUtils.copy(saltCopy);
                byte[] keyMaterial = ByteUtils.copy(ikmCopy);
                // extract step: without a salt a zero key of hash length is used
                if (hmacKey == null) {
                    byte[] zeroKey = new byte[hashLength];
                    hmac.init(new CopiedBytes(zeroKey, hashLength));
                } else {
                    hmac.init(new CopiedBytes(hmacKey, hmacKey.length));
                }

                hmac.update(keyMaterial, 0, keyMaterial.length);
                byte[] prk = new byte[hashLength];
                hmac.doFinal(prk);
                // Extract is finished at this point. The HMAC is re-keyed with the pseudorandom
                // key, and expansion uses the associated data as info with a fresh block counter.
                hmac.init(new CopiedBytes(prk, hashLength));
                hkdf.info = ByteUtils.copy(info);
                hkdf.generatedCount = 0;
                hkdf.currentBlock = new byte[hashLength];
                byte[][] mpiList = new byte[2][];
                byte[] derived = new byte[dataLength];
                hkdf.generateBytes(derived, dataLength);
                // The first keyLength bytes form the message key. The bytes from keyLength onward
                // become the nonce.
                mpiList[0] = ByteUtils.copyRange(derived, 0, keyLength);
                mpiList[1] = ByteUtils.copyRange(derived, keyLength, fullKeyData);
                byte[] messageKey = mpiList[0];
                byte[] iv = mpiList[1];
                CopiedBytes keyParam = new CopiedBytes(messageKey, messageKey.length);
                AeadEngine g = PrecompTable.createAead(cipherAlgorithm, aeadAlgorithm);

                SessionPacket result = new SessionPacket((byte) 1);
                result.aead = g;
                result.keyParam = keyParam;
                result.nonce = iv;
                result.aeadAlgorithm = aeadAlgorithm;
                result.chunkSize = chunkSize;
                result.associatedData = aad;
                VarHandle.storeStoreFence();
                return result;
            }

            Preconditions.checkState("IKM (input keying material) should not be null");
            return null;
        }

        Preconditions.checkArgument("SEIPD packet MUST be of version 2 or greater.");
        return null;
    }

    /**
     * Maps an index back to the positions before removal. With 3, 6, 10, index 4 maps to 5 and
     * index 8 maps to 10, reversing adjustIndex within that range.
     */
    @Override
    public final int unmapIndex(int i) {
        MappingBounds bounds = (MappingBounds) this.delegate;
        if (i < bounds.firstIndex) {
            return i;
        } else if (i < bounds.secondIndex) {
            return i + 1;
        } else {
            return i <= bounds.lastIndex ? i + 2 : bounds.lastIndex + 2;
        }
    }

    public final void requireHost() {
        ((Owner) this.delegate).getClass();
    }

    public final void writeByte2(byte b) {
        ((Parcel) this.delegate).writeByte(b);
    }

    public final void writeFloat2(float f) {
        ((Parcel) this.delegate).writeFloat(f);
    }

    /**
     * Writes a one-byte unit tag: 0 for no unit, 1 when the unit bits equal 1L << 32, and 2 for 2L
     * << 32. The float follows only when the unit is not zero, so a reader must read the tag
     * first.
     */
    public final void writeFloatWithTag(long v) {
        long p = NoUnit.rawValueOf(v);
        int value = 0;
        if (!PackedUnits.unitsEqual(p, 0L)) {
            if (PackedUnits.unitsEqual(p, 4294967296L)) {
                value = 1;
            } else if (PackedUnits.unitsEqual(p, 8589934592L)) {
                value = 2;
            }
        }

        writeByte2((byte) value);
        if (!PackedUnits.unitsEqual(NoUnit.rawValueOf(v), 0L)) {
            writeFloat2(NoUnit.floatValueOf(v));
        }
    }

    /**
     * Only kind 22 has a set to describe. Every other kind uses the default object text.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 22:
                return ((ComparatorTreeSet) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * The lookup key joins a fixed prefix with the canonical class name, so the same class always
     * gets the same instance from the store. Local and anonymous classes have no canonical name
     * and are refused.
     */
    public final ScopedInstance getViewModel(TypeRef owner) {
        DataHub viewModelStore = (DataHub) this.delegate;
        String key = owner.getCanonicalName();
        if (key != null) {
            return viewModelStore.getOrCreateInstance(owner, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key));
        } else {
            Preconditions.checkState("Local and anonymous classes can not be ViewModels");
            return null;
        }
    }

    public final Outcome getState() {
        return (Outcome) ((MutableStateFlow) this.delegate).getValue();
    }

    /**
     * State 1 returns an already-completed result. Otherwise the listener is queued while pending,
     * or posted straight to the handler when the state is 1 or 2.
     */
    public final ListenableFuture requestLock() {
        PendingDispatch lock = PendingDispatch.getInstance();
        if (lock.getState() == 1) {
            return new ImmediateState(true);
        }
        ResolvableFuture listenableResult = ResolvableFuture.create();
        ListenerEntry listener = new ListenerEntry();
        listener.future = listenableResult;
        listener.owner = this;
        VarHandle.storeStoreFence();
        ((ReadWriteLock) lock.rwLock).writeLock().lock();

        // Holds the write lock so that reading the state and adding to the pending list happen
        // together. A state change between them could otherwise leave the listener queued but
        // never dispatched.
        try {
            if (lock.state != 1 && lock.state != 2) {
                lock.pending.add(listener);
            } else {
                Handler handler = lock.handler;
                byte mState = lock.state;
                // Wraps the single listener in a list so the dispatch runnable can handle it the
                // same way as a batch of pending listeners, passing along the state read under the
                // lock.
                List listeners = Arrays.asList(new ListenerEntry[]{listener});

                handler.post(new DispatchRunnable(listeners, mState, null));
            }
        } finally {
            ((ReadWriteLock) lock.rwLock).writeLock().unlock();
        }

        return listenableResult;
    }

}
