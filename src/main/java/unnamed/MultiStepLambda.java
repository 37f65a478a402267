/*
 * Packs twelve separate callbacks into one Function1 and picks the behaviour by the kind byte.
 * Each branch reads its captured values from four untyped slots, owner and arg1 to arg3, whose
 * meaning depends on the kind. Callers must fill the slots with the types that branch casts to, or
 * invoke throws ClassCastException. The branches cover state-subscription updates, biometric key
 * unwrapping, selection wiring, a restricted WebView, animation timelines, grid size sums and
 * cleartext signature checks. Most of them return Unit.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.raldevex.mailctrl.R;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class MultiStepLambda implements Function1 {
    public Object owner;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public final byte kind;

    /**
     * Fixes kind 11, so invoke takes the default branch that checks a signed message. Other kinds
     * use the byte constructor and have their slots filled afterwards.
     */
    public MultiStepLambda(ServiceHost encryptionHelper, String str, CachedMessage cachedMessage, AccountHolder accountHolder) {
        this.kind = (byte) 11;
        this.owner = encryptionHelper;
        this.arg1 = str;
        this.arg2 = cachedMessage;
        this.arg3 = accountHolder;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // Loop index for kind 5's reset loop; the other branches do not use it.
        int i = 0;
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            // Kind 0 syncs the subscription with the controller's target, then transforms the
            // current value. Only a changed value is written to the target and to the arg1
            // binding; it also cancels the subscription and marks the arg3 flag. The optional arg2
            // callback runs in both cases.
            case 0:
                StateSubscription stateSubscription = (StateSubscription) obj;
                Bits.syncState(stateSubscription, ((ProgressController) this.owner).target);
                ChannelHolder channelHolder = stateSubscription.valueState;
                ProgressController progressController = (ProgressController) this.owner;
                Object transform = progressController.transform(channelHolder.getValue());
                if (!Coroutines.same(transform, channelHolder.getValue())) {
                    progressController.target.value.setValue(transform);
                    ((StateBinding) this.arg1).state.setValue(transform);
                    Function1 function1 = (Function1) this.arg2;
                    if (function1 != null) {
                        function1.invoke(progressController);
                    }
                    stateSubscription.cancel();
                    ((ChangeFlag) this.arg3).changed = true;
                } else {
                    Function1 function12 = (Function1) this.arg2;
                    if (function12 != null) {
                        function12.invoke(progressController);
                    }
                }
                return unit;
            // Kind 1 unwraps the stored biometric key with the cipher it receives.
            case 1:
                Cipher cipher = (Cipher) obj;
                cipher.getClass();
                ((BiometricPrefs) this.owner).getClass();
                String string = ((BiometricPrefs) this.owner).prefs.getString("bio_wrapped_key", null);
                MutableFlag mutableFlag = (MutableFlag) this.arg3;
                MailSyncManager mailSyncManager = (MailSyncManager) this.arg1;
                Context context = (Context) this.arg2;
                if (string != null) {
                    // Flag 2 is Base64.NO_WRAP.
                    byte[] decode = Base64.decode(string, 2);
                    decode.getClass();
                    // The first 12 bytes are skipped; the rest is decrypted as the wrapped key.
                    Object decrypted;
                    try {
                        // Any exception from doFinal is caught and turned into a failure value,
                        // which the next line maps to null.
                        decrypted = cipher.doFinal(decode, 12, decode.length - 12);
                    } catch (Throwable th) {
                        decrypted = Results.createFailure(th);
                    }
                    byte[] bArr2 = (byte[]) (decrypted instanceof FailedValue ? null : decrypted);
                    // Only a 32-byte result is accepted. A missing stored value, a failed decrypt
                    // or any other length all show the fingerprint-failed message instead.
                    if (bArr2 != null && bArr2.length == 32) {
                        ((BiometricPrefs) this.owner).prefs.edit().putInt("pin_failed", 0).commit();
                        ((BiometricPrefs) this.owner).key = bArr2;
                        Lockout.failures = 0L;
                        Lockout.state.setValue(Boolean.TRUE);
                        mailSyncManager.getSession().refresh();
                        // The outbox coroutine starts only after the key is set and the session
                        // refreshed.
                        Coroutines.launch(mailSyncManager.scope, null, null, new OutboxCoroutine(mailSyncManager, null), 3);
                    } else {
                        mutableFlag.setValue(context.getString(R.string.lock_fingerprint_failed));
                    }
                } else {
                    mutableFlag.setValue(context.getString(R.string.lock_fingerprint_failed));
                }
                return unit;
            // Kind 2 acts only when selection is enabled. It builds a slot from the precompute and
            // the start range, then attaches it to the repository wrapper with the arg2 text value
            // and arg3 sort. The new edge is recorded in the repository, the payload holder and
            // the selection state. The same EmptyResult is returned whether or not selection was
            // enabled.
            case 2:
                MailEvent mailEvent = (MailEvent) obj;
                SelectionState selectionState = (SelectionState) this.owner;
                if (selectionState.isEnabled()) {
                    Precompute precompute = selectionState.precompute;
                    Range range2 = selectionState.start;
                    Range range = selectionState.end;
                    PayloadHolder holder = new PayloadHolder();
                    Slot slot = new Slot((byte) 1);
                    slot.source = precompute;
                    slot.start = range2;
                    slot.holder = holder;
                    // Keeps the writes to slot's fields from being reordered after the later
                    // stores that hand slot to the wrapper.
                    VarHandle.storeStoreFence();
                    MailboxRepository mailboxRepository = (MailboxRepository) this.arg1;
                    Wrapper wrapper = mailboxRepository.wrapper;
                    wrapper.attach((TextFieldValue) this.arg2, (MailboxSort) this.arg3, slot, range);
                    Edge edge = new Edge(mailboxRepository, wrapper);
                    mailboxRepository.edges.set(edge);
                    holder.edge = edge;
                    selectionState.edge = edge;
                }
                return new EmptyResult((byte) 1);
            // Kind 3 feeds the change since the last seen value into the smoother. Example: last
            // 100 and now 110 give a delta of 10; a step of 9.2 leaves 0.8, which exceeds 0.5 and
            // cancels the subscription. ref takes the new value either way.
            case 3:
                StateSubscription stateSubscription2 = (StateSubscription) obj;
                Ref ref = (Ref) this.owner;
                float floatValue = ((Number) stateSubscription2.valueState.getValue()).floatValue() - ref.value;
                float step = ((Smoother) this.arg1).step(floatValue);
                ref.value = ((Number) stateSubscription2.valueState.getValue()).floatValue();
                ((Ref) this.arg2).value = ((Number) stateSubscription2.readValue()).floatValue();
                if (Math.abs(floatValue - step) > 0.5f) {
                    stateSubscription2.cancel();
                }
                ((Reporter) this.arg3).getClass();
                return unit;
            // Kind 4 creates a white WebView that fills the width and wraps its height. Scripts,
            // file and content access, DOM storage, geolocation, extra windows and Safe Browsing
            // are off. Cache mode 2 is LOAD_NO_CACHE and mixed content mode 1 is NEVER_ALLOW. All
            // network loads and network images are blocked, and zoom works by gesture without
            // on-screen controls.
            case 4:
                Context context3 = (Context) obj;
                context3.getClass();
                WebView webView = new WebView(context3);
                webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                webView.setBackgroundColor(-1);
                webView.setVerticalScrollBarEnabled(false);
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(false);
                settings.setJavaScriptCanOpenWindowsAutomatically(false);
                settings.setAllowFileAccess(false);
                settings.setAllowContentAccess(false);
                settings.setDomStorageEnabled(false);
                settings.setGeolocationEnabled(false);
                settings.setSupportMultipleWindows(false);
                settings.setSafeBrowsingEnabled(false);
                settings.setMediaPlaybackRequiresUserGesture(true);
                settings.setCacheMode(2);
                settings.setLoadsImagesAutomatically(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setTextZoom(100);
                settings.setMixedContentMode(1);
                settings.setBlockNetworkImage(true);
                settings.setBlockNetworkLoads(true);
                // The client takes its two flags, the AtomicBoolean and the MessageResult array
                // from the slots, in that order.
                webView.setWebViewClient(new WebClient((MutableFlag) this.owner, (AtomicBoolean) this.arg1, (MutableFlag) this.arg2, (MessageResult[]) this.arg3));
                return webView;
            // Kind 5 advances every animation in the timeline. It uses the frame time passed in,
            // or the owner's ListState value when one is set.
            case 5:
                long longValue = (Long) obj;
                Timeline timeline = (Timeline) this.arg1;
                MutableFlag mutableFlag2 = (MutableFlag) this.owner;
                ListState listState = (ListState) mutableFlag2.getValue();
                long playTime = listState != null ? ((Number) listState.getValue()).longValue() : longValue;
                long j = timeline.start;
                ItemList itemList = timeline.items;
                CoroutineScope coroutineScope = (CoroutineScope) this.arg3;
                // The timeline restarts when it never started (start is Long.MIN_VALUE) or when
                // the frame's time scale differs from the one cached in arg2. Every animation is
                // then marked dirty and the new scale is cached.
                if (j == Long.MIN_VALUE || ((Ref) this.arg2).value != Bits.frameTimeOf(coroutineScope.getFrame())) {
                    timeline.start = longValue;
                    Object[] objArr = itemList.data;
                    int size = itemList.size;
                    for (int i2 = 0; i2 < size; i2++) {
                        ((Animation) objArr[i2]).dirty = true;
                    }
                    ((Ref) this.arg2).value = Bits.frameTimeOf(coroutineScope.getFrame());
                }
                // With a scale of zero no scaled time is derived; every animation is set to its
                // initial value and marked dirty.
                if (((Ref) this.arg2).value == 0.0f) {
                    Object[] objArr2 = itemList.data;
                    int size2 = itemList.size;
                    while (i < size2) {
                        Animation animation = (Animation) objArr2[i];
                        Object obj2 = animation.spec.initial;
                        animation.valueState.setValue(obj2);
                        animation.dirty = true;
                        i++;
                    }
                } else {
                    // Scaled play time: play time 1000, start 200 and scale 2.0 give 400. A dirty
                    // animation takes this as its own start, so its local time begins at 0.
                    long j2 = (long) ((playTime - timeline.start) / ((Ref) this.arg2).value);
                    Object[] objArr3 = itemList.data;
                    int size3 = itemList.size;
                    boolean z = true;
                    for (int i3 = 0; i3 < size3; i3++) {
                        Animation animation2 = (Animation) objArr3[i3];
                        boolean z2 = animation2.done;
                        // Animations already done are not sampled again.
                        if (!z2) {
                            animation2.finishedState.flag.setValue(Boolean.FALSE);
                            if (animation2.dirty) {
                                animation2.dirty = false;
                                animation2.startTime = j2;
                            }
                            long j3 = j2 - animation2.startTime;
                            Object sample = animation2.spec.sample(j3);
                            animation2.valueState.setValue(sample);
                            z2 = animation2.spec.isFinished(j3);
                            animation2.done = z2;
                        }
                        // z stays true only when every animation is done. The timeline's done
                        // state is set to its negation, which is true while any animation still
                        // runs.
                        if (!z2) {
                            z = false;
                        }
                    }
                    timeline.done.setValue(!z);
                }
                return unit;
            // Kind 6 sums one half of each packed long in the constraint grid: the low 32 bits for
            // a vertical target, the high 32 bits otherwise. Example: 0x0000000A00000014 adds 20
            // when vertical and 10 otherwise. A null grid sums to 0.
            case 6:
                Constraints constraints = (Constraints) obj;
                Grid grid = constraints.grid;
                int size4 = grid != null ? grid.size() : 0;
                int i4 = 0;
                for (int i5 = 0; i5 < size4; i5++) {
                    if (((Measure) this.arg3).target == Target.Vertical) {
                        Grid grid2 = constraints.grid;
                        i4 += (int) ((grid2 != null ? grid2.get(i5) : 0L) & 4294967295L);
                    } else {
                        Grid grid3 = constraints.grid;
                        i4 += (int) ((grid3 != null ? grid3.get(i5) : 0L) >> 32);
                    }
                }
                // The total is recorded only when a list was captured. The counter then advances
                // until it equals the size of the arg2 list.
                ArrayList arrayList = (ArrayList) this.owner;
                if (arrayList != null) {
                    arrayList.add(Integer.valueOf(i4));
                }
                if (((Counter) this.arg1).count != ((List) this.arg2).size()) {
                    ((Counter) this.arg1).count++;
                }
                return unit;
            // Kind 7 builds a ready pipeline from the arg slots, publishes it on the holder and
            // returns a kind 8 handle bound to that holder.
            case 7:
                MailEvent mailEvent2 = (MailEvent) obj;
                Pipeline pipeline = new Pipeline();
                pipeline.source = (Source) this.arg1;
                pipeline.sink = (Sink) this.arg2;
                pipeline.options = (Options) this.arg3;
                pipeline.ready = true;
                // Each fence keeps the new object's field writes from being reordered after the
                // store that publishes it.
                VarHandle.storeStoreFence();
                ((Holder) this.owner).pipeline = pipeline;
                Handle handle = new Handle((byte) 8);
                handle.owner = (Holder) this.owner;
                VarHandle.storeStoreFence();
                return handle;
            // Kind 8 rejects a null file. It then launches a cache task for the file in the owner
            // scope, with the callback, sync manager and context.
            case 8:
                File file = (File) obj;
                file.getClass();
                Coroutines.launch((CoroutineScope) this.owner, null, null, new MailCacheTask((Function1) this.arg2, (MailSyncManager) this.arg1, (Context) this.arg3, file, null, (byte) 3), 3);
                return unit;
            // Kind 9: when the delta from the last value is not valid, the remainder after decay
            // is checked. If that is also invalid, the subscription is cancelled and the callback
            // skipped; otherwise the delta is added to ref. The callback then gets ref's value and
            // cancels by returning true.
            case 9:
                StateSubscription stateSubscription3 = (StateSubscription) obj;
                Ref ref2 = (Ref) this.owner;
                float floatValue2 = ((Number) stateSubscription3.valueState.getValue()).floatValue() - ref2.value;
                if (!NavHostKt.isValid(floatValue2)) {
                    if (!NavHostKt.isValid(floatValue2 - ((Decay) this.arg1).decay((Bounds) this.arg2, floatValue2))) {
                        stateSubscription3.cancel();
                        return unit;
                    }
                    ref2.value += floatValue2;
                }
                if (((Boolean) ((ContentCallback) this.arg3).invoke(Float.valueOf(ref2.value))).booleanValue()) {
                    stateSubscription3.cancel();
                }
                return unit;
            // Kind 10 marks the arg3 flag as changed before bind runs.
            case 10:
                ((ActivityEvent) obj).getClass();
                ((ChangeFlag) this.arg3).changed = true;
                ((Binder) this.owner).bind((Presenter) this.arg1, (Bundle) this.arg2, (ActivityEvent) obj, Defaults.DEFAULT);
                return unit;
            // Kind 11, and any kind not matched above, decodes the payload as text. When that text
            // holds a cleartext signature, the signed part is resolved instead of the whole text.
            default:
                EncryptedPayload2 encryptedPayload2 = (EncryptedPayload2) obj;
                ServiceHost encryptionHelper = (ServiceHost) this.owner;
                String str = (String) this.arg1;
                CachedMessage cachedMessage = (CachedMessage) this.arg2;
                AccountHolder accountHolder = (AccountHolder) this.arg3;
                String str2 = new String(encryptedPayload2.data, Charsets.a);
                SecureRandom secureRandom = PgpUtil.random;
                MailSyncSettings parseCleartextSignature = PgpUtil.parseCleartextSignature(str2, Charsets.a);
                String resolve = Paths.resolve(((KeyProvider) encryptionHelper).keyStore, str, parseCleartextSignature != null ? (String) parseCleartextSignature.source : str2);
                // A result already on the payload is kept. Otherwise a parsed signature is
                // verified with the account's command, and a MailException2 yields a BAD status.
                // Unsigned text gets no result.
                VerificationResult verificationResult2 = encryptedPayload2.key;
                if (verificationResult2 == null) {
                    if (parseCleartextSignature != null) {
                        try {
                            // Lets the compiler accept the checked exception caught below.
                            if (false) {
                                throw (MailException2) null;
                            }
                            MailCommand mailCommand = accountHolder.account.command;
                            mailCommand.getClass();
                            verificationResult2 = PgpUtil.verifyDetached((byte[]) parseCleartextSignature.signedBytes, (byte[]) parseCleartextSignature.signatureBytes, mailCommand);
                        } catch (MailException2 unused) {
                            verificationResult2 = new VerificationResult(VerificationStatus.BAD, 0L, null, 60);
                        }
                    } else {
                        verificationResult2 = null;
                    }
                }
                // Returns a copy of the cached message that carries the resolved text and a true
                // flag, paired with the verification result.
                CachedMessage copy = CachedMessage.copy(cachedMessage, null, null, resolve, null, null, false, true, 44863);
                return new MessageResult(copy, verificationResult2);
        }
    }

    public MultiStepLambda(byte b) {
        this.kind = b;
    }
}
