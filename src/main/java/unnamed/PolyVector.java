/*
 * Packs many unrelated roles into one class. Each constructor sets the kind byte, and kind fixes
 * what data holds. Every method casts data to the type it expects, so a call on an instance of the
 * wrong kind fails with a ClassCastException. The lattice arithmetic uses four kinds: kind 11 is
 * one short[256] polynomial mod 3329, kind 12 is a vector of Coefficients with int[256] mod
 * 8380417, kind 13 is an array of kind-11 polynomials and kind 14 is a matrix of kind-12 rows. A
 * typical flow samples or expands coefficients, applies forwardNtt, combines with
 * pointwiseMultiply, returns with inverseNtt, then reduces, normalizes or packs. Other kinds wrap
 * an SHA-1 digest and OpenPGP subpackets, fling physics, snapshot-observed subscription managers,
 * lazy-list prefetching, pointer history, and Android Region, Magnifier and View objects.
 */
package unnamed;

import android.graphics.Region;
import android.view.View;
import android.widget.Magnifier;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import androidx.collection.MutableScatterSet;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntRect;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import org.bouncycastle.bcpg.BCPGInputStream;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.S2K;
import org.bouncycastle.bcpg.SignaturePacket;
import org.bouncycastle.bcpg.SignatureSubpacket;
import org.bouncycastle.bcpg.sig.IssuerFingerprint;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;

public final class PolyVector implements PGPDigestCalculator, KeyFromPassphrase, FlingApproach, FlingDecaySpec, DescribedFlow, IndexedItems {
    /**
     * Fixed at construction and never reassigned; reduce, get and forwardNtt switch on it to
     * choose a layout, so it must match what data really holds.
     */
    public final byte kind;
    /**
     * Public and mutable; runAndWatch replaces it when it promotes a single-channel manager, so a
     * reference cached earlier keeps pointing at the disposed manager.
     */
    public Object data;

    /**
     * Builds a kind-12 vector of length polynomials, each with its own int[256] and the parameter
     * set's symmetric primitive; uniformBlocks is 5, the SHAKE128 block count expandMatrix
     * squeezes first. A length of 0 gives an empty array, and every kind-12 loop then returns at
     * once.
     */
    public PolyVector(ParamSet params, int length) {
        kind = 12;
        this.data = new Coefficients[length];
        for (int index = 0; index < length; index++) {
            Coefficients[] polys = (Coefficients[]) this.data;
            Coefficients poly = new Coefficients((byte) 1);
            poly.coeffs = new int[256];
            poly.params = params;
            poly.symmetric = params.symmetric;
            poly.uniformBlocks = 5;
            // Orders the field stores above before the array store below, so a thread that reaches
            // poly through the array sees its fields already set.
            VarHandle.storeStoreFence();
            polys[index] = poly;
        }
    }

    // Keeps only 12-bit values below 3329, returns how many were stored.
    public static int rejectUniform(PolyVector poly, int offset, int length, byte[] buffer, int bufferLength) {
        // Writes into poly.data as a short[] from offset and never past offset + length; a buffer
        // shorter than three bytes stores nothing and returns 0.
        int count = 0;
        int position = 0;
        while (count < length) {
            int next = position + 3;
            // Stops before a partial triple, so one or two trailing bytes are ignored and the
            // caller must supply more.
            if (next > bufferLength) {
                break;
            }
            short low = (short) (buffer[position] & 0xff);
            short middle = (short) (buffer[position + 1] & 0xff);
            // Example: bytes 0x01, 0x23, 0x45 give first = 0x301 (769) from the low byte plus the
            // middle byte's low nibble, and second = 0x452 (1106) from the middle byte's high
            // nibble plus the third byte; both are below 3329 and are kept.
            short first = (short) ((low | middle << 8) & 0xfff);
            position += 2;
            short second = (short) ((middle >> 4 | (short) (buffer[position] & 0xff) << 4) & 0xfff);
            if (first < 3329) {
                ((short[]) poly.data)[offset + count] = first;
                count++;
            }
            // Rechecks count because first may have filled the last requested slot; without the
            // check, second would land one past offset + length.
            if (count < length && second < 3329) {
                ((short[]) poly.data)[offset + count] = second;
                count++;
            }
            position = next;
        }
        return count;
    }

    /**
     * Kind 11 treats data as one short[256]; every other kind goes to the Coefficients[] branch,
     * so kinds 13 and 14 fail that cast.
     */
    public final void reduce() {
        byte kind = this.kind;
        int i = 0;
        switch (kind) {
            case 11:
                // Barrett reduction modulo 3329
                for (; i < 256; i++) {
                    short[] coeffs = (short[]) this.data;
                    short value = coeffs[i];
                    // The multiply and shift by 26 approximate value / 3329. Example: 3330 × 20159
                    // = 67129470, shifted right by 26 gives 1 and leaves 1. 3328 gives quotient 0
                    // and stays 3328.
                    coeffs[i] = (short) (value - (short) ((short) (value * 20159 >> 26) * 3329));
                }
                return;
            default:
                {
                    int index = 0;
                    while (true) {
                        Coefficients[] polys = (Coefficients[]) this.data;
                        if (index >= polys.length) {
                            return;
                        }
                        int[] coeffs = (int[]) polys[index].coeffs;
                        // reduction modulo 8380417
                        for (int j = 0; j < 256; j++) {
                            int value = coeffs[j];
                            // Adding 2^22 before the shift by 23 rounds the quotient, so 8380422
                            // becomes 5. The result can be negative, for example 4194304 becomes
                            // −4186113, and normalize adds the modulus back.
                            coeffs[j] = value - (4194304 + value >> 23) * 8380417;
                        }
                        index++;
                    }
                }
        }
    }

    /**
     * Adds to the ObjectSet in data only while it reports fewer than three elements; once three
     * are held, further items are dropped without notice.
     */
    public final void track(Object item) {
        MutableScatterSet set = (MutableScatterSet) this.data;
        if (set.getSize() < 3) {
            set.add(item);
        }
    }

    /**
     * Runs block in a nested snapshot whose read observer belongs to channel, then flushes the
     * manager. If data is a single-channel manager already bound to another channel, it is first
     * promoted to a multi-channel manager that takes over every existing subscriber.
     */
    public final Object runAndWatch(SubscriptionChannel channel, Computation block) {
        if ((SubscriptionManager) this.data == null) {
            Checks.fail("Called runAndWatch on a manager that has been disposed of");
        }
        SubscriptionManager current = (SubscriptionManager) this.data;
        if (current instanceof SingleChannelManager) {
            SingleChannelManager single = (SingleChannelManager) current;
            SubscriptionChannel existing = single.channel;
            // The same channel again, or no bound channel yet, keeps the single-channel manager;
            // only a second distinct channel triggers promotion.
            if (existing != null && !existing.equals(channel)) {
                MultiChannelManager multi = new MultiChannelManager((byte) 3);
                multi.subscriptions = Maps.create();
                multi.channels = new ArrayList<>();
                multi.pending = new ChangeSet();
                ManagerObserver observer = new ManagerObserver((byte) 28);
                observer.manager = multi;
                VarHandle.storeStoreFence();
                // Advances the global snapshot, then appends the observer to
                // SnapshotState.observers while holding SnapshotState.lock.
                ObserverHandle handle = Snapshot.Companion.registerApplyObserver(observer);
                VarHandle.storeStoreFence();
                multi.handle = handle;
                VarHandle.storeStoreFence();
                SubscriptionChannel promoted = single.channel;
                if (promoted == null) {
                    Checks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }
                // One subscriber sits in subscriber and several sit in subscriberSet; both forms
                // are re-subscribed on multi under the old channel.
                MutableScatterSet subscribers = single.subscriberSet;
                if (subscribers == null) {
                    Object subscriber = single.subscriber;
                    multi.subscribe(promoted, subscriber);
                } else {
                    Object[] elements = subscribers.elements;
                    long[] metadata = subscribers.metadata;
                    // Metadata holds one control byte per slot, eight per long; a byte below 128
                    // marks a filled slot whose element is at group * 8 + slot.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // visit only groups that hold at least one element
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Before lastGroup, the sign bit of ~(group − lastGroup) is 0 and
                                // slots is 8. At lastGroup it is 1, so only 7 slots are read and
                                // the check below ends the loop.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((0xffL & word) < 128L) {
                                        multi.subscribe(promoted, elements[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Flushes the copied subscriptions, disposes the old manager and only then swaps
                // data, so the code below always reads the promoted manager.
                multi.flush();
                single.dispose();
                this.data = multi;
            }
        }
        SubscriptionManager manager = (SubscriptionManager) this.data;
        // The observer is obtained before takeNested so that reads inside block are recorded for
        // channel.
        Function1 readObserver = manager.readObserverFor(channel);
        Snapshot snapshot = Snapshot.Companion.getCurrent().takeNestedSnapshot(readObserver);
        manager.enter(channel);
        Object result;
        try {
            // The inner finally restores the previous snapshot even if block throws, and the outer
            // one then disposes the nested snapshot, so restore always precedes dispose.
            Snapshot previous = snapshot.makeCurrent();
            try {
                result = block.compute();
            } finally {
                snapshot.restoreCurrent(previous);
            }
        } finally {
            snapshot.dispose();
        }
        // Runs only on normal completion; if block throws, cleanup still happens but the manager
        // is not flushed.
        manager.flush();
        return result;
    }

    /**
     * Schedules one prefetch per request that the layout lists for index and returns the handles
     * in request order; with no layout yet, the list is empty.
     */
    public final ArrayList schedulePrefetch(int index) {
        ArrayList handles = new ArrayList<>();
        PrefetchState state = (PrefetchState) this.data;
        Snapshot snapshot = SharedHelpers.currentSnapshot();
        Function1 observer;
        if (snapshot != null) {
            observer = snapshot.getReadObserver();
        } else {
            observer = null;
        }
        // Layout state is read with observation suspended, so reading cachedResult or lazyResult
        // does not subscribe the caller; the finally restores snapshot and observer even if
        // scheduling throws.
        Snapshot previous = SharedHelpers.enterNonObservable(snapshot);
        try {
            MeasuredLayout layout;
            if (state.hasCachedResult) {
                layout = state.cachedResult;
            } else {
                layout = (MeasuredLayout) state.lazyResult.getValue();
            }
            if (layout != null) {
                // One counter starting at 1 and the whole requests list are shared by every
                // callback created in this loop.
                IntHolder counter = new IntHolder();
                counter.value = 1;
                List requests = (List) layout.prefetchInfo.requestsFor(index);
                int size = requests.size();
                for (int i = 0; i < size; i++) {
                    Pair request = (Pair) requests.get(i);
                    PrefetchQueue prefetcher = state.prefetcher;
                    int itemIndex = ((Number) request.getFirst()).intValue();
                    // Each request pairs an item index with constraints packed into a long; false
                    // is passed through to schedule unchanged.
                    long constraints = ((PackedConstraints) request.getSecond()).value;
                    EventBatch defaults = PrefetchState.defaultBatch;
                    PrefetchCallback callback = new PrefetchCallback((byte) 6);
                    callback.receiver = null;
                    callback.counter = counter;
                    callback.requests = requests;
                    callback.layout = layout;
                    VarHandle.storeStoreFence();
                    handles.add(prefetcher.schedule(itemIndex, constraints, false, callback));
                }
            }
        } finally {
            SharedHelpers.exitNonObservable(snapshot, previous, observer);
        }
        return handles;
    }

    /**
     * Overwrites the android.graphics.Region in data with the given rectangle.
     */
    public final void setRegion(IntRect bounds) {
        ((Region) data).set(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
    }

    /**
     * Serialises a kind-13 array into out at 384 bytes per polynomial (256 × 12 bits / 8), so out
     * needs 384 × length bytes. Coefficients are first mapped into [0, 3329) in place, which
     * changes this vector too.
     */
    public final void toBytes(byte[] out) {
        int index = 0;
        while (true) {
            PolyVector[] polys = (PolyVector[]) this.data;
            if (index >= polys.length) {
                return;
            }
            PolyVector poly = polys[index];
            int base = index * 384;
            short[] coeffs = (short[]) poly.data;
            // map coefficients into [0, 3329)
            for (int j = 0; j < 256; j++) {
                // value >> 15 is −1 only when the subtraction went negative, and then 0xd01 (3329)
                // is added back. Example: 3400 gives 71, and 100 gives −3229, then 100; inputs in
                // [0, 6658) end in [0, 3329).
                short value = (short) (coeffs[j] - 3329);
                coeffs[j] = (short) (value + (value >> 15 & 0xd01));
            }
            // pack two 12-bit coefficients into three bytes
            for (int j = 0; j < 128; j++) {
                int pair = j << 1;
                short first = coeffs[pair];
                short second = coeffs[pair + 1];
                int offset = j * 3 + base;
                // Example: first 769 and second 1106 give bytes 0x01, 0x23 and 0x45, the same
                // triple rejectUniform splits back into these values.
                out[offset] = (byte) first;
                out[offset + 1] = (byte) (first >> 8 | second << 4);
                out[offset + 2] = (byte) (second >> 4);
            }
            index++;
        }
    }

    /**
     * Fills every polynomial of a kind-12 vector from SHAKE256 over seed plus a two-byte
     * little-endian nonce. Polynomial i uses nonce + i, wrapping as a short.
     */
    public final void uniformEta(byte[] seed, short nonce) {
        int index = 0;
        while (true) {
            Coefficients[] polys = (Coefficients[]) this.data;
            if (index >= polys.length) {
                return;
            }
            Coefficients poly = polys[index];
            short nextNonce = (short) (nonce + 1);
            ShakeSymmetric symmetric = (ShakeSymmetric) poly.symmetric;
            byte eta = ((ParamSet) poly.params).eta;
            int blocks;
            // Eta 2 starts with one 136-byte block and eta 4 with two; any other eta throws,
            // leaving earlier polynomials already filled.
            if (eta == 2) {
                blocks = 1;
            } else {
                if (eta != 4) {
                    throw new RuntimeException("Wrong Dilithium Eta!");
                }
                blocks = 2;
            }
            ShakeDigest digest = (ShakeDigest) symmetric.shake256;
            int length = blocks * 136;
            byte[] buffer = new byte[length];
            digest.reset();
            byte[] nonceBytes = {(byte) nonce, (byte) (nonce >> 8)};
            digest.update(seed, 0, seed.length);
            digest.update(nonceBytes, 0, 2);
            digest.doOutput(buffer, 0, length);
            // rejectEta returns how many coefficients it accepted. While fewer than 256 are
            // filled, another 136 bytes are squeezed, and later calls read only those bytes,
            // continuing at index count.
            for (int count = Coefficients.rejectEta(poly, 0, 256, buffer, length, eta); count < 256; count += Coefficients.rejectEta(poly, count, 256 - count, buffer, 136, eta)) {
                digest.doOutput(buffer, 0, 136);
            }
            index++;
            nonce = nextNonce;
        }
    }

    @Override
    public final int getAlgorithm() {
        if (kind == 17) {
            return HashAlgorithmTags.SHA1;
        }
        return ((DigestCalculator) data).algorithm;
    }

    /**
     * Starts a decay animation from 0 at the given velocity, passing |distance| with velocity's
     * sign, the raw distance and the DecaySpec in data. A COROUTINE_SUSPENDED marker is returned
     * as is; any other result is cast to FlingOutcome.
     */
    @Override
    public final Object performFling(ScrollScope scope, Float distance, Float velocity, Function1 onProgress, Continuation completion) {
        float distanceValue = distance.floatValue();
        float velocityValue = velocity.floatValue();
        AnimationState state = AnimStates.create(0.0F, velocityValue, 28);
        float abs = Math.abs(distanceValue);
        Object result = CommonHelpers.animateDecay(scope, Math.signum(velocityValue) * abs, distanceValue, state, (DecayAnimationSpec) data, onProgress, completion);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return (FlingOutcome) result;
    }

    /**
     * Delegates to the Evaluator in data, which collects into a ForwardingCollector wrapping
     * collector rather than into collector itself.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation awaiter) {
        return ((DescribedFlow) data).collect(new ForwardingCollector(collector, null, (byte) 8), awaiter);
    }

    /**
     * Hashes the passphrase, plain, salted or iterated as s2k says, once per round until keySize
     * bytes exist. Round r prefixes r zero bytes so the hashes differ. Example: with a 20-byte
     * hash and keySize 32, round 0 gives 20 bytes and round 1 the last 12. The UTF-8 copy is
     * zeroed after the loop.
     */
    @Override
    public final byte[] deriveKey(char[] passphrase, S2K s2k, int keySize) throws PGPException {
        DigestCalculator calculator = (DigestCalculator) this.data;
        byte[] passBytes = TextCodec.utf8Bytes(passphrase);
        byte[] key = new byte[keySize];
        DigestingStream stream = (DigestingStream) calculator.stream;
        Digest digest = (Digest) stream.digest;
        try {
            byte[] salt;
            if (s2k != null) {
                salt = s2k.getIV();
            } else {
                salt = null;
            }
            int generated = 0;
            int round = 0;
            while (generated < keySize) {
                // each further round is prefixed with one more zero byte
                for (int j = 0; j != round; j++) {
                    stream.write(0);
                }
                digestInput: {
                    // A null s2k or type 0 hashes only the passphrase, type 1 hashes salt then
                    // passphrase, type 3 uses the iterated form below, and any other type throws.
                    if (s2k != null) {
                        int type = s2k.getType();
                        if (type != 0) {
                            if (type != 1) {
                                if (type != 3) {
                                    throw new PGPException("unknown S2K type: " + type);
                                }
                                int encodedCount = (int) s2k.getIterationCount();
                                long count;
                                // Values of 256 or more are a byte count as they stand. Smaller
                                // ones decode as (low nibble + 16) shifted left by (high nibble +
                                // 6); for example, 0x60 gives 16 << 12 = 65536 bytes.
                                if (encodedCount >= 256) {
                                    count = encodedCount;
                                } else {
                                    count = (encodedCount & 0xf) + 16 << (encodedCount >> 4) + 6;
                                }
                                stream.write(salt);
                                stream.write(passBytes);
                                // The salt and passphrase just written count toward the total. The
                                // loop then feeds salt and passphrase alternately until exactly
                                // count bytes are hashed, cutting the last piece short. If count
                                // is not above this first pair, nothing more is added.
                                int written = salt.length + passBytes.length;
                                iterate: while (true) {
                                    for (long remaining = count - written; remaining > 0L; remaining = 0L) {
                                        if (remaining < salt.length) {
                                            stream.write(salt, 0, (int) remaining);
                                            break;
                                        }
                                        digest.update(salt, 0, salt.length);
                                        // count now holds the bytes still owed after this salt. A
                                        // full passphrase restarts the loop with written set, so
                                        // remaining is recomputed; a partial one writes just the
                                        // owed prefix and ends input.
                                        count = remaining - salt.length;
                                        if (count >= passBytes.length) {
                                            digest.update(passBytes, 0, passBytes.length);
                                            written = passBytes.length;
                                            continue iterate;
                                        }
                                        stream.write(passBytes, 0, (int) count);
                                    }
                                    break digestInput;
                                }
                            }
                            stream.write(salt);
                        }
                    }
                    stream.write(passBytes);
                }
                stream.close();
                byte[] hash = calculator.getDigest();
                // Copies only the bytes still missing, so the final round may use just a prefix of
                // its hash.
                int min = Math.min(hash.length, keySize - generated);
                System.arraycopy(hash, 0, key, generated, min);
                generated += min;
                round++;
            }
        } catch (IOException e) {
            throw new PGPException("exception calculating digest: " + e.getMessage(), e);
        }
        for (int j = 0; j != passBytes.length; j++) {
            passBytes[j] = 0;
        }
        return key;
    }

    /**
     * Takes exp of the spline deceleration divided by a fixed constant, scales it by 1000 and
     * truncates, then multiplies by 1,000,000, the factor the *AtNanos methods divide by to get
     * milliseconds.
     */
    @Override
    public final long durationNanos(float velocity) {
        return (long) (Math.exp(((FlingCalculator) data).splineDeceleration(velocity) / 1.3582017421722412) * 1000.0) * 1000000L;
    }

    @Override
    public final float absVelocityThreshold() {
        return 0.0F;
    }

    /**
     * Finishes the Sha1Digest of a kind-17 instance into a new 20-byte array; getOutputStream
     * hands out streams over this same digest.
     */
    @Override
    public final byte[] getDigest() {
        Sha1Digest digest = (Sha1Digest) this.data;
        byte[] out = new byte[20];
        digest.doFinal(out, 0);
        return out;
    }

    /**
     * Kind 28 indexes an Item array; every other kind returns the single Item in data and ignores
     * index.
     */
    @Override
    public final Object get(int index) {
        switch (kind) {
            case 28:
                return ((Object[]) data)[index];
            default:
                return data;
        }
    }

    /**
     * Each call returns a new DigestingStream whose digest field is this instance's Sha1Digest,
     * the same one getDigest finishes.
     */
    @Override
    public final OutputStream getOutputStream() {
        Sha1Digest digest = (Sha1Digest) this.data;
        DigestingStream stream = new DigestingStream((byte) 1);
        stream.digest = digest;
        return stream;
    }

    /**
     * Predicts where a fling ends: exp(fixed constant × spline deceleration) × friction ×
     * physicalCoefficient, given velocity's sign and added to initialValue. A zero velocity has
     * signum 0 and returns initialValue.
     */
    @Override
    public final float targetValue(float initialValue, float initialVelocity) {
        FlingCalculator physics = (FlingCalculator) this.data;
        double deceleration = physics.splineDeceleration(initialVelocity);
        double coefficient = physics.friction * physics.physicalCoefficient;
        float distance = (float) (Math.exp(1.7362676463664735 * deceleration) * coefficient);
        return Math.signum(initialVelocity) * distance + initialValue;
    }

    /**
     * Progress is play time in milliseconds over duration, or 1 when duration is not positive.
     * Example: 150 ms of a 300 ms fling gives 0.5. Coefficient × distance / duration is per
     * millisecond, and × 1000 makes it per second.
     */
    @Override
    public final float velocityAtNanos(float initialVelocity, long playTimeNanos) {
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingInfo info = ((FlingCalculator) data).flingInfo(initialVelocity);
        long duration = info.duration;
        float velocityCoefficient = SplineTable.lookup(duration > 0L ? (float) playTimeMillis / duration : 1.0F).velocityCoefficient;
        return Math.signum(info.initialVelocity) * velocityCoefficient * info.distance / duration * 1000.0F;
    }

    /**
     * Starts the Sha1Digest of a kind-17 instance over.
     */
    @Override
    public final void reset() {
        ((Sha1Digest) this.data).reset();
    }

    @Override
    public final Object descriptor() {
        return ((DescribedFlow) data).descriptor();
    }

    /**
     * Uses the same progress as velocityAtNanos but the spline's distance coefficient, which
     * scales the signed distance added to initialValue.
     */
    @Override
    public final float valueAtNanos(float initialValue, float initialVelocity, long playTimeNanos) {
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingInfo info = ((FlingCalculator) data).flingInfo(initialVelocity);
        long duration = info.duration;
        float progress = duration > 0L ? (float) playTimeMillis / duration : 1.0F;
        float distance = info.distance;
        return Math.signum(info.initialVelocity) * distance * SplineTable.lookup(progress).distanceCoefficient + initialValue;
    }

    /**
     * Adds other's coefficients without reduction, so values grow; other needs at least as many
     * polynomials, or the array index fails.
     */
    public final void addInPlace(PolyVector other) {
        int index = 0;
        while (true) {
            Coefficients[] polys = (Coefficients[]) this.data;
            if (index >= polys.length) {
                return;
            }
            Coefficients poly = polys[index];
            Coefficients otherPoly = ((Coefficients[]) other.data)[index];
            int[] coeffs = (int[]) poly.coeffs;
            int[] otherCoeffs = (int[]) otherPoly.coeffs;
            for (int j = 0; j < 256; j++) {
                coeffs[j] += otherCoeffs[j];
            }
            index++;
        }
    }

    // Adds the modulus 8380417 to negative coefficients.
    public final void normalize() {
        int index = 0;
        while (true) {
            Coefficients[] polys = (Coefficients[]) this.data;
            if (index >= polys.length) {
                return;
            }
            int[] coeffs = (int[]) polys[index].coeffs;
            for (int j = 0; j < 256; j++) {
                int value = coeffs[j];
                // value >> 31 is −1 for negative values and 0 otherwise, and 0x7fe001 is 8380417.
                // Example: −5 becomes 8380412, and 7 stays 7.
                coeffs[j] = value + (value >> 31 & 0x7fe001);
            }
            index++;
        }
    }

    /**
     * Fills a kind-14 matrix: the polynomial at row r, column c comes from SHAKE128 over seed plus
     * the little-endian nonce r × 256 + c. Example: row 1, column 2 uses 258, bytes 0x02 0x01.
     */
    public final void expandMatrix(byte[] seed) {
        int row = 0;
        while (true) {
            PolyVector[] rows = (PolyVector[]) this.data;
            if (row >= rows.length) {
                return;
            }
            PolyVector vector = rows[row];
            int rowBase = row << 8;
            int column = 0;
            while (true) {
                Coefficients[] polys = (Coefficients[]) vector.data;
                if (column >= polys.length) {
                    break;
                }
                Coefficients poly = polys[column];
                short nonce = (short) (rowBase + column);
                int blocks = poly.uniformBlocks;
                ShakeSymmetric symmetric = (ShakeSymmetric) poly.symmetric;
                ShakeDigest digest = (ShakeDigest) symmetric.shake128;
                int length = blocks * 168;
                // The two spare bytes hold up to two leftover bytes carried in front of a fresh
                // 168-byte block.
                byte[] buffer = new byte[length + 2];
                digest.reset();
                byte[] nonceBytes = {(byte) nonce, (byte) (nonce >> 8)};
                digest.update(seed, 0, seed.length);
                digest.update(nonceBytes, 0, 2);
                digest.doOutput(buffer, 0, length);
                for (int count = Coefficients.rejectUniform(poly, 0, 256, buffer, length); count < 256; count += Coefficients.rejectUniform(poly, count, 256 - count, buffer, length)) {
                    // keep the bytes that did not form a full triple
                    int leftover = length % 3;
                    for (int k = 0; k < leftover; k++) {
                        buffer[k] = buffer[length - leftover + k];
                    }
                    // Fresh output goes after the carried bytes, and length grows to match, so the
                    // next rejectUniform call starts its triples at the carried bytes.
                    digest.doOutput(buffer, leftover, 168);
                    length = 168 + leftover;
                }
                column++;
            }
            row++;
        }
    }

    /**
     * Parses every type-32 subpacket as a signature packet, in stored order. None gives an empty
     * list, and one body that fails to parse aborts the whole call with OpenPgpException.
     */
    public final PGPSignatureList embeddedSignatures() throws PGPException {
        SignatureSubpacket[] packets = subpackets(32);
        ArrayList list = new ArrayList<>();
        int i = 0;
        while (i < packets.length) {
            try {
                byte[] body = packets[i].getData();
                ByteArrayInputStream stream = new ByteArrayInputStream(body);
                BCPGInputStream input = new BCPGInputStream(stream);
                SignaturePacket packet = SignaturePacket.fromByteArray(body);
                list.add(new PGPSignature(new BCPGInputStream(new ByteArrayInputStream(packet.getEncoded()))));
                i++;
            } catch (IOException e) {
                String message = "Unable to parse signature packet: " + e.getMessage();
                throw new PGPException(message, e);
            }
        }
        PGPSignature[] signatures = (PGPSignature[]) list.toArray(new PGPSignature[list.size()]);
        return new PGPSignatureList(signatures);
    }

    /**
     * Uses only the first type-33 subpacket, returning null when there is none and otherwise
     * copying its critical flag, long-length flag and body.
     */
    public final IssuerFingerprint issuerFingerprint() {
        SignatureSubpacket packet = subpacket(33);
        if (packet == null) {
            return null;
        }
        return new IssuerFingerprint(packet.isCritical(), packet.isLongLength(), packet.getData());
    }

    // Centered binomial sampling with eta 2.
    public final void sampleEta2(byte nonce, ShakeDigest digest, byte[] seed) {
        byte[] buffer = new byte[128];
        // Absorbs 32 seed bytes starting at index 32, so seed needs at least 64 bytes, then the
        // nonce byte, and squeezes 128 bytes: 32 words of four bytes for 256 coefficients.
        digest.update(seed, 32, 32);
        digest.update(nonce);
        digest.doFinal(buffer, 0, 128);
        for (int i = 0; i < 32; i++) {
            int word = Bytes.littleEndianToInt(buffer, i << 2);
            // Each 2-bit field of sums counts the set bits of a bit pair. A coefficient is the low
            // pair's count minus the next pair's, so it lies in [−2, 2]. Example: nibble 0111
            // gives 2 − 1 = 1.
            int sums = (word & 0x55555555) + (word >>> 1 & 0x55555555);
            for (int j = 0; j < 8; j++) {
                int shift = j << 2;
                ((short[]) data)[(i << 3) + j] = (short) ((short) (sums >>> shift & 3) - (short) (sums >>> shift + 2 & 3));
            }
        }
    }

    // Centered binomial sampling with eta 3.
    public final void sampleEta3(byte nonce, ShakeDigest digest, byte[] seed) {
        byte[] buffer = new byte[192];
        // Same absorption as sampleEta2, but it squeezes 192 bytes, read as 64 little-endian
        // 24-bit groups of four coefficients each.
        digest.update(seed, 32, 32);
        digest.update(nonce);
        digest.doFinal(buffer, 0, 192);
        for (int i = 0; i < 64; i++) {
            int offset = i * 3;
            int word = buffer[offset] & 0xff | (buffer[offset + 1] & 0xff) << 8 | (buffer[offset + 2] & 0xff) << 16;
            // 0x249249 selects every third bit, so each 3-bit field of sums counts the set bits of
            // one triple. A coefficient is the low triple's count minus the next, in [−3, 3].
            // Example: bits 000111 give 3 − 0 = 3.
            int sums = (word & 0x249249) + (word >>> 1 & 0x249249) + (word >>> 2 & 0x249249);
            for (int j = 0; j < 4; j++) {
                int shift = j * 6;
                ((short[]) data)[(i << 2) + j] = (short) ((short) (sums >>> shift & 7) - (short) (sums >>> shift + 3 & 7));
            }
        }
    }

    // Width in the high 32 bits, height in the low 32 bits.
    public final long packedSize() {
        Magnifier magnifier = (Magnifier) this.data;
        // Example: width 100 and height 50 give (100 << 32) | 50. Masking the height keeps a
        // negative int from filling the upper half with sign bits.
        return (long) magnifier.getWidth() << 32 | magnifier.getHeight() & 0xffffffffL;
    }

    /**
     * Linear scan that returns the first subpacket of the given type, or null when none matches.
     */
    public final SignatureSubpacket subpacket(int type) {
        int index = 0;
        while (true) {
            SignatureSubpacket[] packets = (SignatureSubpacket[]) this.data;
            if (index == packets.length) {
                return null;
            }
            SignatureSubpacket packet = packets[index];
            if (packet.getType() == type) {
                return packet;
            }
            index++;
        }
    }

    /**
     * Collects every match in stored order; no match gives an empty array, never null.
     */
    public final SignatureSubpacket[] subpackets(int type) {
        ArrayList list = new ArrayList<>();
        int index = 0;
        while (true) {
            SignatureSubpacket[] packets = (SignatureSubpacket[]) this.data;
            if (index == packets.length) {
                return (SignatureSubpacket[]) list.toArray(new SignatureSubpacket[0]);
            }
            SignatureSubpacket packet = packets[index];
            if (packet.getType() == type) {
                list.add(packet);
            }
            index++;
        }
    }

    /**
     * Undoes forwardNtt on each kind-12 polynomial. Butterflies run from length 1 up to 128,
     * taking negated zetas from index 255 down to 1. Every coefficient is then scaled through
     * montgomeryReduce with the fixed factor 41978.
     */
    public final void inverseNtt() {
        int index = 0;
        while (true) {
            Coefficients[] polys = (Coefficients[]) this.data;
            if (index >= polys.length) {
                return;
            }
            int[] coeffs = (int[]) polys[index].coeffs;
            int zetaIndex = 256;
            for (int len = 1; len < 256; len <<= 1) {
                int j;
                for (int start = 0; start < 256; start = j + len) {
                    int[] zetas = DilithiumTables.zetas;
                    zetaIndex--;
                    int zeta = zetas[zetaIndex] * -1;
                    for (j = start; j < start + len; j++) {
                        int value = coeffs[j];
                        int other = j + len;
                        // The sum goes to the lower slot. The difference is stored in the upper
                        // slot, then replaced by its Montgomery product with zeta; there is no
                        // reduction between layers.
                        coeffs[j] = coeffs[other] + value;
                        coeffs[other] = CommonHelpers.montgomeryReduce((long) zeta * (coeffs[other] = value - coeffs[other]));
                    }
                }
            }
            for (int j = 0; j < 256; j++) {
                coeffs[j] = CommonHelpers.montgomeryReduce(coeffs[j] * 41978L);
            }
            index++;
        }
    }

    /**
     * Multiplies a kind-14 matrix by vector: row r of result gets the Montgomery products of
     * matrix row r with vector, summed over l columns. The first column overwrites whatever result
     * held; the sum is not reduced.
     */
    public final void pointwiseMultiply(PolyVector result, PolyVector vector) {
        Coefficients[] vectorPolys = (Coefficients[]) vector.data;
        int row = 0;
        while (true) {
            PolyVector[] rows = (PolyVector[]) this.data;
            if (row >= rows.length) {
                return;
            }
            Coefficients target = ((Coefficients[]) result.data)[row];
            PolyVector matrixRow = rows[row];
            int[] out = (int[]) target.coeffs;
            // The column count comes from the target's parameter set, so the matrix row and vector
            // must each hold at least l polynomials.
            byte columns = ((ParamSet) target.params).l;
            int[] firstRow = (int[]) ((Coefficients[]) matrixRow.data)[0].coeffs;
            int[] firstVector = (int[]) vectorPolys[0].coeffs;
            for (int j = 0; j < 256; j++) {
                out[j] = CommonHelpers.montgomeryReduce((long) firstRow[j] * firstVector[j]);
            }
            for (int column = 1; column < columns; column++) {
                int[] rowCoeffs = (int[]) ((Coefficients[]) matrixRow.data)[column].coeffs;
                int[] vectorCoeffs = (int[]) vectorPolys[column].coeffs;
                for (int j = 0; j < 256; j++) {
                    int sum = out[j];
                    out[j] = CommonHelpers.montgomeryReduce((long) rowCoeffs[j] * vectorCoeffs[j]) + sum;
                }
            }
            row++;
        }
    }

    /**
     * Kind 12 runs eight layers over int coefficients, lengths 128 down to 1, with zetas 1 to 255
     * and no final reduction. Any other kind treats data as short polynomials and runs seven
     * layers, lengths 128 down to 2, with zetas 1 to 127, then reduces.
     */
    public final void forwardNtt() {
        switch (kind) {
            case 12:
                {
                    int index = 0;
                    while (true) {
                        Coefficients[] polys = (Coefficients[]) this.data;
                        if (index >= polys.length) {
                            return;
                        }
                        int[] coeffs = (int[]) polys[index].coeffs;
                        int zetaIndex = 0;
                        for (int len = 128; len > 0; len >>>= 1) {
                            int j;
                            for (int start = 0; start < 256; start = j + len) {
                                int[] zetas = DilithiumTables.zetas;
                                // Pre-incrementing means table index 0 is never read. Group counts
                                // 1 + 2 + … + 128 give 255 zetas.
                                zetaIndex++;
                                int zeta = zetas[zetaIndex];
                                for (j = start; j < start + len; j++) {
                                    int other = j + len;
                                    int product = CommonHelpers.montgomeryReduce((long) zeta * coeffs[other]);
                                    // product is taken from the old upper value before either slot
                                    // changes; both results are left unreduced.
                                    coeffs[other] = coeffs[j] - product;
                                    coeffs[j] += product;
                                }
                            }
                        }
                        index++;
                    }
                }
            // The kind-12 case returns from inside its loop, so control never falls through into
            // this branch.
            default:
                {
                    int index = 0;
                    while (true) {
                        PolyVector[] polys = (PolyVector[]) this.data;
                        if (index >= polys.length) {
                            return;
                        }
                        PolyVector poly = polys[index];
                        short[] coeffs = (short[]) poly.data;
                        int zetaIndex = 1;
                        for (int len = 128; len >= 2; len >>= 1) {
                            int start = 0;
                            while (start < 256) {
                                short[] zetas = Rings.zetas;
                                int nextZeta = zetaIndex + 1;
                                short zeta = zetas[zetaIndex];
                                int j;
                                for (j = start; j < start + len; j++) {
                                    short value = coeffs[j];
                                    int other = j + len;
                                    short product = SharedHelpers.montgomeryReduce(coeffs[other] * zeta);
                                    coeffs[other] = (short) (value - product);
                                    coeffs[j] = (short) (value + product);
                                }
                                start = j + len;
                                zetaIndex = nextZeta;
                            }
                        }
                        // poly is a kind-11 element, so reduce takes its Barrett branch.
                        poly.reduce();
                        index++;
                    }
                }
        }
    }

    // Splits each coefficient into high bits (kept here) and low 13 bits (written to low).
    public final void power2Round(PolyVector low) {
        // Pairs this vector's polynomials with low's by index, so low must hold at least as many.
        int index = 0;
        while (true) {
            Coefficients[] polys = (Coefficients[]) this.data;
            if (index >= polys.length) {
                return;
            }
            Coefficients poly = polys[index];
            Coefficients lowPoly = ((Coefficients[]) low.data)[index];
            int[] high = (int[]) poly.coeffs;
            int[] lowCoeffs = (int[]) lowPoly.coeffs;
            for (int j = 0; j < 256; j++) {
                int value = high[j];
                // Example: 10000 gives rounded 14095, high 1 and low 10000 − 8192 = 1808. 12300
                // gives high 2 and low −4084. low always lands in [−4095, 4096].
                int rounded = value + 4095;
                high[j] = rounded >> 13;
                lowCoeffs[j] = value - (rounded & ~0x1fff);
            }
            index++;
        }
    }

    /**
     * Builds PointerChange values keyed by id, pairing each pointer with its previous state from
     * the LongMap in data, then updates that map: pressed pointers get new history and released
     * ones are removed. A pointer with no history reports its current position and uptime as
     * previous, with previousDown false.
     */
    public final ProducedChanges produce(EventBatch event, PositionCalculator calculator) {
        LongMap previous = (LongMap) this.data;
        ArrayList items = (ArrayList) event.items;
        int size = items.size();
        LongMap changes = new LongMap(size);
        int count = items.size();
        for (int i = 0; i < count; i++) {
            PointerData pointer = (PointerData) items.get(i);
            long id = pointer.id;
            long uptime = pointer.uptime;
            long[] keys = previous.keys;
            int slot = Rings.binarySearch(previous.size, id, keys);
            Object found;
            // A negative search result and a slot holding the deletion marker both mean this id
            // has no history.
            if (slot < 0 || (found = previous.values[slot]) == MapMarkers.deleted) {
                found = null;
            }
            PointerHistory history = (PointerHistory) found;
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            if (history == null) {
                previousPosition = pointer.position;
                previousUptime = uptime;
                previousDown = false;
            } else {
                previousUptime = history.uptime;
                previousDown = history.down;
                // History stores a screen position, which is converted back to local coordinates
                // with this call's calculator.
                previousPosition = calculator.screenToLocal(history.positionOnScreen);
            }
            long changeId = pointer.id;
            long changeUptime = pointer.uptime;
            long position = pointer.position;
            boolean down = pointer.down;
            float pressure = pointer.pressure;
            byte type = pointer.type;
            ArrayList historical = pointer.historical;
            long scrollDelta = pointer.scrollDelta;
            float scale = pointer.scale;
            long pan = pointer.pan;
            long originalPosition = pointer.originalPosition;
            // The change is built before the history update below, so it always holds the state
            // from before this item. An id repeated in one batch reads the history the earlier
            // item stored.
            changes.put(changeId, PointerChanges.create(changeId, changeUptime, position, down, pressure, previousUptime, previousPosition, previousDown, type, historical, scrollDelta, scale, pan, originalPosition));
            boolean stillDown = pointer.down;
            if (stillDown) {
                long positionOnScreen = pointer.positionOnScreen;
                PointerHistory next = new PointerHistory();
                next.uptime = uptime;
                next.positionOnScreen = positionOnScreen;
                next.down = stillDown;
                VarHandle.storeStoreFence();
                previous.put(id, next);
            } else {
                previous.remove(id);
            }
        }
        ProducedChanges produced = new ProducedChanges();
        produced.changes = changes;
        produced.event = event;
        VarHandle.storeStoreFence();
        return produced;
    }

    /**
     * Sets only kind and leaves data null; data must be assigned before any method that casts it.
     */
    public PolyVector(byte b, boolean flag) {
        kind = b;
    }

    /**
     * Kind 13: length kind-11 polynomials, each a zeroed short[256], the layout toBytes and
     * forwardNtt's default branch expect.
     */
    public PolyVector(int length) {
        kind = 13;
        data = new PolyVector[length];
        for (int index = 0; index < length; index++) {
            ((PolyVector[]) data)[index] = new PolyVector((byte) 11);
        }
    }

    /**
     * Kind 14: params.k rows, each a kind-12 vector of params.l polynomials, as expandMatrix and
     * pointwiseMultiply expect.
     */
    public PolyVector(ParamSet params) {
        kind = 14;
        byte rows = params.k;
        byte columns = params.l;
        data = new PolyVector[rows];
        for (int index = 0; index < rows; index++) {
            ((PolyVector[]) data)[index] = new PolyVector(params, (int) columns);
        }
    }

    /**
     * Kind 17 gets a new Sha1Digest; every other kind gets a zeroed short[256].
     */
    public PolyVector(byte b) {
        kind = b;
        switch (b) {
            case 17:
                data = new Sha1Digest();
                return;
            default:
                data = new short[256];
                return;
        }
    }

    /**
     * Stores value without any check; its type must match what the methods used with kind b cast
     * data to.
     */
    public PolyVector(Object value, byte b) {
        kind = b;
        data = value;
    }

    /**
     * Kind 24: friction comes from ScrollDefaults and physicalCoefficient from the display density
     * times fixed factors; targetValue multiplies the two.
     */
    public PolyVector(Density density) {
        kind = 24;
        float friction = ScrollDefaults.friction;
        FlingCalculator physics = new FlingCalculator();
        physics.friction = friction;
        physics.physicalCoefficient = density.getDensity() * 386.0878F * 160.0F * 0.84F;
        VarHandle.storeStoreFence();
        data = physics;
    }

    /**
     * Kind 23: the holder's view and anchor both start as the given view.
     */
    public PolyVector(View view) {
        kind = 23;
        ViewHolder holder = new ViewHolder((byte) 14, false);
        holder.view = view;
        holder.anchor = view;
        VarHandle.storeStoreFence();
        data = holder;
    }
}
