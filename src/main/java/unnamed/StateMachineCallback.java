/*
 * Implements the single-argument callback q01 by switching on kind inside h, which casts the
 * captured holder, first and second fields and the incoming argument to the types that branch
 * expects. The work is mixed: editing identity lists and text-field state, drawing a view, a text
 * selection and a label gap, scroll and focus checks, placement offsets, scatter-set walks,
 * starting MailSyncManager work, and wrapping a pending key with a Cipher. Most branches return
 * Unit.INSTANCE. Branches 11, 16, 17 and 25 return an object holding what they registered, 14 returns a
 * Boolean or null, and the default branch returns a new hi3. The typed constructors fill the
 * captured fields for kinds 0 and 6; other kinds need those fields assigned before h is called,
 * because every branch casts them unchecked.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.textclassifier.TextClassification;
import android.widget.Toast;

import androidx.collection.MutableScatterSet;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;

import com.raldevex.mailctrl.R;
import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.accounts.Identity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import javax.crypto.Cipher;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/*
 * Several lambda bodies merged into one class; {@code kind} selects the body that runs.
 */
public final class StateMachineCallback implements q01 {

    /**
     * Chooses the branch of h; it is final, so one instance always runs the same branch, and a
     * value above 28 falls to the default branch.
     */
    public final byte kind;

    /*
     * Values captured by the selected lambda body.
     */
    public Object holder;
    public Object second;
    public Object first;

    /**
     * Fills the fields in the slots branch 6 reads: manager goes to holder, context to first and
     * the nd3 to second.
     */
    public StateMachineCallback(MailSyncManager manager, Context context, SnapshotStateList list) {
        kind = 6;
        this.holder = manager;
        first = context;
        second = list;
    }

    /**
     * Leaves holder, first and second null, so the caller must assign them before h runs.
     * Otherwise the branch's casts and dereferences fail, except in branches that never read a
     * field.
     */
    public StateMachineCallback(byte kind) {
        this.kind = kind;
    }

    /**
     * Note the slot order: the edited identity goes to second and the selected-identity state to
     * first, which is how branch 0 reads them back.
     */
    public StateMachineCallback(MutableState identitiesState, Identity identity, MutableState selectedIdentityState) {
        kind = 0;
        this.holder = identitiesState;
        second = identity;
        first = selectedIdentityState;
    }

    @Override public final Object h(Object it) {
        try {
            switch (this.kind) {
                case 0: {
                        MutableState identitiesState = (MutableState) this.holder;
                        Identity currentRef = (Identity) second;
                        MutableState selectedIdentityState = (MutableState) this.first;
                        Identity updated = (Identity) it;
                        // getClass() is called only to throw a NullPointerException early when the
                        // callback receives null.
                        updated.getClass();

                        // the identity being edited is matched by reference
                        List<Identity> current = (List<Identity>) identitiesState.getValue();
                        // A first pass decides between replacing in place and adding, so the list
                        // is only rebuilt when the reference is present.
                        boolean found = false;
                        for (Identity identity : current) {
                            if (identity == currentRef) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            List<Identity> values = (List<Identity>) identitiesState.getValue();
                            // A new list is built rather than mutating the old one, so that
                            // setValue receives a different object than the one getValue returned.
                            ArrayList<Identity> replaced = new ArrayList<>(lx.E0(values, 10));
                            for (Identity identity : values) {
                                // Each element equal by reference to currentRef is swapped for
                                // updated, and order and size are kept; with [A, B, C] and
                                // currentRef B the result is [A, updated, C].
                                replaced.add(identity == currentRef ? updated : identity);
                            }
                            identitiesState.setValue(replaced);
                        } else {
                            // When the reference is absent, for example when creating a new
                            // identity, the state is set to kx.c1 of the current list and updated
                            // instead.
                            identitiesState.setValue(kx.c1(
                                    (List) identitiesState.getValue(), updated));
                        }
                        // The selection is cleared on both paths, so the edited identity is no
                        // longer held as selected after either a replace or an add.
                        selectedIdentityState.setValue(null);
                        return Unit.INSTANCE;
                    }

                case 1: {
                        LayoutNode bg = (LayoutNode) this.first;
                        View androidView = (dx3) this.second;
                        dx3 innerCoordinatorLayoutState = (dx3) this.holder;
                        nm0 drawScope = (nm0) it;
                        ut drawCanvas =
                                drawScope.I().h();
                        // Nothing is drawn for a GONE view; q1 stays true only while
                        // androidView.draw runs and is reset right after.
                        if (innerCoordinatorLayoutState.q.getVisibility() != View.GONE) {
                            innerCoordinatorLayoutState.q1 = true;
                            Owner setStorage = bg.getOwner$ui_release();
                            if (setStorage == null) {
                                setStorage = null;
                            }
                            // Drawing needs bg.c1, so a node without it skips the draw but still
                            // resets q1 below.
                            if (setStorage != null) {
                                Canvas canvas = drawCanvas.nativeCanvas;
                                setStorage.getClass();
                                androidView.draw(canvas);
                            }
                            innerCoordinatorLayoutState.q1 = false;
                        }
                        return Unit.INSTANCE;
                    }

                case 2: {
                        CoroutineScope weaverEffect = (CoroutineScope) this.first;
                        MailSyncManager bootIterator = (MailSyncManager) this.second;
                        MutableState encoderMode = (MutableState) this.holder;
                        String it2 = (String) it;
                        // A null result and an empty string are handled differently: null passes a
                        // new ManagerCoroutine to xb1.V0, an empty string is ignored, and only a
                        // non-empty string is stored in encoderMode.
                        if (it2 == null) {
                            xb1.V0(
                                    weaverEffect,
                                    null,
                                    null,
                                    new ManagerCoroutine(
                                            bootIterator,
                                            null,
                                            (byte) 2),
                                    3);
                        } else if (it2.length() > 0) {
                            encoderMode.setValue(it2);
                        }
                        return Unit.INSTANCE;
                    }

                case 3: {
                        CoroutineScope remStart = (CoroutineScope) this.holder;
                        Context payload = (Context) this.first;
                        MailSyncManager shared = (MailSyncManager) this.second;
                        Uri uri = (Uri) it;
                        // A null Uri does nothing. Otherwise a UriContentReader built from the
                        // captured context, manager and the Uri is passed to xb1.V0 with remStart.
                        if (uri != null) {
                            xb1.V0(remStart,
                                    null,
                                    null,
                                    new UriImportJob(payload, shared, uri, null),
                                    3);
                        }
                        return Unit.INSTANCE;
                    }

                case 4: {
                        q01 onTextChanged = (q01) this.second;
                        MutableState selected = (MutableState) this.holder;
                        MutableState value1 = (MutableState) this.first;
                        TextFieldValue tfv = (TextFieldValue) it;
                        // The whole field value is stored first, even when its text did not
                        // change, so cursor or selection moves still reach the selected state.
                        selected.setValue(tfv);
                        // The old text is read before value1 is overwritten; the comparison must
                        // come first or it would compare the new text with itself.
                        boolean unchanged = Intrinsics.areEqual((String) value1.getValue(),
                                tfv.getText());
                        AnnotatedString annotated = tfv.getAnnotatedString();
                        value1.setValue(
                                annotated.getText());
                        // onTextChanged runs only when Intrinsics.areEqual found the old and new text unequal,
                        // so pure cursor moves do not fire it.
                        if (!unchanged) {
                            onTextChanged.h(
                                    annotated.getText());
                        }
                        return Unit.INSTANCE;

                    }

                case 5: {
                        String statusCode = (String) this.holder;
                        CoroutineScope respHeaders = (CoroutineScope) this.first;
                        TooltipState responseBody = (TooltipState) this.second;
                        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) it;
                        // The y4 built with kind 11 carries the captured headers and body, and is
                        // paired with statusCode in a g2 given to the receiver under SemanticsActions.OnLongClick.
                        y4 byteString = new y4((byte) 11);
                        byteString.q = respHeaders;
                        byteString.X = responseBody;
                        KProperty[] properties = i63.a;
                        receiver.set(SemanticsActions.INSTANCE.getOnLongClick(),
                                new AccessibilityAction(statusCode, byteString));
                        return Unit.INSTANCE;
                    }

                case 6: {
                        MailSyncManager manager = (MailSyncManager) this.holder;
                        Context root = (Context) this.first;
                        SnapshotStateList channel = (SnapshotStateList) this.second;
                        List accounts = (List) it;
                        Unit unit = Unit.INSTANCE;
                        accounts.getClass();
                        // An empty account list returns at once, so no FetchRequest is built and
                        // nothing is handed to the manager's scope.
                        if (accounts.isEmpty()) {
                            return unit;
                        }
                        CoroutineScope scope = manager.scope;
                        // The y0 with kind 17 carries the captured nd3 channel into the
                        // FetchRequest; the request also gets the accounts and the context.
                        y0 schedulerContext = new y0((byte) 17);
                        schedulerContext.q_2 = channel;
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        xb1.V0(scope, Dispatchers.getIO(), null,
                                new FetchRequest(accounts, root,
                                schedulerContext, null, (byte) 9), 2);
                        return unit;
                    }

                case 7: {
                        MutableState it2 = (MutableState) this.holder;
                        String providerType = (String) this.first;
                        q01 onUniqueIdGenerated = (q01) this.second;
                        TextFieldValue tfv = (TextFieldValue) it;
                        tfv.getClass();
                        // As in branch 4, the value is always stored. The callback fires only when
                        // the new text differs from providerType under Intrinsics.areEqual, so it is compared
                        // with the captured string, not the previous value.
                        it2.setValue(tfv);
                        AnnotatedString annotated = tfv.getAnnotatedString();
                        if (!Intrinsics.areEqual(
                                annotated.getText(), providerType)) {
                            onUniqueIdGenerated.h(annotated.getText());
                        }
                        return Unit.INSTANCE;
                    }

                case 8: {
                        q40 state = (q40) this.holder;
                        Job scrollLoopJob = (Job) this.first;
                        e13 implementation = (e13) this.second;
                        float floatValue = (Float) it;
                        // The sign depends on state.f1, and the requested distance is multiplied
                        // by it before being converted through scrollLogic.
                        float maxPx = state.f1 ? 1.0F : -1.0F;
                        float delta = maxPx * floatValue;
                        g13 scrollLogic = state.e1;
                        long l = scrollLogic.f(scrollLogic.i(delta));
                        g13 targetLogic = implementation.a;
                        // consumed is brought back to the caller's sign by multiplying by the same
                        // factor, so its magnitude can be compared with the request.
                        float consumed = scrollLogic.h(
                                scrollLogic.f(targetLogic.d(targetLogic.k, l, 1))) * maxPx;
                        // If less than requested was consumed, the loop job is cancelled; for
                        // example, a request of 10.0 that consumes only 6.0 cancels with the
                        // message "(6.0 < 10.0)", while consuming 10.0 does nothing.
                        if (Math.abs(consumed) < Math.abs(floatValue)) {
                            CancellationException cancellation = new CancellationException(
                                    "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                            + floatValue + ")");
                            // initCause(null) sets the cause explicitly to null, so it can no
                            // longer be set later.
                            cancellation.initCause(null);
                            scrollLoopJob.cancel(cancellation);
                        }
                        return Unit.INSTANCE;
                    }

                case 9: {
                        lm1 executor = (lm1) this.holder;
                        TextFieldValue value = (TextFieldValue) this.first;
                        x82 textMeasurer = (x82) this.second;
                        nm0 drawScope = (nm0) it;
                        sn3 selectionLayout = executor.d();
                        // Without a layout there is nothing to paint, so the branch returns before
                        // touching the canvas.
                        if (selectionLayout == null) {
                            return Unit.INSTANCE;
                        }
                        ut canvas =
                                drawScope.I().h();
                        long selectionBackgroundColor = ((bo3) executor.A.getValue())
                                .a;
                        long selectionHandleColor = ((bo3) executor.B.getValue())
                                .a;
                        rn3 paragraph = selectionLayout.a;
                        long selectionPaint = paragraph.c;
                        qn3 layoutInput = paragraph.a;
                        s02 multiParagraph = paragraph.b;
                        ra brush = executor.y;
                        long canvasSize = executor.z;
                        // Only one range is highlighted: the first of the executor's A range, B
                        // range and the value's own range for which bo3.d is false. Its ends come
                        // from bo3.g and bo3.f mapped through textMeasurer.r.
                        if (!bo3.d(
                                selectionBackgroundColor)) {
                            brush.e(canvasSize);
                            int start = textMeasurer.r(
                                    bo3.g(
                                            selectionBackgroundColor));
                            int end = textMeasurer.r(
                                    bo3.f(
                                            selectionBackgroundColor));
                            // Start and end are compared after mapping, because two distinct
                            // positions can map to the same offset and give an empty path.
                            if (start != end) {
                                canvas.h(paragraph.i(start, end),
                                        brush);
                            }
                        } else if (!bo3.d(
                                selectionHandleColor)) {
                            rx.Box
                                    textColor = rx.box(rx.ofStyle(layoutInput.b));
                            // A text colour whose packed value is 16 is treated as absent and
                            // replaced by rx.b.
                            if (textColor.a == 16L) {
                                textColor = null;
                            }
                            long selectionMaterial3Color = textColor != null ?
                                    textColor.a : rx.b;
                            // The brush colour for the B range is derived from the text colour,
                            // with rx.d of it scaled by 0.2, so it follows the text colour rather
                            // than the canvas setting used by the other two branches.
                            brush.e(rx.c(rx.d(
                                    selectionMaterial3Color
                                    ) * 0.2F, selectionMaterial3Color));
                            int cursorOffset = textMeasurer.r(
                                    bo3.g(
                                            selectionHandleColor));
                            int relativeCursorOffset = textMeasurer.r(
                                    bo3.f(
                                            selectionHandleColor));
                            if (cursorOffset != relativeCursorOffset) {
                                canvas.h(paragraph.i(cursorOffset, relativeCursorOffset), brush);
                            }
                        } else if (!bo3.d(
                                bo3.s(value))) {
                            brush.e(canvasSize);
                            long composition = bo3.s(value);
                            int cursorOffset = textMeasurer.r(
                                    bo3.g(
                                            composition));
                            int relativeCursorOffset = textMeasurer.r(
                                    bo3.f(
                                            composition));
                            if (cursorOffset != relativeCursorOffset) {
                                canvas.h(paragraph.i(cursorOffset, relativeCursorOffset), brush);
                            }
                        }
                        // Clipping is needed when the upper 32 bits of paragraph.c are below
                        // multiParagraph.d or paragraph.d() is true, and never when layoutInput.f
                        // is 3.
                        boolean needsClip = ((int) (selectionPaint >> 32) < multiParagraph.d || paragraph.d())
                                && layoutInput.f != 3;
                        if (needsClip) {
                            // The clip size is repacked as two float bit patterns from the integer
                            // halves of paragraph.c; a packed 300 by 40 gives a rectangle from (0,
                            // 0) to (300.0, 40.0).
                            Rect clipRect = fc2.e(0L,
                                    (long) Float.floatToRawIntBits((int) (selectionPaint >> 32)) << 32
                                    | Float.floatToRawIntBits((int) (selectionPaint & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
                            // canvas.l() here is paired with canvas.i() in the finally below, and
                            // both run only when needsClip is true, so the clip is removed even if
                            // the text drawing throws.
                            canvas.l();
                            ut.k(canvas, clipRect);
                        }
                        SpanStyle style = layoutInput.b.toSpanStyle();
                        TextDecoration rtl = style.getTextDecoration();
                        TextForegroundStyle selectionTextDecoration = style.getTextForegroundStyle$ui_text_release();
                        // Missing style parts fall back to TextDecoration.None, Shadow.None and Fill, so the
                        // paragraph draw calls never receive null for them.
                        rtl = rtl == null ? TextDecoration.Companion.getNone() : rtl;
                        Shadow bcs = style.getShadow();
                        bcs = bcs == null ? Shadow.Companion.getNone() : bcs;
                        DrawStyle dp = style.getDrawStyle();
                        dp = dp == null ? Fill.INSTANCE : dp;
                        try {
                            Brush androidPaint =
                                    selectionTextDecoration.getBrush();
                            // When the decoration yields a qq, the paint-based s02.j is used with
                            // alpha c(), or 1.0 for TextForegroundStyle.Unspecified. Otherwise s02.i is used with colour
                            // a(), or rx.b for TextForegroundStyle.Unspecified.
                            if (androidPaint != null) {
                                s02.j(multiParagraph, canvas, androidPaint, selectionTextDecoration != TextForegroundStyle.Unspecified.INSTANCE ? selectionTextDecoration.getAlpha() : 1.0F, bcs, rtl, dp);
                            } else {
                                s02.i(multiParagraph, canvas, selectionTextDecoration != TextForegroundStyle.Unspecified.INSTANCE ?
                                        rx.ofSpan(style) : rx.b, bcs, rtl, dp);
                            }
                        } finally {
                            if (needsClip) {
                                canvas.i();
                            }
                        }
                        return Unit.INSTANCE;
                    }

                case 10: {
                        wk3 navigation = (wk3) this.holder;
                        Context context = (Context) this.first;
                        nm linkify = (nm) this.second;
                        a50 it2 = (a50) it;
                        List infoList = navigation.a;
                        int i = 0;
                        // The size is read once before the loop; items are handled by type, and a
                        // jl3 item is skipped when no Context was captured.
                        for (int n = infoList.size(); i < n; i++) {
                            vk3 next = (vk3) infoList.get(i);
                            if (next instanceof dl3) {
                                dl3 item = (dl3) next;
                                mk2 labelLambda = new mk2(
                                        (byte) 16);
                                labelLambda.q_2 = item;
                                ComposableLambdaImpl leadingIcon;
                                // An item whose c is 0 gets no leading icon; any other value wraps
                                // the item in a gg0 icon.
                                if (item.c == 0) {
                                    leadingIcon = null;
                                } else {
                                    cl3 iconLambda =
                                            new cl3(
                                                    (byte) 0);
                                    iconLambda.q = item;
                                    leadingIcon = new ComposableLambdaImpl(-1930700965, true, iconLambda);
                                }
                                y4 clickLambda = new y4((byte) 20);
                                clickLambda.q = item;
                                clickLambda.X = linkify;

                                a50.b(it2, labelLambda, leadingIcon, clickLambda, 6);
                            } else if (next instanceof jl3) {
                                if (context == null) {
                                    continue;
                                }
                                jl3 action = (jl3) next;
                                int actionIndex = action.c;
                                TextClassification classification = action.b;
                                Drawable drawable = action.d;
                                // A negative action index means the classification itself is the
                                // entry, clicked through an f71 holding the context. Otherwise the
                                // index picks a RemoteAction from classification.getActions().
                                if (actionIndex < 0) {
                                    hn2 label = new hn2((byte) 11);
                                    label.q_2 = classification;
                                    ComposableLambdaImpl icon;
                                    if (drawable != null) {
                                        cl3 iconContent =
                                                new cl3(
                                                        (byte) 0);
                                        iconContent.q = drawable;
                                        icon = new ComposableLambdaImpl(-1123224187, true, iconContent);
                                    } else icon = null;
                                    f71 onClick =
                                            new f71((byte) 27);
                                    onClick.q_2 = context;
                                    onClick.X = classification;
                                    a50.b(it2, label, icon, onClick, 6);
                                } else {
                                    // The index is not range-checked here, so it must be valid for
                                    // getActions() or get throws.
                                    RemoteAction remoteAction = (RemoteAction)
                                            (classification.getActions().get(actionIndex));
                                    hn2 remoteLabel = new hn2((byte) 12);
                                    remoteLabel.q_2 = remoteAction;
                                    ComposableLambdaImpl remoteIcon;
                                    if (drawable != null) {
                                        cl3 iconContent =
                                                new cl3(
                                                        (byte) 1);
                                        iconContent.q = drawable;
                                        remoteIcon = new ComposableLambdaImpl(1106162332, true, iconContent);
                                    } else remoteIcon = null;
                                    nk3 remoteClick = new nk3((byte) 1);
                                    remoteClick.q = remoteAction;
                                    a50.b(it2, remoteLabel, remoteIcon, remoteClick, 6);
                                }
                            } else if (next instanceof hl3) {
                                // An hl3 item adds wb1.g directly to it2.a instead of building a
                                // labelled entry.
                                it2.a.add(wb1.g);
                            }
                        }
                        return Unit.INSTANCE;
                    }

                case 11: {
                        SnapshotStateList lockedAlerts = (SnapshotStateList) this.holder;
                        Object alert = this.first;
                        Object newAlert = this.second;
                        // The alert is added before the vd is built, and the returned vd holds the
                        // same list, alert and newAlert so its owner can reach them later.
                        lockedAlerts.add(alert);
                        vd disposable = new vd(
                                (byte) 1);
                        disposable.c = newAlert;
                        disposable.d = alert;
                        disposable.b = lockedAlerts;
                        return disposable;
                    }

                case 12: {
                        qb1 lookahead = (zv1) this.holder;
                        yl0 text = (yl0) this.first;
                        kl2 caretOffset = (kl2) this.second;
                        jl2 placement = (jl2) it;
                        boolean v = lookahead.v();
                        r7 anchors = text.d1;
                        float offset;
                        // When lookahead.v() is true, the offset comes from d1.d() evaluated at
                        // d1.h's current value; otherwise d1.f() is used.
                        if (v) {
                            offset = anchors.d().d(text.d1.h.getValue());
                        } else {
                            offset = anchors.f();
                        }
                        hc2 orientation = text.f1;
                        // The offset goes to one axis only, the one matching text.f1, and the
                        // other axis is 0.
                        float xDpi = orientation == hc2.Horizontal ? offset : 0.0F;
                        float yDpi = orientation == hc2.Vertical ? offset : 0.0F;
                        // placement.p is true only during the jl2.k call and reset right after; an
                        // exception in jl2.k would leave it true.
                        placement.p = true;
                        jl2.k(placement, caretOffset, MathKt.roundToInt(xDpi),
                                MathKt.roundToInt(yDpi));
                        placement.p = false;
                        return Unit.INSTANCE;
                    }

                case 13: {
                        qb1 lookahead2 = (zv1) this.holder;
                        zl0 semanticsNode = (zl0) this.first;
                        kl2 caretOffset2 = (kl2) this.second;
                        jl2 range = (jl2) it;
                        boolean v = lookahead2.v();
                        s7 anchors = semanticsNode.d1;
                        float baseCaret;
                        if (v) {
                            baseCaret = anchors.b().c(
                                    semanticsNode.d1.i.getValue());
                        } else {
                            baseCaret = anchors.e();
                        }
                        // horizontal offsets are mirrored in right-to-left layouts
                        float direction = dv.P(semanticsNode).o1 != mh1.Rtl || semanticsNode.f1 != hc2.Horizontal
                                ? 1.0F : -1.0F;
                        hc2 orientation = semanticsNode.f1;
                        float secondaryCaret = orientation == hc2.Horizontal ? direction * baseCaret : 0.0F;
                        float verticalCaret = orientation == hc2.Vertical ? baseCaret : 0.0F;
                        // As in branch 12, range.p brackets the jl2.k call.
                        range.p = true;
                        jl2.k(range, caretOffset2, MathKt.roundToInt(secondaryCaret),
                                MathKt.roundToInt(verticalCaret));
                        range.p = false;
                        return Unit.INSTANCE;
                    }

                case 14: {
                        tx0 key = (tx0) this.holder;
                        gx0 coordinator = (gx0) this.first;
                        q01 predicate = (q01) this.second;
                        tx0 it2 = (tx0) it;
                        boolean found = false;
                        // Reaching the starting key itself gives false without asking the
                        // predicate.
                        if (!Intrinsics.areEqual(it2, key)) {
                            // Reaching coordinator.c calls q.n with a message and returns null
                            // instead of a Boolean, so callers must accept null.
                            if (Intrinsics.areEqual(it2, coordinator.c)) {
                                q.n("Focus search landed at the root.");
                                return null;
                            }
                            // Only nodes other than key and the root are checked with the
                            // predicate, and its result is unboxed, so it must return a Boolean.
                            found = (Boolean) predicate.h(it2);
                        }
                        return found;
                    }

                case 15: {
                        fi1 layer = (fi1) this.holder;
                        wt graphicsContext = layer.p;
                        lm0 chainNode = (lm0) this.first;
                        q01 snapshotStateObservers = (q01) this.second;
                        nm0 drawScope = (nm0) it;
                        // The previous layer.q is saved and restored in the outer finally, so
                        // nested calls see their own chainNode only while inside.
                        lm0 v = layer.q;
                        layer.q = chainNode;
                        try {
                            hh0 newDensity = drawScope.I().i();
                            mh1 newDirection = drawScope.I().k();
                            ut newCanvas = drawScope.I().h();
                            long newSize = drawScope.I().l();
                            t21 newLayer = (t21) drawScope.I().X;

                            // The shared draw context's density, direction, canvas, size and layer
                            // are saved before being overwritten with the incoming scope's values.
                            hh0 brush = graphicsContext.q_2.i();
                            mh1 canvas = graphicsContext.q_2.k();
                            ut canvasProvider = graphicsContext.q_2.h();
                            long density = graphicsContext.q_2.l();
                            t04 viewport = graphicsContext.q_2;
                            t21 selectionColor = (t21) viewport.X;

                            viewport.r(newDensity);
                            viewport.s(newDirection);
                            viewport.q(newCanvas);
                            viewport.t(newSize);
                            viewport.X = newLayer;
                            // newCanvas.l() pairs with newCanvas.i() in the finally, and the
                            // finally also restores all five saved values, so a throwing observer
                            // cannot leave the shared context pointing at this scope.
                            newCanvas.l();
                            try {
                                snapshotStateObservers.h(layer);
                            } finally {
                                newCanvas.i();
                                t04 restored = graphicsContext.q_2;
                                restored.r(brush);
                                restored.s(canvas);
                                restored.q(canvasProvider);
                                restored.t(density);
                                restored.X = selectionColor;
                            }
                        } finally {
                            layer.q = v;
                        }
                        return Unit.INSTANCE;

                    }

                case 16: {
                        MutableState stateHolder = (MutableState) this.holder;
                        LifecycleOwner insId = (LifecycleOwner) this.first;
                        Lifecycle.Event marker = (Lifecycle.Event) this.second;
                        // The fz holding marker and stateHolder is added through insId.g().a, and
                        // the returned pl keeps insId and the same fz, so its owner can reach the
                        // registered object.
                        fz geom = new fz(
                                (byte) 1);
                        geom.q = marker;
                        geom.X = stateHolder;
                        insId.getLifecycle().addObserver(geom);
                        pl met = new pl(
                                (byte) 5);
                        met.b = insId;
                        met.c = geom;
                        return met;
                    }

                case 17: {
                        LifecycleOwner attrs = (LifecycleOwner) this.holder;
                        LifecycleStartStopEffectScope measurePolicy = (LifecycleStartStopEffectScope) this.first;
                        q01 collapsePredicate = (q01) this.second;
                        // The xm1 is given measurePolicy, a fresh zt2 and the predicate, then
                        // added through attrs.g().a. The returned vd holds attrs, that xm1 and the
                        // zt2.
                        Ref.ObjectRef payloadHolder = new Ref.ObjectRef();
                        xm1 parentScope = new xm1();
                        parentScope.p = measurePolicy;
                        parentScope.q = payloadHolder;
                        parentScope.X = collapsePredicate;
                        attrs.getLifecycle().addObserver(parentScope);
                        vd modifierChainNode = new vd((byte) 2);
                        modifierChainNode.b = attrs;
                        modifierChainNode.c = parentScope;
                        modifierChainNode.d = payloadHolder;
                        return modifierChainNode;
                    }

                case 18: {
                        MutableState touchedValue = (MutableState) this.holder;
                        ActivityResultLauncher id = (ActivityResultLauncher) this.first;
                        PickerInput app = (PickerInput) this.second;
                        File file = (File) it;
                        // A null file throws before any state changes. The file is stored first,
                        // then qg.c() runs, then id.D0 gets app.route, in that order.
                        file.getClass();
                        touchedValue.setValue(file);
                        qg.c();
                        id.launch(app.route);
                        return Unit.INSTANCE;
                    }

                case 19: {
                        MutableState pn = (MutableState) this.holder;
                        MutableState stackItems = (MutableState) this.first;
                        MutableIntState counter = (MutableIntState) this.second;
                        Object source = it;
                        source.getClass();
                        // pn is cleared before the new source is stored. The counter rises by one
                        // on every call, even when the same source arrives again.
                        pn.setValue(null);
                        stackItems.setValue(source);
                        counter.setIntValue(counter.getIntValue() + 1);
                        return Unit.INSTANCE;
                    }

                case 20: {
                        CoroutineScope tlm = (CoroutineScope) this.holder;
                        g93 properties = (g93) this.first;
                        f01 cameraPositionState2 = (f01) this.second;
                        float floatValue = (Float) it;
                        // A q10 built from properties and the value is passed to xb1.V0. An az1
                        // holding properties and cameraPositionState2 is attached to the returned
                        // object through s.
                        Job ld = xb1.V0(tlm, null, null,
                                new q10(properties, floatValue, null), 3);
                        az1 azVar = new az1(
                                (byte) 1);
                        azVar.q = properties;
                        azVar.X = cameraPositionState2;
                        ld.invokeOnCompletion(azVar);
                        return Unit.INSTANCE;
                    }

                case 21: {
                        Set wrapperNodes = (Set) this.holder;
                        Registry childNavEntryList = (Registry) this.first;
                        Ref.ObjectRef entryList = (Ref.ObjectRef) this.second;
                        // Items not in wrapperNodes are ignored; for a member, the lookup in c may
                        // return nothing, one r63, or a g22 holding several.
                        if (wrapperNodes.contains(it)) {
                            Object g =
                                    childNavEntryList.table.get(it);
                            if (g != null) {
                                if (g instanceof MutableScatterSet) {
                                    MutableScatterSet scatterSet = (MutableScatterSet) g;
                                    Object[] elements = scatterSet.elements;
                                    long[] metadata = scatterSet.metadata;
                                    // The g22 is read as one long per eight slots, so the word
                                    // loop runs from 0 up to length, two less than the metadata
                                    // array size.
                                    int length = metadata.length - 2;
                                    if (length >= 0) {
                                        // walk the control bytes, one byte per slot, to find occupied slots
                                        int i = 0;
                                        while (true) {
                                            long slot = metadata[i];
                                            // A word whose masked test gives the constant is
                                            // skipped without scanning its bytes.
                                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                                // count is 8 for every word before the last and 7
                                                // for the last one: at i == length, ~(0) >>> 31 is
                                                // 1, while for i < length, ~(negative) is
                                                // non-negative and shifts to 0.
                                                int count = 8 - (~(i - length) >>> 31);
                                                for (int j = 0; j < count; j++) {
                                                    // The low byte of the shifted word is slot j of that
                                                    // word, and a value below 128 marks it as holding an
                                                    // element. Its index is i*8 + j, so word 2 byte 3
                                                    // reads element 19.
                                                    if ((0xffL & slot) < 128L) {
                                                        Object next2 =
                                                                elements[(i << 3) + j];
                                                        // The result list in entryList.p is created only
                                                        // when the first element is found, so it stays null
                                                        // when nothing matches.
                                                        if (entryList.element == null)
                                                            entryList.element =
                                                                    new ArrayList<>();
                                                        ((List) entryList.element)
                                                                .add(next2);
                                                    }
                                                    slot >>= 8;
                                                }
                                                // Only the last word has count 7, so this ends the
                                                // walk after the last word's bytes are scanned.
                                                if (count != 8) break;
                                            }

                                            if (i == length) {
                                                break;
                                            }
                                            i++;
                                        }
                                    }
                                } else {
                                    // A single value that is not a g22 is taken as one r63 and
                                    // collected the same way.
                                    Object nextNode = g;
                                    if (entryList.element == null)
                                        entryList.element =
                                                new ArrayList<>();
                                    ((List) entryList.element).add(
                                            nextNode);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }

                case 22: {
                        CoroutineScope accountUuid = (CoroutineScope) this.holder;
                        MailSyncManager mailSyncManager = (MailSyncManager) this.first;
                        Account account = (Account) this.second;
                        boolean manuallyTriggered = (Boolean) it;
                        // The flag is unboxed from the argument, so a null Boolean throws;
                        // otherwise a new AccountActionCoroutine is passed to xb1.V0 with
                        // accountUuid.
                        xb1.V0(accountUuid,
                                null,
                                null,
                                new AccountActionCoroutine(mailSyncManager, account, manuallyTriggered, null),
                                3);
                        return Unit.INSTANCE;
                    }

                case 23: {
                        xl3 colorY = (xl3) this.holder;
                        PaddingValues colorModel = (PaddingValues) this.first;
                        Alignment.Horizontal padding = (Alignment.Horizontal) this.second;
                        fi1 canvas = (fi1) it;
                        // The label size is packed with width in the upper 32 bits and height in
                        // the lower, both as float bits; a zero or negative width draws the
                        // content with no gap.
                        long size = ((ga3) colorY.get()).a;
                        float wAcc = Float.intBitsToFloat((int) (size >> 32));
                        if (wAcc > 0.0F) {
                            // The gap is widened by 4 dp on each side, converted to pixels by
                            // canvas.B.
                            float arg0 = canvas.B(4.0F);
                            wt drawScope = canvas.p;
                            float startPadding = canvas.B(PaddingOps.start(colorModel, canvas.getLayoutDirection()));
                            float endPadding = canvas.B(PaddingOps.end(colorModel, canvas.getLayoutDirection()));
                            // padding.a places a label of width wAcc within the width left after
                            // both paddings, and startPadding is added back to return to canvas
                            // coordinates.
                            float labelStart = padding.align(MathKt.roundToInt(wAcc),
                                    MathKt.roundToInt(Float.intBitsToFloat((int) (drawScope.d() >> 32)) - startPadding - endPadding),
                                    canvas.getLayoutDirection()) + startPadding;
                            float halfWidth = wAcc / 2.0F;
                            float center = labelStart + halfWidth;
                            // For example, label width 40, labelStart 16 and 4 px of margin give
                            // center 36, a gap from 12 to 60, clamped to [0, canvas width].
                            float translation = center - halfWidth - arg0;
                            translation = translation < 0.0F ? 0.0F : translation;
                            float max = center + halfWidth + arg0;
                            float w = Float.intBitsToFloat((int) (drawScope.d() >> 32));
                            max = max > w ? w : max;
                            float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
                            // The gap rectangle is centred vertically on y = 0, spanning half the
                            // label height above and below.
                            float top = -height / 2.0F;
                            float bottom = height / 2.0F;
                            t04 viewport = drawScope.q_2;
                            // The draw size is saved before the canvas is changed and handed back
                            // to eo2.u in the finally, so it is restored after canvas.a() even if
                            // drawing throws.
                            long l = viewport.l();
                            viewport.h().l();
                            try {
                                ((mx3) viewport.q_2).l(translation, top, max, bottom, 0);
                                canvas.a();
                            } finally {
                                eo2.u(viewport, l);
                            }
                        } else {
                            canvas.a();
                        }
                        return Unit.INSTANCE;
                    }

                case 24: {
                        MutableState warnEmailBlank = (MutableState) this.holder;
                        Context context = (Context) this.second;
                        MutableState from = (MutableState) this.first;
                        String accountName = (String) it;
                        accountName.getClass();
                        // The blank-email warning is cleared on every submit, before validation,
                        // even when the input then fails.
                        warnEmailBlank.setValue(Boolean.FALSE);
                        // The address is stored only when it matches Patterns.EMAIL_ADDRESS.
                        // Otherwise from is left unchanged and a message from
                        // R.string.setup_bad_email is shown.
                        if (Patterns.EMAIL_ADDRESS.matcher(accountName).matches()) {
                            from.setValue(accountName);
                        } else {
                            String errorMessage = context.getString(R.string.setup_bad_email);
                            errorMessage.getClass();
                            PgpComposables.showMessage(context, errorMessage);
                        }
                        return Unit.INSTANCE;
                    }

                case 25: {
                        py2 self = (py2) this.holder;
                        Object key2 = this.first;
                        vy2 entry = (vy2) this.second;
                        f22 v2 = self.q;
                        // A key already in q calls dx1.o with a message and returns null, so q and
                        // p are untouched.
                        if (v2.b(key2)) {
                            dx1.o("Key ", key2, " was used multiple times ");
                            return null;
                        }
                        // The key is removed from p before entry is stored in q, so it never sits
                        // in both; the returned vd holds self, key and entry.
                        self.p.remove(key2);
                        v2.m(key2, entry);
                        vd registration = new vd((byte) 3);
                        registration.b = self;
                        registration.c = key2;
                        registration.d = entry;
                        return registration;
                    }

                case 26: {
                        h02 state2 = (h02) this.holder;
                        m43 coreNodeProvider = (m43) this.first;
                        vt2 coreNodeState = (vt2) this.second;
                        um2 nodeProvider = (um2) it;
                        // The node's a() runs and the shared flag is set only when state2.d
                        // accepts nodeProvider.c with coreNodeProvider; otherwise nothing changes.
                        if (state2.d(nodeProvider.c, coreNodeProvider)) {
                            nodeProvider.a();
                            coreNodeState.p = true;
                        }
                        return Unit.INSTANCE;
                    }

                case 27: {
                        MailSyncManager mailSyncManager2 = (MailSyncManager) this.holder;
                        Context activity = (Context) this.first;
                        String error = (String) this.second;
                        Cipher cipher = (Cipher) it;
                        Unit u = Unit.INSTANCE;
                        cipher.getClass();
                        AppLockVault keyStore = mailSyncManager2.appLock;
                        keyStore.getClass();

                        boolean success;
                        byte[] rawKey = keyStore.pendingKey;
                        // With no pending key there is nothing to wrap, so the failure toast is
                        // shown.
                        if (rawKey == null) {
                            success = false;
                        } else {
                            Object result;
                            try {
                                // doFinal and the preference write sit in the same try, so a
                                // failure in either ends up as the ResultKt.createFailure wrapper and is shown as
                                // failure.
                                byte[] wrapped = cipher.doFinal(rawKey);
                                SharedPreferences.Editor editor = keyStore.prefs.edit();
                                // The IV is read after doFinal and stored together with the
                                // ciphertext under one key, in Base64 with flag 2, Base64.NO_WRAP,
                                // so no line breaks appear in the string.
                                byte[] iv = cipher.getIV();
                                editor.putString("bio_wrapped_key",
                                        Base64.encodeToString(fj.D0(iv, wrapped), 2)).commit();
                                keyStore.hasBiometric.setValue(Boolean.TRUE);
                                result = u;
                            } catch (Throwable th) {
                                result = ResultKt.createFailure(th);
                            }
                            // Success means the result is anything but an sv2; the normal path
                            // yields u.
                            success = !(result instanceof Result.Failure);
                        }

                        if (!success) {
                            // The captured error string is shown with duration 0,
                            // Toast.LENGTH_SHORT, on the captured context.
                            Toast.makeText(activity, error, 0).show();
                        }
                        return u;
                    }

                case 28: {
                        y0 handler = (y0) this.holder;
                        ChannelRef channelHolder = (ChannelRef) this.first;
                        Function2 queue = (Function2) this.second;
                        Throwable es = (Throwable) it;
                        // The handler sees the throwable first, then the queue is given it through
                        // e with false before draining.
                        handler.h(es);
                        yq mailSyncQueue = (yq) channelHolder.X;
                        mailSyncQueue.e(es, false);
                        // Each element is unwrapped through qu.b and handed to queue.d with the
                        // same throwable, until qu.b returns null, which ends the branch.
                        while (true) {
                            Object p1 = qu.b(mailSyncQueue.r());
                            if (p1 == null) {
                                return Unit.INSTANCE;
                            }
                            queue.invoke(p1, es);
                        }
                    }

                default: {
                        // Builds a new hi3 from the argument and the three captured values on
                        // every call, so nothing is cached between calls.
                        hh0 node = (hh0) this.holder;
                        q01 predicate1 = (q01) this.first;
                        q01 opt2 = (q01) this.second;
                        ii3 n = (ii3) it;
                        return new hi3(n, node, predicate1, opt2);
                    }
            }
        } catch (Exception ex) {
            throw ex;
        }
    }
}
