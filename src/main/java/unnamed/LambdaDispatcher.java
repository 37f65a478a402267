/*
 * Runs one of thirty small function bodies through q01.h, each working on up to two values
 * captured beforehand plus the call's argument. Callers construct an instance with a tag, assign
 * captured0 and captured1, and only then pass it on; h casts those fields and the argument to the
 * types its case expects. Some cases create further dispatchers (tags 23 and 29) or other small
 * lambda objects and hand them to the code they call. Most cases return Unit.INSTANCE as a plain
 * completion value; cases 7, 8, 9, 14, 16 and 28 return an object the caller uses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.security.keystore.KeyGenParameterSpec;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.raldevex.mailctrl.R;
import com.raldevex.mailctrl.data.accounts.Account;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

// Holds several small function bodies; the tag byte selects which one h runs.
public final class LambdaDispatcher
        implements q01 {
    /**
     * Assigned by the creator after the constructor, not by it. A value of the wrong type for the
     * tag fails with ClassCastException only when h runs.
     */
    public Object captured1;
    public Object captured0;
    /**
     * Fixed at construction. Tags 0 to 28 have their own case, and every other value, including
     * 29, takes the default branch.
     */
    public final byte tag;

    public LambdaDispatcher(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object h(Object obj) {
        // Each case reads its captured fields first and then the argument. None of them keeps
        // state between calls, so one instance can run h more than once.
        switch (tag) {
            case 0: {
                List folderNames = (List) captured1;
                Account account = (Account) obj;
                // The argument must be an Account; the folder list is the captured value, and
                // captured0 is not read here.
                return MailRepository.withFolderNames(account, folderNames);
            }
            case 1: {
                KSerializer keySerializer = (KSerializer) captured0;
                KSerializer valueSerializer = (KSerializer) captured1;
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                // Adds the "key" element before the "value" element. The order of these two calls
                // sets the order of the elements in the descriptor that gw builds.
                gw.a(builder, "key", keySerializer.getDescriptor());
                gw.a(builder, "value", valueSerializer.getDescriptor());
                return Unit.INSTANCE;
            }
            case 2: {
                ArrayList items = (ArrayList) captured0;
                q01 itemContent = (q01) captured1;
                LazyListScope scope = (LazyListScope) obj;
                // Key, content type and content lambdas all share the same items list. Their
                // indices then refer to the same entries for the size passed to h0.
                SelectorLambda selector = new SelectorLambda((byte) 26);
                int size = items.size();
                KeyLambda key = new KeyLambda((byte) 7);
                key.selector = selector;
                key.items = items;
                // storeStoreFence orders the field writes above before any later store. The new
                // lambda is therefore seen fully set up once it is published, and the same pattern
                // follows every construction in this class.
                VarHandle.storeStoreFence();
                ContentTypeLambda contentType = new ContentTypeLambda((byte) 1);
                contentType.items = items;
                VarHandle.storeStoreFence();
                ItemContentLambda content = new ItemContentLambda();
                content.items = items;
                content.content = itemContent;
                VarHandle.storeStoreFence();
                // Size is read before h0 is called. If items changes later, the scope still holds
                // the old count.
                scope.items(size, key, contentType, (Function4) new ComposableLambdaImpl(2039820996, true, content));
                return Unit.INSTANCE;
            }
            case 3: {
                String label = (String) captured0;
                f01 onClick = (f01) captured1;
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                SemanticsPropertyKey floatProperty = SemanticsProperties.INSTANCE.getTraversalIndex();
                Float value = 1.0F;
                // The float property is set before the label and the click action are added to the
                // same receiver.
                receiver.set(floatProperty, value);
                SemanticsPropertiesKt.setContentDescription(receiver, label);
                ClickLambda action = new ClickLambda((byte) 2);
                action.target = onClick;
                VarHandle.storeStoreFence();
                receiver.set(SemanticsActions.INSTANCE.getOnClick(), new AccessibilityAction(null, action));
                return Unit.INSTANCE;
            }
            case 4: {
                g93 row = (g93) captured0;
                od progress = (od) captured1;
                yv2 layer = (yv2) obj;
                // Offset comes from the row's state, and height is the low 32 bits of layer.g1
                // read as a float.
                float offset = row.d.i.h();
                float height = Float.intBitsToFloat((int) (layer.g1 & 0xffffffffL));
                // Skips the whole update when either value is NaN or height is zero, which also
                // keeps the division below from producing Infinity or NaN. For example, offset 20
                // and height 80 pass (20+80)/80 = 1.25 to TransformOrigin with 0.5.
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0F) {
                    // Progress is read only when the guard passes, so an invalid size never
                    // triggers progress.d().
                    float fraction = ((Number) progress.d()).floatValue();
                    layer.k(kz1.d(layer, fraction));
                    layer.l(kz1.e(layer, fraction));
                    layer.q(TransformOriginKt.TransformOrigin(0.5F, (offset + height) / height));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ((c12) captured0).C((eu) captured1, obj);
                return Unit.INSTANCE;
            }
            case 6: {
                v32 destination = (v32) captured0;
                n32 controller = ((d42) captured1).b;
                l42 options = (l42) obj;
                // Both popUpState fields are cleared on every call, even when the destination is
                // not a z32 and nothing else changes.
                uk popUpState = options.a;
                popUpState.a = 0;
                popUpState.b = 0;
                if (destination instanceof z32) {
                    Iterator iterator = xw.J(destination).iterator();
                    v32 parent;
                    v32 current;
                    // Walks the entries from xw.J(destination) until one matches the controller's
                    // current X, using Intrinsics.areEqual. The current destination is read again on each pass.
                    do {
                        if (!iterator.hasNext()) {
                            // Reached only when no entry matched. It then sets options.d from the
                            // controller and sets options.e to true. A match ends the loop and
                            // leaves both unchanged.
                            options.d = bu.x(controller.h()).q.b;
                            options.e = true;
                            break;
                        }
                        parent = (v32) iterator.next();
                        current = controller.g();
                    } while (!Intrinsics.areEqual(parent, current != null ? current.X : null));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                State holder = (State) captured0;
                r00 listener = (r00) captured1;
                // Unlike cases 9 and 16, nothing is registered here; the holder and listener are
                // only wrapped in the returned handle.
                DisposeHandle handle = new DisposeHandle((byte) 6);
                handle.first = holder;
                handle.second = listener;
                VarHandle.storeStoreFence();
                return handle;
            }
            case 8: {
                d42 navigator = (d42) captured0;
                LifecycleOwner owner = (LifecycleOwner) captured1;
                n32 controller = navigator.b;
                ObserverLambda observer = controller.r;
                // When the owner is unchanged, the same observer is not added a second time.
                // Otherwise it is detached from the previous owner's lifecycle before being
                // attached to the new one.
                if (!owner.equals(controller.n)) {
                    LifecycleOwner previous = controller.n;
                    if (previous != null) {
                        Lifecycle lifecycle = previous.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer);
                        }
                    }
                    // Records the new owner before registering, so the next call compares against
                    // this owner.
                    controller.n = owner;
                    owner.getLifecycle().addObserver(observer);
                }
                // Returns a handle that holds no captured values, because the observer stays with
                // the controller.
                return new EmptyDisposeHandle((byte) 4);
            }
            case 9: {
                LifecycleOwner owner = (LifecycleOwner) captured0;
                MutableIntState target = (MutableIntState) captured1;
                ObserverLambda observer = new ObserverLambda((byte) 1);
                observer.target = target;
                VarHandle.storeStoreFence();
                // The observer is registered before the handle is built. The handle holds both the
                // owner and the exact observer instance that was added.
                owner.getLifecycle().addObserver(observer);
                DisposeHandle handle = new DisposeHandle((byte) 7);
                handle.first = owner;
                handle.second = observer;
                VarHandle.storeStoreFence();
                return handle;
            }
            case 10: {
                q01 callback = (q01) captured0;
                Context context = (Context) captured1;
                boolean granted = ((Boolean) obj).booleanValue();
                // True reports ToggleOutcome 0 without touching stored state. False clears the
                // registration and reports ToggleOutcome 1.
                if (granted) {
                    callback.h(new ToggleOutcome((byte) 0));
                } else {
                    // The token must be read before the preferences are cleared on the next line,
                    // or it would always be null. Mode 0 is Context.MODE_PRIVATE.
                    String token = context.getSharedPreferences("unifiedpush", 0).getString("token", null);
                    // commit writes synchronously, so the cleared preferences are on disk before
                    // the distributor is contacted.
                    context.getSharedPreferences("unifiedpush", 0).edit().clear().commit();
                    MutableStateFlow registeredState = UnifiedPushHelper.registeredState;
                    registeredState.setValue(Boolean.FALSE);
                    // An unregister message is sent only when a token had been stored and
                    // UnifiedPushHelper finds a distributor. The local state is reset either way.
                    if (token != null && UnifiedPushHelper.hasDistributor(context)) {
                        Intent message = new Intent("org.unifiedpush.android.distributor.UNREGISTER");
                        message.setPackage("io.heckel.ntfy");
                        message.putExtra("token", token);
                        UnifiedPushHelper.sendToDistributor(context, message);
                    }
                    callback.h(new ToggleOutcome((byte) 1));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                y82 node = (y82) captured0;
                kl2 placeable = (kl2) captured1;
                jl2 scope = (jl2) obj;
                // Cases 11 and 13 place the child identically and differ only in the node type and
                // the field that picks the branch. Both convert the x and y offsets with scope.U.
                boolean rtlAware = node.f1;
                float x = node.d1;
                if (rtlAware) {
                    jl2.m(scope, placeable, scope.U(x), scope.U(node.e1));
                } else {
                    scope.j(placeable, scope.U(x), scope.U(node.e1), 0.0F);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                b92 node = (b92) captured0;
                kl2 placeable = (kl2) captured1;
                jl2 scope = (jl2) obj;
                // The offset is packed into one long, x in the high 32 bits and y in the low 32
                // bits. For example, 0x0000000A00000014 places the child at x 10, y 20.
                long offset = ((oa1) node.d1.h(scope)).a;
                // node.e1 chooses jl2.n over jl2.p. The jl2.p call passes null and 12 as its
                // remaining arguments.
                if (node.e1) {
                    jl2.n(scope, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                } else {
                    jl2.p(scope, placeable, (int) (offset >> 32), (int) (offset & 0xffffffffL), null, 12);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                vf2 node = (vf2) captured0;
                kl2 placeable = (kl2) captured1;
                jl2 scope = (jl2) obj;
                boolean rtlAware = node.h1;
                float x = node.d1;
                if (rtlAware) {
                    jl2.m(scope, placeable, scope.U(x), scope.U(node.e1));
                } else {
                    scope.j(placeable, scope.U(x), scope.U(node.e1), 0.0F);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                PgpEngine pgpEngine = (PgpEngine) captured0;
                CachedMessage cachedMessage = (CachedMessage) captured1;
                EncryptedPayload2 payload = (EncryptedPayload2) obj;
                // process returns a pair: p is the decrypted body and q is the signature data that
                // goes with it.
                Pair processed = pgpEngine.parseDecrypted(cachedMessage, payload.data);
                CachedMessage body = (CachedMessage) processed.getFirst();
                CryptoContent mailData = (CryptoContent) processed.getSecond();
                VerifyResult signer = payload.key;
                Object result = null;
                // A key already present in the payload wins. Otherwise the pending signature is
                // checked against the key ring's public keys. If the data is not a
                // PendingSignature, result stays null.
                if (signer == null) {
                    PgpSignedContent pending = mailData instanceof PgpSignedContent
                            ? (PgpSignedContent) mailData
                            : null;
                    if (pending != null) {
                        try {
                            // Declares the checked exception for the catch below.
                            if (false) {
                                throw (MailException2) null;
                            }
                            result = PgpUtil.verifyDetached(pending.content, pending.signature,
                                    pgpEngine.keyRing.command);
                        } catch (MailException2 e) {
                            // A MailException2 from verification is turned into a BAD result
                            // instead of being propagated.
                            result = new VerifyResult(VerifyStatus.BAD, 0L, null, 60);
                        }
                    }
                } else {
                    result = signer;
                }
                return new Pair(body, result);
            }
            case 15: {
                DataHub filter = (DataHub) captured0;
                InteropState onTouchEvent = (InteropState) captured1;
                MotionEvent ev = (MotionEvent) obj;
                // Action 0 is MotionEvent.ACTION_DOWN. Only the handler's answer for the down
                // event is stored in filter.q_2, and later events in the gesture are forwarded
                // with their answer ignored.
                if (ev.getActionMasked() == 0) {
                    filter.buffer = ((Boolean) ((Function1) onTouchEvent.getOnTouchEvent()).invoke(ev)).booleanValue()
                            ? DispatchMode.Dispatching
                            : DispatchMode.NotDispatching;
                } else {
                    ((Function1) onTouchEvent.getOnTouchEvent()).invoke(ev);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                kl observable = (kl) captured0;
                x00 observer = (x00) captured1;
                // The observer is added before the handle is returned, and the handle keeps both
                // so the pair can be found again.
                observable.a(observer);
                DisposeHandle handle = new DisposeHandle((byte) 8);
                handle.first = observable;
                handle.second = observer;
                VarHandle.storeStoreFence();
                return handle;
            }
            case 17: {
                o20 target = (o20) captured0;
                MutableScatterSet listener = (MutableScatterSet) captured1;
                // The target always receives the value first; the listener is optional and is
                // skipped when null.
                target.z(obj);
                if (listener != null) {
                    listener.add(obj);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                nt2 recomposer = (nt2) captured0;
                Throwable cause = (Throwable) captured1;
                Throwable thrown = (Throwable) obj;
                // All reads and writes of recomposer.e and its state happen under the recomposer.c
                // lock.
                synchronized (recomposer.c) {
                    if (cause != null) {
                        if (thrown != null) {
                            // A CancellationException argument is ignored. Any other Throwable is
                            // passed to dv.i together with the captured cause, and only when that
                            // cause is non-null.
                            if (thrown instanceof CancellationException) {
                                thrown = null;
                            }
                            if (thrown != null) {
                                dv.i(cause, thrown);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    // A null captured cause leaves e null. The state becomes ShutDown in every
                    // path.
                    recomposer.e = cause;
                    MutableStateFlow state = recomposer.u;
                    state.setValue(Recomposer.State.ShutDown);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                e13 scope = (e13) captured0;
                g13 state = (g13) captured1;
                al0 dragEvent = (al0) obj;
                // dragEvent.b flips the direction: the delta is scaled by -1 when it is set and by
                // 1 otherwise.
                float sign = dragEvent.b ? -1.0F : 1.0F;
                long delta = dragEvent.a;
                // state.d picks which form of delta is used, with last argument 1 for Horizontal
                // and 2 otherwise, before the sign is applied.
                scope.a(1, t82.g(sign, state.d == hc2.Horizontal
                        ? t82.b(delta, 0.0F, 1)
                        : t82.b(delta, 0.0F, 2)));
                return Unit.INSTANCE;
            }
            case 20: {
                CoroutineScope scope = (CoroutineScope) captured0;
                Channel channel = (Channel) captured1;
                AnnotatedString text = (AnnotatedString) obj;
                // Starts SuspendBlock with the channel and the text in the captured scope.
                // UNDISPATCHED starts it in the current thread instead of scheduling it first.
                xb1.V0(scope, null, CoroutineStart.UNDISPATCHED, new SuspendBlock(channel, text, null, (byte) 13), 1);
                return Unit.INSTANCE;
            }
            case 21: {
                m53 state = (m53) captured0;
                q01 callback = (q01) captured1;
                l43 selectionRange = (l43) obj;
                // The manager's state is updated before the callback runs, so the callback sees
                // the new selection.
                state.o(selectionRange);
                callback.h(selectionRange);
                return Unit.INSTANCE;
            }
            case 22: {
                m53 manager = (m53) captured0;
                Context context = (Context) captured1;
                uk3 menuBuilder = (uk3) obj;
                menuBuilder.a();
                w12 menuItems = menuBuilder.a;
                // The copy item is added only when manager.k() is true. Its click handler is built
                // in either case.
                boolean canCopy = manager.k();
                ManagerLambda copyAction = new ManagerLambda((byte) 7);
                copyAction.manager = manager;
                VarHandle.storeStoreFence();
                Resources resources = context.getResources();
                LambdaDispatcher copyClick = new LambdaDispatcher((byte) 23);
                copyClick.captured0 = copyAction;
                // A null second value makes case 23 always close the menu after copy.
                copyClick.captured1 = null;
                VarHandle.storeStoreFence();
                if (canCopy) {
                    Object copyKey = e9.V;
                    String copyLabel = resources.getString(android.R.string.copy);
                    dl3 copyItem = new dl3(copyKey);
                    copyItem.b = copyLabel;
                    copyItem.c = android.R.attr.actionModeCopyDrawable;
                    copyItem.d = copyClick;
                    VarHandle.storeStoreFence();
                    menuItems.a(copyItem);
                }
                t53 registrar = manager.p;
                ArrayList selectables = registrar.e(manager.m());
                // Select all is offered unless every non-empty selectable is already fully selected.
                boolean allSelected = false;
                // An empty list, or one whose selectables all have empty text, leaves allSelected
                // true, so select-all is not offered.
                check: {
                    if (!selectables.isEmpty()) {
                        int size = selectables.size();
                        for (int index = 0; index < size; index++) {
                            e12 selectable = (e12) selectables.get(index);
                            AnnotatedString text = selectable.e();
                            if (text.getText().length() != 0) {
                                l43 range = (l43) registrar.a().e(selectable.a);
                                // A selectable counts as fully selected when its range spans
                                // exactly its text length. For example, text of length 5 with
                                // range ends 0 and 5 gives |0-5| = 5 and passes, while ends 1 and
                                // 5 give 4 and stop the check with allSelected false.
                                if (range == null || Math.abs(range.a.b - range.b.b) != text.getText().length()) {
                                    break check;
                                }
                            }
                        }
                    }
                    allSelected = true;
                }
                ManagerLambda closeCondition = new ManagerLambda((byte) 8);
                closeCondition.manager = manager;
                VarHandle.storeStoreFence();
                ManagerLambda selectAllAction = new ManagerLambda((byte) 9);
                selectAllAction.manager = manager;
                VarHandle.storeStoreFence();
                Resources selectAllResources = context.getResources();
                LambdaDispatcher selectAllClick = new LambdaDispatcher((byte) 23);
                selectAllClick.captured0 = selectAllAction;
                // closeCondition is passed as the predicate, so after select-all the menu closes
                // only when that ManagerLambda returns true.
                selectAllClick.captured1 = closeCondition;
                VarHandle.storeStoreFence();
                if (!allSelected) {
                    Object selectAllKey = e9.X;
                    String selectAllLabel = selectAllResources.getString(android.R.string.selectAll);
                    dl3 selectAllItem = new dl3(selectAllKey);
                    selectAllItem.b = selectAllLabel;
                    selectAllItem.c = android.R.attr.actionModeSelectAllDrawable;
                    selectAllItem.d = selectAllClick;
                    VarHandle.storeStoreFence();
                    menuItems.a(selectAllItem);
                }
                // menuBuilder.a() runs both before and after the items are added; the items are
                // added only between these calls.
                menuBuilder.a();
                return Unit.INSTANCE;
            }
            case 23: {
                f01 action = (f01) captured0;
                ManagerLambda predicate = (ManagerLambda) captured1;
                il3 menu = (il3) obj;
                // The action always runs before the close check. Even when the predicate returns
                // false, the action has already taken effect.
                action.a();
                if (predicate != null ? ((Boolean) predicate.a()).booleanValue() : true) {
                    menu.close();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                MailSyncManager syncManager = (MailSyncManager) captured0;
                Context context = (Context) captured1;
                // False only removes fingerprint use from the lock repository. True needs an
                // Activity and a working cipher before any prompt is shown.
                boolean enabled = ((Boolean) obj).booleanValue();
                Unit unit = Unit.INSTANCE;
                if (!enabled) {
                    syncManager.appLock.disableFingerprint();
                } else {
                    Activity activity = ContextUtils.findActivity(context);
                    if (activity != null) {
                        // The failure message is loaded up front and used both for the toast here
                        // and by the prompt's result callback.
                        String stringValue = context.getString(R.string.lock_fingerprint_setup_failed);
                        Cipher cipher = null;
                        // Without biometricSupport, no key is made and cipher stays null, so the
                        // user sees the failure toast.
                        if (syncManager.appLock.biometricSupport != null) {
                            Object attempt;
                            try {
                                // Replaces the biometric-bound key and prepares an encryption cipher for it.
                                KeystoreHelper.deleteKey("mailctrl_lock_biometric");
                                KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                // Purpose 3 is encrypt plus decrypt. The key needs strong
                                // biometric authentication (type 2) on each use (timeout 0) and is
                                // invalidated when new biometrics are enrolled.
                                generator.init(new KeyGenParameterSpec.Builder("mailctrl_lock_biometric", 3)
                                        .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256)
                                        .setUserAuthenticationRequired(true).setUserAuthenticationParameters(0, 2)
                                        .setInvalidatedByBiometricEnrollment(true).build());
                                SecretKey key = generator.generateKey();
                                Cipher created = Cipher.getInstance("AES/GCM/NoPadding");
                                // attempt is set to the cipher before init, so an exception from
                                // init still reaches the catch and replaces it.
                                attempt = created;
                                created.init(1, key);
                            } catch (Throwable e) {
                                attempt = ResultKt.createFailure(e);
                            }
                            // Only a non-sv2 attempt is taken as the cipher; the value built from
                            // a caught failure leaves cipher null.
                            if (!(attempt instanceof Result.Failure)) {
                                cipher = (Cipher) attempt;
                            }
                        }
                        if (cipher == null) {
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(context, stringValue, 0).show();
                        } else {
                            String title = context.getString(R.string.lock_fingerprint_enable_title);
                            String subtitle = context.getString(R.string.lock_fingerprint_enable_subtitle);
                            StateMachineCallback onResult = new StateMachineCallback((byte) 27);
                            // The result callback receives the manager, the context and the
                            // failure message for handling the prompt's outcome.
                            onResult.holder = syncManager;
                            onResult.first = context;
                            onResult.second = stringValue;
                            VarHandle.storeStoreFence();
                            FingerprintPrompt.show(activity, title, subtitle, cipher,
                                    new PromptLambda((byte) 23), onResult);
                        }
                    }
                }
                return unit;
            }
            case 25: {
                kl2 placeable = (kl2) captured0;
                z93 layerNode = (z93) captured1;
                // Places the child at the origin with the layer node's x1 value; 4 is passed as
                // the final argument.
                jl2.p((jl2) obj, placeable, 0, 0, layerNode.x1, 4);
                return Unit.INSTANCE;
            }
            case 26: {
                u01 block = (u01) captured0;
                sr3 transition = (sr3) captured1;
                ve entry = (ve) obj;
                // Calls the block with the entry's current value and the result of transition.b.h
                // for the entry's f.
                block.d(entry.e.getValue(), transition.b.h(entry.f));
                return Unit.INSTANCE;
            }
            case 27: {
                yq3 node = (yq3) captured0;
                MutableState sizeState = (MutableState) captured1;
                ga3 size = (ga3) obj;
                float scale = ((Number) node.Y0.getValue()).floatValue();
                // The size packs width in the high 32 bits and height in the low 32 bits as float
                // bits. Both are multiplied by the node's current scale, so 100 by 50 at scale 2
                // becomes 200 by 100.
                float width = Float.intBitsToFloat((int) (size.a >> 32)) * scale;
                float height = Float.intBitsToFloat((int) (size.a & 0xffffffffL)) * scale;
                // The state is written only when either scaled dimension differs. This avoids a
                // state write, and whatever reacts to it, when nothing changed.
                if (Float.intBitsToFloat((int) (((ga3) sizeState.getValue()).a >> 32)) != width
                        || Float.intBitsToFloat((int) (((ga3) sizeState.getValue()).a & 0xffffffffL)) != height) {
                    // Repacks width into the high half. Masking height's bits with 0xffffffffL
                    // stops a negative int from filling the high half with ones.
                    sizeState.setValue(ga3.a((long) Float.floatToRawIntBits(width) << 32
                            | Float.floatToRawIntBits(height) & 0xffffffffL));
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Shape shape = (Shape) captured0;
                sl3 color = (sl3) captured1;
                CacheDrawScope drawScope = (CacheDrawScope) obj;
                // The outline is computed on each draw from the current size and layout direction,
                // so changes to either are picked up.
                Outline outline = sl3.outline(shape, drawScope);
                // Tag 29 reaches the default branch, which draws the captured outline with the
                // color.
                LambdaDispatcher drawOutline = new LambdaDispatcher((byte) 29);
                drawOutline.captured0 = outline;
                drawOutline.captured1 = color;
                VarHandle.storeStoreFence();
                DrawLambda onDraw = new DrawLambda((byte) 15);
                onDraw.block = drawOutline;
                VarHandle.storeStoreFence();
                return drawScope.onDrawBehind(onDraw);
            }
            default: {
                Outline outline = (Outline) captured0;
                sl3 color = (sl3) captured1;
                // color.a() is read at draw time, so the drawn color follows the sl3's current
                // value and not the one at capture.
                zc2.p((DrawScope) obj, outline, color.a());
                return Unit.INSTANCE;
            }
        }
    }
}
