/*
 * Multi-purpose holder whose holder and state fields mean different things depending on kind and
 * on which method is called. The pairs it handles are a mapper and its input, a curve and a base
 * point, a job and an animated float, a serializer factory and its cache, a clipboard service, a
 * font executor, a toolbar node, parallel item and float lists, or a saved-state store. Each
 * method casts the two fields to the types it needs, so an instance must only be used through the
 * methods that match how it was built. Animation methods replace state and keep the launched job
 * in holder so the next call can cancel it first.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import java.lang.invoke.VarHandle;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.KSerializer;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationStateKt;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.ui.unit.Density;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECLookupTable;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompCallback;
import org.bouncycastle.math.ec.PreCompInfo;

public final class ComponentState implements SupportCheck, SerializerCache, PreCompCallback, ResultSource, CancelHandle {

    public final byte kind;
    public Object holder;
    public Object state;

    /**
     * Kind 9 starts an animated float at 0, with both times at Long.MIN_VALUE and not running.
     * Kind 15 starts the toolbar state as Uninitialized, which updateToolbar rejects. Every other
     * kind gets two 16-element int arrays.
     */
    public ComponentState(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                {
                    TwoWayConverter converter = Converters.floatConverter;
                    Float f = 0.0F;
                    this.state = new AnimationState(converter, f, (AnimationVector) converter.getConvertToVector().invoke(f),
                            Long.MIN_VALUE, Long.MIN_VALUE, false);
                    return;
                }
            case 15:
                this.state = ToolbarState.Uninitialized;
                return;
            default:
                this.holder = new int[16];
                this.state = new int[16];
                return;
        }
    }

    /**
     * Leaves holder and state null for callers to fill in.
     */
    public ComponentState(byte b, boolean z) {
        this.kind = b;
    }

    /**
     * Fixes kind to 17 and stores the two numbers in holder and state, in that order.
     */
    public ComponentState(BigInteger bigInteger, BigInteger bigInteger2) {
        this.kind = (byte) 17;
        this.holder = bigInteger;
        this.state = bigInteger2;
    }

    private final void doNothing() {}

    @Override
    public final boolean isSupported(SupportCandidate candidate) {
        return true;
    }

    @Override
    public final Object apply() {
        return ((Function1) this.holder).invoke(this.state);
    }

    // Builds a fixed-point lookup table of 2^width combinations of the base point's power-of-two multiples.
    @Override
    public final PreCompInfo precompute(PreCompInfo existing) {
        // holder is the curve and state is the base point.
        ECCurve curve = (ECCurve) holder;
        Slot3 slot3;
        if (existing instanceof Slot3) {
            slot3 = (Slot3) existing;
        } else {
            slot3 = null;
        }
        int bitLength = CurveMath.bitLength(curve);
        int width;
        // Curves over 250 bits use a 6-bit window (64 entries); smaller ones use 5 bits (32
        // entries).
        if (bitLength > 250) {
            width = 6;
        } else {
            width = 5;
        }
        int tableSize = 1 << width;
        // A cached table that is at least as large as needed is returned unchanged, so repeated
        // calls skip the work.
        if (slot3 != null) {
            ECLookupTable table = slot3.session;
            if (table != null && table.getSize() >= tableSize) {
                return slot3;
            }
        }
        // Splits the scalar into width columns of bits rows, rounding up. For a 256-bit curve,
        // width 6 gives bits = (256 + 5) / 6 = 43, so pow2Table[i] is the base times 2^(43*i).
        int bits = (bitLength + width - 1) / width;
        int powCount = width + 1;
        ECPoint[] pow2Table = new ECPoint[powCount];
        pow2Table[0] = (ECPoint) state;
        for (int i = 1; i < width; i++) {
            pow2Table[i] = pow2Table[i - 1].timesPow2(bits);
        }
        // The extra slot holds pow2Table[0] minus pow2Table[1] and is stored as the result's
        // connection.
        pow2Table[width] = pow2Table[0].subtract(pow2Table[1]);
        // Normalizes all width+1 points in one batch before they feed the additions below.
        curve.normalizeAll(pow2Table, 0, powCount, null);
        ECPoint[] lookupPoints = new ECPoint[tableSize];
        lookupPoints[0] = pow2Table[0];
        // Fills entries from the highest bit down, each index built from the index minus its
        // lowest set bit. Every entry equals pow2Table[0] plus pow2Table[b] for each set bit b of
        // its index. For example, lookupPoints[4] = lookupPoints[0] + pow2Table[2], then
        // lookupPoints[5] = lookupPoints[4] + pow2Table[0].
        for (int bit = width - 1; bit >= 0; bit--) {
            ECPoint pow2 = pow2Table[bit];
            int step = 1 << bit;
            for (int i = step; i < tableSize; i += step << 1) {
                lookupPoints[i] = lookupPoints[i - step].add(pow2);
            }
        }
        curve.normalizeAll(lookupPoints, 0, tableSize, null);
        // The result keeps the lookup table, the extra point and the width, which the early-return
        // check above relies on.
        Slot3 result = new Slot3();
        result.connection = null;
        result.session = null;
        result.count = -1;
        result.session = curve.createCacheSafeLookupTable(lookupPoints, 0, tableSize);
        result.connection = pow2Table[width];
        result.count = width;
        return result;
    }

    public final void reset() {
        // Cancels the previous job before resetting the value to 0.
        Job job = (Job) this.holder;
        if (job != null) {
            job.cancel(null);
        }
        this.state = AnimationStateKt.AnimationState(0.0F, 0.0F, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public final void startOffsetAnimation(float delta, Density density, CoroutineScope scope) {
        // Deltas no larger than density.toPx(1) are ignored.
        if (delta <= Densities.toPx(density, 1.0F)) {
            return;
        }
        Snapshot snapshot = SnapshotHelpers.current();
        Function1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        // The current value is read inside the snapshot returned by enterNonObservable. The
        // finally block restores the previous snapshot and read observer even if launching throws.
        Snapshot nonObservable = SnapshotHelpers.enterNonObservable(snapshot);
        try {
            float floatValue = ((Number) ((AnimationState) state).getValue()).floatValue();
            Job job = (Job) this.holder;
            if (job != null) {
                job.cancel(null);
            }
            AnimationState current = (AnimationState) state;
            // A running animation continues from its current value shifted by delta (value 10,
            // delta 4 gives 6). An idle one restarts from -delta.
            if (current.isRunning()) {
                state = UiHelpers.copyState(current, floatValue - delta, 0.0F, 30);
            } else {
                state = AnimationStateKt.AnimationState(-delta, 0.0F, Long.MIN_VALUE, Long.MIN_VALUE, false);
            }
            // The new job is kept in holder so reset or the next call can cancel it.
            this.holder = Coroutines.launch(scope, null, null, new SuspendBlock(this, null, (byte) 8), 3);
        } finally {
            SnapshotHelpers.restore(snapshot, nonObservable, readObserver);
        }
    }

    @Override
    public final Object getOrCreateSerializer(KClass type, ArrayList types) {
        // state maps each Java class to an entry whose own map goes from type-argument lists to
        // results; holder is the factory.
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.state;
        Class javaClass = ClassMapping.javaClassOf(type);
        Object entry = concurrentHashMap.get(javaClass);
        if (entry == null) {
            entry = new SerializerCacheEntry();
            // putIfAbsent makes threads racing on the same class share one entry.
            Object existing = concurrentHashMap.putIfAbsent(javaClass, entry);
            if (existing != null) {
                entry = existing;
            }
        }
        SerializerCacheEntry cacheEntry = (SerializerCacheEntry) entry;
        ArrayList keys = new ArrayList<>(CollectionSizes.sizeOrDefault(types, 10));
        int size = types.size();
        int i = 0;
        while (i < size) {
            Object element = types.get(i);
            i++;
            KType typeRef = (KType) element;
            // Each type argument is wrapped in a new TypeRef, so the key list is a separate list
            // from the caller's.
            keys.add(new TypeRef(typeRef));
        }
        ConcurrentHashMap serializers = cacheEntry.serializers;
        Object cached = serializers.get(keys);
        if (cached == null) {
            Object created;
            // A throwing factory is caught and its wrapped failure is cached like a success. Once
            // a result is stored, later calls with the same key get that same value without
            // calling the factory.
            try {
                created = (KSerializer) ((Function2) this.holder).invoke(type, types);
            } catch (Throwable th) {
                created = Failures.wrap(th);
            }
            ResultHolder result = ResultHolder.of(created);
            // If another thread stored a result first, that one is kept and this one is dropped.
            cached = serializers.putIfAbsent(keys, result);
            if (cached == null) {
                cached = result;
            }
        }
        return ((ResultHolder) cached).value;
    }

    public final ClipboardManager getClipboardManager() {
        // Fetched from the Context in holder on first use and cached in state. getClass() fails
        // fast with NullPointerException if the system returns null.
        ClipboardManager clipboardManager = (ClipboardManager) this.state;
        if (clipboardManager != null) {
            return clipboardManager;
        }
        Object systemService = ((Context) this.holder).getSystemService("clipboard");
        systemService.getClass();
        Object obj = systemService;
        this.state = (ClipboardManager) obj;
        return (ClipboardManager) obj;
    }

    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((LazyValue) this.state).getValue();
    }

    @Override
    public final void cancel() {
        // Kind 8 ignores cancellation. Other kinds resume the task in holder unless the state
        // value is already 1, because compareAndSet(1, 1) succeeds only then and leaves the value
        // unchanged.
        switch (this.kind) {
            case 8:
                break;
            default:
                if (((AtomicInteger) this.state).compareAndSet(1, 1)) {
                    break;
                } else {
                    ((StatefulTask) this.holder).resume();
                    break;
                }
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    public final void dispatchFontResult(FontResult fontResult) {
        Executor executor = (Executor) this.state;
        FontsContractCompat.FontRequestCallback lock2 = (FontsContractCompat.FontRequestCallback) this.holder;
        int status = fontResult.status;
        // Status 0 means success and carries the typeface; any other status is passed on as the
        // failure reason.
        if (status == 0) {
            Typeface typeface = fontResult.typeface;
            CallbackTask task = new CallbackTask((byte) 0);
            task.target = lock2;
            task.payload = typeface;
            // The fence orders the task's field writes before it is handed to the executor, which
            // may run it on another thread.
            VarHandle.storeStoreFence();
            executor.execute(task);
            return;
        }
        FailureTask failure = new FailureTask();
        failure.target = lock2;
        failure.reason = status;
        VarHandle.storeStoreFence();
        executor.execute(failure);
    }

    public final void updateToolbar() {
        // Calling before the state leaves Uninitialized reports an error.
        if ((ToolbarState) this.state == ToolbarState.Uninitialized) {
            StateChecks.fail("ToolbarRequester is not initialized.");
        }
        ToolbarNode node = (ToolbarNode) this.holder;
        if (node != null && node.isAttached()) {
            Job showJob = node.showJob;
            // A new show job is launched only when no earlier one is active, so repeated calls do
            // not stack jobs. Nothing happens if the node is detached or no host is provided.
            if (showJob == null || !showJob.isActive()) {
                TextToolbar host = NodeLocals.current(node, ToolbarLocals.host);
                if (host != null) {
                    node.showJob = Coroutines.launch(node.getCoroutineScope(), null, StartMode.UNDISPATCHED,
                            new SuspendTask(node, host, null, (byte) 3), 1);
                }
            }
        }
    }

    public final void addPoint(Object obj, float f) {
        // holder and state are parallel: the float for item n sits at index n of the array.
        ArrayList arrayList = (ArrayList) this.holder;
        arrayList.add(obj);
        // When the array is too short it grows to size + 2. With length 3, adding a fourth item
        // copies it to length 6 and writes f at index 3.
        if (((float[]) this.state).length < arrayList.size()) {
            this.state = Arrays.copyOf(((float[]) this.state), arrayList.size() + 2);
        }
        ((float[]) this.state)[arrayList.size() - 1] = f;
    }

    public final Bundle consumeRestoredState(String str) {
        SavedStateStore store = (SavedStateStore) this.holder;
        // Reading is only allowed after restore; before that it reports a failure and yields null.
        if (!store.restored) {
            Logger3.fail("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
            return null;
        }
        Bundle restoredState = store.restoredState;
        if (restoredState == null) {
            return null;
        }
        Bundle bundle;
        // A present key whose value is null or not a Bundle is an error; an absent key yields
        // null.
        if (restoredState.containsKey(str)) {
            bundle = restoredState.getBundle(str);
            if (bundle == null) {
                KeyErrors.missing(str);
                throw null;
            }
        } else {
            bundle = null;
        }
        // Each key can be consumed once. When the last key is taken, the whole restored bundle is
        // dropped, so later calls return null at once.
        restoredState.remove(str);
        if (restoredState.isEmpty()) {
            store.restoredState = null;
        }
        return bundle;
    }

    public final StateSaver getSavedStateProvider(String str) {
        Iterator it;
        StateSaver stateSaver;
        SavedStateStore store = (SavedStateStore) this.holder;
        // Scans under the store's lock and returns the provider whose key equals str, or null if
        // none matches.
        synchronized (store.lock) {
            it = store.providers.entrySet().iterator();
            stateSaver = null;
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                StateSaver value = (StateSaver) entry.getValue();
                if (Coroutines.areEqual(key, str)) {
                    stateSaver = value;
                }
                if (stateSaver != null) {
                    break;
                }
            }
        }
        return stateSaver;
    }

    public final void registerSavedStateProvider(String str, StateSaver provider) {
        // A null provider fails here. A duplicate key throws while the lock is held, so each key
        // maps to exactly one provider.
        provider.getClass();
        SavedStateStore store = (SavedStateStore) this.holder;
        synchronized (store.lock) {
            if (store.providers.containsKey(str)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            store.providers.put(str, provider);
        }
    }

    public final void enableSavedStateHandles() {
        // Only allowed while the store still permits saving state.
        if (!((SavedStateStore) this.holder).allowingSave) {
            Logger3.fail("Can not perform this action after onSaveInstanceState");
            return;
        }

        RestartSettings restartSettings = (RestartSettings) this.state;
        // The settings object is created and registered once. Later calls reuse the one in state,
        // which also avoids the duplicate-key error from registerSavedStateProvider.
        if (restartSettings == null) {
            restartSettings = new RestartSettings();
            restartSettings.settings = new LinkedHashSet<>();
            registerSavedStateProvider("androidx.savedstate.Restarter", restartSettings);
            VarHandle.storeStoreFence();
        }

        this.state = restartSettings;
        // HandleRecreator is recorded by class name and must have a no-argument constructor;
        // otherwise this throws before anything is added.
        try {
            HandleRecreator.class.getDeclaredConstructor(null);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + HandleRecreator.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
        }
        RestartSettings restartSettings2 = (RestartSettings) this.state;
        if (restartSettings2 != null) {
            String str = HandleRecreator.class.getName();
            // The set is a LinkedHashSet, so repeated calls keep a single entry.
            restartSettings2.settings.add(str);
        }
    }
}
