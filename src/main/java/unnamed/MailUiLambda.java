/*
 * Packs many small two-argument callbacks into one class. The final tag picks which body invoke
 * runs, and the three captured fields supply that body's state. Most tags treat the arguments as a
 * UI Event plus an integer of change flags. They either forward to one screen function or build
 * layout nodes directly, caching click handlers through rememberedValue so a handler is rebuilt
 * only when its inputs change. Tags 12 to 15 take an Account and a StoreSession instead and run
 * IMAP work on a folder: paging, body fetch, move and delete. Tags 19 and 21 take two floats and
 * drive scrolling.
 */
package unnamed;

import android.content.Context;

import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.protocol.FetchResponse;
import com.raldevex.mailctrl.R;
import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.local.OutboxItem;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;

// Holds up to three captured values; the tag selects which lambda body runs.
public final class MailUiLambda implements PairFunction {
    /**
     * Set at construction and never changed, so one instance always runs the same case. Any value
     * with no matching case falls to the default body.
     */
    public final byte tag;
    /**
     * The three captured slots have no fixed type: each case casts them to what it needs, so a
     * slot holding the wrong type for the tag fails with ClassCastException inside invoke.
     */
    public Object value;
    public Object data;
    public Object other;

    /**
     * Builds a case-4 instance that holds a label, its details and a caption for
     * ScreenParts.header.
     */
    public MailUiLambda(String value, ItemDetails data, String other, int index) {
        this.tag = 4;
        this.value = value;
        this.data = data;
        this.other = other;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Tags 0 to 11, 16 to 18 and 20 to 26 use the arguments as an Event and a boxed flags
        // integer. Tags 12 to 15 use them as an Account and a StoreSession, and tags 19 and 21 use
        // them as two Floats.
        switch (this.tag) {
            case 0: {
                NodeSetter slotH = SecureMailUtils.modifierSetter;
                NodeSetter slotK = SecureMailUtils.keyHashSetter;
                NodeSetter slotI = SecureMailUtils.localsSetter;
                NodeSetter slotJ = SecureMailUtils.policySetter;
                // The captured state holds the list of sender strings shown in this column.
                ListState expandedState = (MutableFlag) this.value;
                TaskScope coroutineScope = (TaskScope) this.data;
                MailSyncManager mailSyncManager = (MailSyncManager) this.other;
                Event event = (Event) first;
                int flags = ((Integer) second).intValue();
                // Lets the Event decide whether this body must run. It receives the low bit of
                // flags and whether the low two bits differ from 2; for flags 2 that second
                // argument is false. A false result skips the whole group instead of rebuilding
                // it.
                if (!event.shouldRun(flags & 1, (flags & 3) != 2)) {
                    event.skipGroup();
                } else {
                    // The column's modifier is made scrollable with a remembered scroll state
                    // before it is materialized.
                    Controller comp = SettingsBasicMainKt.scrollable(EmptyModifier.INSTANCE, SettingsBasicMainKt.rememberScroll(event), true);
                    ColumnPolicy arrangement = ColumnPolicies.create(LayoutSpacing.columnSpacing, SecureMailUtils.columnAlignment, event, 0);
                    // Node setup keeps a fixed order. It takes the key hash and current locals,
                    // materializes the modifier, and starts a node, creating it on first insertion
                    // or reusing it on later passes. It then applies policy, locals, key hash and
                    // modifier to that node.
                    int factory0 = Long.hashCode(event.keyHash);
                    Host me = event.currentLocals();
                    Controller pulse = ContextUtils.materialize(event, comp);
                    UiNodes.instance.getClass();
                    event.startNode();
                    NodeConstructor factory2 = LayoutNodes.constructor;
                    if (event.inserting) {
                        event.createNode(factory2);
                    } else {
                        event.reuseNode();
                    }
                    SelectionOps.applyValue(slotJ, event, arrangement);
                    SelectionOps.applyValue(slotI, event, me);
                    PathBuilderFactory.applyKeyHash(factory0, event, slotK, event);
                    SelectionOps.applyValue(slotH, event, pulse);
                    // With no senders, a secondary-color text from R.string.picture_senders_none
                    // is shown. The else branch opens and closes an empty group so both branches
                    // leave the same group structure behind.
                    if (((List) expandedState.getValue()).isEmpty()) {
                        event.startGroup(-329694610);
                        String string = ResourceText.load(R.string.picture_senders_none, event);
                        TypeStyle offsetY2 = ((TypeScale) event.consume(TypeScaleLocal.local)).bodyStyle;
                        int factory3 = TimeUtils.marker;
                        TextBlock.show(string, null, TimeUtils.secondaryColor(event), 0L, null, 0L, null, 0L, 0, false, 0, 0, offsetY2, event, 0, 0, 131066);
                        event.endGroup(false);
                    } else {
                        event.startGroup(-329555544);
                        event.endGroup(false);
                    }
                    event.startGroup(-2088839085);
                    // Reads the list again for the loop. Each sender gets its own row node holding
                    // a weighted text, which takes the remaining width, and an action button.
                    for (String sender : (List<String>) expandedState.getValue()) {
                        FillElement container = FillModifiers.fillWidth;
                        RowAlignment horizontalArrangement = SecureMailUtils.rowAlignment;
                        RowPolicy rowMeasurePolicy = RowPolicies.create(LayoutSpacing.rowSpacing, horizontalArrangement, event, 48);
                        int colaCompositionLocal = Long.hashCode(event.keyHash);
                        Host factoryMutableLongState = event.currentLocals();
                        Controller composedModifier = ContextUtils.materialize(event, container);
                        UiNodes.instance.getClass();
                        event.startNode();
                        if (event.inserting) {
                            event.createNode(factory2);
                        } else {
                            event.reuseNode();
                        }
                        SelectionOps.applyValue(slotJ, event, rowMeasurePolicy);
                        SelectionOps.applyValue(slotI, event, factoryMutableLongState);
                        PathBuilderFactory.applyKeyHash(colaCompositionLocal, event, slotK, event);
                        SelectionOps.applyValue(slotH, event, composedModifier);
                        TypeStyle bodyStyle = ((TypeScale) event.consume(TypeScaleLocal.local)).bodyStyle;
                        int marker = TimeUtils.marker;
                        long color = TimeUtils.primaryColor(event);
                        TextBlock.show(sender, new WeightElement(1f, true), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, event, 0, 0, 131064);
                        // The button's handler is rebuilt only when the scope, the sync manager or
                        // this sender differ from the last pass, or when the slot is still empty.
                        // Otherwise the stored handler is reused, so the button keeps a stable
                        // callback.
                        boolean changed = event.changedInstance(coroutineScope) | event.changedInstance(mailSyncManager) | event.changed(sender);
                        Object remembered = event.rememberedValue();
                        EmptyMarker composer = Slots.EMPTY;
                        if (changed || remembered == composer) {
                            StatefulTask actionApplier = new StatefulTask((byte) 22);
                            actionApplier.capturedFirst = coroutineScope;
                            actionApplier.capturedSecond = mailSyncManager;
                            actionApplier.capturedThird = sender;
                            // Orders the stores to the captured fields before the store that
                            // publishes the handler into the remembered slot.
                            VarHandle.storeStoreFence();
                            event.updateRememberedValue(actionApplier);
                            remembered = actionApplier;
                        }
                        TextButtons.show((Factory) remembered, null, false, null, null, Buttons.senderActionContent, event, 1572864, 62);
                        // Closes this sender's row node. The two endGroup calls after the loop
                        // close the loop group and then the column node.
                        event.endGroup(true);
                    }
                    event.endGroup(false);
                    event.endGroup(true);
                }
                return NoValue.INSTANCE;
            }

            case 1: {
                // Tags 1, 3 to 7, 10, 11, 16 to 18, 22 to 24 and 26 only unpack their captured
                // values and hand them, with the Event and a fixed mask, to one screen function.
                // The incoming flags integer is unboxed but not passed on.
                Factory content = (Factory) this.value;
                MessageHost snackbarHostState = (MessageHost) this.data;
                LambdaCache scope = (LambdaCache) this.other;
                Event event = (Event) first;
                ((Integer) second).intValue();
                Geometry.content(content, snackbarHostState, scope, event, Bits.mask(385));
                return NoValue.INSTANCE;
            }

            case 2: {
                Controller comp = (Controller) this.data;
                MutableFlag isDarkMode = (MutableFlag) this.value;
                LambdaCache scope = (LambdaCache) this.other;
                Event event = (Event) first;
                int flags = ((Integer) second).intValue();
                if (!event.shouldRun(flags & 1, (flags & 3) != 2)) {
                    event.skipGroup();
                } else {
                    EmptyMarker composer = Slots.EMPTY;
                    NodeConstructor factory = LayoutNodes.constructor;
                    Object remembered = event.rememberedValue();
                    // Keyed on nothing, so the click handler wrapping isDarkMode is built on the
                    // first pass and reused on every later pass of this slot.
                    if (remembered == composer) {
                        ClickHandler2 statement = new ClickHandler2((byte) 18);
                        statement.state = isDarkMode;
                        VarHandle.storeStoreFence();
                        event.updateRememberedValue(statement);
                        remembered = statement;
                    }
                    // The remembered handler is attached to comp, and the resulting modifier goes
                    // to a box node whose content is the captured scope.
                    Controller pulse = CryptoMailSupport.withCallback(comp, (ClickAction) remembered);
                    BoxPolicy theme = BoxPolicies.create(SecureMailUtils.boxAlignment, true);
                    int hashCode = Long.hashCode(event.keyHash);
                    Host me = event.currentLocals();
                    Controller pulse2 = ContextUtils.materialize(event, pulse);
                    UiNodes.instance.getClass();
                    event.startNode();
                    if (event.inserting) {
                        event.createNode(factory);
                    } else {
                        event.reuseNode();
                    }
                    SelectionOps.applyValue(SecureMailUtils.policySetter, event, theme);
                    SelectionOps.applyValue(SecureMailUtils.localsSetter, event, me);
                    SelectionOps.applyValue(SecureMailUtils.keyHashSetter, event, hashCode);
                    // Runs between setting the key hash and setting the modifier. Tag 0 sets the
                    // key hash through applyKeyHash instead and has no reconcile step.
                    SelectionOps.reconcile(event);
                    SelectionOps.applyValue(SecureMailUtils.modifierSetter, event, pulse2);
                    PathBuilderFactory.invokeContent(0, scope, event, true);
                }
                return NoValue.INSTANCE;
            }

            case 3: {
                Controller comp = (Controller) this.value;
                PanelOptions modifier = (PanelOptions) this.data;
                LambdaCache scope = (LambdaCache) this.other;
                Event event = (Event) first;
                ((Integer) second).intValue();
                KeyBytes.panel(comp, modifier, scope, event, Bits.mask(3073));
                return NoValue.INSTANCE;
            }

            case 4: {
                String label = (String) this.value;
                ItemDetails details = (ItemDetails) this.data;
                String caption = (String) this.other;
                Event event = (Event) first;
                ((Integer) second).intValue();
                ScreenParts.header(label, details, caption, event, Bits.mask(1));
                return NoValue.INSTANCE;
            }

            case 5: {
                String content = (String) this.value;
                String height = (String) this.data;
                Factory padding = (Factory) this.other;
                Event composer = (Event) first;
                ((Integer) second).intValue();
                ScreenParts.field(content, height, padding, composer, Bits.mask(1));
                return NoValue.INSTANCE;
            }

            case 6: {
                SetStorage composed = (SetStorage) this.value;
                ContextHolder offsetY = (ContextHolder) this.data;
                LambdaCache scope = (LambdaCache) this.other;
                Event event = (Event) first;
                ((Integer) second).intValue();
                TabBars.show(composed, offsetY, scope, event, Bits.mask(1));
                return NoValue.INSTANCE;
            }

            case 7: {
                Controller comp = (Controller) this.value;
                MailboxFilter layer = (MailboxFilter) this.data;
                LambdaCache scope = (LambdaCache) this.other;
                Event event = (Event) first;
                ((Integer) second).intValue();
                Dialogs.confirm(comp, layer, scope, event, Bits.mask(385));
                return NoValue.INSTANCE;
            }

            case 8: {
                ClickAction clipboardManager = (ClickAction) this.data;
                ListState composer = (MutableFlag) this.value;
                String layout = (String) this.other;
                Event event = (Event) first;
                int intValue = ((Integer) second).intValue();
                if (!event.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    event.skipGroup();
                } else {
                    // The handler is rebuilt only when clipboardManager changes. The captured text
                    // state is stored in the handler alongside it.
                    boolean changed = event.changed(clipboardManager);
                    EmptyMarker empty = Slots.EMPTY;
                    Object remembered = event.rememberedValue();
                    if (changed || remembered == empty) {
                        ConfirmAction updateReportsEnabled = new ConfirmAction((byte) 22);
                        updateReportsEnabled.handler = clipboardManager;
                        updateReportsEnabled.state = composer;
                        VarHandle.storeStoreFence();
                        event.updateRememberedValue(updateReportsEnabled);
                        remembered = updateReportsEnabled;
                    }
                    Factory rotate = (Factory) remembered;
                    String input = (String) composer.getValue();
                    // The button is enabled only when TextChecks.isBlank reports false for the
                    // current text value.
                    boolean modifier = !TextChecks.isBlank(input);
                    // A new label object holding the layout text is built on each pass, but it
                    // reaches the button through Lambdas.remember under a fixed key.
                    TextContent layoutDirection = new TextContent((byte) 0);
                    layoutDirection.text = layout;
                    VarHandle.storeStoreFence();
                    Buttons.show(rotate, null, modifier, null, null, null, Lambdas.remember(120202097, layoutDirection, event), event, 805306368, 506);
                }
                return NoValue.INSTANCE;
            }

            case 9: {
                MailSyncManager mailSyncManager = (MailSyncManager) this.other;
                OutboxItem recipient = (OutboxItem) this.data;
                MutableFlag context = (MutableFlag) this.value;
                Event composer = (Event) first;
                int intValue = ((Integer) second).intValue();
                if (!composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipGroup();
                } else {
                    // Lays out a toolbar row, with no extra modifier, that holds two text buttons.
                    RowPolicy rowMeasurePolicy = RowPolicies.create(LayoutSpacing.rowSpacing, SecureMailUtils.toolbarAlignment, composer, 0);
                    int colaCompositionLocal = Long.hashCode(composer.keyHash);
                    Host factoryMutableLongState = composer.currentLocals();
                    Controller pulse = ContextUtils.materialize(composer, EmptyModifier.INSTANCE);
                    UiNodes.instance.getClass();
                    composer.startNode();
                    NodeConstructor constructor = LayoutNodes.constructor;
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    SelectionOps.applyValue(SecureMailUtils.policySetter, composer, rowMeasurePolicy);
                    SelectionOps.applyValue(SecureMailUtils.localsSetter, composer, factoryMutableLongState);
                    SelectionOps.applyValue(SecureMailUtils.keyHashSetter, composer, colaCompositionLocal);
                    SelectionOps.reconcile(composer);
                    SelectionOps.applyValue(SecureMailUtils.modifierSetter, composer, pulse);
                    // The first action depends on the sync manager and the outbox item. The
                    // second, checked next, depends only on the item and also captures the context
                    // flag. Both remember blocks run on every pass, in the same order.
                    boolean changed = composer.changedInstance(mailSyncManager) | composer.changedInstance(recipient);
                    EmptyMarker factoryMutableState = Slots.EMPTY;
                    Object increment = composer.rememberedValue();
                    if (changed || increment == factoryMutableState) {
                        OnUndoAction rotate = new OnUndoAction((byte) 3);
                        rotate.primary = mailSyncManager;
                        rotate.secondary = recipient;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rotate);
                        increment = rotate;
                    }
                    TextButtons.show((Factory) increment, null, false, null, null, KeyBytes.firstActionContent, composer, 1572864, 62);
                    boolean toEnd = composer.changedInstance(recipient);
                    Object layer = composer.rememberedValue();
                    if (toEnd || layer == factoryMutableState) {
                        OnUndoAction factory2 = new OnUndoAction((byte) 4);
                        factory2.primary = recipient;
                        factory2.secondary = context;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(factory2);
                        layer = factory2;
                    }
                    TextButtons.show((Factory) layer, null, false, null, null, KeyBytes.secondActionContent, composer, 1572864, 62);
                    composer.endGroup(true);
                }
                return NoValue.INSTANCE;
            }

            case 10: {
                Callback content = (Callback) this.value;
                ItemStyle stroke = (ItemStyle) this.data;
                Factory text = (Factory) this.other;
                Event event = (Event) first;
                ((Integer) second).intValue();
                ListRows.item(content, stroke, text, event, Bits.mask(7));
                return NoValue.INSTANCE;
            }

            case 11: {
                String message = (String) this.value;
                Controller shape = (Controller) this.data;
                Factory shadowElevation = (Factory) this.other;
                Event offsetY = (Event) first;
                ((Integer) second).intValue();
                ExceptionText.show(message, shape, shadowElevation, offsetY, Bits.mask(385));
                return NoValue.INSTANCE;
            }

            case 12: {
                // Loads one page of up to 50 message summaries that lie before beforeUid in the
                // folder. An empty folder returns an empty page with hasMore false.
                String folderName = (String) this.value;
                Long beforeUid = (Long) this.data;
                MailRepository mailRepository = (MailRepository) this.other;
                Account account = (Account) first;
                StoreSession session = (StoreSession) second;
                // Unlike the UI tags, these arguments are an account and an open session. The
                // getClass calls throw for a null argument before any folder work starts.
                account.getClass();
                session.getClass();
                // Opened with false here, while the move and delete tags, which change the folder,
                // pass true.
                IMAPFolder folder = session.openFolder(folderName, false);
                int messageCount = folder.getMessageCount();
                NoItems emptyState = NoItems.INSTANCE;
                if (messageCount <= 0) {
                    PageResult page = new PageResult();
                    page.items = emptyState;
                    page.hasMore = false;
                    return page;
                }
                Message beforeAnchor = folder.getMessageByUID(beforeUid);
                int beforeIndex;
                // When the anchor message still exists, the page ends just before it: an anchor at
                // message number 120 gives beforeIndex 119.
                if (beforeAnchor != null) {
                    beforeIndex = beforeAnchor.getMessageNumber() - 1;
                } else {
                    // Anchor is gone: continue from the newest message with a lower UID.
                    Message[] earlier;
                    // UIDs start at 1, so for beforeUid 1 nothing can be earlier and the range
                    // query is skipped.
                    if (beforeUid > 1L) {
                        earlier = folder.getMessagesByUID(1L, beforeUid.longValue() - 1L);
                    } else {
                        earlier = new Message[0];
                    }
                    earlier.getClass();
                    Message before = earlier.length == 0 ? null : earlier[earlier.length - 1];
                    // Unlike the found-anchor case, this message is included because its UID is
                    // already lower than the anchor. No such message gives 0, which leads to the
                    // empty page below.
                    beforeIndex = before != null ? before.getMessageNumber() : 0;
                }
                if (beforeIndex < 1) {
                    PageResult page = new PageResult();
                    page.items = emptyState;
                    page.hasMore = false;
                    return page;
                }
                // Load at most 50 messages ending at beforeIndex.
                int pageSize = Math.max(1, beforeIndex - 49);
                // pageSize is the first message number of the window, not a count. beforeIndex 120
                // gives 71 and fetches messages 71 to 120; beforeIndex 30 gives 1 and fetches
                // messages 1 to 30.
                Message[] messages = folder.getMessages(pageSize, beforeIndex);
                // Fetches the items named in the repository's fetch profile for the whole window
                // before the loop reads each message.
                folder.fetch(messages, mailRepository.fetchProfile);
                messages.getClass();
                ArrayList mailResults = new ArrayList<>();
                for (Message value : messages) {
                    String accountId = account.id;
                    value.getClass();
                    MailResult summary = MailRepository.toSummary(accountId, folder, value);
                    // Messages that toSummary turns into null are dropped, so a page can hold
                    // fewer than 50 items.
                    if (summary != null) {
                        mailResults.add(summary);
                    }
                }
                List sorted = Lists.sortedWith(mailResults, new Comparator2((byte) 14));
                // More pages remain only when the window did not reach message 1. For the
                // 71-to-120 example hasMore is true; for 1 to 30 it is false.
                boolean hostList = pageSize > 1 ? true : false;
                PageResult page = new PageResult();
                page.items = sorted;
                page.hasMore = hostList;
                return page;
            }

            case 13: {
                String folderName = (String) this.value;
                MailRepository mailRepository = (MailRepository) this.data;
                List uids = (List) this.other;
                Account account = (Account) first;
                StoreSession session = (StoreSession) second;
                account.getClass();
                session.getClass();
                IMAPFolder folder = session.openFolder(folderName, false);
                // The UID list is mapped item by item with ItemMapper and joined with commas into
                // one set string for the command.
                String collection = Lists.joinToString(uids, ",", null, null, new ItemMapper((byte) 20), 30);
                mailRepository.getClass();
                // BODY.PEEK[] returns the full raw message without setting the \Seen flag, as IMAP
                // defines for PEEK.
                Iterable responses = MailRepository.runListCommand(folder, collection, "UID BODY.PEEK[]");
                ArrayList buildList = new ArrayList<>();
                for (FetchResponse next : (Iterable<FetchResponse>) responses) {
                    byte[] bodyBytes = MailRepository.getBodyBytes(next);
                    MessageResult messageResult = null;
                    // Responses without body bytes add nothing, so the result can be shorter than
                    // uids. Each kept entry pairs the response's UID with its raw bytes.
                    if (bodyBytes != null) {
                        Long uid = MailRepository.getUid(next);
                        messageResult = new MessageResult(uid, bodyBytes);
                    }
                    if (messageResult != null) {
                        buildList.add(messageResult);
                    }
                }
                return buildList;
            }

            case 14: {
                String folderName = (String) this.value;
                ArrayList message = (ArrayList) this.data;
                String otherFolderName = (String) this.other;
                Account account = (Account) first;
                StoreSession session = (StoreSession) second;
                account.getClass();
                session.getClass();
                // Opened with true because the messages will be moved, flagged or expunged.
                IMAPFolder folder = session.openFolder(folderName, true);
                Message[] msg = MailRepository.getMessagesByUids(folder, message);
                // When no message matches the given UIDs, nothing is sent to the server and the
                // call returns at once.
                if (msg.length != 0) {
                    Folder copyFolder = session.store.getFolder(otherFolderName);
                    // When runBooleanCommand reports MOVE for this folder, the messages are moved
                    // in one step instead of being copied and then deleted.
                    boolean canMove = MailRepository.runBooleanCommand(folder, "MOVE");
                    if (canMove) {
                        folder.moveMessages(msg, copyFolder);
                    } else {
                        // No MOVE support: copy, then delete from the source folder.
                        folder.copyMessages(msg, copyFolder);
                        folder.setFlags(msg, new Flags(Flags.Flag.DELETED), true);
                        // With UIDPLUS, only these messages are expunged. Without it, expunge()
                        // removes every message in the folder that carries the deleted flag, not
                        // just this batch.
                        if (MailRepository.runBooleanCommand(folder, "UIDPLUS")) {
                            folder.expunge(msg);
                        } else {
                            folder.expunge();
                        }
                    }
                }
                return NoValue.INSTANCE;
            }

            case 15: {
                String folderName = (String) this.value;
                MailRepository mailRepository = (MailRepository) this.data;
                ArrayList msgs = (ArrayList) this.other;
                Account account = (Account) first;
                StoreSession session = (StoreSession) second;
                account.getClass();
                session.getClass();
                IMAPFolder folder = session.openFolder(folderName, true);
                mailRepository.getClass();
                Message[] message = MailRepository.getMessagesByUids(folder, msgs);
                if (message.length != 0) {
                    // Deletes by flagging and then expunging. As in the move fallback, the
                    // folder-wide expunge used without UIDPLUS also removes any other message
                    // already flagged deleted.
                    folder.setFlags(message, new Flags(Flags.Flag.DELETED), true);
                    if (MailRepository.runBooleanCommand(folder, "UIDPLUS")) {
                        folder.expunge(message);
                    } else {
                        folder.expunge();
                    }
                }
                return NoValue.INSTANCE;
            }

            case 16: {
                Palette reader = (Palette) this.value;
                ShapeScale render = (ShapeScale) this.data;
                TypeScale shape = (TypeScale) this.other;
                Event event = (Event) first;
                ((Integer) second).intValue();
                Theming.apply(reader, render, shape, event, Bits.mask(433));
                return NoValue.INSTANCE;
            }

            case 17: {
                String force = (String) this.value;
                Factory resolve = (Factory) this.data;
                Factory fontFamilyResolver = (Factory) this.other;
                Event event = (Event) first;
                ((Integer) second).intValue();
                CryptoMailSupport.actionRow(force, resolve, fontFamilyResolver, event, Bits.mask(49));
                return NoValue.INSTANCE;
            }

            case 18: {
                ScrollInfo paint = (ScrollInfo) this.value;
                SheetSpec vector = (SheetSpec) this.data;
                LambdaCache layoutCoordinates = (LambdaCache) this.other;
                Event event = (Event) first;
                ((Integer) second).intValue();
                Dialogs.sheet(paint, vector, layoutCoordinates, event, Bits.mask(385));
                return NoValue.INSTANCE;
            }

            case 19: {
                TaskScope coroutineScope = (TaskScope) this.data;
                Mapper context = (Mapper) this.value;
                ScrollInfo keyboardController = (ScrollInfo) this.other;
                float visibleSize = ((Float) first).floatValue();
                ((Float) second).floatValue();
                // Only the first float, the visible size, is used. The scroll work runs later as a
                // ScrollTask launched in coroutineScope rather than inside this call.
                ScreenParts.launchIn(coroutineScope, null, null, new ScrollTask(visibleSize, context, keyboardController, null), 3);
                return NoValue.INSTANCE;
            }

            case 20: {
                Context dialogView = (Context) this.value;
                String input = (String) this.data;
                String title = (String) this.other;
                Event event = (Event) first;
                int intValue = ((Integer) second).intValue();
                if (event.shouldRun(intValue & 1, (intValue & 3) != 2 ? true : false)) {
                    // The click handler is rebuilt when the context, the input or the title
                    // changes, or when the slot is still empty.
                    boolean changed = event.changedInstance(dialogView) | event.changed(input) | event.changed(title);
                    EmptyMarker composer = Slots.EMPTY;
                    Object compositionContext = event.rememberedValue();
                    if (changed || compositionContext == composer) {
                        StatefulTask insets = new StatefulTask((byte) 19);
                        insets.capturedFirst = dialogView;
                        insets.capturedSecond = input;
                        insets.capturedThird = title;
                        VarHandle.storeStoreFence();
                        event.updateRememberedValue(insets);
                        compositionContext = insets;
                    }
                    Factory rotate = (Factory) compositionContext;
                    // The button label shows title through a lambda held by Lambdas.remember under
                    // a fixed key.
                    RequestTask styleCacheGet = new RequestTask((byte) 14);
                    styleCacheGet.value = title;
                    VarHandle.storeStoreFence();
                    TextButtons.show(rotate, null, false, null, null, Lambdas.remember(-918666305, styleCacheGet, event), event, 1572864, 62);
                } else {
                    event.skipGroup();
                }
                return NoValue.INSTANCE;
            }

            case 21: {
                Accumulator ref = (Accumulator) this.value;
                Coordinator format = (Coordinator) this.data;
                ScrollContext vector = (ScrollContext) this.other;
                float visibleSize = ((Float) first).floatValue();
                ((Float) second).floatValue();
                // ref.value holds how far has been scrolled so far, so only the remaining distance
                // is sent: ref 30 and visibleSize 100 send 70. The amount consumed is converted
                // back, reversed if needed, and added to ref. If only 50 is consumed, ref becomes
                // 80 and the next call sends 20.
                long toScroll = format.toOffset(format.reverseIfNeeded(visibleSize - ref.value));
                Coordinator target = vector.scroller;
                long consumed = target.dispatchScroll(target.source, toScroll, 1);
                float coerceTo = format.reverseIfNeeded(format.toFloat(consumed));
                ref.value += coerceTo;
                return NoValue.INSTANCE;
            }

            case 22: {
                StateUpdateCall naturalPrecision = (StateUpdateCall) this.value;
                Controller editor = (Controller) this.data;
                LambdaCache position = (LambdaCache) this.other;
                Event event = (Event) first;
                ((Integer) second).intValue();
                ComposeKt.render(naturalPrecision, editor, position, event, Bits.mask(391));
                return NoValue.INSTANCE;
            }

            case 23: {
                SaveableHolder value = (SaveableHolder) this.value;
                Object[] target = (Object[]) this.data;
                ClickAction factory = (ClickAction) this.other;
                Event event = (Event) first;
                ((Integer) second).intValue();
                value.provide(target, factory, event, Bits.mask(1));
                return NoValue.INSTANCE;
            }

            case 24: {
                SettingsState state = (SettingsState) this.value;
                Controller onBack = (Controller) this.data;
                PresetSelection onPresetSelected = (PresetSelection) this.other;
                Event event = (Event) first;
                ((Integer) second).intValue();
                // Unlike the other forwarding tags, the mask and Event come first here, then
                // onBack, the preset callback and the state last.
                PresetScreens.show(Bits.mask(1), event, onBack, onPresetSelected, state);
                return NoValue.INSTANCE;
            }

            case 25: {
                PromptState snackbarHostState = (PromptState) this.data;
                MutableFlag isBiometricAvailable = (MutableFlag) this.value;
                MutableFlag biometricErrorMessage = (MutableFlag) this.other;
                Event event = (Event) first;
                int flags = ((Integer) second).intValue();
                if (!event.shouldRun(flags & 1, (flags & 3) != 2)) {
                    event.skipGroup();
                } else {
                    // The handler is rebuilt only when the prompt state object changes. The two
                    // flags are captured alongside it.
                    boolean changed = event.changed(snackbarHostState);
                    EmptyMarker composer = Slots.EMPTY;
                    Object finishStateMachine = event.rememberedValue();
                    if (changed || finishStateMachine == composer) {
                        StatefulTask persistentHashMapCompactionFlags = new StatefulTask((byte) 26);
                        persistentHashMapCompactionFlags.capturedFirst = snackbarHostState;
                        persistentHashMapCompactionFlags.capturedSecond = isBiometricAvailable;
                        persistentHashMapCompactionFlags.capturedThird = biometricErrorMessage;
                        VarHandle.storeStoreFence();
                        event.updateRememberedValue(persistentHashMapCompactionFlags);
                        finishStateMachine = persistentHashMapCompactionFlags;
                    }
                    // The button is enabled only while snackbarHostState.current() returns a
                    // non-null value.
                    Buttons.show((Factory) finishStateMachine, null, snackbarHostState.current() != null, null, null, null, Geometry.buttonContent, event, 805306368, 506);
                }
                return NoValue.INSTANCE;
            }

            case 26: {
                String value = (String) this.value;
                Factory type = (Factory) this.data;
                ClickAction cipher = (ClickAction) this.other;
                Event event = (Event) first;
                ((Integer) second).intValue();
                InputRows.show(value, type, cipher, event, Bits.mask(49));
                return NoValue.INSTANCE;
            }

            default: {
                StateHolder state = (StateHolder) this.value;
                Renderer onStateUpdated = (Renderer) this.data;
                LambdaCache statesLifoQueue = (LambdaCache) this.other;
                Event event = (Event) first;
                int intValue = ((Integer) second).intValue();
                if (!event.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    event.skipGroup();
                } else {
                    // The store is the key for both launched effects and is also what the renderer
                    // receives.
                    SetStorage ignoreEvents = state.store;
                    boolean changed = event.changedInstance(state);
                    EmptyMarker composer = Slots.EMPTY;
                    Object compositionContext = event.rememberedValue();
                    if (changed || compositionContext == composer) {
                        // Two continuations over the same state, of kinds 0 and 1, are each
                        // remembered under a key of state and launched as separate effects.
                        compositionContext = new ConnectionPollContinuation(state, null, (byte) 0);
                        event.updateRememberedValue(compositionContext);
                    }
                    SettingsBasicMainKt.launchEffect((PairFunction) compositionContext, event, ignoreEvents);
                    boolean styleModifierToString = event.changedInstance(state);
                    compositionContext = event.rememberedValue();
                    if (styleModifierToString || compositionContext == composer) {
                        compositionContext = new ConnectionPollContinuation(state, null, (byte) 1);
                        event.updateRememberedValue(compositionContext);
                    }
                    SettingsBasicMainKt.launchEffect((PairFunction) compositionContext, event, ignoreEvents);
                    // Renders only after both effects are registered, passing the captured scope.
                    onStateUpdated.render(ignoreEvents, statesLifoQueue, event, 0);
                }
                return NoValue.INSTANCE;
            }
        }
    }

    /**
     * Leaves all three captured slots null. invoke reads them as they are, so whoever builds the
     * instance must first set the slots its tag uses.
     */
    public MailUiLambda(byte tag) {
        this.tag = tag;
    }
}
