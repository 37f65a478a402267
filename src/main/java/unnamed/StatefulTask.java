/*
 * Bundles many small, unrelated callbacks into one class. The byte kind picks a branch of invoke,
 * and the three untyped slots first, second and third carry that branch's captured arguments, cast
 * to whatever types the branch expects. The branches cover several areas: updating the account
 * list in an AccountStore, PGP route navigation, launching view-model and scope jobs, scroll and
 * bring-into-view bookkeeping, layer outline updates, share and battery checks, text segment
 * paging, and date selection. Most branches return UnitValue.INSTANCE; a few return a built
 * object, a Boolean or null. Every throwable, checked or not, leaves invoke unchanged through
 * rethrow$.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;

import androidx.compose.animation.core.AnimationSpec;
import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.collection.ScopeMap;
import androidx.compose.ui.unit.IntRect;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.accounts.AccountStore;
import com.raldevex.mailctrl.data.drafts.Draft;
import com.raldevex.mailctrl.ui.nav.PgpGenerateRoute;
import com.raldevex.mailctrl.ui.nav.PgpKeysRoute;

import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class StatefulTask implements Factory {
    /**
     * The three slots must be filled before invoke and hold different types for each kind; a value
     * of the wrong type fails in that branch's casts with ClassCastException.
     */
    public Object first;
    public Object second;
    public Object third;
    /**
     * Selects the branch in invoke: 0 to 25 have their own cases, and any other value falls into
     * the date-picker default branch.
     */
    public final byte kind;

    public StatefulTask(byte kind) {
        this.kind = kind;
    }

    /**
     * Runs this callback's branch, discarding its result; a cancellation handler holding the task
     * calls it to let the task finish (ComponentState.cancel).
     */
    public final void resume() {
        invoke();
    }

    @Override
    public final Object invoke() {
        try {
            byte kind = this.kind;
            boolean flag = false;
            Object result = null;
            switch (kind) {
                case 0:
                    {
                        RouteNavigator navigator = (RouteNavigator) first;
                        ArrayList keys = (ArrayList) second;
                        Account account = (Account) third;
                        // With no navigator nothing happens. An empty key list sends the user to
                        // key generation for this account, and any keys at all open the key list
                        // instead. The list is only checked for emptiness, so it must not be null.
                        if (navigator != null) {
                            Object route;
                            if (keys.isEmpty()) {
                                String accountId = account.id;
                                route = new PgpGenerateRoute(accountId);
                            } else {
                                route = PgpKeysRoute.INSTANCE;
                            }
                            navigator.routeIfResumed(route);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 1:
                    {
                        String secret = (String) second;
                        Account account = (Account) first;
                        AccountStore store = (AccountStore) third;
                        // A null secret leaves the account as passed in. Otherwise the secret is
                        // encrypted only when the store's encryption setting is on and the cipher
                        // has a key. If encrypt returns null the plaintext is kept, so a non-null
                        // secret is always stored in some form.
                        if (secret != null) {
                            if ((Boolean) store.encryptionSetting.get() && store.cipher.key != null) {
                                String encrypted = store.cipher.encrypt(secret);
                                if (encrypted != null) {
                                    secret = encrypted;
                                }
                            }
                            account = Account.copy(account, null, null, null, null, null, Secrets.FACTORY.wrap(secret), null, false, null, false, null,
                                    null, null, null, null, null, null, false, 0, false, null, 4194239);
                        }
                        // Stores the account as an upsert keyed by id. An empty list goes straight
                        // to the append below. Otherwise the do-while scans for a matching id and
                        // appends only if none is found. For [a, b] and an account with id b the
                        // result is [a, b'] in the same order; with id c it is [a, b, c].
                        List accounts = store.getAccounts();
                        ArrayList updated;
                        if (accounts == null || !accounts.isEmpty()) {
                            Iterator iterator = accounts.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    ArrayList appended = ListOps.plusElement(accounts, account);
                                    store.saveAccounts(appended);
                                    return UnitValue.INSTANCE;
                                }
                            } while (!Checks.areEqual(((Account) iterator.next()).id, account.id));
                            // When a match exists the list is rebuilt rather than edited, so
                            // setAccounts receives a new list, and every entry with the matching
                            // id is replaced, not just the first.
                            int capacity = IterableOps.sizeOrDefault(accounts, 10);
                            updated = new ArrayList<>(capacity);
                            for (Account existing : (List<Account>) accounts) {
                                if (Checks.areEqual(existing.id, account.id)) {
                                    existing = account;
                                }
                                updated.add(existing);
                            }
                            store.saveAccounts(updated);
                            return UnitValue.INSTANCE;
                        }
                        updated = ListOps.plusElement(accounts, account);
                        store.saveAccounts(updated);
                        return UnitValue.INSTANCE;
                    }
                case 2:
                    {
                        AccountStore store = (AccountStore) second;
                        String accountId = (String) third;
                        Function1 transform = (Function1) first;
                        // Applies transform to every account whose id equals accountId and keeps
                        // the rest unchanged, in order. If no id matches, the store still receives
                        // a fresh list holding the same accounts.
                        Iterable accounts = store.getAccounts();
                        int capacity = IterableOps.sizeOrDefault(accounts, 10);
                        ArrayList updated = new ArrayList<>(capacity);
                        for (Account account : (Iterable<Account>) accounts) {
                            if (Checks.areEqual(account.id, accountId)) {
                                account = (Account) transform.invoke(account);
                            }
                            updated.add(account);
                        }
                        store.saveAccounts(updated);
                        return UnitValue.INSTANCE;
                    }
                case 3:
                    {
                        Runnable task = (Runnable) first;
                        TaskState state = (TaskState) second;
                        Ref.IntRef generation = (Ref.IntRef) third;
                        // The task runs before the counter is touched, so the decrement happens
                        // only after a finished run.
                        task.run();
                        AtomicInteger counter = (StateCounter) state.counter;
                        int expected = generation.element;
                        int current;
                        // Decrements the counter only while its generation bits still match.
                        do {
                            current = counter.get();
                        } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
                        return UnitValue.INSTANCE;
                    }
                case 4:
                    {
                        ToggleState toggle = (ToggleState) first;
                        CoroutineScope scope = (CoroutineScope) second;
                        MutableState visible = (MutableState) third;
                        // Only an active toggle reacts: it launches the ToggleJob in the scope and
                        // then sets visible to FALSE. An inactive toggle leaves both unchanged.
                        if (toggle.isActive()) {
                            Checks.launch(scope, null, null, new ToggleJob(toggle, null, (byte) 1), 3);
                            visible.setValue(Boolean.FALSE);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 5:
                    {
                        BringIntoViewNode node = (BringIntoViewNode) first;
                        Rect rect = BringIntoViewNode.localRect(node, (Coordinator) second, (BoundsSource) third);
                        // With no local rectangle the branch returns null; otherwise it returns
                        // the rectangle moved by the container's relocation offset.
                        if (rect != null) {
                            ScrollContainerNode container = node.container;
                            // A packed viewport size of -1 means the container has not been sized
                            // yet, so the request is reported as used too early.
                            if (PackedSizes.equalsPacked(container.viewportSize, -1L)) {
                                Errors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                            }
                            // The XOR flips the top bit of each 32-bit half of the packed offset
                            // before the rectangle is translated by it.
                            result = RectMath.translate(rect, container.relocationOffset(rect, container.containerSize(), 0L) ^ 0x8000000080000000L);
                        }
                        return result;
                    }
                case 6:
                    {
                        ScrollContainerNode container = (ScrollContainerNode) first;
                        Ref.FloatRef slot = (Ref.FloatRef) second;
                        BringIntoViewSpec spec = (BringIntoViewSpec) third;
                        Unit done = UnitValue.INSTANCE;
                        RequestQueue queue = container.requestQueue;
                        // Resumes pending requests from the end while their bounds are fully visible.
                        while (true) {
                            MutableVector requests = queue.requests;
                            int size = requests.getSize();
                            if (size == 0) {
                                break;
                            }
                            if (size == 0) {
                                Registration.failEmpty("MutableVector is empty.");
                                return result;
                            }
                            size--;
                            // Requests are taken from the end of the vector. A request whose
                            // bounds are null counts as done and is resumed too. The first request
                            // whose bounds are not fully visible stops the loop, leaving it and
                            // all earlier requests pending.
                            Rect bounds = (Rect) ((ViewRequest) requests.getContent()[size]).currentBounds.get();
                            if (bounds == null ? false : !ScrollContainerNode.isFullyVisible(container, bounds, 0L, 0L, 3)) {
                                break;
                            }
                            // The request is removed from the queue before its continuation is
                            // resumed, so a resumed request is no longer queued.
                            MutableVector pending = queue.requests;
                            ((ViewRequest) pending.removeAt(pending.getSize() - 1)).continuation.resume(done);
                        }
                        // Focus tracking is switched off once the focused bounds are fully
                        // visible; with null focused bounds it stays on.
                        if (container.trackingFocus) {
                            Rect focused = (Rect) container.focusedBounds.get();
                            if (focused != null && ScrollContainerNode.isFullyVisible(container, focused, 0L, 0L, 3)) {
                                container.trackingFocus = false;
                            }
                        }
                        // The offset computed for spec goes into the caller's slot while Unit is
                        // returned, so the caller reads its result from slot.value.
                        slot.element = container.computeOffset(spec, 0L);
                        result = done;
                        return result;
                    }
                case 7:
                    {
                        MailSyncManager model = (MailSyncManager) first;
                        MutableState pendingDraft = (MutableState) second;
                        Draft draft = (Draft) third;
                        // The pending draft is cleared before the job that handles draft is
                        // launched.
                        pendingDraft.setValue(null);
                        Checks.launchOn(model, new ViewModelJob(model, draft, null, (byte) 5));
                        return UnitValue.INSTANCE;
                    }
                case 8:
                    {
                        CompositionState state = (CompositionState) first;
                        Object owner = second;
                        ScopeMap scope = (ScopeMap) third;
                        // The owner, scope, slots and pending set are saved into locals first,
                        // because each exit path writes them back from those locals.
                        RecomposeContext context = state.context;
                        Object previousOwner = context.owner;
                        ScopeMap previousScope;
                        int[] previousSlots;
                        MutableScatterSet previousPending;
                        Throwable failure;
                        Throwable outerFailure;
                        // Runs under the given owner and scope, then restores the previous state.
                        restore: {
                            boolean wasActive;
                            try {
                                context.owner = owner;
                                previousScope = state.scope;
                                previousSlots = state.slots;
                                previousPending = state.pendingSet;
                                state.slots = null;
                                state.pendingSet = null;
                                try {
                                    state.scope = scope;
                                    wasActive = context.active;
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break restore;
                                }
                            } catch (Throwable caught) {
                                outerFailure = caught;
                                context.owner = previousOwner;
                                throw outerFailure;
                            }
                            try {
                                context.active = false;
                                throw null;
                            } catch (Throwable caught) {
                                try {
                                    // On this path the active flag is put back to its saved value
                                    // before the failure travels on.
                                    context.active = wasActive;
                                    throw caught;
                                } catch (Throwable rethrown) {
                                    failure = rethrown;
                                }
                            }
                        }
                        // Scope, slots and pending set are restored before the owner. The caught
                        // failure is rethrown only after the owner is back, so it still reaches
                        // the caller.
                        try {
                            state.scope = previousScope;
                            state.slots = previousSlots;
                            state.pendingSet = previousPending;
                            throw failure;
                        } catch (Throwable caught) {
                            outerFailure = caught;
                        }
                        context.owner = previousOwner;
                        throw outerFailure;
                    }
                case 9:
                    {
                        List items = (List) first;
                        BaseViewModel model = (BaseViewModel) second;
                        List extra = (List) third;
                        // The ListJob is launched first. A non-null extra list is then handed to
                        // the model's list sink, and a null one is skipped.
                        Checks.launchOn(model, new ListJob(items, model, null, (byte) 1));
                        if (extra != null) {
                            model.listSink.accept(extra);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 10:
                    {
                        BaseViewModel model = (BaseViewModel) first;
                        String firstText = (String) second;
                        String secondText = (String) third;
                        Checks.launchOn(model, new PairJob(model, firstText, secondText, null, (byte) 0));
                        return UnitValue.INSTANCE;
                    }
                case 11:
                    {
                        State contentSource = (State) first;
                        LayoutScopeHolder holder = (LayoutScopeHolder) second;
                        KeyIndexMap keyMap = (KeyIndexMap) third;
                        // The content and interval values are read at this moment and fixed into
                        // the new provider and its binding.
                        Function1 content = (Function1) contentSource.getValue();
                        IntervalList intervals = (IntervalList) holder.state.intervals.getValue();
                        ItemScopeBinding binding = new ItemScopeBinding(intervals, content);
                        ItemProviderImpl provider = new ItemProviderImpl();
                        provider.holder = holder;
                        provider.content = content;
                        provider.keyMap = keyMap;
                        provider.binding = binding;
                        // The store-store fence keeps the four field writes ordered before any
                        // later store, such as one that publishes the returned provider to another
                        // thread.
                        VarHandle.storeStoreFence();
                        return provider;
                    }
                case 12:
                    {
                        Function2 block = (Function2) first;
                        Ref.ObjectRef stateRef = (Ref.ObjectRef) second;
                        Object key = third;
                        SubcomposeState state = (SubcomposeState) stateRef.element;
                        MutableScatterMap scopes = state.scopes;
                        // The scopes table is created on first use and kept on the state, so later
                        // calls with the same key get the same SlotScope back.
                        if (scopes == null) {
                            long[] emptyGroup = HashDefaults.EMPTY_GROUP;
                            scopes = new MutableScatterMap();
                            state.scopes = scopes;
                        }
                        Object existing = scopes.get(key);
                        if (existing == null) {
                            existing = new SlotScope(state);
                            scopes.set(key, existing);
                        }
                        SlotScope slotScope = (SlotScope) existing;
                        // reused is cleared on every call, for new and existing scopes alike,
                        // before block runs with the scope and key.
                        slotScope.reused = false;
                        block.invoke(slotScope, key);
                        return UnitValue.INSTANCE;
                    }
                case 13:
                    {
                        SnapshotStateList entries = (SnapshotStateList) first;
                        BaseViewModel model = (BaseViewModel) second;
                        List values = (List) ((State) third).getValue();
                        // Order matters: the entries list is cleared, the new values go to the
                        // sink, and only then is the job launched with the same values.
                        entries.clear();
                        model.listSink.accept(values);
                        Checks.launchOn(model, new ViewModelJob(model, values, null, (byte) 8));
                        return UnitValue.INSTANCE;
                    }
                case 14:
                    {
                        PickedItem picked = (PickedItem) first;
                        MutableState current = (MutableState) second;
                        MutableState items = (MutableState) third;
                        // Sets the current value and replaces the item list with a one-element
                        // list holding the picked item.
                        current.setValue(picked.current);
                        items.setValue(Lists.listOf(picked.item));
                        return UnitValue.INSTANCE;
                    }
                case 15:
                    {
                        BaseViewModel model = (BaseViewModel) first;
                        MutableState busy = (MutableState) second;
                        String text = (String) third;
                        // busy is set before the job starts, so it is already true while the job
                        // runs.
                        busy.setValue(Boolean.TRUE);
                        Checks.launchOn(model, new SingleArgJob(model, text, null, (byte) 1));
                        return UnitValue.INSTANCE;
                    }
                case 16:
                    {
                        SheetState sheet = (SheetState) first;
                        CoroutineScope scope = (CoroutineScope) second;
                        SheetState target = (SheetState) third;
                        // The job is launched only when the sheet's confirmValueChange accepts
                        // Expanded, yet the branch returns TRUE either way.
                        if ((Boolean) sheet.getAnchoredDraggableState$material3_release().getConfirmValueChange$material3_release().invoke(SheetValue.Expanded)) {
                            Checks.launch(scope, null, null, new SheetJob(target, null, (byte) 6), 3);
                        }
                        return Boolean.TRUE;
                    }
                case 17:
                    {
                        Function1 configure = (Function1) first;
                        Coordinator coordinator = (Coordinator) second;
                        Ref.BooleanRef outlineChanged = (Ref.BooleanRef) third;
                        // Runs configure on the one shared LayerScope and compares the outcome
                        // with the coordinator's stored shape, clip and outline bounds.
                        // outlineChanged records only whether the outline bounds differ. A change
                        // in any of the three copies all the new values into the coordinator.
                        Rect bounds = Rect.Companion.getZero();
                        LayerScope scope = Coordinator.SHARED_SCOPE;
                        configure.invoke(scope);
                        boolean sameShape = Checks.areEqual(coordinator.shape, scope.shape);
                        if (coordinator.clip != scope.clip) {
                            flag = true;
                        }
                        ShapeOutline outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
                        scope.outline = outline;
                        // When there is no outline, the stored bounds are compared with null.
                        boolean sameBounds = Checks.areEqual(coordinator.outlineBounds, outline != null ? outline.bounds() : result);
                        outlineChanged.element = !sameBounds;
                        if (!sameShape || flag || !sameBounds) {
                            coordinator.shape = scope.shape;
                            coordinator.clip = scope.clip;
                            ShapeOutline current = scope.outline;
                            Rect outlineBounds;
                            // A missing outline, or an outline without bounds, makes both
                            // outlineBounds and pixelBounds fall back to Bounds.ZERO.
                            if (current == null || (outlineBounds = current.bounds()) == null) {
                                outlineBounds = bounds;
                            }
                            coordinator.outlineBounds = outlineBounds;
                            ShapeOutline latest = scope.outline;
                            if (latest != null) {
                                Rect latestBounds = latest.bounds();
                                if (latestBounds != null) {
                                    // pixelBounds takes its edges from the rounded integer bounds
                                    // of the latest outline.
                                    IntRect rounded = RectMath.roundOut(latestBounds);
                                    float left = rounded.getLeft();
                                    float top = rounded.getTop();
                                    float right = rounded.getRight();
                                    float bottom = rounded.getBottom();
                                    bounds = new Rect(left, top, right, bottom);
                                }
                            }
                            coordinator.pixelBounds = bounds;
                            // The layer is invalidated only after an earlier call has set
                            // initialized. It also needs either a changed clip, or clipping on
                            // together with a changed shape; a change of outline bounds alone does
                            // not invalidate.
                            if (coordinator.initialized && (flag || coordinator.clip && !sameShape)) {
                                coordinator.layoutNode.invalidateLayer();
                            }
                        }
                        // initialized is set even when nothing changed, so the first call can
                        // never invalidate the layer.
                        coordinator.initialized = true;
                        return UnitValue.INSTANCE;
                    }
                case 18:
                    {
                        CoroutineScope scope = (CoroutineScope) first;
                        Context context = (Context) second;
                        String text = (String) third;
                        Checks.launch(scope, null, null, new ContextJob(context, text, null, (byte) 4), 3);
                        return UnitValue.INSTANCE;
                    }
                case 19:
                    {
                        Context context = (Context) first;
                        String text = (String) second;
                        String title = (String) third;
                        UiHooks.prepare();
                        // Opens a system chooser for a plain-text ACTION_SEND intent that carries
                        // text as EXTRA_TEXT, with title as the chooser title.
                        context.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND")
                                .setType("text/plain").putExtra("android.intent.extra.TEXT", text), title));
                        return UnitValue.INSTANCE;
                    }
                case 20:
                    {
                        Context context = (Context) first;
                        MutableState ignoring = (MutableState) second;
                        MutableIntState checks = (MutableIntState) third;
                        PowerManager powerManager = context.getSystemService(PowerManager.class);
                        // ignoring becomes true only when a PowerManager is available and it
                        // reports this package as exempt from battery optimizations; otherwise it
                        // is false. checks grows by one on every call, even when the result is
                        // unchanged.
                        ignoring.setValue(powerManager != null
                                && powerManager.isIgnoringBatteryOptimizations(context.getPackageName()) ? true : flag);
                        checks.setIntValue(checks.getIntValue() + 1);
                        return UnitValue.INSTANCE;
                    }
                case 21:
                    {
                        TextAnchor anchor = (TextAnchor) first;
                        SegmentCursor cursor = (SegmentCursor) second;
                        SegmentSource source = (SegmentSource) third;
                        if (anchor != null) {
                            // With an anchor, the cursor moves by the distance from its position
                            // to the anchor's offset, so it lands on that offset.
                            cursor.moveBy(cursor.offsetOf(anchor) - cursor.position);
                        }
                        List segments = SegmentOps.collect(cursor, null, cursor.position, null);
                        TextSegment last = (TextSegment) ListOps.lastOrNull(segments);
                        Integer group;
                        if (last != null) {
                            group = last.group;
                        } else {
                            group = null;
                        }
                        // The group of the last collected segment selects the following segments.
                        // With no collected segments, segmentsFor is called with null and its
                        // result is appended unchanged.
                        List following = source.segmentsFor(group);
                        if (group != null && !following.isEmpty()) {
                            TextSegment head = (TextSegment) ListOps.first(following);
                            List rest = ListOps.drop(1, following);
                            int start = head.start;
                            // The first following segment is replaced by one that keeps its start,
                            // carries the group explicitly and has a null second field. For
                            // following [s1 with start 10, s2] and group 4 this yields
                            // [TextSegment(10, null, 4), s2].
                            following = ListOps.plusAll(Lists.listOf(new TextSegment(start, null, group)), rest);
                        }
                        ArrayList combined = ListOps.plusAll(segments, following);
                        boolean hasMore = source.hasMore();
                        return new SegmentPage(combined, hasMore);
                    }
                case 22:
                    {
                        CoroutineScope scope = (CoroutineScope) first;
                        BaseViewModel model = (BaseViewModel) second;
                        String text = (String) third;
                        Checks.launch(scope, null, null, new ContextJob(model, text, null, (byte) 15), 3);
                        return UnitValue.INSTANCE;
                    }
                case 23:
                    {
                        CoroutineScope scope = (CoroutineScope) first;
                        MutableState shown = (MutableState) second;
                        BaseViewModel model = (BaseViewModel) third;
                        // shown is cleared before the job is launched in scope.
                        shown.setValue(Boolean.FALSE);
                        Checks.launch(scope, null, null, new ModelJob(model, null, (byte) 7), 3);
                        return UnitValue.INSTANCE;
                    }
                case 24:
                    {
                        DragPhase phase = DragPhase.Settled;
                        AnimationSpec spec = (AnimationSpec) first;
                        Function1 onFirst = (Function1) second;
                        Function1 onSecond = (Function1) third;
                        // Each call builds a fresh DragState that starts in the Settled phase.
                        return new DragState(phase, spec, onFirst, onSecond);
                    }
                case 25:
                    {
                        View view = (View) first;
                        View.OnAttachStateChangeListener listener = (View.OnAttachStateChangeListener) second;
                        PoolingContainerListener registration = (PoolingContainerListener) third;
                        // Undoes both registrations: the attach listener is removed from the view,
                        // and the registration is removed from the view's registry entries.
                        view.removeOnAttachStateChangeListener(listener);
                        PoolingContainer.removePoolingContainerListener(view, registration);
                        return UnitValue.INSTANCE;
                    }
                default:
                    {
                        DatePickerState picker = (DatePickerState) first;
                        MutableState date = (MutableState) second;
                        MutableState mode = (MutableState) third;
                        // A null selection stores null. Otherwise the millis are read as a UTC
                        // instant and only the calendar day is kept, so the device time zone
                        // cannot shift the day. mode becomes 2 only when a date was stored and is
                        // left alone otherwise.
                        Number millis = picker.getSelectedDateMillis();
                        date.setValue(millis != null
                                ? Instant.ofEpochMilli(millis.longValue()).atZone(ZoneOffset.UTC).toLocalDate() : result);
                        if ((LocalDate) date.getValue() != null) {
                            mode.setValue(2);
                        }
                        return UnitValue.INSTANCE;
                    }
            }
        } catch (Throwable undeclared$) {
            // Every throwable goes through rethrow$, so checked ones can leave invoke without
            // being declared; this throw statement only lets the code compile.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so the original
     * throwable is thrown as is. The RuntimeException return type only lets callers write throw in
     * front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
