/*
 * Gathers many unrelated roles behind four untyped slots (first, source, store, buffer). Their
 * meaning is set by whichever constructor or setup code filled them, so each method casts the
 * slots to the types it expects and throws ClassCastException on a hub built for another role. The
 * roles are: an emoji codepoint index over FlatBuffers-style metadata, an input-handler registry
 * feeding an InputDispatcher, and hash-chain key derivation over a KeyedHash. The others are
 * HMAC-based deterministic nonce generation, Room-backed system-id lookups, pointer-event interop
 * dispatch, per-dimension animation vectors, delayed timeouts on a Handler and a query-string
 * builder. Only the methods that match the role an instance was built for should be called on it.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;

import androidx.compose.ui.input.pointer.InternalPointerEvent;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.lifecycle.Lifecycle;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.savedstate.SavedStateRegistry;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkGenerationalId;

import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlinx.serialization.KSerializer;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.Digest;

public final class DataHub implements VectorizedSpec, NonceGenerator {
    /**
     * Slot types differ per role; each constructor or caller decides what goes into each slot, and
     * the methods cast them without checking.
     */
    public Object first;
    public Object source;
    public Object store;
    public Object buffer;

    /**
     * Packs the spec into a TaggedValue with tag 0 and passes it on to another constructor. The
     * store-store fence orders the payload write before the holder is published, so any thread
     * that sees the holder also sees its payload.
     */
    private static TaggedValue wrap(FloatSpec spec) {
        TaggedValue holder = new TaggedValue((byte) 0);
        holder.payload = spec;
        VarHandle.storeStoreFence();
        return holder;
    }

    /**
     * Builds a codepoint index. For every metadata entry it writes the entry's main codepoint into
     * buffer at slot 2i and inserts the glyph into the trie held in store.
     */
    public DataHub(Typeface typeface, EmojiMetadataTable source) {
        this.first = typeface;
        this.source = source;
        this.store = new EmojiTrieNode(1024);

        // Number of entries in the metadata list
        int off = source.fieldOffset(6);
        int count = 0;
        if (off != 0) {
            int base = off + source.position;
            // FlatBuffers vector read: the field holds a relative offset to the vector, and the
            // vector's first int is its element count.
            count = ((ByteBuffer) source.data).getInt(((ByteBuffer) source.data).getInt(base) + base);
        }
        // Two chars per entry because Character.toChars writes a supplementary codepoint as a
        // surrogate pair; 10 entries give a 20-char array. A BMP codepoint fills only slot 2i and
        // leaves 2i+1 as zero.
        this.buffer = new char[count << 1];

        // Reads the same field again, so total always equals count.
        off = source.fieldOffset(6);
        int total = 0;
        if (off != 0) {
            int base = off + source.position;
            total = ((ByteBuffer) source.data).getInt(((ByteBuffer) source.data).getInt(base) + base);
        }

        for (int i = 0; i < total; i++) {
            EmojiGlyph e = new EmojiGlyph();
            e.cacheState = 0;
            e.repository = this;
            e.index = i;
            // Fence so the glyph's fields are visible before it is handed to the trie.
            VarHandle.storeStoreFence();

            EmojiMetadataItem meta = e.getItem();
            off = meta.fieldOffset(4);
            // The field at vtable offset 4 is the codepoint; an absent field reads as 0.
            int cp = off != 0 ? ((ByteBuffer) meta.data).getInt(off + meta.position) : 0;
            Character.toChars(cp, (char[]) this.buffer, i << 1);

            meta = e.getItem();
            off = meta.fieldOffset(16);
            int len = 0;
            if (off != 0) {
                int base = off + meta.position;
                // The field at vtable offset 16 is a codepoint vector; this reads its length.
                len = ((ByteBuffer) meta.data).getInt(base + ((ByteBuffer) meta.data).getInt(base));
            }
            // A glyph with no codepoints cannot be placed in the trie, so construction aborts
            // here.
            if (len <= 0) {
                Failures.fail("invalid metadata codepoint length");
                throw null;
            }

            EmojiTrieNode root = (EmojiTrieNode) this.store;
            meta = e.getItem();
            off = meta.fieldOffset(16);
            int v = 0;
            if (off != 0) {
                int base = off + meta.position;
                v = ((ByteBuffer) meta.data).getInt(base + ((ByteBuffer) meta.data).getInt(base));
            }
            // Inserts the glyph over codepoint positions 0 through len-1; a three-codepoint
            // sequence is inserted with end index 2.
            root.insert(e, 0, v - 1);
        }
    }

    /**
     * Returns false when the key was never recorded, and true when it was recorded with a null
     * date, as removeKey and removeInt leave it. Otherwise it returns whether date is strictly
     * before the stored date: stored 10:00 with query 09:00 gives true, and query 10:00 gives
     * false.
     */
    public static boolean isStale(int key, Date date, Map map) {
        if (!map.containsKey(key)) {
            return false;
        }
        Date d = (Date) map.get(key);
        if (d == null) {
            return true;
        }
        return date.before(d);
    }

    public static void register(DataHub hub, InputHandler handler) {
        // The getClass calls act as null checks and throw NullPointerException.
        hub.getClass();
        handler.getClass();

        // A repeat registration of the same handler fails the set add and does nothing. A new
        // handler goes to the front of the dispatcher's list, is bound to this hub and triggers a
        // refresh of the enabled state.
        if (((LinkedHashSet) hub.store).add(handler)) {
            InputDispatcher dispatcher = (InputDispatcher) hub.buffer;
            dispatcher.getClass();

            if (handler.dispatcher == null) {
                dispatcher.handlers.addFirst(handler);
                handler.dispatcher = hub;
                dispatcher.refreshEnabled();
            } else {
                Failures.failWith("Handler '", handler, "' is already registered with a dispatcher");
            }
        }
    }

    /**
     * Writes zero into the words at byte offsets 20, 24 and 28 of key, changing the caller's array
     * in place, and then hashes input with it into a fresh array of the engine's output length.
     */
    public final byte[] deriveKey(byte[] input, byte[] key) {
        AddressBytes.putInt(key, 0, 20);
        AddressBytes.putInt(key, 0, 24);
        AddressBytes.putInt(key, 0, 28);

        KeyedHash engine = (KeyedHash) this.buffer;
        byte[] output = new byte[engine.outputLength];
        engine.compute(3, 0, input, key, output);
        return output;
    }

    /**
     * Both seeds are checked against the params' offset length. The copies then fill the secret
     * (store) and public (first) arrays that the HashTreeParams constructor sized to that same
     * length.
     */
    public final void setSeeds(byte[] secretKeySeed, byte[] publicSeed) {
        int offset = ((HashTreeParams) this.source).offset;
        LengthChecks.require(secretKeySeed, offset, "secretKeySeed");
        LengthChecks.require(publicSeed, offset, "publicSeed");

        byte[] secretKey = (byte[]) this.store;
        System.arraycopy(secretKeySeed, 0, secretKey, 0, secretKey.length);

        byte[] publicKey = (byte[]) this.first;
        System.arraycopy(publicSeed, 0, publicKey, 0, publicKey.length);
    }

    public final void insertInTransaction(SystemIdInfo info) {
        WorkDatabase db = (WorkDatabase_Impl) this.source;
        // The insert sits between db.c() and db.p(). db.k() runs in finally, so it is reached even
        // when the insert throws.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.buffer).insert(info);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only in Dispatching mode does it replay the event's motion events at this node's root
     * offset, through a lambda that captures the interop state. It then always switches to
     * NotDispatching, except when coordinates are missing, where it returns before that reset.
     */
    public final void dispatchLayout(PointerEvent event) {
        DispatchMode state = (DispatchMode) this.buffer;
        if (state == DispatchMode.Dispatching) {
            LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.source;
            if (layoutCoordinates == null) {
                ErrorLog.reportError("layoutCoordinates not set");
                return;
            }

            // Position of the local origin in root coordinates, used to shift the replayed events.
            long pos = Packed.localToRoot(layoutCoordinates, 0L);
            InteropState pass = (InteropState) this.first;
            PointerLambda lambda = new PointerLambda((byte) 26);
            lambda.captured0 = pass;
            VarHandle.storeStoreFence();
            Strings.forEachMotionEvent(event, pos, lambda, true);
        }

        this.buffer = DispatchMode.NotDispatching;
    }

    /**
     * Posts the wrapped task on the Handler to run after 5,400,000 ms (90 minutes) and records it
     * under the token so cancelTimeout can find it. The map write holds the store lock that
     * cancelTimeout also takes.
     */
    public final void scheduleTimeout(StartStopToken obj) {
        obj.getClass();

        WrappedTask task = new WrappedTask((byte) 6);
        task.owner = this;
        task.token = obj;
        VarHandle.storeStoreFence();

        synchronized (this.store) {
            Runnable old = (Runnable) ((LinkedHashMap) this.first).put(obj, task);
        }

        ((Handler) ((EcdhSessionHelper) this.source).delegate).postDelayed(task, 5400000L);
    }

    @Override
    public final long getMaxValue(AnimVector t1, AnimVector t2, AnimVector target) {
        // Returns the longest duration any dimension's spec computes from the matching components
        // of the three vectors: durations 300 and 500 give 500, and zero dimensions give 0.
        int size = t1.size();
        long maxError = 0;

        for (int i = 0; i < size; i++) {
            PerDimensionSpecs trajectory = (PerDimensionSpecs) this.source;
            long error = trajectory.get(i)
                    .durationNanos(t1.get(i), t2.get(i), target.get(i));
            maxError = Math.max(maxError, error);
        }

        return maxError;
    }

    /**
     * Needs initSeed to have set the modulus q in first, K in buffer and V in store. Each try
     * fills result with V = HMAC_K(V) blocks and keeps the top bitLength bits; a rejected try
     * refreshes K and V and repeats.
     */
    @Override
    public final BigInteger nextBigInteger() {
        byte[] drbg = (byte[]) this.buffer;
        byte[] buffer = (byte[]) this.store;
        HmacEngine cipher = (HmacEngine) this.source;

        int byteLen;
        // A zero modulus still gets one byte. A 256-bit modulus gives (256+7)/8 = 32 bytes, and a
        // 255-bit modulus also gives 32.
        if (((BigInteger) this.first).equals(ModUtils.ZERO)) {
            byteLen = 1;
        } else {
            byteLen = (((BigInteger) this.first).bitLength() + 7) / 8;
        }

        byte[] result = new byte[byteLen];

        while (true) {
            int chunk;
            // Concatenates HMAC outputs until byteLen bytes are filled; with a 32-byte HMAC and
            // byteLen 66, the chunks are 32, 32 and 2.
            for (int copied = 0; copied < byteLen; copied += chunk) {
                cipher.update(buffer, 0, buffer.length);
                cipher.doFinal(buffer);
                chunk = Math.min(byteLen - copied, buffer.length);
                System.arraycopy(buffer, 0, result, copied, chunk);
            }

            int totalBits = byteLen << 3;
            int bitLength = ((BigInteger) this.first).bitLength();
            BigInteger candidate = new BigInteger(1, result);
            // Drops the surplus low bits; a 521-bit modulus uses 66 bytes, which is 528 bits, and
            // shifts right by 7.
            if (totalBits > bitLength) {
                candidate = candidate.shiftRight(totalBits - bitLength);
            }
            // Accepts only 0 < candidate < q; any other value is retried, never reduced modulo q.
            if (candidate.signum() > 0 && candidate.compareTo((BigInteger) this.first) < 0) {
                return candidate;
            }

            // Candidate out of range: advance the key and state, then try again
            cipher.update(buffer, 0, buffer.length);
            // The 0x00 separator goes straight into the HMAC's digest after V, so the new K is
            // HMAC_K(V || 0x00), and V is then rehashed under it.
            cipher.digest.update((byte) 0);
            cipher.doFinal(drbg);
            cipher.init(new KeyMaterial(drbg, drbg.length));
            cipher.update(buffer, 0, buffer.length);
            cipher.doFinal(buffer);
        }
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    /**
     * Random seeding is not offered; only the deterministic initSeed path prepares the generator.
     */
    @Override
    public final void initRandom(BigInteger n, SecureRandom random) {
        throw new IllegalStateException("Operation not supported");
    }

    /**
     * Stores rnd as the modulus. It encodes mac and the reduced entropy as fixed-length byte
     * strings and runs two HMAC rounds from K = all zeros and V = all ones.
     */
    @Override
    public final void initSeed(BigInteger rnd, BigInteger mac, byte[] entropy) {
        byte[] drbg = (byte[]) this.buffer;
        byte[] buffer = (byte[]) this.store;
        HmacEngine cipher = (HmacEngine) this.source;

        this.first = rnd;
        // Keeps only the leftmost bitLength bits of entropy; 64 bytes of entropy against a 256-bit
        // modulus shifts right by 256.
        BigInteger predRnd = (entropy.length << 3) > ((BigInteger) this.first).bitLength()
                ? new BigInteger(1, entropy).shiftRight((entropy.length << 3) - ((BigInteger) this.first).bitLength())
                : new BigInteger(1, entropy);
        // One subtraction is enough, because the truncated value has no more bits than rnd and is
        // therefore below twice rnd.
        if (predRnd.compareTo((BigInteger) this.first) >= 0) {
            predRnd = predRnd.subtract((BigInteger) this.first);
        }

        int byteLength;
        if (((BigInteger) this.first).equals(ModUtils.ZERO)) {
            byteLength = 1;
        } else {
            byteLength = (((BigInteger) this.first).bitLength() + 7) / 8;
        }

        byte[] nonce = ModUtils.toFixedBytes(byteLength, mac);
        byte[] rndBytes = ModUtils.toFixedBytes(byteLength, predRnd);
        // K starts as all 0x00 and V as all 0x01, each at its existing array length.
        Arrays.fill(drbg, (byte) 0);
        Arrays.fill(buffer, (byte) 1);
        cipher.init(new KeyMaterial(drbg, drbg.length));
        Digest hash = cipher.digest;
        // K = HMAC_K(V || 0x00 || nonce || rndBytes), then V = HMAC_K(V).
        cipher.update(buffer, 0, buffer.length);
        hash.update((byte) 0);
        cipher.update(nonce, 0, nonce.length);
        cipher.update(rndBytes, 0, rndBytes.length);
        cipher.doFinal(drbg);
        cipher.init(new KeyMaterial(drbg, drbg.length));
        cipher.update(buffer, 0, buffer.length);
        cipher.doFinal(buffer);
        // Second round, identical except for the 0x01 separator.
        cipher.update(buffer, 0, buffer.length);
        hash.update((byte) 1);
        cipher.update(nonce, 0, nonce.length);
        cipher.update(rndBytes, 0, rndBytes.length);
        cipher.doFinal(drbg);
        cipher.init(new KeyMaterial(drbg, drbg.length));
        cipher.update(buffer, 0, buffer.length);
        cipher.doFinal(buffer);
    }

    public final void putDate(int value, Date date) {
        ((HashMap) this.buffer).put(value, date);
    }

    public final void putValue(int value, Date date) {
        putDate(value, date);
    }

    /**
     * Records the key with a null value instead of removing it, which isStale reads as stale.
     */
    public final void removeKey(int value) {
        ((HashMap) this.source).put(value, null);
    }

    /**
     * The map in first stores key under value.
     */
    public final void putInt(int value, int key) {
        ((HashMap) this.first).put(value, key);
    }

    public final void removeInt(int value) {
        ((HashMap) this.store).put(value, null);
    }

    /**
     * Creates the velocity vector in store from initialVelocity on first use and reuses it
     * afterwards. Every call overwrites and returns the same instance, so a result kept by a
     * caller changes on the next call.
     */
    @Override
    public final AnimVector getVelocity(long playTime, AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        AnimVector vector;
        if (this.store == null) {
            vector = ((AnimVector) initialVelocity).newVector();
            this.store = vector;
        }

        int size = ((AnimVector) this.store).size();

        for (int i = 0; i < size; ++i) {
            vector = (AnimVector) this.store;
            if (vector == null) {
                ListUtils.throwUninitialized("velocityVector");
                throw null;
            }

            vector.set(i, ((PerDimensionSpecs) this.source).get(i).velocityAt(playTime, initial.get(i), target.get(i), initialVelocity.get(i)));
        }

        vector = (AnimVector) this.store;
        if (vector == null) {
            ListUtils.throwUninitialized("velocityVector");
            throw null;
        } else {
            return vector;
        }
    }

    public final void enqueue(InputSource obj) {
        // The set in first turns repeated enqueues of the same source into no-ops. New sources
        // reach the dispatcher with priority -1, which enqueueWithPriority would reject.
        if (((LinkedHashSet) this.first).add(obj)) {
            ((InputDispatcher) this.buffer).addInput(this, obj, -1);
        }

    }

    /**
     * Same reuse rule as getVelocity, with the value vector kept in buffer and created from
     * initial.
     */
    @Override
    public final AnimVector getValue(long playTime, AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        AnimVector vector;
        if (this.buffer == null) {
            vector = ((AnimVector) initial).newVector();
            this.buffer = vector;
        }

        int size = ((AnimVector) this.buffer).size();

        for (int i = 0; i < size; ++i) {
            vector = (AnimVector) this.buffer;
            if (vector == null) {
                ListUtils.throwUninitialized("valueVector");
                throw null;
            }

            vector.set(i, ((PerDimensionSpecs) this.source).get(i).valueAt(playTime, initial.get(i), target.get(i), initialVelocity.get(i)));
        }

        vector = (AnimVector) this.buffer;
        if (vector == null) {
            ListUtils.throwUninitialized("valueVector");
            throw null;
        } else {
            return vector;
        }
    }

    /**
     * Same reuse rule, with the end-velocity vector kept in first.
     */
    @Override
    public final AnimVector getEndVelocity(AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        int size;
        AnimVector vector;
        if (this.first == null) {
            vector = initialVelocity.newVector();
            this.first = vector;
        }

        size = ((AnimVector) this.first).size();

        for (int i = 0; i < size; ++i) {
            vector = (AnimVector) this.first;
            if (vector == null) {
                ListUtils.throwUninitialized("endVelocityVector");
                throw null;
            }

            vector.set(i, ((PerDimensionSpecs) this.source).get(i).endVelocity(initial.get(i), target.get(i), initialVelocity.get(i)));
        }

        vector = (AnimVector) this.first;
        if (vector == null) {
            ListUtils.throwUninitialized("endVelocityVector");
            throw null;
        } else {
            return vector;
        }
    }

    public final void enqueueWithPriority(PrioritizedSource obj, int priority) {
        // Only 0 and 1 are accepted, and the check runs before the source is recorded in the set.
        if (priority != 1 && priority != 0) {
            Failures.failArgument(HashUtils.withPrefix(priority, "Unsupported priority value: "));
        } else {
            if (((LinkedHashSet) this.first).add(obj)) {
                ((InputDispatcher) this.buffer).addInput(this, obj, priority);
            }

        }
    }

    public final void appendParam(String name, String value) {
        // The first parameter opens the query with ? and later ones use &. Starting empty, a=1
        // then b=2 gives ?a=1&b=2; names and values are appended unencoded.
        String separator = ((String) this.first).length() == 0 ? "?" : "&";
        this.first = ((String) this.first) + separator + name + "=" + value;
    }

    public final void cancelTimeout(StartStopToken obj) {
        obj.getClass();

        Runnable runnable;
        // Removal holds the same store lock as scheduleTimeout; the Handler is touched only when a
        // task was recorded for this token.
        synchronized (this.store) {
            runnable = (Runnable) ((LinkedHashMap) this.first).remove(obj);
        }
        if (runnable != null) {
            ((Handler) ((EcdhSessionHelper) this.source).delegate).removeCallbacks(runnable);
        }
    }

    public final void scheduleRequest(InputSource request, InputEvent onScheduled) {
        InputDispatcher dispatcher = (InputDispatcher) this.buffer;
        dispatcher.getClass();
        // Acts only when the dispatcher is in phase 0. It picks the handler found with -1, moves
        // to phase -1 and records the request as current.
        if (dispatcher.phase == 0) {
            InputHandler handler = dispatcher.findHandler(-1);
            dispatcher.currentHandler = handler;
            dispatcher.phase = -1;
            dispatcher.currentInput = request;

            // With an event, the handler, if any, starts on it, and the state flow is updated
            // through a lambda that carries the event.
            if (onScheduled != null) {
                if (handler != null) {
                    handler.onStart(onScheduled);
                }

                MutableStateFlowImpl state = dispatcher.stateFlow;
                UpdateLambda update = new UpdateLambda((byte) 28);
                update.event = onScheduled;
                VarHandle.storeStoreFence();

                state.getClass();
                state.updateState(null, update);
            }
        }

    }

    public final void dispatchSnapshot(PointerEvent event, boolean consume) {
        InteropState pass = (InteropState) this.first;
        List changes = event.getChanges();
        int i = 0;

        // If any change is already consumed, the whole event goes to dispatchLayout instead, which
        // ends dispatching.
        for (int len = changes.size(); i < len; ++i) {
            PointerInputChange change = (PointerInputChange) changes.get(i);
            if (change.isConsumed()) {
                this.dispatchLayout(event);
                return;
            }
        }

        LayoutCoordinates layoutCoordinates = (LayoutCoordinates) this.source;
        if (layoutCoordinates == null) {
            ErrorLog.reportError("layoutCoordinates not set");
        } else {
            long pos = Packed.localToRoot(layoutCoordinates, 0L);
            LambdaDispatcher lambda = new LambdaDispatcher((byte) 15);
            lambda.captured0 = this;
            lambda.captured1 = pass;
            VarHandle.storeStoreFence();
            Strings.forEachMotionEvent(event, pos, lambda, false);
            // Consumption and suppression apply only when the mode is still Dispatching after the
            // replay.
            if (this.buffer == DispatchMode.Dispatching) {
                if (consume) {
                    i = 0;

                    for (int len = changes.size(); i < len; ++i) {
                        PointerInputChange change = (PointerInputChange) changes.get(i);
                        change.consume();
                    }
                }

                InternalPointerEvent eventState = event.getInternalPointerEvent$ui_release();
                if (eventState != null) {
                    // The event is marked suppressed unless the interop state has interception
                    // disallowed.
                    eventState.setSuppressMovementConsumption(!pass.interceptDisallowed);
                }
            }

        }
    }

    public final void executeOn(Runnable runnable) {
        ((Executor) this.source).execute(runnable);
    }

    /**
     * For each of depth chains, it hashes the chain index under the secret seed in store to get a
     * start value. It then runs the chain and stores the final value in tree[i], and the result
     * holder carries tag 4. The input array is changed in place at offsets 20, 24 and 28.
     */
    public final TaggedValue deriveKeyPairs(byte[] input) {
        KeyedHash engine = (KeyedHash) this.buffer;
        HashTreeParams offset = (HashTreeParams) this.source;

        int len = offset.offset;
        int count = offset.depth;

        byte[][] tree = new byte[count][];

        // Only bytes 24 to 31 are ever written; the rest stay zero.
        byte[] in = new byte[32];
        byte[] out = new byte[len];
        byte[] result = new byte[len];
        byte[] result2 = new byte[len];

        for (int i = 0; i < count; i++) {
            AddressBytes.putInt(input, i, 20);

            if (i < 0 || i >= count) {
                Failures.fail("index out of bounds");
                return null;
            }

            // Big-endian chain index in bytes 24..31
            long index = i;
            int shift = 56;
            // For i = 5 this leaves bytes 24 to 30 as 0 and sets byte 31 to 5.
            in[24] = (byte) (index >>> shift);

            int j = 1;
            while (j < 8) {
                shift -= 8;
                in[24 + j] = (byte) (index >>> shift);
                j++;
            }

            engine.compute(3, 0, (byte[]) this.store, in, out);

            // Each chain runs 15 steps from its secret start value
            byte[] chain = new byte[len];
            byte[] tmp = out;

            for (int k = 0; k != 15; k++) {
                AddressBytes.putInt(input, k, 24);
                AddressBytes.putInt(input, 0, 28);
                // Each step writes step k at offset 24, derives a key with word 28 set to 0 and a
                // mask with word 28 set to 1, both from the public seed in first.
                engine.compute(3, 0, (byte[]) this.first, input, result);

                AddressBytes.putInt(input, 1, 28);
                engine.compute(3, 0, (byte[]) this.first, input, result2);

                // The XOR reads tmp before compute overwrites chain, so aliasing tmp to chain
                // after the first step is harmless.
                for (int m = 0; m < len; m++) {
                    result2[m] ^= tmp[m];
                }

                engine.compute(0, 0, result, result2, chain);

                tmp = chain;
            }

            tree[i] = tmp;
        }

        TaggedValue holder = new TaggedValue((byte) 4);
        holder.payload = tree;
        VarHandle.storeStoreFence();
        return holder;
    }

    /**
     * Returns the first row that matches both work_spec_id and generation, or null when none
     * matches. The cursor and query are released in finally even if reading throws.
     */
    public final SystemIdInfo getSystemIdInfo(WorkGenerationalId id) {
        id.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2);
        query.bindString(1, id.getWorkSpecId());
        query.bindLong(2, id.getGeneration());

        WorkDatabase db = (WorkDatabase_Impl) this.source;
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);

        SystemIdInfo result;
        try {
            int workSpecIdCol = Hashing.columnIndex(cursor, "work_spec_id");
            int generationCol = Hashing.columnIndex(cursor, "generation");
            int systemIdCol = Hashing.columnIndex(cursor, "system_id");

            if (cursor.moveToFirst()) {
                String workSpecId = cursor.getString(workSpecIdCol);
                int generation = cursor.getInt(generationCol);
                int systemId = cursor.getInt(systemIdCol);
                result = new SystemIdInfo(workSpecId, generation, systemId);
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    /**
     * Under the lock in first, it returns the stored instance for key when owner accepts it. For a
     * state-aware factory with a context, the instance is attached to the saved state before it is
     * returned.
     */
    public final ScopedInstance getOrCreateInstance(TypeRef owner, String key) {
        ScopedInstance instance;
        synchronized ((SyncLock) this.first) {
            InstanceStore registry = (InstanceStore) this.source;
            registry.getClass();

            instance = (ScopedInstance) registry.map.get(key);

            if (owner.isInstance(instance)) {
                InstanceFactory factory = (InstanceFactory) this.buffer;
                if (factory instanceof StateAwareFactory) {
                    StateAwareFactory savedState = (StateAwareFactory) factory;
                    instance.getClass();
                    Lifecycle context = savedState.context;
                    if (context != null) {
                        SavedStateRegistry state = savedState.state;
                        state.getClass();
                        PointUtils.attachIfNeeded(instance, state, context);
                    }
                }

                instance.getClass();
                return instance;
            }

            // The key goes into the extras under the shared lock entry so the factory can read it.
            MutableExtras extras = new MutableExtras((ExtrasSource) this.store);
            Lock2 lock = EcdhSessionHelper.sharedInstance;
            extras.values.put(lock, key);

            InstanceFactory factory = (InstanceFactory) this.buffer;
            factory.getClass();

            // An AbstractMethodError means the factory's class lacks that entry point, so the next
            // one is tried, ending with createPlain.
            try {
                instance = factory.createForType(owner, extras);
            } catch (AbstractMethodError unsupported) {
                try {
                    Class cl = owner.javaType();
                    cl.getClass();
                    instance = factory.createWithExtras(cl, extras);
                } catch (AbstractMethodError unsupportedAgain) {
                    Class cl2 = owner.javaType();
                    cl2.getClass();
                    instance = factory.createPlain(cl2);
                }
            }

            InstanceStore registry2 = (InstanceStore) this.source;
            registry2.getClass();
            instance.getClass();

            // A replaced instance is cleared so that only one live instance exists per key.
            ScopedInstance old = (ScopedInstance) registry2.map.put(key, instance);
            if (old != null) {
                old.clear();
            }
        }

        return instance;
    }

    /**
     * store and first start as empty strings, which appendParam builds on.
     */
    public DataHub(KSerializer serializer) {
        this.store = "";
        this.first = "";
        this.source = serializer;
        this.buffer = serializer.getDescriptor().getSerialName();
    }

    /**
     * Chooses the digest from the params' oid and sets the engine's output length to offset. It
     * allocates the secret (store) and public (first) seed arrays of that length, which setSeeds
     * fills.
     */
    public DataHub(HashTreeParams offset) {
        this.source = offset;

        int len = offset.offset;
        Object parallel = KeyedHash.shared;

        KeyedHash engine = new KeyedHash();
        engine.digest = Digests.forOid((ASN1ObjectIdentifier) offset.delegate);
        engine.outputLength = len;
        VarHandle.storeStoreFence();

        this.buffer = engine;
        this.store = new byte[len];
        this.first = new byte[len];
    }

    /**
     * Animation role: the value, velocity and end-velocity vectors are created lazily on first
     * use.
     */
    public DataHub(PerDimensionSpecs specs) {
        this.source = specs;
    }

    public DataHub(FloatSpec spec) {
        this(wrap(spec));
    }

    /**
     * Leaves every slot null for the caller to fill.
     */
    public DataHub() {
    }
}
