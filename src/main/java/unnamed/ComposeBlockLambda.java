/*
 * Implements one two-argument function whose behaviour is picked by the byte kind set in the
 * constructor, with the single captured object in capture supplying that branch's data. Most kinds
 * are UI content blocks. They receive an Event composer and an Integer changed-mask, run their
 * body only when the mask allows, and otherwise call skipToGroupEnd. The remaining kinds are plain
 * calculations: rectangle matching, modifier folding, grid column sizing, sheet anchor
 * computation, text selection, IMAP folder switching and listener dispatch over a lock-guarded
 * table. capture must be assigned before invoke is called, and it must hold the type that kind's
 * branch casts it to.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;

import androidx.collection.MutableScatterMap;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPStore;
import com.raldevex.mailctrl.R;
import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.accounts.Identity;

import java.lang.invoke.VarHandle;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

/**
 * Every branch returns a value: UnitValue.INSTANCE for UI blocks, or the computed result for
 * calculation kinds.
 */
public final class ComposeBlockLambda implements BinaryFunction {
    /**
     * Object this branch works on; invoke casts it to a different type per kind, so a mismatched
     * capture fails with ClassCastException at the cast.
     */
    public Object capture;
    /**
     * Selects the branch in invoke; any value not matched by cases 0 to 28 falls through to the
     * Context-based default branch.
     */
    public final byte kind;

    public ComposeBlockLambda(byte kind) {
        this.kind = kind;
    }

    /**
     * Shared locals: index is 0 on entry, so in the UI branches the test "(changed & 3) != 2 ?
     * true : index != 0" reduces to "(changed & 3) != 2". It is reused as the loop counter in case
     * 28. result stays null unless case 26 assigns it.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte kind = this.kind;
        Object result = null;
        int index = 0;
        switch (kind) {
            // Renders the group fingerprint of the captured key as a single text line.
            case 0:
                {
                    KeyInfo name = (KeyInfo) this.capture;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    // The body runs unless the low two bits of changed are exactly 2. For example,
                    // changed 6 has low bits 2, so the group is skipped, while changed 3 runs the
                    // body.
                    if (((changed & 3) != 2 ? true : index != 0) || !composer.getSkipping()) {
                        SecureRandom random = PgpUtil.random;
                        String fingerprint = PgpUtil.groupFingerprint(name.fingerprint);
                        // Copies the default text style but replaces the font family with the one
                        // from the theme's bodyLarge typography, read through the composer's
                        // LocalTheme.
                        TextStyle style = TextStyling.create(TextStyling.DEFAULT, 0L,
                                ((Typography) composer.consume(LocalTheme.key)).getBodyLarge().getFontFamily(), null, null,
                                0L, 0L, null, 16777213);
                        int defaultIndex = TimeUtils.defaultIndex;
                        long timestamp = TimeUtils.timestamp(composer);
                        // Pads the text by Dimens.spacing horizontally and 16 vertically, as
                        // passed to Geometry.padding, and colours it with the composer-derived
                        // timestamp value.
                        TextComposables.text(fingerprint, Geometry.padding(Dimens.spacing, 16.0F), timestamp, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            // Delegates the whole body to the captured Section, passing 0 as its flags.
            case 1:
                {
                    Section name = (Section) this.capture;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (((changed & 3) != 2) || !composer.getSkipping()) {
                        name.show(0, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            // Starts the resize asynchronously on the holder's scope and returns TRUE immediately,
            // so the caller never waits for ResizeJob to finish.
            case 2:
                {
                    DisplayHolder name = (DisplayHolder) this.capture;
                    float width = (Float) arg1;
                    float height = (Float) arg2;
                    MessageChecks.launch(name.getScope(), null, null, new ResizeJob(name, width, height, null), 3);
                    return Boolean.TRUE;
                }
            // Displays the captured host value broken into two-character groups.
            case 3:
                {
                    PinnedHost name = (PinnedHost) this.capture;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (((changed & 3) != 2 ? true : index != 0) || !composer.getSkipping()) {
                        String host = name.host;
                        // Show the value as colon-separated pairs of characters.
                        String fingerprint = CollectionUtils.joinToString(StringUtils.chunked(host, 2), ":", null, null,
                                null, 62);
                        TextStyle style = TextStyling.DEFAULT;
                        int defaultIndex = TimeUtils.defaultIndex;
                        TextComposables.text(fingerprint, null, TimeUtils.timestamp(composer), 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, style, composer, 0, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            // Renders a speed-test report: a vertically scrolling column of timing rows followed
            // by a list of hint lines derived from the measurements.
            case 4:
                {
                    Modifier modifier = ModifierCompanion.INSTANCE;
                    SpeedTestResult res = (SpeedTestResult) this.capture;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (((changed & 3) != 2) || !composer.getSkipping()) {
                        // The scroll state is remembered through the composer, so the scroll
                        // position survives recomposition.
                        Modifier scrolled = ScrollModifiers.verticalScroll(modifier,
                                ScrollModifiers.rememberScrollState(composer), true);
                        MeasurePolicy policy = ColumnPolicies.of(Arrangements.top, UiSlots.start, composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, scrolled);
                        Function0 factory = NodeFactories.layoutNode;
                        // Emits the column's layout node, creating it on first insertion and
                        // reusing the existing node on later passes. The SlotUpdater calls then
                        // push the policy, locals, key hash and modifier into that node.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        SlotUpdater.set(UiSlots.setPolicy, composer, policy);
                        SlotUpdater.set(UiSlots.setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        SlotUpdater.set(UiSlots.setKeyHash, composer, keyHashValue);
                        SlotUpdater.updateKeyHash(composer);
                        SlotUpdater.set(UiSlots.setModifier, composer, materialized);
                        String lookupLabel = ComposeResources.getString(R.string.speed_lookup, composer);
                        long lookupMs = res.lookupMs;
                        long listMs = res.listMs;
                        long roundTripMs = res.roundTripMs;
                        Long messageMs = res.messageMs;
                        // Rows appear in a fixed order: lookup, sign-in, round trip, open inbox,
                        // message list, and then the optional single-message row.
                        MessageChecks.speedRow(lookupLabel, lookupMs, composer, 0);
                        MessageChecks.speedRow(ComposeResources.getString(R.string.speed_sign_in, composer), res.signInMs,
                                composer, 0);
                        MessageChecks.speedRow(ComposeResources.getString(R.string.speed_round_trip, composer), roundTripMs,
                                composer, 0);
                        MessageChecks.speedRow(ComposeResources.getString(R.string.speed_open_inbox, composer),
                                res.openInboxMs, composer, 0);
                        // The list label is a plural string, chosen by messageCount and also
                        // formatted with it. For example, a count of 1 selects the singular form.
                        Object[] countArgs = new Object[1];
                        int messageCount = res.messageCount;
                        countArgs[0] = messageCount;
                        MessageChecks.speedRow(
                                ComposeResources.getPluralString(R.plurals.speed_list, messageCount, countArgs, composer),
                                listMs, composer, 0);
                        // Both branches open and close a replace group with different keys, so the
                        // slot table has a consistent shape whether or not the message row is
                        // present.
                        if (messageMs != null) {
                            composer.startReplaceGroup(1152715572);
                            // The message row's label shows firstIndex, or 0 when no index was
                            // recorded.
                            Integer firstIndex = res.firstIndex;
                            MessageChecks.speedRow(ComposeResources.getStringArgs(R.string.speed_open_message,
                                    new Object[]{firstIndex != null ? firstIndex.intValue() : 0}, composer), messageMs,
                                    composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1152829931);
                            composer.endReplaceGroup();
                        }
                        ComposeResources.Spacer(composer, Dimens.padding(modifier, 12.0F));
                        // Collects the hint strings inside one replace group before any of them is
                        // drawn.
                        composer.startReplaceGroup(868475093);
                        List hints = Preconditions2.newList();
                        hints.add(ComposeResources.getString(
                                res.compressed ? R.string.speed_compressed : R.string.speed_not_compressed, composer));
                        // The unencrypted hint is added only when encrypted is false. The else
                        // branch opens an empty group with another key, and the shared
                        // endReplaceGroup below closes whichever group was opened.
                        if (!res.encrypted) {
                            composer.startReplaceGroup(596875959);
                            hints.add(ComposeResources.getString(R.string.speed_unencrypted, composer));
                        } else {
                            composer.startReplaceGroup(1323330714);
                        }
                        composer.endReplaceGroup();
                        // Exactly one verdict hint is added. A round trip over 150 ms gives the
                        // network hint. Otherwise, a list time and message time both at or under
                        // 2000 ms (a missing message time counts as 0) gives the good hint.
                        // Anything else gives the server hint. Example: roundTrip 80, list 2500
                        // gives the server hint; roundTrip 200 gives the network hint whatever the
                        // list time.
                        if (roundTripMs > 150L) {
                            composer.startReplaceGroup(596880344);
                            hints.add(ComposeResources.getString(R.string.speed_hint_network, composer));
                            composer.endReplaceGroup();
                        } else if (listMs <= 2000L && (messageMs != null ? messageMs.longValue() : 0L) <= 2000L) {
                            composer.startReplaceGroup(596887189);
                            hints.add(ComposeResources.getString(R.string.speed_hint_good, composer));
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(596884631);
                            hints.add(ComposeResources.getString(R.string.speed_hint_server, composer));
                            composer.endReplaceGroup();
                        }
                        List builtHints = Preconditions2.build(hints);
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(868494785);
                        // Walks the built hint list in order, drawing each hint as label-styled
                        // text with 6 units of bottom padding.
                        ListIterator iterator = builtHints.listIterator(0);
                        while (true) {
                            ListIterator cursor = iterator;
                            if (!cursor.hasNext()) {
                                break;
                            }
                            String hint = (String) cursor.next();
                            TextStyle labelStyle = ((Typography) composer.consume(LocalTheme.key)).getLabelMedium();
                            int defaultIndex = TimeUtils.defaultIndex;
                            long elapsed = TimeUtils.elapsed(composer);
                            TextComposables.text(hint, Geometry.paddingEdges(modifier, 0.0F, 0.0F, 0.0F, 6.0F, 7), elapsed,
                                    0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 131064);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            // Title text for the identity editor: the add label when the identity's email is
            // empty, otherwise the edit label.
            case 5:
                {
                    Identity name = (Identity) this.capture;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (((changed & 3) != 2 ? true : index != 0) || !composer.getSkipping()) {
                        TextComposables.text(ComposeResources.getString(
                                name.email.length() == 0 ? R.string.identity_add : R.string.identity_edit, composer), null,
                                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            // Predicate over two rectangles, each first converted to a Midpoint.
            case 6:
                {
                    RectMatcher name = (RectMatcher) this.capture;
                    RectF first = (RectF) arg1;
                    RectF second = (RectF) arg2;
                    Rect firstPoint = ArrayOps.toMidpoint(first);
                    Rect secondPoint = ArrayOps.toMidpoint(second);
                    boolean matches;
                    // A RectMatcher kind of 15 accepts any overlap between the two shapes. Every
                    // other kind requires the centre of the first shape to lie inside the second.
                    switch (name.kind) {
                        case 15:
                            matches = firstPoint.overlaps(secondPoint);
                            break;
                        default:
                            matches = Packed.containsCenter(secondPoint, firstPoint);
                            break;
                    }
                    return matches;
                }
            // Kinds 7, 9, 12, 17, 18, 20, 24 and 25 ignore arg2. They forward the composer to the
            // captured object's draw or emit routine with freshly computed changed flags from
            // updateChangedFlags(1).
            case 7:
                {
                    Rendering name = (Rendering) this.capture;
                    Composer composer = (Composer) arg1;
                    name.render(RecomposeFlags.updateChangedFlags(1), composer);
                    return UnitValue.INSTANCE;
                }
            // Returns the Long time unchanged when the captured deadline counts it as expired, and
            // null otherwise; the node argument is not consulted.
            case 8:
                {
                    Deadline name = (Deadline) this.capture;
                    Modifier.Node node = (Modifier.Node) arg1;
                    Long time = (Long) arg2;
                    return DeadlineChecks.isExpired(name, time.longValue()) ? time : result;
                }
            case 9:
                {
                    Emitter name = (Emitter) this.capture;
                    Composer composer = (Composer) arg1;
                    name.emit(RecomposeFlags.updateChangedFlags(1), composer);
                    return UnitValue.INSTANCE;
                }
            // Fold step over modifier elements: arg1 is the result accumulated so far, and arg2 is
            // the next element to append.
            case 10:
                {
                    Composer name = (Composer) this.capture;
                    Modifier outer = (Modifier) arg1;
                    Modifier inner = (Modifier.Element) arg2;
                    // A composed element is not used as-is. Its factory is checked to take three
                    // arguments, invoked with the companion modifier and the captured composer,
                    // and the result is materialized with the current locals before being
                    // combined.
                    if (ModifierMaterializer.isComposed(inner)) {
                        Function3 factory = ModifierMaterializer.factoryOf(inner);
                        TypeChecks.requireArity(3, factory);
                        inner = ModifierMaterializer.materializeWithLocals(name,
                                (Modifier) factory.invoke(ModifierCompanion.INSTANCE, name, 0));
                    }
                    return outer.then(inner);
                }
            // Routes one incoming event object by its runtime type; arg1 is not used.
            case 11:
                {
                    EventSink name = (EventSink) this.capture;
                    // The item set is created on the first Item and then kept on the ListState.
                    // Each Item is stored before the listener is told about it.
                    if (arg2 instanceof SinkItem) {
                        SinkItem item = (SinkItem) arg2;
                        ItemSet itemSet = name.itemSet;
                        if (itemSet == null) {
                            ItemSet defaults = ItemSetDefaults.defaults;
                            itemSet = new ItemSet();
                            name.itemSet = itemSet;
                        }
                        itemSet.add(item);
                        name.listener.dispatch(item);
                    }
                    // These are independent if statements rather than else-if, so an object that
                    // is several of these types gets every matching treatment, in the order Item,
                    // Action, ScopeUpdate.
                    if (arg2 instanceof Action) {
                        name.handleEvent((Action) arg2);
                    }
                    if (arg2 instanceof PendingUpdate) {
                        ((PendingUpdate) arg2).apply();
                    }
                    return UnitValue.INSTANCE;
                }
            case 12:
                {
                    Rendering name = (Rendering) this.capture;
                    Composer composer = (Composer) arg1;
                    name.render(RecomposeFlags.updateChangedFlags(1), composer);
                    return UnitValue.INSTANCE;
                }
            // Draws the captured vector as an 18-unit square icon.
            case 13:
                {
                    ImageVector name = (ImageVector) this.capture;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (((changed & 3) != 2 ? true : index != 0) || !composer.getSkipping()) {
                        IconViews.Icon(name, null, Dimens.size(ModifierCompanion.INSTANCE, 18.0F), 0L, composer, 432, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            // Draws a 10-unit swatch in the captured colour, clipped to a rounded shape.
            case 14:
                {
                    Object name = this.capture;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (((changed & 3) != 2) || !composer.getSkipping()) {
                        Painter.paint(Modifiers.background(
                                Modifiers.clip(Dimens.size(ModifierCompanion.INSTANCE, 10.0F), Shapes.rounded()),
                                ItemColors.unbox(name), TypeChecks.defaultMessage), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 15:
                {
                    FiniteAnimationSpec name = (FiniteAnimationSpec) this.capture;
                    IntSize first = (IntSize) arg1;
                    IntSize second = (IntSize) arg2;
                    return name;
                }
            // Returns the captured label inside an empty replace group, keeping the group
            // structure stable for callers that read the title during composition.
            case 16:
                {
                    TitleHolder name = (TitleHolder) this.capture;
                    Composer composer = (Composer) arg1;
                    composer.startReplaceGroup(666084174);
                    String label = name.label;
                    composer.endReplaceGroup();
                    return label;
                }
            case 17:
                {
                    Rendering name = (Rendering) this.capture;
                    Composer composer = (Composer) arg1;
                    name.render(RecomposeFlags.updateChangedFlags(1), composer);
                    return UnitValue.INSTANCE;
                }
            case 18:
                {
                    ActionEmitter name = (ActionEmitter) this.capture;
                    Composer composer = (Composer) arg1;
                    name.emit(RecomposeFlags.updateChangedFlags(1), composer);
                    return UnitValue.INSTANCE;
                }
            case 19:
                {
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (((changed & 3) != 2 ? true : index != 0) || !composer.getSkipping()) {
                        throw null;
                    }
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
            case 20:
                {
                    Rendering name = (Rendering) this.capture;
                    Composer composer = (Composer) arg1;
                    name.render(RecomposeFlags.updateChangedFlags(1), composer);
                    return UnitValue.INSTANCE;
                }
            // Sizes three grid columns to fill the parent width minus twice the content padding in
            // pixels.
            case 21:
                {
                    GridColumns name = (GridColumns) this.capture;
                    Density density = (Density) arg1;
                    Constraints constraints = (Constraints) arg2;
                    // An unbounded width would make the column split meaningless, so Check.fail is
                    // called when the constraint width is Integer.MAX_VALUE.
                    if (SizeConstraints.width(constraints) == Integer.MAX_VALUE) {
                        Failures.fail("LazyVerticalGrid's width should be bound by parent.");
                    }
                    int width = SizeConstraints.width(constraints);
                    int available = width - (Packed.roundToPx(density, name.contentPadding()) << 1);
                    // Split the available width across three columns, spreading the remainder over the first ones.
                    int cellSize = available / 3;
                    // Example: available 1001 gives cellSize 333 and remainder 2, so the sizes are
                    // 334, 334 and 333, and they still add up to 1001.
                    int remainder = available % 3;
                    ArrayList list = new ArrayList<>(3);
                    for (int column = 0; column < 3; column++) {
                        list.add(Integer.valueOf((column < remainder ? 1 : 0) + cellSize));
                    }
                    int[] sizes = CollectionUtils.toIntArray(list);
                    int[] positions = new int[sizes.length];
                    // The captured arrangement fills positions for the computed sizes, always left
                    // to right.
                    name.arrange(density, available, sizes, LayoutDirection.Ltr, positions);
                    ArrangeResult arranged = new ArrangeResult(0);
                    arranged.sizes = sizes;
                    arranged.positions = positions;
                    // The fence orders the writes to sizes and positions before the returned
                    // ArrangeResult reference is stored by the caller.
                    VarHandle.storeStoreFence();
                    return arranged;
                }
            // Moves the cursor to the offset carried by arg2; the input scope is not used.
            case 22:
                {
                    TextCursor name = (TextCursor) this.capture;
                    PointerInputChange scope = (PointerInputChange) arg1;
                    name.setOffset(Packed.offset(arg2));
                    return UnitValue.INSTANCE;
                }
            // Switches an IMAP session back to listing: any open folder is closed first, then the
            // folders of the session's store are listed.
            case 23:
                {
                    MailRepository repository = (MailRepository) this.capture;
                    Account account = (Account) arg1;
                    StoreSession session = (StoreSession) arg2;
                    IMAPFolder folder = session.folder;
                    if (folder != null) {
                        Object outcome;
                        try {
                            // Passing false to close asks JavaMail not to expunge deleted
                            // messages.
                            folder.close(false);
                            outcome = UnitValue.INSTANCE;
                        } catch (Throwable error) {
                            // A failure while closing is captured as a result value rather than
                            // thrown, so the session is still reset and the listing still runs.
                            outcome = ComposeResources.createFailure(error);
                        }
                        ResultHolder.of(outcome);
                    }
                    // Cleared even when there was no folder, so the session always ends up marked
                    // disconnected before listing.
                    session.folder = null;
                    session.connected = false;
                    IMAPStore store = session.store;
                    return MailRepository.listFolders(store);
                }
            case 24:
                {
                    Rendering name = (Rendering) this.capture;
                    Composer composer = (Composer) arg1;
                    name.render(RecomposeFlags.updateChangedFlags(1), composer);
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    ActionSink name = (ActionSink) this.capture;
                    Composer composer = (Composer) arg1;
                    name.emit(RecomposeFlags.updateChangedFlags(1), composer);
                    return UnitValue.INSTANCE;
                }
            // Computes the anchor positions of a bottom sheet and picks which anchor it should
            // settle on.
            case 26:
                {
                    SheetState name = (SheetState) this.capture;
                    IntSize size = (IntSize) arg1;
                    // fullHeight is the height of the constraints. The Hidden anchor sits there,
                    // just below the visible area.
                    float fullHeight = SizeConstraints.height(arg2);
                    Map map = new LinkedHashMap<>();
                    SheetValue target = SheetValue.Hidden;
                    map.put(target, fullHeight);
                    // The sheet's own height is taken from the low 32 bits of the packed size.
                    float sheetHeight = (int) (Packed.intSize(size) & 0xffffffffL);
                    float partialHeight = fullHeight / 2.0F;
                    // A partial anchor at half the height exists only when the sheet is taller
                    // than that half and partial expansion is not skipped. Example: fullHeight
                    // 2000 and sheet 1500 give Hidden 2000, PartiallyExpanded 1000 and Expanded
                    // 500. A sheet of 800 gets no partial anchor and Expanded 1200.
                    if (sheetHeight > partialHeight && !name.getSkipPartiallyExpanded$material3_release()) {
                        map.put(SheetValue.PartiallyExpanded, partialHeight);
                    }
                    // A zero-height sheet gets no Expanded anchor, so only Hidden, plus Partial if
                    // it qualified, remain.
                    int height = (int) (Packed.intSize(size) & 0xffffffffL);
                    if (height != 0) {
                        map.put(SheetValue.Expanded, Math.max(0.0F, fullHeight - height));
                    }
                    AnchorSet anchors = new AnchorSet(map);
                    // Ordinal 0 keeps Hidden. Ordinal 1 moves to Expanded if that anchor exists.
                    // Ordinal 2 prefers PartiallyExpanded, then Expanded. Each choice falls back
                    // to Hidden when the preferred anchor is missing. Any other ordinal calls
                    // Logger3.unreachable and returns null.
                    int ordinal = ((SheetValue) name.getAnchoredDraggableState$material3_release().getCurrentValue()).ordinal();
                    if (ordinal != 0) {
                        SheetValue candidate;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Logger3.unreachable();
                                return result;
                            }
                            candidate = SheetValue.PartiallyExpanded;
                            if (!map.containsKey(candidate)) {
                                candidate = SheetValue.Expanded;
                                if (map.containsKey(candidate)) {
                                    target = candidate;
                                }
                            } else {
                                target = candidate;
                            }
                        } else {
                            candidate = SheetValue.Expanded;
                            if (map.containsKey(candidate)) {
                                target = candidate;
                            }
                        }
                    }
                    result = new Pair(anchors, target);
                    return result;
                }
            // Selects the whole current text. When reversed is set, the selection runs from the
            // end back to 0, otherwise from 0 to the end.
            case 27:
                {
                    SelectionAdjuster name = (SelectionAdjuster) this.capture;
                    SelectionLayout layout = (SelectionLayout) arg1;
                    return name.reversed
                            ? layout.select(layout.textLength(), 0)
                            : layout.select(0, layout.textLength());
                }
            // Collects listeners for the changed set from every key in the registry's table, then
            // notifies each of them, all while holding the registry's lock.
            case 28:
                {
                    Registry name = (Registry) this.capture;
                    Set set = (Set) arg1;
                    Snapshot token = (Snapshot) arg2;
                    Ref.ObjectRef holder = new Ref.ObjectRef();
                    synchronized (name.lock) {
                        MutableScatterMap table = name.table;
                        // The callback carries the changed set, the registry and an empty
                        // PayloadHolder into which it gathers the listeners to notify.
                        StateMachineCallback callback = new StateMachineCallback((byte) 21);
                        callback.holder = set;
                        callback.first = name;
                        callback.second = holder;
                        VarHandle.storeStoreFence();
                        TypeChecks.requireArity(1, callback);
                        Object[] keys = table.keys;
                        long[] metadata = table.metadata;
                        // lastGroup is metadata.length minus 2; when it is negative the table has
                        // no group to scan.
                        int lastGroup = metadata.length - 2;
                        // Visit every occupied slot, eight metadata bytes per group.
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // The constant equals 0x8080808080808080 as a signed long. A group
                                // is skipped only when every one of its eight bytes has the top
                                // bit set and the lowest bit clear.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // The expression evaluates to 8 for every group before
                                    // lastGroup and to 7 for lastGroup itself, because the shifted
                                    // sign bit is 1 only when group equals lastGroup.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // A metadata byte below 128 marks an occupied slot. Its
                                        // key sits at group times 8 plus slot; for example, group
                                        // 2, slot 5 is keys[21].
                                        if ((0xffL & word) < 128L) {
                                            callback.invoke(keys[(group << 3) + slot]);
                                        }
                                        word >>= 8;
                                    }
                                    // Only the last group scans fewer than 8 slots, so this ends
                                    // the walk right after it.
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
                        // The holder stays null when no key produced listeners. Otherwise each
                        // listener receives UnitValue.INSTANCE in list order.
                        List listeners = (List) holder.element;
                        if (listeners != null) {
                            int size = listeners.size();
                            for (; index < size; index++) {
                                ((Function1) listeners.get(index)).invoke(UnitValue.INSTANCE);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            // Any kind not listed above treats capture as an Android Context and renders a message
            // row bound to it.
            default:
                {
                    Context ctx = (Context) this.capture;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (((changed & 3) != 2 ? true : index != 0) || !composer.getSkipping()) {
                        boolean contextChanged = composer.changed(ctx);
                        Object remembered = composer.rememberedValue();
                        // A new ContextHolder is remembered on first composition or whenever the
                        // context changes, so the row action always refers to the current context.
                        if (contextChanged || remembered == RememberSlots.EMPTY) {
                            ContextAction holder = new ContextAction((byte) 2);
                            remembered = holder;
                            holder.context = ctx;
                            // Orders the write to holder.context before the holder is handed to
                            // the composer's remembered slot.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(remembered);
                        }
                        UiComponents.MessageRow((RowAction) remembered, null, false, null, null, null, null, composer,
                                805306368);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
