/*
 * Composition lambda whose kind byte selects one of seven UI blocks. The five Object fields are
 * captured inputs whose types depend on kind, so whoever fills them must match the kind. Most
 * kinds check the Event's skip flags and rebuild a remembered action only when a watched input
 * changed or the slot is empty. They then pass that action to UiComponents.actionButton. Kind 3
 * emits a layout node, and kinds 1 and 5 forward straight to another composable. Every branch
 * returns Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import com.raldevex.mailctrl.mail.Address;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose lambda helper; parameters reuse as mutable backing fields.
 */
public final class ComposeLambda implements Lambda2 {
    public Object scope;
    public Object context;
    public Object state;
    public Object text;
    public Object extra;
    public final byte kind;

    public ComposeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        int kind = this.kind;
        Object marker = Sentinels.EMPTY;
        Unit unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                Lambda1 onClick = (Lambda1) scope;
                String text = (String) this.text;
                Integer recipientId = (Integer) extra;
                MutableState showCC = (MutableState) state;
                MutableState showBcc = (MutableState) this.context;
                Composer composableParam = (Composer) a1;
                int flags = (Integer) a2;
                // shouldRun receives bit 0 of flags and whether the low two bits differ from 2;
                // e.g. flags 2 passes (0, false). When it declines, the group is skipped and
                // nothing is remembered or drawn.
                if (((flags & 3) != 2) || !composableParam.getSkipping()) {
                    Object local;
                    boolean sfa = composableParam.changed(onClick) | composableParam.changed(text);
                    local = composableParam.rememberedValue();
                    // The action is rebuilt when onClick or text changed, or when the slot still
                    // holds the empty marker from first composition; otherwise the stored action
                    // is reused.
                    if (sfa || local == marker) {
                        RecipientAddAction factory1 = new RecipientAddAction((byte) 0);
                        local = factory1;
                        factory1.target = onClick;
                        factory1.arg2 = text;
                        factory1.arg1 = showCC;
                        factory1.arg3 = showBcc;
                        // The fence publishes the new action's fields before it is stored in the
                        // composition.
                        VarHandle.storeStoreFence();
                        composableParam.updateRememberedValue(local);
                    }
                    // The boolean passed to actionButton is true only for non-empty text with no
                    // recipientId. E.g. "abc" with a null id gives true, while "" or any id gives
                    // false.
                    UiComponents.actionButton((Factory) local, null, text.length() > 0 && recipientId == null, null, null, null, ExceptionText.LABEL, composableParam, 805306368, 506);
                } else {
                    composableParam.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                RecipientModel recipient = (RecipientModel) text;
                Address address = (Address) extra;
                Factory onOpen = (Factory) state;
                Factory onClose = (Factory) context;
                Lambda1 onSelect = (Lambda1) scope;
                Composer composableParam = (Composer) a1;
                // Kind 1 makes no skip check of its own and passes the fixed value
                // ChangedFlags.update(9).
                Coroutines.addressRow(recipient, address, onOpen, onClose, onSelect, composableParam, ChangedFlags.update(9));
                return unit;
            }
            case 2: {
                Factory onPrimaryClick = (Factory) text;
                MailSyncManager uiState = (MailSyncManager) extra;
                List selectedEmails = (List) state;
                Context context_ = (Context) context;
                Lambda1 onDismiss = (Lambda1) scope;
                Composer composer = (Composer) a1;
                int flags = (Integer) a2;
                if (((flags & 3) != 2) || !composer.getSkipping()) {
                    // A change to any of the five captured inputs, or an empty slot, forces a new
                    // action. The boolean passed to actionButton is always false here.
                    boolean sfa = composer.changed(onPrimaryClick);
                    sfa |= composer.changedInstance(uiState);
                    sfa |= composer.changedInstance(selectedEmails);
                    sfa |= composer.changedInstance(context_);
                    sfa |= composer.changed(onDismiss);
                    Object cpm = composer.rememberedValue();
                    if (sfa || cpm == marker) {
                        SelectionAction factory2 = new SelectionAction((byte) 10);
                        cpm = factory2;
                        factory2.scope = onPrimaryClick;
                        factory2.extra = uiState;
                        factory2.text = selectedEmails;
                        factory2.context = context_;
                        factory2.state = onDismiss;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(cpm);
                    }
                    UiComponents.actionButton((Factory) cpm, null, false, null, null, null, ComposeViews.CONTENT, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Modifier viewModel = (Modifier) scope;
                MutableState message = (MutableState) state;
                Function2 onAction = (Function2) text;
                ContentSlot action = (ContentSlot) extra;
                Factory onRetry = (Factory) this.context;
                Composer composer = (Composer) a1;
                int flags = (Integer) a2;
                if (((flags & 3) != 2) || !composer.getSkipping()) {
                    Object composerParam = composer.rememberedValue();
                    // The sorter is remembered only on first composition. No change check is made,
                    // so a new message does not rebuild it.
                    if (composerParam == marker) {
                        ContactsSorter factory3 = new ContactsSorter((byte) 7);
                        factory3.target = message;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(factory3);
                        composerParam = factory3;
                    }
                    // The listener is attached to viewModel on every run. The resulting controller
                    // is turned into the node's modifier below.
                    Modifier uiState = CryptoMailSupport.attachListener(viewModel, (Function1) composerParam);
                    MeasurePolicy saveableStateHolder = BoxLayouts.policyFor(NodeOps.TOP_START, true);
                    // The composer's compound key is folded to an int hash, which is stored on the
                    // node below.
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
                    Modifier composer_ = FieldElement.materialize(composer, uiState);

                    // Node setup follows a fixed sequence. Start the reusable node, then create it
                    // when inserting or reuse the existing one. Set the policy, locals and key
                    // hash, apply pending updates, then set the modifier. Only after that are
                    // children emitted, before endNode closes the node.
                    composer.startReusableNode();
                    if (composer.getInserting()) composer.createNode(ComposeAnchor.NODE_FACTORY);
                    else composer.useNode();
                    SelectionOps.set(NodeOps.SET_MEASURE_POLICY, composer, saveableStateHolder);
                    SelectionOps.set(NodeOps.SET_LOCALS, composer, density);
                    Integer keyHashValue = keyHash;
                    SelectionOps.set(NodeOps.SET_KEY_HASH, composer, keyHashValue);
                    SelectionOps.applyPending(composer);
                    SelectionOps.set(NodeOps.SET_MODIFIER, composer, composer_);
                    // Children render inside the node: onAction first with changed flags 0, then
                    // action with onRetry and flags 6.
                    onAction.invoke(composer, 0);
                    action.render(onRetry, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                CoroutineScope forwardEmail = (CoroutineScope) scope;
                Lambda2 showSearch = (Lambda2) text;
                MutableState composableParam = (MutableState) state;
                MutableState onBackClick = (MutableState) context;
                MutableState scope_ = (MutableState) extra;
                Composer composer = (Composer) a1;
                int flags = (Integer) a2;
                if (((flags & 3) != 2) || !composer.getSkipping()) {
                    // Only forwardEmail and showSearch are watched. A change in the three
                    // MutableFlag inputs alone keeps the stored ScopedClickAction.
                    boolean backPressedDispatcher = composer.changedInstance(forwardEmail) | composer.changedInstance(showSearch);
                    Object composablex = composer.rememberedValue();
                    if (backPressedDispatcher || composablex == marker) {
                        ScopedClickAction lifecycleOwner2 = new ScopedClickAction(forwardEmail, composableParam, onBackClick, showSearch, scope_);
                        composer.updateRememberedValue(lifecycleOwner2);
                        composablex = lifecycleOwner2;
                    }
                    // The boolean argument is the negation of composableParam's current value,
                    // read on every composition; e.g. true gives false.
                    UiComponents.actionButton((Factory) (FunctionRef) composablex, null, !(Boolean) composableParam.getValue(), null, null, null, PrecompTable.CONTENT, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Context2 text0 = (Context2) this.scope;
                Object text1 = text;
                Object text2 = extra;
                Object text3 = state;
                Object text4 = this.context;
                Composer composer = (Composer) a1;
                // Kind 5 forwards directly with ChangedFlags.update(1) and makes no skip check of
                // its own.
                ComposeViews.render(text0, text1, text2, text3, text4, composer, ChangedFlags.update(1));
                return unit;
            }
            default: {
                Object message = extra;
                Context context = (Context) this.context;
                String onMuteAction = (String) text;
                Lambda1 onSubmit = (Lambda1) scope;
                MutableState onDeleteAction = (MutableState) state;
                Composer scope_ = (Composer) a1;
                int i = (Integer) a2;
                if (((i & 3) != 2) || !scope_.getSkipping()) {
                    // message, context, onMuteAction and onSubmit are watched. onDeleteAction is
                    // captured but not compared, so a new flag alone keeps the old action.
                    boolean sfa = scope_.changedInstance(message);
                    sfa |= scope_.changedInstance(context);
                    sfa |= scope_.changed(onMuteAction);
                    sfa |= scope_.changed(onSubmit);
                    Object templateId = scope_.rememberedValue();
                    if (sfa || templateId == marker) {
                        SelectionAction factory4 = new SelectionAction((byte) 12);
                        templateId = factory4;
                        factory4.scope = message;
                        factory4.context = context;
                        factory4.text = onMuteAction;
                        factory4.extra = onSubmit;
                        factory4.state = onDeleteAction;
                        VarHandle.storeStoreFence();
                        scope_.updateRememberedValue(templateId);
                    }
                    UiComponents.actionButton((Factory) templateId, null, false, null, null, null, Geometry.LABEL, scope_, 805306368, 510);
                } else {
                    scope_.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
