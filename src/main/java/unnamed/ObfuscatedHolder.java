/*
 * Verifies DSA-style and elliptic-curve signatures, derives and decrypts protected key material,
 * keeps per-id scoped values, caches a compat locale list, reads and writes WorkManager tags,
 * encodes keys and posts callbacks to a Handler. Every method reads the untyped slots state, extra
 * and cache, and which objects those slots hold depends on which constructor and type byte made
 * the instance. Methods cast the slots without checking, so an instance must only be used through
 * methods that match how it was built. verifySignature and getCurveOrder branch on type 5 versus
 * any other value, while the other methods ignore the type byte.
 */
package unnamed;

import android.database.Cursor;
import android.os.Handler;
import android.os.LocaleList;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.room.RoomSQLiteQuery;
import org.bouncycastle.bcpg.S2K;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DSAKeyParameters;
import org.bouncycastle.crypto.params.DSAParameters;
import org.bouncycastle.crypto.params.DSAPublicKeyParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECLookupTable;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECPointMap;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;
import org.bouncycastle.math.ec.FixedPointPreCompInfo;
import org.bouncycastle.math.ec.WNafPreCompInfo;
import org.bouncycastle.math.ec.endo.EndoPreCompInfo;
import org.bouncycastle.math.ec.endo.GLVEndomorphism;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.operator.PGPDigestCalculatorProvider;

public final class ObfuscatedHolder implements KeyAlgorithm2 {
    /**
     * Type 1 with all three slots null, so any method that dereferences a slot fails on it, and
     * methods that only return a slot return null.
     */
    public static final ObfuscatedHolder DEFAULT_INSTANCE = new ObfuscatedHolder(null, null, null, (byte) 1);
    /**
     * Fixed at construction; in verifySignature and getCurveOrder, 5 selects the prime-field
     * parameters and any other value selects the elliptic-curve parameters.
     */
    public final byte type;

    public Object state;

    public Object extra;

    public Object cache;

    /**
     * Type 7 gets three 16-int arrays. Type 13 prepares scoped storage, with state as an
     * AtomicReference to the empty map and extra as the monitor that setScopedValue locks. Any
     * other type gets only a DefaultState, leaving extra and cache null.
     */
    public ObfuscatedHolder(byte b) {
        this.type = b;
        switch (b) {
            case 7:
                this.state = new int[16];
                this.extra = new int[16];
                this.cache = new int[16];
                return;
            case 13:
                this.state = new AtomicReference<>(SharedConstants.EMPTY_STORAGE);
                this.extra = new Object();
                return;
            default:
                this.state = DefaultState.INSTANCE;
                return;
        }
    }

    /**
     * Leaves all three slots null whatever the type.
     */
    public ObfuscatedHolder(byte b, boolean flag) {
        this.type = b;
    }


    /**
     * Stores the three objects in the slots exactly as given, so the caller decides what each slot
     * holds for the given type.
     */
    public ObfuscatedHolder(Object v, Object cachedLocaleWrapper, Object localeList, byte b) {
        this.type = b;
        this.state = v;
        this.extra = cachedLocaleWrapper;
        this.cache = localeList;
    }

    /**
     * Always type 6 with every slot null; the flag is not read.
     */
    public ObfuscatedHolder(boolean flag) {
        this.type = 6;
    }

    /**
     * If the byte string has at most as many bits as C, all of it is read as an unsigned number.
     * Otherwise only the first floor(bitLength/8) bytes are kept. For example, a 160-bit C with a
     * 32-byte hash keeps 20 bytes, and a 161-bit C also keeps 20, dropping the odd bit.
     */
    public static BigInteger truncateToBitLength(BigInteger C, byte[] BY) {
        int i0 = C.bitLength();
        int i1 = BY.length << 3;
        if (i0 >= i1) {
            return new BigInteger(1, BY);
        }
        byte[] z0 = new byte[i0 / 8];
        System.arraycopy(BY, 0, z0, 0, z0.length);
        return new BigInteger(1, z0);
    }


    /**
     * Mask bit 1 keeps c.state instead of v, bit 2 keeps c.extra instead of rn, and bit 4 keeps
     * c.cache instead of vk. For example, mask 5 keeps c.state and c.cache but takes rn. The
     * result is always type 1, and a bit set over a slot of another type fails its cast.
     */
    public static ObfuscatedHolder withOverrides(
            ObfuscatedHolder c, Object v, Object rn, Object vk, int mask
    ) {
        Object newV = (mask & 1) != 0 ? c.state : v;
        Object newRn = (mask & 2) != 0 ? c.extra : rn;
        Object newVk = (mask & 4) != 0 ? c.cache : vk;
        return new ObfuscatedHolder(
                newV, newRn, newVk, (byte) 1
        );
    }


        /**
         * Derives an AEAD key with an HMAC-style extract and expand over SHA-256, keyed by the
         * input keying material `by`, then decrypts BY with it. The 4-byte info block (0xC0|i2,
         * i4, x0, i1) binds the derived key to these algorithm parameters. A changed value in any
         * of them yields a different key and a failed decryption.
         */
        public static byte[] decryptKeyMaterial(int x0, int i1, byte[] by, byte[] bY, int i2, int i4, byte[] BY, byte[] ADATA)
                throws KeyException {
            int Ed = BY.length;
            byte[] ad = new byte[]{
                    (byte) (0xC0 | i2),
                    (byte) i4,
                    (byte) x0,
                    (byte) i1
            };

            // Rounds the key size up to whole bytes. For example, 256 bits gives 32 bytes and 129
            // bits gives 17.
            int g = (KeySizeUtils.keySizeBits(x0) + 7) / 8;
            byte[] hkdfKey = null;

            // A null IKM is reported through Preconditions.check, and the method then returns null
            // without decrypting.
            if (by == null) {
                Preconditions.check("IKM (input keying material) should not be null");
                byte[] bys_key = null;
                return bys_key;
            }

            byte[] zn = ByteUtils.copy(by);
            byte[] z = ByteUtils.copy(ad);

            Sha256Digest digest = new Sha256Digest();
            CipherStream skeymaterial = new CipherStream(digest);
            // The MAC output length sets both the zero salt length and the extracted key length.
            int l = skeymaterial.hashLength;
            KdfContext prp = (KdfContext) skeymaterial.mac;

            byte[] w;

            byte[] compressedKeyBuffer = ByteUtils.copy(null);
            byte[] IKM = ByteUtils.copy(zn);

            // Extract step: key the MAC with the salt, or with zeros when there is none
            if (compressedKeyBuffer == null) {
                w = new byte[l];
                prp.init(new KeyParameter(w, l));
            } else {
                int bodyLen = compressedKeyBuffer.length;
                prp.init(new KeyParameter(compressedKeyBuffer, bodyLen));
            }

            prp.update(IKM, 0, IKM.length);

            // w is reused to hold the extract result, and the MAC is then re-keyed with it so that
            // the expand step runs under the extracted key.
            w = new byte[l];
            prp.doFinal(w);

            prp.init(new KeyParameter(w, l));

            // Resets the expand state so output starts from the first block, using z as the info
            // input.
            skeymaterial.info = ByteUtils.copy(z);
            skeymaterial.generatedBytes = 0;
            skeymaterial.currentBlock = new byte[l];

            hkdfKey = new byte[g];
            skeymaterial.readFully(hkdfKey, g);

            // The same 0xC0|i2 byte that leads the info block is prefixed to ADATA here.
            byte[] nonce = ByteUtils.prepend((byte) (0xC0 | i2), ADATA);
            AeadEngine cipher = AeadFactory.create(x0, i1);

            try {

                AeadParameters withIV = new AeadParameters(
                        new KeyParameter(hkdfKey, g),
                        bY,
                        nonce
                );

                // false selects decryption, so getOutputSize below leaves out the authentication
                // tag.
                cipher.init(false, withIV);

                int outputSize = cipher.getOutputSize(Ed);

                byte[] decrypted = new byte[outputSize];

                int processed = cipher.processBytes(
                        Ed,
                        BY,
                        decrypted
                );

                // doFinal writes after the bytes already produced and is where a tag mismatch
                // raises CipherException, which is wrapped so callers see only KeyException.
                cipher.doFinal(decrypted, processed);

                return decrypted;

            } catch (InvalidCipherTextException ex) {
                throw new KeyException("Exception recovering AEAD protected private key material", ex);
            }
        }

    /**
     * Runs the whole decryption in one ByteUtils.process call, using the cipher chosen by i, and
     * keeps the underlying message in the KeyException.
     */
    public static byte[] decryptData(int i, byte[] bs, byte[] bs2, byte[] bs3, int i2, int i3) throws KeyException {
        try {
            return ByteUtils.process(false, CurveHelper.createCipher(i), bs, bs2, bs3, i2, i3);
        } catch (InvalidCipherTextException ex) {
            throw new KeyException("decryption failed: " + ex.getMessage(), ex);
        }
    }


    /**
     * When the current id is UNSET_ID, the shared cache slot is returned. Otherwise the current
     * map snapshot is read without locking and the value for this id is returned, or null when the
     * id has no entry. This needs a type 13 instance, and it pairs with setScopedValue.
     */
    public final Object getScopedValue() {
        Object obj;
        long currentId = Timer.currentId();
        if (currentId == UnsetKey.UNSET_ID) {
            return this.cache;
        }
        ScopedStorage localMap = (ScopedStorage) ((AtomicReference) this.state).get();
        int index = localMap.indexOf(currentId);

        obj = index >= 0 ? localMap.values[index] : null;

        return obj;
    }

    /**
     * state holds the platform LocaleList last converted, extra holds the wrapper built from it,
     * and cache is the Lock2 monitor. The check uses reference equality, so a new LocaleList
     * object triggers a rebuild even when its locales are the same.
     */
    public final LocaleListCompat getLocaleList() {
        LocaleList force = LocaleList.getDefault();
        synchronized (((Lock2) this.cache)) {
            LocaleListCompat derived = (LocaleListCompat) this.extra;
            if (derived != null && force == (LocaleList) this.state) {
                return derived;
            }

            int count = force.size();
            ArrayList locales = new ArrayList(count);

            int i = 0;
            while (i < count) {
                Locale platformLocale = force.get(i);
                locales.add(new LocaleEntry(platformLocale));
                i++;
            }
            LocaleListCompat wrapper = new LocaleListCompat(locales);
            // Both fields are updated under the same lock, so a reader never pairs a wrapper with
            // the wrong source list.
            this.state = force;
            this.extra = wrapper;

            return wrapper;
        }
    }

    /**
     * Needs extra to be a KeyHolder whose key matches the type: CurveParams for 5 and FieldParams
     * otherwise.
     */
    @Override
    public final BigInteger getCurveOrder() {
        byte curveType = this.type;
        AsymmetricKeyParameter keyHolder = (AsymmetricKeyParameter) this.extra;
        BigInteger order = 0x5 == curveType ? ((DSAKeyParameters) keyHolder).getParameters().getQ() : ((ECKeyParameters) keyHolder).getParameters().getN();
        return order;
    }

    /**
     * Returns each distinct tag for the given work spec id, or an empty list when there are none.
     * Column 0 is the only selected column.
     */
    public final ArrayList getTagsForWorkSpec(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        acquire.bindString(1, str);
        WorkDatabase db = (WorkDatabase_Impl) this.state;
        db.assertNotMainThread();
        Cursor cursor = db.query(acquire);
        try {
            int count = cursor.getCount();
            ArrayList list = new ArrayList(count);
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            return list;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * The getClass calls throw NullPointerException on a null id or tag. For a null tag, earlier
     * tags in the set have already been handled. Tags are handled in the set's insertion order,
     * and an empty set does nothing.
     */
    public final void insertTags(String str, LinkedHashSet linkedHashSet) {
        str.getClass();
        for (String str2 : (LinkedHashSet<String>) linkedHashSet) {
            str2.getClass();
            WorkTagEntity c2 = new WorkTagEntity();
            c2.tag = str2;
            c2.workSpecId = str;
            // Keeps the entity's field stores ordered before any later store that could publish
            // it.
            VarHandle.storeStoreFence();
            WorkDatabase workDatabase = (WorkDatabase_Impl) this.state;
            workDatabase.assertNotMainThread();
            workDatabase.beginTransaction();
            // Each tag gets its own c call. p runs only when insert returns normally, while k runs
            // in every case.
            try {
                ((TagDao) this.extra).insert(c2);
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
        }
    }

    /**
     * With no options, the encoder is built on stream type 1. An s2kType of 4 reuses the encoder
     * held in cache. Any other options build the encoder on options.hashAlgorithm. The key
     * characters always come from state.
     */
    @Override
    public final byte[] encodeKey(int i, S2K options) throws PGPException {
        PGPDigestCalculatorProvider emptyMarker = (PGPDigestCalculatorProvider) this.extra;
        char[] chars = (char[]) this.state;
        KeyFromPassphrase encoder = (options != null) ? options.getType() != 4 ? new PolyVector(emptyMarker.get(options.getHashAlgorithm()), (byte) 7) : (KeyFromPassphrase) this.cache : new PolyVector(emptyMarker.get(1), (byte) 7);
        return Codec.encode(encoder, i, options, chars);
    }


    /**
     * A runnable from an earlier call is first run synchronously on the caller's thread. Then a
     * new runnable bound to the context and callback replaces it in cache and is posted ahead of
     * everything else queued on the Handler.
     */
    public final void postUpdate(Lifecycle.Event callback) {
        MainRunnable existing = (MainRunnable) this.cache;
        if (existing != null) {
            existing.run();
        }
        LifecycleRegistry ctx = (LifecycleRegistry) this.state;
        // These null checks run after the earlier runnable has already run, so a null callback
        // still triggers that run.
        ctx.getClass();
        callback.getClass();
        MainRunnable runnable = new MainRunnable();
        runnable.context = ctx;
        runnable.callback = callback;
        VarHandle.storeStoreFence();
        this.cache = runnable;

        Handler handler = (Handler) this.extra;
        handler.postAtFrontOfQueue(runnable);
    }

    /**
     * Writes for UNSET_ID go to cache without locking. Other ids are serialized on the extra
     * monitor: a new id publishes a map that includes the entry, and an existing id is overwritten
     * in place, where lock-free readers in getScopedValue see it.
     */
    public final void setScopedValue(Object obj) {
        long currentId = Timer.currentId();
        if (currentId == UnsetKey.UNSET_ID) {
            this.cache = obj;
        } else {
            synchronized (this.extra) {
                ScopedStorage localMap = (ScopedStorage) ((AtomicReference) this.state).get();
                int index = localMap.indexOf(currentId);

                if (index < 0) {
                    // Publish a new map containing the entry
                    ((AtomicReference) this.state).set(localMap.plus(currentId, obj));
                } else {
                    localMap.values[index] = obj;
                }
            }
        }
    }

    /**
     * Here u is r, u2 is s and bys is the message hash. An r or s outside its range returns false.
     * Type 5 performs the prime-field check, and every other type performs the curve check below.
     */
    public final boolean verifySignature(BigInteger u, BigInteger u2, byte[] bys) {
        BigInteger candidate = u;
        byte type = this.type;
        boolean z = false;

        if (type == 5) {
            DSAParameters params = ((DSAKeyParameters) this.extra).getParameters();
            BigInteger q = params.getQ();
            BigInteger hash = truncateToBitLength(q, bys);
            BigInteger zero = BigInteger.valueOf(0L);
            boolean equals;
            // Requires 0 < r < q and 0 < s < q, which also rules out s = 0 before inversion. As a
            // worked case with q = 11 and s = 3, the inverse w is 4, because 12 mod 11 = 1.
            if (zero.compareTo(u) < 0 && q.compareTo(u) > 0 && zero.compareTo(u2) < 0 && q.compareTo(u2) > 0) {
                BigInteger w = ModUtils.inverse(q, u2);
                BigInteger u1 = hash.multiply(w).mod(q);
                BigInteger uR = u.multiply(w).mod(q);
                BigInteger modulus = params.getP();
                // Computes (g^u1 * y^uR mod p) mod q, and the signature holds only when this
                // equals r.
                equals = params.getG().modPow(u1, modulus)
                        .multiply(((DSAPublicKeyParameters) this.extra).getY().modPow(uR, modulus))
                        .mod(modulus).mod(q).equals(u);
            } else {
                equals = false;
            }
            return equals;
        }

        int[] iArr = WnafUtils.wnafThresholds;
        ECDomainParameters field = ((ECKeyParameters) this.extra).getParameters();
        BigInteger bigInt = field.getN();
        int bL = bigInt.bitLength();
        // The hash is truncated by bits here rather than by bytes. For example, a 48-byte hash
        // against a 256-bit order is shifted right by 384 − 256 = 128 bits.
        int length2 = bys.length << 3;
        BigInteger bigInt2 = new BigInteger(1, bys);
        if (bL < length2) {
            bigInt2 = bigInt2.shiftRight(length2 - bL);
        }
        BigInteger ONE = KeyAlgorithm2.ONE;
        // Both r and s must lie in [1, n).
        if (u.compareTo(ONE) < 0 || u.compareTo(bigInt) >= 0 || u2.compareTo(ONE) < 0 || u2.compareTo(bigInt) >= 0) {
            return false;
        }
        BigInteger v = ModUtils.inverse(bigInt, u2);
        BigInteger v0 = bigInt2.multiply(v).mod(bigInt);
        BigInteger v1 = u.multiply(v).mod(bigInt);
        ECPoint generator = field.getG();
        ECPoint publicPoint = ((ECPublicKeyParameters) this.extra).getQ();
        ECCurve curve = generator.getCurve();
        if (!curve.equals(publicPoint.getCurve())) {
            Preconditions.check("Point must be on the same curve");
            return z;
        }
        ECPoint point0 = curve.importPoint(publicPoint);
        ECPoint result;
        // On this Koblitz path, each curve's helper is created once and stored on the curve for
        // later calls, and the two products are summed.
        if (curve instanceof ECCurve.AbstractF2m && ((ECCurve.AbstractF2m) curve).isKoblitz()) {
            ECCurve curve2 = generator.getCurve();
            ECMultiplier mul = curve2.getMultiplier();
            if (mul == null) {
                mul = curve2.getMultiplier();
                // the curve keeps its multiplier itself
            }
            ECPoint point2 = mul.multiply(generator, v0);
            ECCurve curve3 = point0.getCurve();
            ECMultiplier curveHelper2 = curve3.getMultiplier();
            if (curveHelper2 == null) {
                curveHelper2 = curve3.getMultiplier();
                // the curve keeps its multiplier itself
            }
            result = point2.add(curveHelper2.multiply(point0, v1));
            PointUtils.checkPoint(result);
        } else {
            // With an endomorphism, each scalar splits into two smaller parts, and all four are
            // combined in one interleaved wNAF pass.
            GLVEndomorphism endomorphism = curve.getEndomorphism() instanceof GLVEndomorphism ? (GLVEndomorphism) curve.getEndomorphism() : null;
            if (endomorphism != null) {
                // Split both scalars with the endomorphism and combine all four in one pass
                ECPoint[] points = new ECPoint[]{generator, point0};
                BigInteger[] scalars = new BigInteger[]{v0, v1};
                BigInteger curveOrder = points[0].getCurve().getOrder();
                BigInteger[] parts = new BigInteger[4];
                int i7 = 0;
                for (int i0 = 0; i0 < 2; ++i0) {
                    BigInteger[] splitK = endomorphism.decomposeScalar(scalars[i0].mod(curveOrder));
                    int i1 = i7 + 1;
                    parts[i7] = splitK[0];
                    i7 = i1 + 1;
                    parts[i1] = splitK[1];
                }
                boolean[] negatives = new boolean[4];
                WNafPreCompInfo[] tables = new WNafPreCompInfo[4];
                byte[][] digits = new byte[4][];
                ECPointMap pointMap = endomorphism.getPointMap();
                int i11 = 0;
                while (i11 < 2) {
                    int i0 = i11 << 1;
                    int i1 = i0 + 1;
                    // Signs are recorded and only magnitudes are recoded. The sign is reapplied
                    // when a table is chosen below.
                    negatives[i0] = parts[i0].signum() < 0;
                    BigInteger k0 = parts[i0].abs();
                    negatives[i1] = parts[i1].signum() < 0;
                    BigInteger k1 = parts[i1].abs();
                    int i6 = Math.max(k0.bitLength(), k1.bitLength());
                    int i2 = WnafUtils.clampWindowSize(i6, 8, iArr);
                    ECPoint basePoint = points[i11];
                    WNafPreCompInfo table = WnafUtils.getWnafPrecomp(basePoint, i2);
                    ECCurve baseCurve = basePoint.getCurve();
                    // The mapped point and its wNAF table are fetched through getOrCreate under
                    // the "bc_endo" and "bc_wnaf" names. The mapped table is derived from the base
                    // table using pointMap.
                    TaggedHolder endoMapping = new TaggedHolder((byte) 6);
                    endoMapping.payload = endomorphism;
                    endoMapping.aux = basePoint;
                    VarHandle.storeStoreFence();
                    ECPoint mapped = ((EndoPreCompInfo) baseCurve.precompute(basePoint, "bc_endo", endoMapping)).getMappedPoint();
                    ECCurve mappedCurve = mapped.getCurve();
                    TaggedHolder wnafMapping = new TaggedHolder((byte) 16);
                    wnafMapping.payload = table;
                    wnafMapping.aux = pointMap;
                    VarHandle.storeStoreFence();
                    WNafPreCompInfo mappedTable = (WNafPreCompInfo) mappedCurve.precompute(mapped, "bc_wnaf", wnafMapping);
                    // Window widths are capped at 8 for digit generation, whatever width the table
                    // was built with.
                    int i4 = Math.min(8, table.getWidth());
                    int i5 = Math.min(8, mappedTable.getWidth());
                    tables[i0] = table;
                    tables[i1] = mappedTable;
                    digits[i0] = WnafUtils.wnafDigits(i4, k0);
                    digits[i1] = WnafUtils.wnafDigits(i5, k1);
                    ++i11;
                }
                int length0 = 0;
                for (int i0 = 0; i0 < 4; ++i0) {
                    length0 = Math.max(length0, digits[i0].length);
                }
                // Scans from the most significant digit. Strings shorter than the longest count as
                // zero above their own length.
                ECPoint infinity = tables[0].getPreComp()[0].getCurve().getInfinity();
                int i12 = length0 - 1;
                int zeroes = 0;
                result = infinity;
                while (i12 >= 0) {
                    ECPoint sum = infinity;
                    for (int i0 = 0; i0 < 4; ++i0) {
                        byte[] bys1 = digits[i0];
                        int digit = i12 < bys1.length ? bys1[i12] : 0;
                        if (digit != 0) {
                            int abs = Math.abs(digit);
                            WNafPreCompInfo table = tables[i0];
                            // Odd multiples are stored at index abs>>>1, so digit 1 maps to 0, 3
                            // to 1 and 5 to 2. When the digit's sign matches the part's recorded
                            // sign the positive table is used; for example, a negative part with
                            // digit −3 takes positive[1].
                            ECPoint[] precomputed = (digit < 0) == negatives[i0] ? table.getPreComp() : table.getPreCompNeg();
                            sum = sum.add(precomputed[abs >>> 1]);
                        }
                    }
                    // A row with no digits is counted instead of doubled at once. A run of zero
                    // rows becomes a single timesPow2 before the next twicePlus, or at the end.
                    if (sum == infinity) {
                        ++zeroes;
                    } else {
                        if (zeroes > 0) {
                            result = result.timesPow2(zeroes);
                            zeroes = 0;
                        }
                        result = result.twicePlus(sum);
                    }
                    --i12;
                }
                if (zeroes > 0) {
                    result = result.timesPow2(zeroes);
                }
                PointUtils.checkPoint(result);
            } else {
                boolean bl = v0.signum() < 0;
                boolean bl2 = v1.signum() < 0;
                BigInteger abs0 = v0.abs();
                BigInteger abs1 = v1.abs();
                int w1 = abs0.bitLength();
                int w2 = abs1.bitLength();
                int wNAF = WnafUtils.clampWindowSize(w1, 8, iArr);
                int wNAF2 = WnafUtils.clampWindowSize(w2, 8, iArr);
                WNafPreCompInfo table0 = WnafUtils.getWnafPrecomp(generator, wNAF);
                ECCurve generatorCurve = generator.getCurve();
                WNafPreCompInfo table1 = WnafUtils.getWnafPrecomp(point0, wNAF2);
                int i0 = PointUtils.orderBits(generatorCurve);
                // The fixed-point comb is used only when both scalars are non-negative, fit within
                // the order's bit count, and neither table has a positive maxWidth.
                if (!bl && !bl2 && v0.bitLength() <= i0 && v1.bitLength() <= i0 && table0.isPromoted() && table1.isPromoted()) {
                    int bits = PointUtils.orderBits(generatorCurve);
                    if (v0.bitLength() > bits || v1.bitLength() > bits) {
                        Logger3.error("fixed-point comb doesn't support scalars larger than the curve order");
                        return false;
                    }
                    FixedPointPreCompInfo comb0 = PointUtils.getCombInfo(generator);
                    FixedPointPreCompInfo comb1 = PointUtils.getCombInfo(point0);
                    ECLookupTable lookup0 = comb0.getLookupTable();
                    ECLookupTable lookup1 = comb1.getLookupTable();
                    int combSize = comb0.getWidth();
                    // Combs of different sizes cannot share columns, so the two products are
                    // computed separately and then added.
                    if (combSize != comb1.getWidth()) {
                        ECMultiplier multiplier = new FixedPointCombMultiplier();
                        result = multiplier.multiply(generator, v0).add(multiplier.multiply(point0, v1));
                    } else {
                        // The column spacing is the ceiling of bits/combSize. For example, 256
                        // bits with a comb of 5 gives 52 columns and 260 padded bits.
                        int i7 = (bits + combSize - 1) / combSize;
                        ECPoint accumulator = generatorCurve.getInfinity();
                        int fullBits = combSize * i7;
                        int[] iArr2 = CalendarIcon.toIntArray(fullBits, v0);
                        int[] iArr3 = CalendarIcon.toIntArray(fullBits, v1);
                        int topBit = fullBits - 1;
                        for (int i8 = 0; i8 < i7; i8++) {
                            int index0 = 0;
                            int index1 = 0;
                            for (int i9 = topBit - i8; i9 >= 0; i9 -= i7) {
                                int word = i9 >>> 5;
                                int shift = i9 & 0x1F;
                                int bits0 = iArr2[word] >>> shift;
                                // This appends bit i9 to the index. The XOR with the shifted word
                                // cancels every higher bit and leaves (index << 1) | (bit i9). For
                                // example, with bits0 = 0b1011, ((0 ^ 0b101) << 1) ^ 0b1011 = 1.
                                index0 = (index0 ^ (bits0 >>> 1)) << 1 ^ bits0;
                                int bits1 = iArr3[word] >>> shift;
                                index1 = (index1 ^ (bits1 >>> 1)) << 1 ^ bits1;
                            }
                            accumulator = accumulator.twicePlus(lookup0.lookup(index0).add(lookup1.lookup(index1)));
                        }
                        // Each comb's connection point is added once after all columns are
                        // accumulated.
                        result = accumulator.add(comb0.getOffset()).add(comb1.getOffset());
                    }
                } else {
                    // A negative scalar swaps its table's positive and negative lists, so the
                    // magnitude's digits still produce the signed product.
                    int i1 = Math.min(8, table0.getWidth());
                    int i21 = Math.min(8, table1.getWidth());
                    ECPoint[] miArr_1 = bl ? table0.getPreCompNeg() : table0.getPreComp();
                    ECPoint[] miArr_2 = bl2 ? table1.getPreCompNeg() : table1.getPreComp();
                    ECPoint[] miArr_3 = bl ? table0.getPreComp() : table0.getPreCompNeg();
                    ECPoint[] miArr_4 = bl2 ? table1.getPreComp() : table1.getPreCompNeg();
                    result = PointUtils.multiplyWithWnaf(miArr_1, miArr_3, WnafUtils.wnafDigits(i1, abs0), miArr_2, miArr_4, WnafUtils.wnafDigits(i21, abs1));
                }
                PointUtils.checkPoint(result);
            }
        }
        // A sum at infinity cannot match any r, so the signature is rejected.
        if (!result.isInfinity()) {
            ECCurve resultCurve = result.getCurve();
            if (resultCurve != null) {
                BigInteger cofactor = resultCurve.getCofactor();
                // The projective comparison is used only for a known cofactor no larger than
                // MAX_COFACTOR_BOUND. Coordinate types 1, 6 and 7 use the Z coordinate as it
                // stands, types 2–4 square it, and any other type falls
                // through to the affine comparison.
                if (cofactor != null && cofactor.compareTo(KeyAlgorithm2.MAX_COFACTOR_BOUND) <= 0) {
                    int coordinateType = resultCurve.getCoordinateSystem();
                    ECFieldElement denominator;
                    if (coordinateType != 1) {
                        if (coordinateType == 2 || coordinateType == 3 || coordinateType == 4) {
                            denominator = result.getZCoord(0).square();
                        } else if (coordinateType != 6 && coordinateType != 7) {
                            denominator = null;
                        } else {
                            denominator = result.getZCoord(0);
                        }
                    } else {
                        denominator = result.getZCoord(0);
                    }
                    if (denominator != null && !denominator.isZero()) {
                        // Compare in projective form, trying every candidate r + k*n that is a valid field element
                        ECFieldElement rawX = result.getRawXCoord();
                        // Tries r, then r + n, and so on, while the curve accepts the candidate.
                        // For example, with r = 5 and n = 7 it tries 5, 12 and 19 until one is
                        // rejected. A match of any candidate times the denominator with the raw
                        // coordinate accepts the signature.
                        for (; resultCurve.isValidFieldElement(candidate); candidate = candidate.add(bigInt)) {
                            if (resultCurve.fromBigInteger(candidate).multiply(denominator).equals(rawX)) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
            }
            // This is the general fallback: the point is normalized and its affine x, reduced mod
            // n, is compared with r.
            ECPoint normalized = result.normalize();
            normalized.normalize();
            return normalized.getAffineXCoord().toBigInteger().mod(bigInt).equals(u);
        }
        return false;
    }

}
