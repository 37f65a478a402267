/*
 * Holds ten composable UI bodies in one function object. invoke switches on the kind byte, casts
 * the four generic slots and the receiver to the types that body needs, and draws through the
 * composer passed as the second argument. The bodies build a scrollable entry column, a lazy
 * layout with frame-paced prefetching, swipe backgrounds for message actions, account color and
 * unified settings, a labelled field, snoozed and key lists, encryption settings, a selection
 * drawing modifier and a picker list. Each body reads remembered slots in a fixed order and
 * rebuilds a callback only when its inputs change or its slot is empty. Each body also keeps its
 * start and end group calls balanced on every branch.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.Choreographer;
import android.view.Display;
import android.view.View;

import com.raldevex.mailctrl.R;
import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.local.Snoozed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Several composable lambdas merged into one class; {@link #kind} selects which body runs.
 */
public final class MailComposableLambda implements ComposeFunction {
    /**
     * Chooses the body that invoke runs. Values 0 to 8 pick a case, and any other value falls
     * through to the default picker-list body. Because the field is final, one instance always
     * runs the same body.
     */
    public final byte kind;
    /**
     * The four slots are untyped, and each body casts them to its own types. The objects stored
     * must therefore match the kind, or invoke fails with a ClassCastException. What each slot
     * means for a kind is read from the casts at the top of that case.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Runs the body for kind. The receiver is the scope or modifier, composer is the composer, and
     * changed holds the boxed change bits. Every body returns the unit value except kind 8, which
     * returns a controller, and kind 2's unreachable branches, which return null.
     */
    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // These defaults are read once and shared by all bodies. emptyMarker is compared against
        // rememberedValue to detect a slot that was never filled. result starts null, so kind 1
        // can tell whether a view tag held a scheduler.
        byte kind = this.kind;
        DefaultLocalProvider nodeProvider = ComposeAnchor.defaultProvider;
        Controller emptyController = ControllerDefaults.empty;
        ActionItem actionItem = null;
        Object result = null;
        EmptyMarker emptyMarker = ComposerDefaults.empty;
        UnitValue unit = UnitValue.INSTANCE;
        boolean trueValue = true;
        boolean falseValue = false;
        switch (kind) {
            case 0: {
                String first = (String) this.first;
                UidList entries = (UidList) this.third;
                String second = (String) this.second;
                FolderAction onSelect = (FolderAction) this.fourth;
                RippleFactory scope = (RippleFactory) receiver;
                Event ev = (Event) composer;
                int flagBits = (int) changed;
                // getClass only forces a null check on the receiver and throws
                // NullPointerException when it is null. The same pattern recurs in the other
                // bodies.
                scope.getClass();
                // The body runs unless shouldExecute lets it skip. The second argument is false
                // only when changed masked with 0x11 equals 16. For example, 16 gives 16 (may
                // skip), while 17 gives 17 and 0 gives 0 (both force execution). Bit 0 is passed
                // on separately.
                if (ev.shouldExecute(flagBits & 1, (flagBits & 0x11) != 16)) {
                    // The outer column uses a remembered vertical scroll state and fills the
                    // width. Its padding has the fourth value set to 8 and the others set to 0.
                    Controller column = Geometry.paddingDefaults(WidthModifiers.fillWidth(WnafUtils.scrollVertically(emptyController, WnafUtils.rememberScroll(ev), true)), 0.0f, 0.0f, 0.0f, 8.0f, 7);
                    VerticalSpacing top = Transitions.top;
                    HorizontalAlign start = SecpConstantsP.alignStart;
                    LayoutPolicy policy = ColumnLayout.measurePolicy(top, start, ev, 0);
                    // The group key hash is captured before the node starts, so the key-hash
                    // setter below can store it on the new or reused node.
                    int hashCode = Long.hashCode(ev.groupKeyHash);
                    Host locals = ev.currentLocals();
                    Controller materialized = ModifierSupport.materialize(ev, column);
                    UiNode.companion.getClass();
                    // When the composer is inserting, a fresh node comes from nodeProvider.
                    // Otherwise the node already at this position is reused, and only the setters
                    // below update it.
                    ev.startNode();
                    if (ev.inserting) {
                        ev.createNode(nodeProvider);
                    } else {
                        ev.useNode();
                    }
                    // The setters run in the same order on both paths. Measure policy, locals and
                    // key hash are applied first, then finishKeyHash, and the materialized
                    // modifier comes last.
                    NodeSetter setPolicy = SecpConstantsP.setMeasurePolicy;
                    SelectionOps.set(setPolicy, ev, policy);
                    NodeSetter setLocals = SecpConstantsP.setLocals;
                    SelectionOps.set(setLocals, ev, locals);
                    Integer integer = hashCode;
                    NodeSetter setKeyHash = SecpConstantsP.setKeyHash;
                    SelectionOps.set(setKeyHash, ev, integer);
                    SelectionOps.finishKeyHash(ev);
                    NodeSetter setModifier = SecpConstantsP.setModifier;
                    SelectionOps.set(setModifier, ev, materialized);
                    // The title block is emitted only for a non-null title. The else branch opens
                    // and closes an empty group, so both paths leave one group at this position.
                    if (first != null) {
                        ev.startGroup(-1380936723);
                        // The title area is a nested column with its own node, full width, with
                        // symmetric padding of 24 and 8.
                        Controller titlePadding = Geometry.paddingSymmetric(ContextUtils.fullWidth, 24.0f, 8.0f);
                        LayoutPolicy titlePolicy = ColumnLayout.measurePolicy(top, start, ev, 0);
                        int titleHash = Long.hashCode(ev.groupKeyHash);
                        Host titleLocals = ev.currentLocals();
                        Controller titleModifier = ModifierSupport.materialize(ev, titlePadding);
                        ev.startNode();
                        if (ev.inserting) {
                            ev.createNode(nodeProvider);
                        } else {
                            ev.useNode();
                        }
                        SelectionOps.set(setPolicy, ev, titlePolicy);
                        SelectionOps.set(setLocals, ev, titleLocals);
                        HashUpdater.updateHash(titleHash, ev, setKeyHash, ev);
                        SelectionOps.set(setModifier, ev, titleModifier);
                        FontKey typographyKey = FontStore.typography;
                        // The title text uses the title style from the typography local and the
                        // primary color.
                        TextStyleSpec titleStyle = ((FontSet) ev.consume(typographyKey)).titleStyle;
                        int marker = TimeUtils.marker;
                        TextLabel.show(first, null, TimeUtils.primary(ev), 0L, null, 0L, null, 0L, 2, false, 2, 0, titleStyle, ev, 0, 24960, 110586);
                        // A subtitle appears only when it is non-null and not blank. A blank or
                        // null subtitle yields just an empty group, which keeps the group count
                        // equal on both branches.
                        if (second != null && !TextChecks.isBlank(second)) {
                            ev.startGroup(-1041711241);
                            TextStyleSpec subtitleStyle = ((FontSet) ev.consume(typographyKey)).subtitleStyle;
                            TextLabel.show(second, null, ((ThemeColors) ev.consume(ThemeColorStore.palette)).subtle, 0L, null, 0L, null, 0L, 2, false, 2, 0, subtitleStyle, ev, 0, 24960, 110586);
                            ev.endGroup(false);
                        } else {
                            ev.startGroup(-1041537579);
                            ev.endGroup(false);
                        }
                        // endGroup(true) closes the title node, then endGroup(false) closes the
                        // title group opened for a non-null title.
                        ev.endGroup(true);
                        ev.endGroup(false);
                    } else {
                        ev.startGroup(-1380420666);
                        ev.endGroup(false);
                    }
                    // All rows share one group. The entries are walked through their ListIterator
                    // from index 0, which the loop casts to IteratorWrapper.
                    ev.startGroup(-1152907169);
                    ListIterator iterator = entries.listIterator(0);
                    while (true) {
                        IteratorWrapper wrapper = (IteratorWrapper) iterator;
                        if (!wrapper.hasNext()) {
                            break;
                        }
                        MessageEntry entry = (MessageEntry) wrapper.next();
                        // A null entry throws here, so entries must not contain null.
                        entry.getClass();
                        // Each palette read sits in its own small group. One takes the subtle
                        // color and one takes the tint, and both are read fresh for every entry.
                        ev.startGroup(569327018);
                        FontKey paletteKey = ThemeColorStore.palette;
                        long subtleColor = ((ThemeColors) ev.consume(paletteKey)).subtle;
                        ev.endGroup(false);
                        ev.startGroup(569331043);
                        long tintColor = ((ThemeColors) ev.consume(paletteKey)).tint;
                        ev.endGroup(false);
                        IconVector icon = entry.icon;
                        String label = entry.label;
                        // The click binding is rebuilt only when the entry or onSelect changes, or
                        // when the slot is empty. Otherwise the row receives the same remembered
                        // callback instance as before.
                        boolean changedAny = ev.changed(entry) | ev.changed(onSelect);
                        Object remembered = ev.rememberedValue();
                        if (changedAny || remembered == emptyMarker) {
                            ClickBinding binding = new ClickBinding((byte) 23);
                            remembered = binding;
                            binding.entry = entry;
                            binding.action = onSelect;
                            // The fence keeps the stores to the binding's fields ahead of the
                            // later store that publishes it through updateRememberedValue.
                            VarHandle.storeStoreFence();
                            ev.updateRememberedValue(remembered);
                        }
                        RowItems.iconRow(icon, label, subtleColor, tintColor, (FolderAction) remembered, ev, 0, 0);
                    }
                    ev.endGroup(false);
                    // Closes the outer column node started above.
                    ev.endGroup(true);
                } else {
                    // When skipping, the composer jumps past this group and the earlier output
                    // stays as it was.
                    ev.skipToGroupEnd();
                }
                return unit;
            }
            // Sets up a lazy layout with prefetching. A remembered PrefetchPair and PrefetchSource
            // are created once, a scheduler is chosen for the environment, an effect keyed on
            // those objects is registered, and a remembered content lambda is handed to
            // lazyLayout.
            case 1: {
                ZipKey first = (ZipKey) this.first;
                Controller modifier = (Controller) this.second;
                RouteKey routeKey = (RouteKey) this.third;
                StateCell state = (StateCell) this.fourth;
                // The boxed changed value is only null-checked in this body, and the body never
                // skips.
                ScopeOwner owner = (ScopeOwner) receiver;
                Event ev = (Event) composer;
                ((Integer) changed).getClass();
                // The pair is remembered with no key, so it is built on first composition only. A
                // different state cell passed in the fourth slot later does not replace the holder
                // captured here.
                Object remembered = ev.rememberedValue();
                if (remembered == emptyMarker) {
                    PrefetchHolder holder = new PrefetchHolder((byte) 12);
                    holder.state = state;
                    VarHandle.storeStoreFence();
                    PrefetchPair pair = new PrefetchPair();
                    remembered = pair;
                    pair.scope = owner;
                    pair.holder = holder;
                    long[] emptyLongs = LongTables.EMPTY;
                    pair.cache = new PrefetchCache();
                    VarHandle.storeStoreFence();
                    ev.updateRememberedValue(remembered);
                }
                PrefetchPair pair = (PrefetchPair) remembered;
                // The source wraps the pair from the previous slot and is also created once. These
                // reads must keep their order, because each rememberedValue call returns the next
                // slot.
                Object rememberedSource = ev.rememberedValue();
                if (rememberedSource == emptyMarker) {
                    TaggedHolder tagged = new TaggedHolder((byte) 9);
                    tagged.prefetch = pair;
                    ItemRegistry defaultRegistry = Holders.DEFAULT;
                    tagged.registry = new ItemRegistry();
                    VarHandle.storeStoreFence();
                    rememberedSource = new PrefetchSource(tagged);
                    ev.updateRememberedValue(rememberedSource);
                }
                PrefetchSource source = (PrefetchSource) rememberedSource;
                // Prefetch scheduling and its effect are wired only when a key is present. With a
                // null key an empty group is emitted, and the layout runs without an effect.
                if (first != null) {
                    ev.startGroup(1743490539);
                    ev.startGroup(887527095);
                    String s = Build.FINGERPRINT;
                    PrefetchScheduler scheduler;
                    // Build.FINGERPRINT reads "robolectric" under Robolectric tests, and there a
                    // remembered TestPrefetchScheduler is used instead of the frame-based one.
                    // Each branch has its own group, so the two branches never share slots.
                    if (s != null && s.equals("robolectric")) {
                        ev.startGroup(1345548711);
                        Object rememberedScheduler = ev.rememberedValue();
                        if (rememberedScheduler == emptyMarker) {
                            rememberedScheduler = new TestPrefetchScheduler();
                            ev.updateRememberedValue(rememberedScheduler);
                        }
                        scheduler = (TestPrefetchScheduler) rememberedScheduler;
                        ev.endGroup(false);
                    } else {
                        ev.startGroup(1345729441);
                        View view = (View) ev.consume(FocusedView.localView);
                        // A different view forces a fresh lookup on the view tag. Otherwise the
                        // remembered scheduler is returned without touching the tag.
                        boolean viewChanged = ev.changed(view);
                        Object rememberedScheduler = ev.rememberedValue();
                        if (viewChanged || rememberedScheduler == emptyMarker) {
                            // One scheduler is shared per view through its tag.
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            // A tag holding anything other than a PrefetchScheduler is ignored,
                            // and it is overwritten once a new scheduler is built.
                            if (tag instanceof PrefetchScheduler) {
                                result = (PrefetchScheduler) tag;
                            }
                            if (result == null) {
                                // A new scheduler keeps pending work in a priority queue with
                                // initial capacity 11, ordered by PriorityOrder.
                                // Choreographer.getInstance needs a thread with a Looper, so this
                                // branch must run on such a thread.
                                FrameScheduler frameScheduler = new FrameScheduler();
                                result = frameScheduler;
                                frameScheduler.view = view;
                                PriorityOrder order = new PriorityOrder((byte) 0);
                                frameScheduler.queue = new PriorityQueue(11, order);
                                frameScheduler.choreographer = Choreographer.getInstance();
                                frameScheduler.frameTask = new FrameTask();
                                // frameIntervalNanos is static and is computed only while it is
                                // still zero, from the display of the first view that reaches this
                                // branch. All later schedulers reuse that value. A NaN refresh
                                // rate also fails the >= 30 test and falls back.
                                if (FrameScheduler.frameIntervalNanos == 0) {
                                    Display display = view.getDisplay();
                                    float refreshRate;
                                    // Fall back to 60 Hz when the display rate is unknown or too low.
                                    if (view.isInEditMode() || display == null || !((refreshRate = display.getRefreshRate()) >= 30.0f)) {
                                        refreshRate = 60.0f;
                                    }
                                    // The cast to long truncates. At 60 Hz the interval is 1e9 /
                                    // 60, about 16,666,667 ns, and at 90 Hz it is about 11,111,111
                                    // ns.
                                    FrameScheduler.frameIntervalNanos = (long) (1e9f / refreshRate);
                                }
                                // A listener added to an already attached view gets no callback
                                // for that earlier attach. That is why attached is set directly
                                // when isAttachedToWindow is true.
                                view.addOnAttachStateChangeListener(frameScheduler);
                                if (view.isAttachedToWindow()) {
                                    frameScheduler.attached = true;
                                }
                                VarHandle.storeStoreFence();
                                // The tag is written last, after the fence. A later lookup on this
                                // view therefore finds a fully set up scheduler.
                                view.setTag(R.id.compose_prefetch_scheduler, result);
                            }
                            rememberedScheduler = result;
                            ev.updateRememberedValue(rememberedScheduler);
                        }
                        scheduler = (PrefetchScheduler) rememberedScheduler;
                        ev.endGroup(false);
                    }
                    ev.endGroup(false);
                    // The effect's keys are the key, the pair, the source and the scheduler. The
                    // same four inputs decide whether its callback is rebuilt.
                    Object[] keys = {first, pair, source, scheduler};
                    boolean changedAny = ev.changed(first) | ev.changedInstance(pair) | ev.changedInstance(source) | ev.changedInstance(scheduler);
                    Object rememberedEffect = ev.rememberedValue();
                    if (changedAny || rememberedEffect == emptyMarker) {
                        ActionLambda effect = new ActionLambda((byte) 7);
                        rememberedEffect = effect;
                        effect.key = first;
                        effect.prefetch = pair;
                        effect.source = source;
                        effect.scheduler = scheduler;
                        VarHandle.storeStoreFence();
                        ev.updateRememberedValue(rememberedEffect);
                    }
                    // keyedEffect receives the keys array together with the remembered callback.
                    WnafUtils.keyedEffect(keys, (ActionCallback) rememberedEffect, ev);
                    ev.endGroup(false);
                } else {
                    ev.startGroup(1744076749);
                    ev.endGroup(false);
                }
                int marker = Alignments.marker;
                // With a key present, a ModifierHolder carrying it is appended to the modifier. If
                // then returns null, the original modifier is kept.
                if (first != null) {
                    ModifierHolder keyModifier = new ModifierHolder();
                    keyModifier.key = first;
                    VarHandle.storeStoreFence();
                    Controller combined = modifier.then(keyModifier);
                    if (combined != null) {
                        modifier = combined;
                    }
                }
                // The content lambda captures the pair and routeKey, and it is rebuilt when either
                // of them changes.
                boolean routeChanged = ev.changed(pair) | ev.changed(routeKey);
                Object rememberedContent = ev.rememberedValue();
                if (routeChanged || rememberedContent == emptyMarker) {
                    RouteLambda content = new RouteLambda((byte) 24);
                    rememberedContent = content;
                    content.owner = pair;
                    content.item = routeKey;
                    VarHandle.storeStoreFence();
                    ev.updateRememberedValue(rememberedContent);
                }
                // lazyLayout gets the source, the possibly extended modifier and the content
                // lambda.
                Transitions.lazyLayout(source, modifier, (ComposeBlock) rememberedContent, ev, 8);
                return unit;
            }
            // Draws the background behind a swiped message row. It picks the action for the
            // current swipe direction, maps that action to an icon, a label and a destructive
            // flag, and draws a colored row containing the icon and an uppercase label.
            case 2: {
                SwipeKey first = (SwipeKey) this.first;
                SwipeAction action = (SwipeAction) this.second;
                SwipeAction endAction = (SwipeAction) this.third;
                MessageInfo message = (MessageInfo) this.fourth;
                SwipeRowScope scope = (SwipeRowScope) receiver;
                Event ev = (Event) composer;
                int intValue = (int) changed;
                scope.getClass();
                if (ev.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Direction ordinal 0 keeps the action from the second slot, 1 takes endAction
                    // from the third slot, and 2 means no action. Any other ordinal logs
                    // unreachable and returns null instead of the unit value.
                    SwipeDirection direction = first.currentDirection();
                    int ordinal = direction.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                ErrorLog.unreachable();
                                return result;
                            }
                            action = null;
                        } else {
                            action = endAction;
                        }
                    }
                    // Action ordinal 0 yields no item, so only an empty group is drawn. 1 is
                    // archive, 2 is delete (the only destructive action), 3 is read or unread by
                    // message.seen, and 4 is flag or unflag by message.flagged. Any other ordinal
                    // logs unreachable and returns null.
                    if (action != null) {
                        int ordinal1 = action.ordinal();
                        if (ordinal1 != 0) {
                            if (ordinal1 != 1) {
                                if (ordinal1 != 2) {
                                    if (ordinal1 != 3) {
                                        if (ordinal1 != 4) {
                                            ErrorLog.unreachable();
                                            return result;
                                        }
                                        IconVector s = ModifierSupport.flagIcon();
                                        // The label reflects the current state, so a flagged
                                        // message offers unflag and an unflagged one offers flag.
                                        int i = message.flagged ? R.string.unflag : R.string.flag;
                                        actionItem = new ActionItem(s, i, false);
                                        result = actionItem;
                                    } else if (message.seen) {
                                        IconVector s = FolderRow.unreadIcon();
                                        actionItem = new ActionItem(s, R.string.mark_unread, false);
                                        result = actionItem;
                                    } else {
                                        IconVector s = ModifierSupport.readIcon();
                                        actionItem = new ActionItem(s, R.string.mark_read, false);
                                        result = actionItem;
                                    }
                                } else {
                                    IconVector s = MailIcons.deleteIcon();
                                    actionItem = new ActionItem(s, R.string.delete, true);
                                    result = actionItem;
                                }
                            } else {
                                IconVector s = Surfaces.getArchiveIcon();
                                actionItem = new ActionItem(s, R.string.archive, false);
                                result = actionItem;
                            }
                        }
                    }
                    // result and actionItem are always assigned together, so actionItem is
                    // non-null whenever result is.
                    if (result != null) {
                        boolean destructive = actionItem.destructive;
                        ev.startGroup(-881555568);
                        long backgroundColor;
                        long contentColor;
                        // Destructive actions use the theme error color with the onError constant,
                        // and others use the container color pair. Each branch emits exactly two
                        // groups, counting the empty one beside the constant, so the group layout
                        // matches either way.
                        if (destructive) {
                            ev.startGroup(-1691004115);
                            int marker = TimeUtils.marker;
                            backgroundColor = TimeUtils.error(ev);
                            ev.endGroup(false);
                            ev.startGroup(-1691001491);
                            ev.endGroup(false);
                            contentColor = ColorConstants.onError;
                        } else {
                            ev.startGroup(-1691003410);
                            int marker = TimeUtils.marker;
                            backgroundColor = TimeUtils.container(ev);
                            ev.endGroup(false);
                            ev.startGroup(-1691000784);
                            contentColor = TimeUtils.onContainer(ev);
                            ev.endGroup(false);
                        }
                        // The background fills the full size as a rectangle in the chosen color,
                        // and Lens.padding is then applied around it.
                        Controller background = Geometry.paddingHorizontalDefaults(Surfaces.background(ContextUtils.fullSize, backgroundColor, ResultFactory.rectangle), Lens.padding, 0.0f, 2);
                        VerticalAlign center = SecpConstantsP.centerVertically;
                        // Content is aligned to the start for a StartToEnd swipe and to the end
                        // for any other direction, and is centered vertically.
                        GridAccessor rowPolicy = Grids.rowPolicy(direction == SwipeDirection.StartToEnd ? Transitions.start : Transitions.end, center, ev, 48);
                        int hashCode = Long.hashCode(ev.groupKeyHash);
                        Host locals = ev.currentLocals();
                        Controller materialized = ModifierSupport.materialize(ev, background);
                        UiNode.companion.getClass();
                        ev.startNode();
                        if (ev.inserting) {
                            ev.createNode(nodeProvider);
                        } else {
                            ev.useNode();
                        }
                        SelectionOps.set(SecpConstantsP.setMeasurePolicy, ev, rowPolicy);
                        SelectionOps.set(SecpConstantsP.setLocals, ev, locals);
                        Integer integer = hashCode;
                        SelectionOps.set(SecpConstantsP.setKeyHash, ev, integer);
                        SelectionOps.finishKeyHash(ev);
                        SelectionOps.set(SecpConstantsP.setModifier, ev, materialized);
                        // The row holds the icon at size 22 in the content color, a spacer 10
                        // wide, and then the label.
                        IconBox.draw(actionItem.icon, null, ContextUtils.size(emptyController, 22.0f), contentColor, ev, 432, 0);
                        XContext.spacer(ev, ContextUtils.width(emptyController, 10.0f));
                        // Locale.ROOT keeps the uppercase form independent of the device locale.
                        // Under Turkish rules, for example, a lowercase i would otherwise become a
                        // dotted capital.
                        String s = XContext.string(actionItem.label, ev).toUpperCase(Locale.ROOT);
                        s.getClass();
                        TextLabel.show(s, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, Tokens.labelStyle, ev, 0, 24576, 114682);
                        // Closes the row node, then the group opened for the action.
                        ev.endGroup(true);
                        ev.endGroup(false);
                    } else {
                        ev.startGroup(-880807910);
                        ev.endGroup(false);
                    }
                } else {
                    ev.skipToGroupEnd();
                }
                // A normal exit returns the unit value whether or not a background was drawn.
                result = unit;
                return result;
            }
            // Shows account appearance settings: a color picker for the account and, when there is
            // more than one account, a toggle for the unified setup.
            case 3: {
                Account first = (Account) this.first;
                MailInfoHolder holder = (MailInfoHolder) this.second;
                StateCell unifiedState = (StateCell) this.third;
                ListState accounts = (StateCell) this.fourth;
                RippleFactory scope = (RippleFactory) receiver;
                Event ev = (Event) composer;
                int intValue = (int) changed;
                scope.getClass();
                if (ev.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The picker's index comes from the holder. The displayed color comes from a
                    // copy of the account made by copyWith, then run through colorOf and toColor.
                    int colorIndex = holder.colorIndex();
                    first.getClass();
                    long color = MailIcons.toColor(Sizes.colorOf(Account.copyWith(first, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, null, null, false, -1, false, null, 3670015)));
                    // The pick callback captures the holder and is rebuilt only when the holder
                    // changes.
                    boolean holderChanged = ev.changed(holder);
                    Object remembered = ev.rememberedValue();
                    if (holderChanged || remembered == emptyMarker) {
                        CallbackLambda onPick = new CallbackLambda((byte) 0);
                        remembered = onPick;
                        onPick.holder = holder;
                        VarHandle.storeStoreFence();
                        ev.updateRememberedValue(remembered);
                    }
                    RowItems.colorPicker(colorIndex, color, (ActionCallback) remembered, ev, 0);
                    // The toggle appears only for more than one account. A list of one yields an
                    // empty group, and a list of two shows the toggle.
                    if (((List) accounts.getValue()).size() > 1) {
                        ev.startGroup(-918244148);
                        String s = XContext.string(R.string.setup_unified, ev);
                        String s1 = XContext.string(R.string.setup_unified_subtitle, ev);
                        // Unboxing fails if the state holds null. The toggle callback is rebuilt
                        // only when the state cell itself changes, not when its value changes.
                        boolean booleanValue = (Boolean) unifiedState.getValue();
                        IconVector icon = Geometry.unifiedIcon();
                        boolean stateChanged = ev.changed(unifiedState);
                        Object rememberedToggle = ev.rememberedValue();
                        if (stateChanged || rememberedToggle == emptyMarker) {
                            ToggleHandler toggle = new ToggleHandler((byte) 11);
                            rememberedToggle = toggle;
                            toggle.state = unifiedState;
                            VarHandle.storeStoreFence();
                            ev.updateRememberedValue(rememberedToggle);
                        }
                        SettingsItem.toggleItem(s, s1, booleanValue, icon, false, (ActionCallback) rememberedToggle, ev, 0, 16);
                        ev.endGroup(false);
                    } else {
                        ev.startGroup(-918046182);
                        ev.endGroup(false);
                    }
                } else {
                    ev.skipToGroupEnd();
                }
                return unit;
            }
            // Renders a labelled field through fieldRenderer after checking that the composed
            // label is not blank.
            case 4: {
                ComposeBlock labelBlock = (ComposeBlock) this.first;
                DecoderSource source = (DecoderSource) this.second;
                ComposeFunction content = (ComposeFunction) this.third;
                FolderAction onClick = (FolderAction) this.fourth;
                ScopeHolder scope = (ScopeHolder) receiver;
                Event ev = (Event) composer;
                int intValue = (int) changed;
                // When bits 1 and 2 of changed are both clear, the scope's change state is folded
                // in: 4 if it changed, otherwise 2. For example, 0 with an unchanged scope becomes
                // 2.
                if ((intValue & 6) == 0) {
                    intValue |= ev.changed(scope) ? 4 : 2;
                }
                // Skipping is allowed only when changed masked with 0x13 equals 18. For example,
                // 18 gives 18 and may skip, while 20 gives 16 and forces execution.
                if (ev.shouldExecute(intValue & 1, (intValue & 0x13) == 18 ? false : trueValue)) {
                    // The label comes from applying labelBlock with flag 0. A blank label calls
                    // Requirements.fail with the shown message before anything is rendered.
                    String s = (String) labelBlock.apply(ev, 0);
                    if (TextChecks.isBlank(s)) {
                        Requirements.fail("Label must not be blank");
                    }
                    // This moves bits 1 to 3 of changed into bits 10 to 12. For example, 4 gives
                    // (4 << 9) & 7168 = 2048, and 2 gives 1024.
                    int flags = (intValue << 9) & 7168;
                    // source must be non-null, because getClass throws on null. It is not passed
                    // on to the renderer.
                    source.getClass();
                    WnafUtils.fieldRenderer.render(s, Boolean.TRUE, scope, content, onClick, ev, flags);
                } else {
                    ev.skipToGroupEnd();
                }
                return unit;
            }
            // Lists snoozed messages from the state cell as one settings item per entry, showing
            // subject, sender and snooze time.
            case 5: {
                ListState items = (StateCell) this.first;
                Context context = (Context) this.second;
                NavigationHandler navigation = (NavigationHandler) this.third;
                LabelHolder labels = (LabelHolder) this.fourth;
                RippleFactory scope = (RippleFactory) receiver;
                Event ev = (Event) composer;
                int intValue = (int) changed;
                scope.getClass();
                if (ev.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Iterates over the current list value, so an empty list emits no items.
                    for (Snoozed snoozed : (List<Snoozed>) items.getValue()) {
                        // Each fallback lookup sits in its own group, so the conditional string
                        // resource call never shifts the positions that follow.
                        ev.startGroup(2049062078);
                        String subject = snoozed.subject;
                        if (TextChecks.isBlank(subject)) {
                            subject = XContext.string(R.string.no_subject, ev);
                        }
                        ev.endGroup(false);
                        ev.startGroup(2049064994);
                        String sender = snoozed.from;
                        if (TextChecks.isBlank(sender)) {
                            sender = XContext.string(R.string.unknown_sender, ev);
                        }
                        ev.endGroup(false);
                        // The supporting text is two lines joined by a newline: the sender, then
                        // snoozed_until filled with the until time formatted by
                        // DateUtils.formatDateTime.
                        String[] ss = new String[2];
                        ss[0] = sender;
                        Object[] os = new Object[1];
                        (os[0] = DateUtils.formatDateTime(context, snoozed.until, 524307)).getClass();
                        ss[1] = XContext.formatString(R.string.snoozed_until, os, ev);
                        String s = Joining.join(ArrayLists.toList(ss), "\n", null, null, null, 62);
                        IconVector icon = MailIcons.snoozeIcon();
                        // The open callback captures the navigation handler and the entry, and is
                        // rebuilt when either changes by instance.
                        boolean changedAny = ev.changedInstance(navigation) | ev.changedInstance(snoozed);
                        Object remembered = ev.rememberedValue();
                        if (changedAny || remembered == emptyMarker) {
                            FolderActionLambda open = new FolderActionLambda((byte) 2);
                            remembered = open;
                            open.first = navigation;
                            open.second = snoozed;
                            VarHandle.storeStoreFence();
                            ev.updateRememberedValue(remembered);
                        }
                        FolderAction onClick = (FolderAction) remembered;
                        // The trailing lambda is not remembered. A new one is built on every pass
                        // and wrapped by composableLambda under a fixed key.
                        RouteLambda trailing = new RouteLambda((byte) 21);
                        trailing.owner = labels;
                        trailing.item = snoozed;
                        VarHandle.storeStoreFence();
                        SettingsItem.item(subject, s, icon, 0L, 0L, false, onClick, Coroutines.composableLambda(881579481, trailing, ev), ev, 12582912, 56);
                    }
                } else {
                    ev.skipToGroupEnd();
                }
                return unit;
            }
            // Lists contact keys, with a muted placeholder when there are none, and adds a find
            // item when the settings enable it.
            case 6: {
                ArrayList keys = (ArrayList) this.first;
                NavigationHandler navigation = (NavigationHandler) this.second;
                ListState settings = (StateCell) this.third;
                StateCell findState = (StateCell) this.fourth;
                RippleFactory scope = (RippleFactory) receiver;
                Event ev = (Event) composer;
                int intValue = (int) changed;
                scope.getClass();
                if (ev.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // An empty list shows one muted placeholder with no click callback. Otherwise
                    // an empty group holds the position.
                    if (keys.isEmpty()) {
                        ev.startGroup(1583468667);
                        String s = XContext.string(R.string.pgp_no_contact_keys, ev);
                        IconVector icon = TextStyles.keyIcon();
                        int marker = TimeUtils.marker;
                        long mutedColor = TimeUtils.muted(ev);
                        SettingsItem.item(s, null, icon, mutedColor, 0L, false, null, null, ev, 0, 242);
                        ev.endGroup(false);
                    } else {
                        ev.startGroup(1583612817);
                        ev.endGroup(false);
                    }
                    ev.startGroup(743821794);
                    int size = keys.size();
                    int i = 0;
                    // Index loop over the ArrayList. Incrementing i before using the element does
                    // not change which element is read.
                    while (i < size) {
                        Object element = keys.get(i);
                        i = i + 1;
                        KeyEntry entry = (KeyEntry) element;
                        ContactKey key = entry.key;
                        // Each row's open callback captures the navigation handler and that entry,
                        // and is rebuilt when either changes by instance.
                        boolean changedAny = ev.changedInstance(navigation) | ev.changedInstance(entry);
                        Object remembered = ev.rememberedValue();
                        if (changedAny || remembered == emptyMarker) {
                            KeyActionLambda open = new KeyActionLambda((byte) 0);
                            remembered = open;
                            open.navigation = navigation;
                            open.entry = entry;
                            VarHandle.storeStoreFence();
                            ev.updateRememberedValue(remembered);
                        }
                        PgpComposables.keyRow(key, (FolderAction) remembered, ev, 8);
                    }
                    ev.endGroup(false);
                    if (((AccountSettings) settings.getValue()).wkdEnabled) {
                        ev.startGroup(1583767631);
                        String s = XContext.string(R.string.pgp_wkd_find, ev);
                        String s1 = XContext.string(R.string.pgp_wkd_find_subtitle, ev);
                        IconVector icon = WkdIcons.searchIcon();
                        // The find callback has no key, so it is built once. It keeps the
                        // findState from the first composition even if a different cell arrives
                        // later.
                        Object remembered = ev.rememberedValue();
                        if (remembered == emptyMarker) {
                            DeleteHandler find = new DeleteHandler((byte) 3);
                            remembered = find;
                            find.first = findState;
                            VarHandle.storeStoreFence();
                            ev.updateRememberedValue(remembered);
                        }
                        SettingsItem.item(s, s1, icon, 0L, 0L, false, (FolderAction) remembered, null, ev, 1572864, 184);
                        ev.endGroup(false);
                    } else {
                        ev.startGroup(1584077073);
                        ev.endGroup(false);
                    }
                } else {
                    ev.skipToGroupEnd();
                }
                return unit;
            }
            // Shows the encryption settings section: navigation items for keys and certificates, a
            // remember-mode choice, and toggles for subject encryption and WKD. Every item reads
            // the current AccountSettings value.
            case 7: {
                NavigationHandler first = (NavigationHandler) this.first;
                LabelHolder labels = (LabelHolder) this.second;
                TaskScope tasks = (TaskScope) this.third;
                ListState settings = (StateCell) this.fourth;
                RippleFactory scope = (RippleFactory) receiver;
                Event ev = (Event) composer;
                int intValue = (int) changed;
                scope.getClass();
                if (ev.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    String s = XContext.string(R.string.pgp_keys, ev);
                    String s1 = XContext.string(R.string.pgp_keys_subtitle, ev);
                    IconVector keysIcon = PgpIcons.pgpIcon();
                    // The keys and certificates callbacks each occupy their own slot and are keyed
                    // on the navigation handler by instance. They use NavigationLambda kinds 15
                    // and 16.
                    boolean navigationChanged = ev.changedInstance(first);
                    Object remembered = ev.rememberedValue();
                    if (navigationChanged || remembered == emptyMarker) {
                        NavigationLambda open = new NavigationLambda((byte) 15);
                        remembered = open;
                        open.navigation = first;
                        VarHandle.storeStoreFence();
                        ev.updateRememberedValue(remembered);
                    }
                    SettingsItem.item(s, s1, keysIcon, 0L, 0L, true, (FolderAction) remembered, null, ev, 196608, 152);
                    String s3 = XContext.string(R.string.smime_certs, ev);
                    String s4 = XContext.string(R.string.smime_certs_subtitle, ev);
                    IconVector certsIcon = Geometry.certificateIcon();
                    boolean navigationChangedAgain = ev.changedInstance(first);
                    Object rememberedCerts = ev.rememberedValue();
                    if (navigationChangedAgain || rememberedCerts == emptyMarker) {
                        NavigationLambda open = new NavigationLambda((byte) 16);
                        rememberedCerts = open;
                        open.navigation = first;
                        VarHandle.storeStoreFence();
                        ev.updateRememberedValue(rememberedCerts);
                    }
                    SettingsItem.item(s3, s4, certsIcon, 0L, 0L, true, (FolderAction) rememberedCerts, null, ev, 196608, 152);
                    String s6 = XContext.string(R.string.pgp_remember, ev);
                    ev.startGroup(1792315606);
                    // The options pair every RememberMode entry with its localized label and are
                    // rebuilt on each pass inside their own group. The list's initial capacity
                    // falls back to 10 when the entries report no size.
                    EntryList modes = RememberMode.ENTRIES;
                    int capacity = CollectionSizes.collectionSizeOrDefault(modes, 10);
                    ArrayList list = new ArrayList(capacity);
                    for (RememberMode mode : (Iterable<RememberMode>) modes) {
                        String label = XContext.string(mode.labelRes, ev);
                        list.add(new MessageResult(mode, label));
                    }
                    ev.endGroup(false);
                    RememberMode selected = ((AccountSettings) settings.getValue()).rememberMode;
                    IconVector rememberIcon = RememberIcons.historyIcon();
                    // The choice callback captures labels and tasks, and is rebuilt when either
                    // changes by instance.
                    boolean changedAny = ev.changedInstance(labels) | ev.changedInstance(tasks);
                    Object rememberedChoice = ev.rememberedValue();
                    if (changedAny || rememberedChoice == emptyMarker) {
                        ResultLambda onChoose = new ResultLambda((byte) 17);
                        rememberedChoice = onChoose;
                        onChoose.labels = labels;
                        onChoose.scope = tasks;
                        VarHandle.storeStoreFence();
                        ev.updateRememberedValue(rememberedChoice);
                    }
                    SettingsItem.choiceItem(s6, list, selected, rememberIcon, null, (ActionCallback) rememberedChoice, ev, 0, 16);
                    String s8 = XContext.string(R.string.pgp_encrypt_subject, ev);
                    String s9 = XContext.string(R.string.pgp_encrypt_subject_subtitle, ev);
                    boolean encryptSubject = ((AccountSettings) settings.getValue()).encryptSubject;
                    // The subject icon is built once and cached.
                    IconVector subjectIcon = SubjectIconCache.subject;
                    // When the cache is empty, the icon is built from four closed subpaths filled
                    // with the shared icon color on a 24 by 24 viewport. It is then stored for
                    // later passes.
                    if (subjectIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Outlined.Subject", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int marker = IconDefaults.marker;
                        long fill = ColorConstants.iconFill;
                        SolidColorBrush brush = new SolidColorBrush(fill);
                        VectorPath path = new VectorPath((byte) 1);
                        path.moveTo(14.0f, 17.0f);
                        path.lineTo(4.0f, 17.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineTo(10.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.close();
                        path.moveTo(20.0f, 9.0f);
                        path.lineTo(4.0f, 9.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineTo(16.0f);
                        path.lineTo(20.0f, 9.0f);
                        path.close();
                        path.moveTo(4.0f, 15.0f);
                        path.horizontalLineTo(16.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(4.0f, 13.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(4.0f, 5.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineTo(16.0f);
                        path.lineTo(20.0f, 5.0f);
                        path.lineTo(4.0f, 5.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, brush);
                        subjectIcon = builder.build();
                        SubjectIconCache.subject = subjectIcon;
                    }
                    // The subject and WKD toggles use ResultLambda kinds 18 and 19. Each sits in
                    // its own slot keyed on tasks and labels.
                    boolean subjectChanged = ev.changedInstance(tasks) | ev.changedInstance(labels);
                    Object rememberedSubject = ev.rememberedValue();
                    if (subjectChanged || rememberedSubject == emptyMarker) {
                        ResultLambda onToggle = new ResultLambda((byte) 18);
                        rememberedSubject = onToggle;
                        onToggle.scope = tasks;
                        onToggle.labels = labels;
                        VarHandle.storeStoreFence();
                        ev.updateRememberedValue(rememberedSubject);
                    }
                    SettingsItem.toggleItem(s8, s9, encryptSubject, subjectIcon, false, (ActionCallback) rememberedSubject, ev, 0, 16);
                    String s10 = XContext.string(R.string.pgp_wkd, ev);
                    String s11 = XContext.string(R.string.pgp_wkd_subtitle, ev);
                    boolean wkdEnabled = ((AccountSettings) settings.getValue()).wkdEnabled;
                    IconVector wkdIcon = WkdIcons.searchIcon();
                    boolean wkdChanged = ev.changedInstance(tasks) | ev.changedInstance(labels);
                    Object rememberedWkd = ev.rememberedValue();
                    if (wkdChanged || rememberedWkd == emptyMarker) {
                        ResultLambda onToggle = new ResultLambda((byte) 19);
                        rememberedWkd = onToggle;
                        onToggle.scope = tasks;
                        onToggle.labels = labels;
                        VarHandle.storeStoreFence();
                        ev.updateRememberedValue(rememberedWkd);
                    }
                    SettingsItem.toggleItem(s10, s11, wkdEnabled, wkdIcon, false, (ActionCallback) rememberedWkd, ev, 0, 16);
                } else {
                    ev.skipToGroupEnd();
                }
                return unit;
            }
            // Builds a drawing modifier for a collapsed selection. It returns the receiver wrapped
            // with a remembered draw callback when drawing applies, and the empty controller
            // otherwise.
            case 8: {
                ColorSource first = (ColorSource) this.first;
                SelectionState selection = (SelectionState) this.second;
                EditorValue value = (EditorValue) this.third;
                LayoutMeasurer measurer = (LayoutMeasurer) this.fourth;
                Controller modifier = (Controller) receiver;
                Event ev = (Event) composer;
                ((Integer) changed).getClass();
                ev.startGroup(-84507373);
                // The holder is rebuilt whenever the local flag changes, starting with no pending
                // value and progress 0.
                boolean booleanValue = (Boolean) ev.consume(Theme.localFlag);
                boolean flagChanged = ev.changedFlag(booleanValue);
                Object remembered = ev.rememberedValue();
                if (flagChanged || remembered == emptyMarker) {
                    AsyncResultHolder holder = new AsyncResultHolder();
                    remembered = holder;
                    holder.enabled = booleanValue;
                    holder.pending = new AtomicReference(null);
                    holder.progress = new FloatCell(0.0f);
                    VarHandle.storeStoreFence();
                    ev.updateRememberedValue(remembered);
                }
                AsyncResultHolder holder = (AsyncResultHolder) remembered;
                // A solid color with the unspecified value (16) disables drawing.
                boolean drawable = first instanceof SolidColorBrush ? ((SolidColorBrush) first).value != 16L : trueValue;
                // Drawing needs all four conditions: gestures enabled, an active selection, a
                // collapsed selection range and a drawable brush. If any of them fails, the empty
                // controller stays as the result.
                if (((Hit) (GestureState) ev.consume(Theme.localGestures)).isEnabled() && selection.isActive() && BooleanBox.isCollapsed(value.selection) && drawable) {
                    ev.startGroup(-707487962);
                    RichText text = value.text;
                    BooleanBox range = BooleanBox.box(value.selection);
                    boolean holderChanged = ev.changedInstance(holder);
                    Object rememberedEffect = ev.rememberedValue();
                    if (holderChanged || rememberedEffect == emptyMarker) {
                        rememberedEffect = new ScopeLambda(holder, null, (byte) 13);
                        ev.updateRememberedValue(rememberedEffect);
                    }
                    // The effect receives the text and the boxed selection range as keys, along
                    // with the remembered ScopeLambda bound to the holder.
                    WnafUtils.launchedEffect(text, range, (ComposeBlock) rememberedEffect, ev);
                    // The draw callback depends on holder, measurer, value, selection and brush,
                    // and a change to any of them rebuilds it.
                    boolean changedAny = ev.changedInstance(holder) | ev.changedInstance(measurer) | ev.changed(value) | ev.changedInstance(selection) | ev.changed(first);
                    Object rememberedDraw = ev.rememberedValue();
                    if (changedAny || rememberedDraw == emptyMarker) {
                        MailboxCallback draw = new MailboxCallback((byte) 9);
                        rememberedDraw = draw;
                        draw.holder = holder;
                        draw.measurer = measurer;
                        draw.value = value;
                        draw.selection = selection;
                        draw.brush = first;
                        VarHandle.storeStoreFence();
                        ev.updateRememberedValue(rememberedDraw);
                    }
                    emptyController = CryptoMailSupport.drawWith(modifier, (ActionCallback) rememberedDraw);
                    ev.endGroup(false);
                } else {
                    ev.startGroup(-705473241);
                    ev.endGroup(false);
                }
                // Closes the group opened at the start of this body, on both paths.
                ev.endGroup(false);
                // This body returns a controller rather than the unit value, so callers of this
                // kind use the result as a modifier.
                return emptyController;
            }
            // Any other kind draws a section header with symmetric padding of 24 and 8, above a
            // full-width lazy column whose fourth content padding value is 16.
            default: {
                String first = (String) this.first;
                List list = (List) this.second;
                Object selected = this.third;
                ActionCallback onSelect = (ActionCallback) this.fourth;
                RippleFactory scope = (RippleFactory) receiver;
                Event ev = (Event) composer;
                int intValue = (int) changed;
                scope.getClass();
                if (ev.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : falseValue)) {
                    CardUtils.sectionHeader(first, Geometry.paddingSymmetric(emptyController, 24.0f, 8.0f), 0L, ev, 48, 4);
                    Controller fill = WidthModifiers.fillWidth(emptyController);
                    FieldPadding padding = Geometry.paddingValuesDefaults(0.0f, 0.0f, 0.0f, 16.0f, 7);
                    // The item lambda captures the list, the selected value and onSelect. It is
                    // rebuilt when any of them changes.
                    boolean changedAny = ev.changedInstance(list) | ev.changedInstance(selected) | ev.changed(onSelect);
                    Object remembered = ev.rememberedValue();
                    if (changedAny || remembered == emptyMarker) {
                        KeyListLambda items = new KeyListLambda((byte) 4);
                        remembered = items;
                        items.first = list;
                        items.second = selected;
                        items.third = onSelect;
                        VarHandle.storeStoreFence();
                        ev.updateRememberedValue(remembered);
                    }
                    FolderRow.lazyColumn(fill, null, padding, null, null, null, false, null, (ActionCallback) remembered, ev, 384, 506);
                } else {
                    ev.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Builds the kind 3 account-settings body with its four inputs in slot order.
     */
    public MailComposableLambda(Account account, MailInfoHolder holder, StateCell unifiedState, StateCell accounts) {
        this.kind = 3;
        this.first = account;
        this.second = holder;
        this.third = unifiedState;
        this.fourth = accounts;
    }

    /**
     * Other kinds start with all slots null. The caller must fill the slots that kind's case
     * reads, with matching types, before invoke runs, or the casts and null checks fail.
     */
    public MailComposableLambda(byte kind) {
        this.kind = kind;
    }
}
