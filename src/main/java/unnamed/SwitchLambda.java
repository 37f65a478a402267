/*
 * Runs one of many two-argument callback bodies, picked by the kind byte fixed at construction,
 * over the two captured values in first and second. Most kinds treat p0 as the composer and p1 as
 * an int whose low two bits decide whether the body emits its content or only calls U. Other kinds
 * measure layouts and return the policy's result (8, 24), dispatch on p1's runtime type (19), or
 * append one message to a named folder of a mail store and mark it seen (26, 27). Kind 8 builds a
 * kind 9 instance at run time, and kind 1 turns plain text into annotated text with clickable web
 * and mail links. Whoever creates an instance must fill first and second with the types its kind
 * expects before d is called.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.text.format.DateUtils;
import android.util.Patterns;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.raldevex.mailctrl.MainActivity;
import com.raldevex.mailctrl.R;
import com.raldevex.mailctrl.data.accounts.Identity;
import com.raldevex.mailctrl.data.local.Snoozed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.StateFlow;

// Several lambdas merged into one class; kind selects the body, first and second hold the captured values.
public final class SwitchLambda implements u01 {
    /**
     * Fixed per instance and read only in d; any value outside 0 to 28, negative bytes included,
     * runs the default icon body.
     */
    public final byte kind;
    /**
     * Public and mutable, so callers may set it after construction; each case casts it to its own
     * type, and a value of the wrong type fails with ClassCastException when d runs.
     */
    public Object first;
    public Object second;

    /**
     * Leaves first and second null; the caller assigns them afterwards, as case 8 does for the
     * kind 9 instance it creates.
     */
    public SwitchLambda(byte kind) {
        this.kind = kind;
    }

    /**
     * Shortcut for kind 2, the certificate details body, storing the certificate in first and the
     * context used for date formatting in second.
     */
    public SwitchLambda(ServerCertificate certificate, Context context) {
        kind = 2;
        first = certificate;
        second = context;
    }

    /**
     * p0 and p1 mean different things per kind, usually the composer and an int of flag bits; the
     * result is the shared unit value Unit.INSTANCE except in kinds 8 and 24.
     */
    @Override
    public final Object d(Object p0, Object p1) {
        byte kind = this.kind;
        Modifier modifier = Modifier.Companion;
        // Compared with what composer.O() returns; on a match nothing has been remembered yet, so
        // the case builds a new value and stores it with j0.
        Object emptyValue = Composer.Companion.getEmpty();
        boolean no = false;
        boolean yes = true;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                MutableState state = (MutableState) this.first;
                String label = (String) this.second;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                // Only bits 0 and 1 of p1 are used: R gets bit 0 and whether the low pair differs
                // from 2, so p1 equal to 2 passes 0 and false; when R returns false the body does
                // nothing but call U.
                if (!ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 3) != 2 ? true : no)) {
                    composer.skipToGroupEnd();
                } else {
                    String value = (String) state.getValue();
                    Shape defaultStyle = g80.e;
                    TextFieldColors defaultColors = g80.n(composer);
                    Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    // The change callback is built once and reused on later passes; it only
                    // captures the state holder, so the holder needs no change check.
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptyValue) {
                        ContactsSorter sorter = new ContactsSorter((byte) 1);
                        remembered = sorter;
                        sorter.field = state;
                        // Orders the field store before the later store that hands the lambda to
                        // j0, so any reader of the published object sees its field set; every
                        // fence in this method serves the same purpose.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    q01 onValueChange = (q01) remembered;
                    RequestTask labelContent = new RequestTask((byte) 10);
                    labelContent.field = label;
                    VarHandle.storeStoreFence();
                    // The text shown is the value read from state on this pass, and the label is
                    // supplied as composable content keyed by the fixed number passed to dv.L.
                    kd2.c(value, onValueChange, fillModifier, false, null, dv.L(2089305648, labelContent, composer), null, null, null, false, null, null, null, true, 0, 0, defaultStyle, defaultColors, composer, 1573296, 12582912, 1966008);
                }
                return unit;
            }
            case 1: {
                String text = (String) this.second;
                q01 onLinkClick = (q01) this.first;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                if (!ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                int linkStable = r70.b;
                long linkColor = r70.b(composer);
                TextDecoration decoration = TextDecoration.Companion.getUnderline();
                SpanStyle linkStyle = ee3.a(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61438);
                TextLinkStyles linkStyles = new TextLinkStyles(linkStyle, null, null, null);
                ArrayList<LinkSpan> spans = new ArrayList<>();
                // First pass collects web matches as spans with their start and end offsets in the
                // original text and the URL to open.
                Matcher urlMatcher = Patterns.WEB_URL.matcher(text);
                while (urlMatcher.find()) {
                    String url = text.substring(urlMatcher.start(), urlMatcher.end());
                    // skip matches without a dot and the domain part of e-mail addresses
                    if (StringsKt.contains(url, '.', false) && (urlMatcher.start() <= 0 || text.charAt(urlMatcher.start() - 1) != '@')) {
                        // A match with neither scheme prefix is opened over https, so a bare host
                        // in the text still gets a usable link target.
                        if (!StringsKt.startsWith(url, "http://", true) && !StringsKt.startsWith(url, "https://", true)) {
                            url = "https://".concat(url);
                        }
                        int start = urlMatcher.start();
                        int end = urlMatcher.end();
                        spans.add(new LinkSpan(start, end, url));
                    }
                }
                // Second pass adds every address match as a mailto span, after removing any web
                // spans it overlaps.
                Matcher emailMatcher = Patterns.EMAIL_ADDRESS.matcher(text);
                while (emailMatcher.find()) {
                    // The labelled block lets the search exit early without the removal step when
                    // no existing span overlaps the current address match.
                    overlap: {
                        if (!spans.isEmpty()) {
                            int size = spans.size();
                            int i = 0;
                            LinkSpan span;
                            // Stops at the first span that overlaps the match, meaning the match
                            // starts before the span ends and ends after it starts; for an address
                            // at 10 to 20 a span at 12 to 25 overlaps, while one ending at 10 does
                            // not.
                            do {
                                if (i >= size) {
                                    break overlap;
                                }
                                Object item = spans.get(i);
                                i++;
                                span = (LinkSpan) item;
                            } while (emailMatcher.start() >= span.end || emailMatcher.end() <= span.start);
                            // an address wins over the links it overlaps
                            CaptureLambda overlaps = new CaptureLambda((byte) 14);
                            overlaps.field = emailMatcher;
                            VarHandle.storeStoreFence();
                            // Runs only when at least one overlap was found; the captured matcher
                            // gives the predicate the current match bounds.
                            px.H0(spans, overlaps, true);
                        }
                    }
                    int start = emailMatcher.start();
                    int end = emailMatcher.end();
                    // The mailto target reuses the matched text unchanged, while the span offsets
                    // still point into the original text.
                    String address = "mailto:".concat(text.substring(emailMatcher.start(), emailMatcher.end()));
                    spans.add(new LinkSpan(start, end, address));
                }
                // A list of zero or one span is left as it is, since there is nothing to order.
                if (spans.size() > 1) {
                    ox.F0(spans, new Comparator2((byte) 18));
                }
                // Rebuilds the whole text from the spans: plain text between spans is copied, and
                // each span's text is wrapped in a link range.
                gf builder = new gf();
                int size = spans.size();
                int position = 0;
                int index = 0;
                StringBuilder buffer;
                while (true) {
                    buffer = builder.p;
                    if (index >= size) {
                        break;
                    }
                    Object item = spans.get(index);
                    index++;
                    LinkSpan span = (LinkSpan) item;
                    int start = span.start;
                    int end = span.end;
                    // spans that start inside an earlier one are skipped
                    if (start >= position) {
                        // Copies the unlinked text from the end of the previous span up to this
                        // span's start.
                        buffer.append(text.substring(position, start));
                        String url = span.url;
                        LinkClickListener listener = new LinkClickListener();
                        listener.source = onLinkClick;
                        listener.handler = span;
                        VarHandle.storeStoreFence();
                        LinkAnnotation.Url link = new LinkAnnotation.Url(url, linkStyles, listener);
                        int length = buffer.length();
                        // The range starts at the buffer's current length, which is where the link
                        // text is about to be appended.
                        ff range = new ff(link, length, 0, 12);
                        ArrayList styleStack = builder.q;
                        styleStack.add(range);
                        builder.X.add(range);
                        int stackIndex = styleStack.size() - 1;
                        // Appending inside try means c closes the range at stackIndex even if the
                        // append throws, so the builder's stack stays balanced.
                        try {
                            buffer.append(text.substring(span.start, end));
                        } finally {
                            builder.c(stackIndex);
                        }
                        // Moving position to the span end lets the next span's start test reject
                        // spans nested in this one; for spans 4 to 15 and then 20 to 30 in a 30
                        // character text, the output is 0 to 4 plain, 4 to 15 linked, 15 to 20
                        // plain, 20 to 30 linked, and an empty tail.
                        position = end;
                    }
                }
                // Adds whatever follows the last span; with no spans at all this copies the whole
                // text.
                buffer.append(text.substring(position));
                AnnotatedString annotated = builder.d();
                TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
                int textStable = r70.b;
                long textColor = r70.l(composer);
                // The composed text gets the body style taken from the value that composer.j
                // reads, together with a color from r70.l, and a modifier built from SizeKt.fillMaxWidth and
                // po3.f.
                on3.c(annotated, mm0.J(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), po3.f, 0.0F, 2), textColor, 0L, 0L, 0L, 0, false, 0, 0, null, null, textStyle, composer, 0);
                return unit;
            }
            case 2: {
                ServerCertificate certificate = (ServerCertificate) this.first;
                Context context = (Context) this.second;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                if (!ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 3) != 2 ? true : no)) {
                    composer.skipToGroupEnd();
                } else {
                    // Children of the column are spaced 8 apart, and the column modifier is built
                    // from wb1.h0 with the flag set to true.
                    Arrangement.HorizontalOrVertical spacing = xs2.U(8.0F);
                    Modifier columnModifier = ScrollKt.verticalScroll(modifier, wb1.h0(composer), true, null, false);
                    MeasurePolicy measurePolicy = gy.a(spacing, b6.c1, composer, 6);
                    // The key is derived from composer.T and stored with kd2.K alongside the
                    // measure policy, locals and modifier.
                    int compositeKey = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = xw.T(composer, columnModifier);
                    composer.startReusableNode();
                    // Only one of k or m0 runs, depending on composer.S; the kd2.K calls that
                    // follow run in both cases.
                    if (composer.getInserting()) {
                        composer.createNode(di1.H1);
                    } else {
                        composer.useNode();
                    }
                    kd2.K(b6.j1, composer, measurePolicy);
                    kd2.K(b6.i1, composer, locals);
                    Integer keyValue = compositeKey;
                    kd2.K(b6.k1, composer, keyValue);
                    kd2.F(composer);
                    kd2.K(b6.h1, composer, materialized);
                    // The heading text is the formatted cert_body resource with the certificate's
                    // host as its only argument.
                    on3.b(zc2.K(R.string.cert_body, new Object[]{certificate.host}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    g80.m(zc2.J(R.string.cert_fingerprint, composer), null, 0L, composer, 0, 6);
                    // The fingerprint is rendered by a separate content lambda that captures the
                    // whole certificate.
                    RequestTask fingerprint = new RequestTask((byte) 3);
                    fingerprint.field = certificate;
                    VarHandle.storeStoreFence();
                    kd2.g(null, dv.L(1157325406, fingerprint, composer), composer, 48);
                    g80.m(zc2.J(R.string.cert_subject, composer), null, 0L, composer, 0, 6);
                    String subject = certificate.subject;
                    TextStyle valueStyle = j80.b;
                    int stable = r70.b;
                    on3.b(subject, null, r70.l(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
                    g80.m(zc2.J(R.string.cert_issuer, composer), null, 0L, composer, 0, 6);
                    on3.b(certificate.issuer, null, r70.l(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
                    g80.m(zc2.J(R.string.cert_valid_until, composer), null, 0L, composer, 0, 6);
                    // Flags 20 combine FORMAT_SHOW_DATE (16) and FORMAT_SHOW_YEAR (4), so the
                    // expiry shows as a date with year and no time; validUntil is passed as
                    // milliseconds.
                    String validUntil = DateUtils.formatDateTime(context, certificate.validUntil, 20);
                    on3.b(validUntil, null, r70.l(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
                    // The closing advice uses the style read from field l of the value from
                    // composer.j, not the valueStyle used for the values above.
                    on3.b(zc2.J(R.string.cert_advice, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 0, 0, 131070);
                    composer.endNode();
                }
                return unit;
            }
            case 3: {
                Object viewState = this.first;
                f01 onEvent = (f01) this.second;
                Composer composer = (Composer) p0;
                // Forwards the captured values and the composer to xb1.i0; the last argument comes
                // from updateChangedFlags(49), while the similar forwarding kinds use updateChangedFlags(1).
                xb1.i0(viewState, onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            }
            case 4: {
                Identity identity = (Identity) this.second;
                MutableState state = (MutableState) this.first;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                if (!ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // The click callback is rebuilt whenever composer.h reports a different
                    // identity, so a click always acts on the identity captured on the latest
                    // pass.
                    boolean changed = composer.changedInstance(identity);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyValue) {
                        ClickLambda onClick = new ClickLambda((byte) 0);
                        remembered = onClick;
                        onClick.field1 = identity;
                        onClick.field = state;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    zu.d((f01) remembered, null, false, null, null, ur3.f, composer, 1572864, 62);
                }
                return unit;
            }
            case 5: {
                o7 animation = (o7) this.first;
                wt2 last = (wt2) this.second;
                float value = (Float) p0;
                // The new value and p1 go to the callback first, and only then is the value stored
                // in last.p; during the call, last.p still holds the value from the previous
                // invocation.
                animation.a(value, (Float) p1);
                last.p = value;
                return unit;
            }
            case 6: {
                d63 selection = (d63) this.first;
                j9 target = (j9) this.second;
                int index = (Integer) p0;
                c63 item = (c63) p1;
                // An item whose f is reported by selection.b.b is ignored; otherwise it is placed
                // at index in target, and W0 receives unit.
                if (!selection.b.b(item.f)) {
                    target.k(index, item);
                    target.W0.t(unit);
                }
                return unit;
            }
            case 7: {
                Modifier target = (Modifier) this.first;
                u01 content = (u01) this.second;
                Composer composer = (Composer) p0;
                mm0.c(target, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 8: {
                xv1 policy = (xv1) this.first;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.second;
                bh3 scope = (bh3) p0;
                z30 constraints = (z30) p1;
                long value = constraints.a;
                // Pairs the layout scope with the constraint value so the kind 9 body can hand
                // both to the content.
                xp boxScope = new xp();
                boxScope.a = scope;
                boxScope.b = value;
                VarHandle.storeStoreFence();
                // The nested instance uses kind 9, whose body calls content.c with this box scope
                // once its bit check passes.
                SwitchLambda inner = new SwitchLambda((byte) 9);
                inner.first = content;
                inner.second = boxScope;
                VarHandle.storeStoreFence();
                // The returned value is whatever policy.g produces from the scope, the content
                // passed through scope.L, and the raw constraint value.
                return policy.g(scope, scope.L(new ComposableLambdaImpl(-431986394, true, inner), unit), constraints.a);
            }
            case 9: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.first;
                xp scope = (xp) this.second;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                if (!ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // The scope built by kind 8 is passed through unchanged, with 0 as the last
                    // argument.
                    content.invoke(scope, composer, 0);
                }
                return unit;
            }
            case 10: {
                Modifier target = (Modifier) this.first;
                q01 content = (q01) this.second;
                Composer composer = (Composer) p0;
                ur3.a(target, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 11: {
                a50 content = (a50) this.first;
                z40 scope = (z40) this.second;
                Composer composer = (Composer) p0;
                content.a(scope, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 12: {
                Object content = this.first;
                Object scope = this.second;
                Composer composer = (Composer) p0;
                qe0.l(content, scope, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 13: {
                cf0 type = (cf0) this.first;
                Object oldVisibility = this.second;
                Composer composer = (Composer) p0;
                type.a(oldVisibility, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 14: {
                xf0 id = (xf0) this.first;
                Object result = this.second;
                Composer composer = (Composer) p0;
                id.a(result, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 15: {
                xk3 source = (xk3) this.first;
                nm contextMenuBuilder = (nm) this.second;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                if (!ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // The remembered value depends only on source, so a new source object replaces
                    // the wrapper created by jd3.b.
                    boolean changed = composer.changed(source);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyValue) {
                        remembered = jd3.b(new m8(0, source, xk3.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 1));
                        composer.updateRememberedValue(remembered);
                    }
                    // Reads the current value of the remembered holder on every pass and passes it
                    // to hg0.a with the menu builder.
                    hg0.a(contextMenuBuilder, (wk3) ((State) remembered).getValue(), composer, 0);
                }
                return unit;
            }
            case 16: {
                nm contextMenuBuilder = (nm) this.first;
                wk3 state = (wk3) this.second;
                Composer composer = (Composer) p0;
                hg0.a(contextMenuBuilder, state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 17: {
                SnapshotStateList content = (SnapshotStateList) this.first;
                List list = (List) this.second;
                Composer composer = (Composer) p0;
                bu.m(content, list, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 18: {
                f01 onClick = (f01) this.first;
                String label = (String) this.second;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                if (!ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 3) != 2 ? true : no)) {
                    composer.skipToGroupEnd();
                } else {
                    // The label is supplied as content keyed by a fixed number, and the click
                    // callback is passed straight to q04.V.
                    LabelLambda content = new LabelLambda((byte) 1);
                    content.field = label;
                    VarHandle.storeStoreFence();
                    q04.V(onClick, null, false, null, null, null, dv.L(-1296631628, content, composer), composer, 805306368, 510);
                }
                return unit;
            }
            case 19: {
                ku2 owner = (ku2) this.first;
                va3 contentLifecycleConsumer = (va3) this.second;
                int index = (Integer) p0;
                // Dispatch on p1's runtime type: t00 goes to owner.f, an xv2 is ignored, and any
                // other type not tested here falls through with no effect.
                if (p1 instanceof t00) {
                    t00 item = (t00) p1;
                    owner.f.b(item);
                } else if (!(p1 instanceof xv2)) {
                    // For x11 and ht2 the index from p0 is passed to wb1.i0 before the
                    // type-specific call, e on the owner or c on the object.
                    if (p1 instanceof ComposeNodeLifecycleCallback) {
                        wb1.i0(contentLifecycleConsumer, index, p1);
                        owner.e((ComposeNodeLifecycleCallback) p1);
                    } else if (p1 instanceof RecomposeScopeImpl) {
                        wb1.i0(contentLifecycleConsumer, index, p1);
                        ((RecomposeScopeImpl) p1).release();
                    }
                }
                return unit;
            }
            case 20: {
                Object savingsViewModel = this.first;
                f01 onEvent = (f01) this.second;
                Composer composer = (Composer) p0;
                q04.S(savingsViewModel, onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 21: {
                MailSyncManager holder = (MailSyncManager) this.first;
                Snoozed snoozed = (Snoozed) this.second;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                if (!ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 3) != 2 ? true : no)) {
                    composer.skipToGroupEnd();
                } else {
                    // The non-short-circuit or makes both composer.h checks run on every pass,
                    // even when the first already reports a change.
                    boolean changed = composer.changedInstance(holder) | composer.changedInstance(snoozed);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyValue) {
                        ClickLambda onClick = new ClickLambda((byte) 5);
                        remembered = onClick;
                        onClick.field1 = holder;
                        onClick.field = snoozed;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    zu.d((f01) remembered, null, false, null, null, we0.w, composer, 1572864, 62);
                }
                return unit;
            }
            case 22: {
                ji1 host = (ji1) this.first;
                u01 content = (u01) this.second;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                if (!ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // The boolean read from host.g is passed to c0 and then compared with g, whose
                    // result says whether it differs from the previous pass.
                    Boolean value = (Boolean) host.g.getValue();
                    boolean active = value;
                    composer.startReusableGroup(207, value);
                    boolean changed = composer.changed(active);
                    if (active) {
                        content.d(composer, 0);
                    } else {
                        // deactivate the current group instead of skipping it
                        composer.deactivateToEndGroup(changed);
                    }
                    composer.endReusableGroup();
                }
                return unit;
            }
            case 23: {
                pk1 itemContent = (pk1) this.first;
                ok1 holder = (ok1) this.second;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                if (!ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    qk1 provider = (qk1) itemContent.b.a();
                    int index = holder.c;
                    Object key = holder.a;
                    // the item may have moved; look it up again by its key
                    if (index >= provider.a() || !provider.b(index).equals(key)) {
                        // Falls back to a search by key when the cached index is out of range or
                        // holds another key; for holder.c of 5 with only 3 items, the search
                        // result such as 1 is cached back.
                        index = provider.e(key);
                        // A result of -1 leaves holder.c unchanged; the item content is then
                        // skipped.
                        if (index != -1) {
                            holder.c = index;
                        }
                    }
                    if (index != -1) {
                        // Each branch opens a group under its own fixed key and closes it with
                        // p(false), so the shown and missing cases never share a group.
                        composer.startReplaceGroup(-1664741271);
                        ww.e(provider, itemContent.a, index, holder.a, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1664505826);
                        composer.endReplaceGroup();
                    }
                    // The dispose callback is rebuilt for a new holder, and wb1.a receives the
                    // item key with it.
                    boolean changed = composer.changedInstance(holder);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyValue) {
                        CaptureLambda onDispose = new CaptureLambda((byte) 6);
                        remembered = onDispose;
                        onDispose.field = holder;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    wb1.a(key, (q01) remembered, composer);
                }
                return unit;
            }
            case 24: {
                pk1 itemContent = (pk1) this.first;
                rk1 measurePolicy = (rk1) this.second;
                bh3 subcompose = (bh3) p0;
                z30 constraints = (z30) p1;
                // Snapshots the provider from itemContent.b before measuring, so the request uses
                // one provider for the whole pass.
                sk1 request = new sk1();
                request.p = itemContent;
                request.q = subcompose;
                request.X = (qk1) itemContent.b.a();
                na1.a();
                request.Y = new MutableIntObjectMap();
                VarHandle.storeStoreFence();
                // Returns the measure policy's result for the request and the raw constraint
                // value.
                return measurePolicy.a(request, constraints.a);
            }
            case 25: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.first;
                yl1 scope = (yl1) this.second;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                if (!ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    content.invoke(scope, composer, 0);
                }
                return unit;
            }
            case 26: {
                String folderName = (String) this.second;
                // appendMessages takes an array, so the single message is wrapped in a one-element
                // array.
                Message[] messages = new Message[1];
                Message message = messages[0] = (OutgoingMessage) this.first;
                try {
                    Folder folder = ((StoreSession) p1).store.getFolder(folderName);
                    // The seen flag is set before the append, so the copy in the target folder is
                    // stored as already read.
                    message.setFlag(Flags.Flag.SEEN, true);
                    folder.appendMessages(messages);
                } catch (MessagingException e) {
                    // Any MessagingException, from getFolder, setFlag or the append, leaves d
                    // unwrapped through rethrow; the throw keyword only satisfies the compiler,
                    // since rethrow never returns.
                    throw SwitchLambda.<RuntimeException>rethrow(e);
                }
                return unit;
            }
            case 27: {
                String folderName = (String) this.second;
                Message[] messages = new Message[1];
                // Same steps as kind 26; the only difference is that first is cast to MimeMessage
                // instead of AppMimeMessage.
                Message message = messages[0] = (MimeMessage) this.first;
                try {
                    Folder folder = ((StoreSession) p1).store.getFolder(folderName);
                    message.setFlag(Flags.Flag.SEEN, true);
                    folder.appendMessages(messages);
                } catch (MessagingException e) {
                    throw SwitchLambda.<RuntimeException>rethrow(e);
                }
                return unit;
            }
            case 28: {
                MailSyncManager holder = (MailSyncManager) this.first;
                MainActivity activity = (MainActivity) this.second;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                MainActivityCompanion companion = MainActivity.Companion;
                if (!ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    t04 stateHolder = zh.HOLDER;
                    AppLockVault status = holder.appLock;
                    State uiState = zu.p((StateFlow) stateHolder.X, composer);
                    boolean darkTheme;
                    // night mode bits of the current configuration
                    if ((((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 0x30) == 32) {
                        // 0x30 masks the night bits and 32 is UI_MODE_NIGHT_YES, so the night-no
                        // value 16 and the undefined value 0 both select the light theme.
                        darkTheme = true;
                    } else {
                        darkTheme = false;
                    }
                    Boolean darkValue = darkTheme;
                    // The effect is rebuilt when the theme flag or the activity changes; wb1.a is
                    // keyed on the boolean, so it runs again after a theme switch.
                    boolean changed = composer.changed(darkTheme) | composer.changedInstance(activity);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyValue) {
                        ThemeLambda effect = new ThemeLambda((byte) 1);
                        remembered = effect;
                        effect.flag = darkTheme;
                        effect.field = activity;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    wb1.a(darkValue, (q01) remembered, composer);
                    // And binds tighter than or here, so the flag is 1 when status.j() holds while
                    // qg.d() does not, or when qg.c holds a non-null value.
                    int pending = status.isEnabled() && !qg.d() || qg.c.getValue() != null ? 1 : 0;
                    // The second argument is true when the ui state's b is set, the flag is set,
                    // or c03.a.h() is positive; the third is true when the state's c or status.j()
                    // holds.
                    p73.d(activity, ((zh) uiState.getValue()).b || pending != 0 || c03.a.h() > 0,
                            !((zh) uiState.getValue()).c && !status.isEnabled() ? false : yes, composer, 0);
                    po3.a(darkTheme, composer, 48);
                }
                return unit;
            }
            default: {
                ImageVector icon = (ImageVector) this.first;
                String description = (String) this.second;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                if (!ComposerChecks.shouldExecute(composer, intValue & 1, (intValue & 3) != 2 ? true : no)) {
                    composer.skipToGroupEnd();
                } else {
                    // Catches every kind not listed, drawing the icon at size 22 with the
                    // description and a color from r70.l.
                    Modifier iconModifier = ma3.k(modifier, 22.0F);
                    int stable = r70.b;
                    d61.a(icon, description, iconModifier, r70.l(composer), composer, 384, 0);
                }
                return unit;
            }
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        // T is inferred as RuntimeException at the call sites and the cast is erased, so the
        // checked exception passes through untouched while d declares no checked exceptions.
        throw (T) error;
    }
}
