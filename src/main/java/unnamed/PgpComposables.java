/*
 * Composable UI functions for managing PGP keys: a landing list of secret and public keys, a
 * per-key details screen, a key-generation form, and dialogs for parsed key lists, passphrase
 * entry and WKD lookups. Every composable follows one protocol: open a restart group, fold
 * per-parameter change checks into a dirty bitmask, run the body or skip to the group end, then
 * close the group and hand the restart scope a lambda holding the same arguments. Shared data
 * comes from the AppComponent reached through the Context local: the key store flow, the PGP
 * session state and the account repository. Import results flow into KeyList through importedKeys,
 * a WKD prompt feeds WkdLookupResult through wkdEmail, and KeyCard hands entered passphrases to
 * checkPassphrase, which launches the unlock task.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;
import android.widget.Toast;

import com.raldevex.mailctrl.R;
import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.accounts.AccountStore;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;

import java.lang.invoke.VarHandle;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public abstract class PgpComposables {
    /**
     * Built once when the class loads and shared by every reader; the integer codes appear in the
     * fixed order 0, 1, 2, 5, which is the order anyone iterating the list sees.
     */
    public static final List GENERATABLE_KEY_TYPES = ListHelpers.listOf(new Integer[]{0, 1, 2, 5});

    /** The same list read as the validity periods (years, 0 = no expiry) offered for a new key. */
    public static final List validityYears = GENERATABLE_KEY_TYPES;

    /** Dialog listing parsed keys with confirm and dismiss actions. */
    public static final void KeyList(List keys, NoArgCallback onAction, boolean showDeleteIcon,
            OneArgCallback onTrailingClick, Composer composer, int changed, int defaults) {
        // Opens the restart group that endRestartGroup closes near the end of the method; both the
        // body path and the skip path must reach that call so the group stays balanced.
        composer.startRestartGroup(-1336735148);
        int dirty;
        // Each parameter owns a three-bit slot in changed and dirty: keys uses bits 1 to 3 (mask
        // 0xe), onAction 0x70, showDeleteIcon 0x380 and onTrailingClick 0x1c00. When the caller
        // left a slot at zero it is filled here with 4 if the value changed or 2 if it did not,
        // shifted into place; a nonzero slot from the caller is kept as given. Bit 8 of changed
        // selects the instance comparison for keys instead of equality.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(keys) : composer.changedInstance(keys)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        // Bit 4 of defaults marks showDeleteIcon as omitted; its slot is then forced to 0x180 so
        // no comparison is made, and the body later substitutes false.
        int showDeleteIconDefault = defaults & 4;
        if (showDeleteIconDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(showDeleteIcon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onTrailingClick) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the low bit of each of the four slots, and 1170 is 0x492, the
        // value when every slot reports 2 (unchanged) and bit 0 is clear. A changed parameter
        // stores 4, which clears its low bit, so the comparison fails the equality and the body
        // runs. Example: keys changed gives dirty & 0x493 equal to 0x490, not 1170, so the dialog
        // is rebuilt.
        if (((dirty & 0x493) != 1170) || !composer.getSkipping()) {
            if (showDeleteIconDefault != 0) {
                showDeleteIcon = false;
            }
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            AppComponent appComponent = ResultFactory.appComponentOf(context);
            // The description list is rebuilt when the keys slot reports 4, or when the caller
            // asked for instance comparison through bit 8 and an equality check made here also
            // reports a change.
            boolean keysChanged = (dirty & 0xe) == 4 || ((dirty & 8) != 0 && composer.changed(keys));
            Object described = composer.rememberedValue();
            // One remembered slot caches the descriptions between passes: EMPTY on the first pass,
            // otherwise the list from the last keys value. Each description is produced by
            // PgpUtil.describe in the same order as keys, so an empty key list yields an empty
            // summary list; the initial capacity comes from collectionSizeOrDefault with 10 as the
            // fallback.
            if (keysChanged || described == ComposerConstants.EMPTY) {
                ArrayList descriptions = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(keys, 10));
                described = descriptions;
                for (ParsedKey key : (List<ParsedKey>) keys) {
                    SecureRandom random = PgpUtil.random;
                    descriptions.add(PgpUtil.describe(key));
                }
                composer.updateRememberedValue(described);
            }
            // The same summaries list feeds both the key block and the body lambda, so both show
            // descriptions of the same key list.
            List summaries = (List) described;
            StateHelpers.configure(0, 1, composer, false);
            // The confirm action captures the callbacks, the AppComponent, the raw keys and the
            // Context; it receives the parsed keys, not the summaries, because only the summaries
            // are text.
            KeyImportConfirmLambda confirm = new KeyImportConfirmLambda((byte) 2);
            confirm.second = onAction;
            confirm.third = appComponent;
            confirm.fourth = keys;
            confirm.fifth = context;
            confirm.first = onTrailingClick;
            // The fence orders the field writes above before the lambda reference is handed on, so
            // code reading the lambda through that reference sees the captured values.
            VarHandle.storeStoreFence();
            ComposableLambda confirmButton = ComposableLambdas.remember(453459175, confirm, composer);
            DismissButtonLambda dismiss = new DismissButtonLambda((byte) 8);
            dismiss.first = onAction;
            VarHandle.storeStoreFence();
            ComposableLambda dismissButton = ComposableLambdas.remember(816925673, dismiss, composer);
            ParsedKeysLambda keysLambda = new ParsedKeysLambda((byte) 1);
            keysLambda.first = summaries;
            VarHandle.storeStoreFence();
            ComposableLambda keysBlock = ComposableLambdas.remember(998658922, keysLambda, composer);
            FlaggedContentLambda body = new FlaggedContentLambda((byte) 5);
            body.second = summaries;
            body.first = showDeleteIcon;
            VarHandle.storeStoreFence();
            // dirty >> 3 & 0xe moves onAction's slot (0x70) into the first slot of the dialog
            // call, where onAction is also the first argument; the remaining flag bits and the
            // value 68 are fixed for every call.
            MaterialUi.AlertDialog(onAction, confirmButton, null, dismissButton, keysBlock,
                    ComposableLambdas.remember(1180392171, body, composer), null, composer,
                    dirty >> 3 & 0xe | 0x36c30, 68);
        } else {
            // Skip path: nothing is emitted and the group contents from the previous pass are
            // kept.
            composer.skipToGroupEnd();
        }
        // A non-null restart scope gets a lambda that captures every argument, including changed
        // and defaults (narrowed to a byte, which covers the single defaults bit 4 used here), so
        // the block can call KeyList again with the same inputs.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            KeyListRestartLambda restart = new KeyListRestartLambda();
            restart.first = keys;
            restart.second = onAction;
            restart.third = showDeleteIcon;
            restart.fourth = onTrailingClick;
            restart.fifth = changed;
            restart.sixth = (byte) defaults;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /** One key as a settings row. */
    public static final void KeyItem(KeyInfo key, NoArgCallback onAction, Composer composer, int changed) {
        composer.startRestartGroup(-290635919);
        // Both arguments are compared on every call, regardless of what the caller put in changed;
        // key lands in slot 0x2/0x4 and onAction in 0x10/0x20.
        int dirty = changed | (composer.changedInstance(key) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16);
        // 0x13 keeps bit 0 and the two low slot bits; 18 is 0x12, both slots unchanged with bit 0
        // clear, the only case in which the row is skipped.
        if (((dirty & 0x13) != 18) || !composer.getSkipping()) {
            String name = key.getName();
            // A blank display name falls back to the grouped fingerprint, so every row has a
            // non-empty title as long as the fingerprint is non-empty.
            if (StringHelpers.isBlank(name)) {
                SecureRandom random = PgpUtil.random;
                name = PgpUtil.groupFingerprint(key.fingerprint);
            }
            String status = statusText(key, composer);
            ImageVector icon = key.isSecret ? SecretKeyIcon.secretKeyIcon() : PublicKeyIcon.publicKeyIcon();
            long color;
            // The accent colour requires all three: not revoked, not expired, and at least one of
            // sign or encrypt. Example: a key that can only encrypt and has not expired gets the
            // accent colour, while a revoked key gets the error colour whatever its capabilities.
            // Each branch opens its own replace group so the composer sees a distinct group per
            // branch, closed by the shared endGroup below.
            if (!key.isRevoked && !KeyInfo.isExpired(key) && (key.canSign || key.canEncrypt)) {
                composer.startReplaceGroup(-128234501);
                int tone = ThemeColors.TONE;
                color = ThemeColors.accentColor(composer);
            } else {
                composer.startReplaceGroup(-128233642);
                int tone = ThemeColors.TONE;
                color = ThemeColors.errorColor(composer);
            }
            composer.endReplaceGroup();
            // dirty << 15 & 0x380000 shifts onAction's slot from 0x70 to 0x380000, the slot of the
            // seventh argument of SettingsItem, which is where onAction is passed.
            SettingsUi.SettingsItem(name, status, icon, color, 0L, true, onAction, null, composer,
                    dirty << 15 & 0x380000 | 0x30000, 144);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            TwoValueLambda restart = new TwoValueLambda((byte) 6);
            restart.first = key;
            restart.second = onAction;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /** Dialog asking for the passphrase of a secret key. */
    public static final void KeyCard(KeyInfo key, NoArgCallback onAction, OneArgCallback onTrailingClick,
            Composer composer, int changed) {
        composer.startRestartGroup(82805109);
        // The key is always compared; onTrailingClick, the third parameter with slot 0x180, is
        // compared only when the caller left that slot at zero.
        int dirty = (composer.changedInstance(key) ? 4 : 2) | changed;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onTrailingClick) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bits of the first three slots; 146 is 0x92, the
        // all-unchanged value, so any reported change makes the dialog compose.
        if (((dirty & 0x93) != 146) || !composer.getSkipping()) {
            AppComponent appComponent = ResultFactory.appComponentOf((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT));
            // The coroutine scope lives in a remembered slot created on the first pass, so unlock
            // tasks launched from this dialog share one scope for as long as the slot exists.
            Object rememberedScope = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (rememberedScope == empty) {
                rememberedScope = EffectHelpers.newScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            // The session state is collected here and passed only to the dialog body.
            State session = FlowState.collect((StateFlow) appComponent.pgpKeyStore().keys, composer);
            StateHelpers.track(0, composer);
            StateHelpers.configure(6, 0, composer, true);
            // Five slots follow in fixed order: passphrase text, unlocking flag, failed flag,
            // shown flag and focus handle. Each rememberedValue call returns the next slot in
            // sequence, so reordering or inserting a block would hand one state's object to
            // another state's cast.
            Object passphraseState = composer.rememberedValue();
            if (passphraseState == empty) {
                passphraseState = StateHelpers.mutableStateOf("");
                composer.updateRememberedValue(passphraseState);
            }
            MutableState passphrase = (MutableState) passphraseState;
            Object unlockingState = composer.rememberedValue();
            if (unlockingState == empty) {
                unlockingState = StateHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(unlockingState);
            }
            MutableState unlocking = (MutableState) unlockingState;
            Object failedState = composer.rememberedValue();
            if (failedState == empty) {
                failedState = StateHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(failedState);
            }
            MutableState failed = (MutableState) failedState;
            Object shownState = composer.rememberedValue();
            if (shownState == empty) {
                shownState = StateHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(shownState);
            }
            MutableState shown = (MutableState) shownState;
            Object focusState = composer.rememberedValue();
            if (focusState == empty) {
                focusState = new FocusRequester();
                composer.updateRememberedValue(focusState);
            }
            FocusRequester focus = (FocusRequester) focusState;
            // The focus effect is created once around the remembered focus handle and launched
            // with the constant UnitKey, so recomposition never changes its key and does not
            // restart it.
            Object focusEffect = composer.rememberedValue();
            if (focusEffect == empty) {
                focusEffect = new FocusRequestEffect(focus, null, (byte) 0);
                composer.updateRememberedValue(focusEffect);
            }
            EffectHelpers.launched((SuspendCallback) focusEffect, composer, UnitKey.INSTANCE);
            // The confirm button captures the same passphrase, failed and unlocking state objects
            // that the body captures, so both sides read and write one set of values.
            PassphraseConfirmLambda confirm = new PassphraseConfirmLambda((byte) 1);
            confirm.first = scope;
            confirm.fifth = appComponent;
            confirm.sixth = key;
            confirm.seventh = onTrailingClick;
            confirm.second = passphrase;
            confirm.third = failed;
            confirm.fourth = unlocking;
            VarHandle.storeStoreFence();
            ComposableLambda confirmButton = ComposableLambdas.remember(-588122744, confirm, composer);
            DismissButtonLambda dismiss = new DismissButtonLambda((byte) 9);
            dismiss.first = onAction;
            VarHandle.storeStoreFence();
            ComposableLambda dismissButton = ComposableLambdas.remember(-1536174710, dismiss, composer);
            Function2 icon = LayoutDefaults.PASSPHRASE_ICON;
            PassphraseBodyLambda body = new PassphraseBodyLambda((byte) 2);
            body.fifth = key;
            body.sixth = focus;
            body.seventh = scope;
            body.eighth = appComponent;
            body.first = onTrailingClick;
            body.ninth = passphrase;
            body.second = unlocking;
            body.third = shown;
            body.fourth = failed;
            body.tenth = session;
            VarHandle.storeStoreFence();
            // The flag values 224310 and 68 are fixed because none of the dialog's inputs are
            // passed through from this method's dirty bits.
            MaterialUi.AlertDialog(onAction, confirmButton, null, dismissButton, icon,
                    ComposableLambdas.remember(1810740620, body, composer), null, composer, 224310, 68);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda stores changed narrowed to a short together with the three
            // arguments, so the block can call KeyCard again with them.
            KeyCardRestartLambda restart = new KeyCardRestartLambda((byte) 2);
            restart.first = key;
            restart.third = onAction;
            restart.fourth = onTrailingClick;
            restart.second = (short) changed;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /** Starts the async unlock when a passphrase was entered and no unlock is running yet. */
    public static final void checkPassphrase(CoroutineScope scope, MutableState passphrase, MutableState unlocking,
            AppComponent appComponent, KeyInfo key, OneArgCallback onUnlocked, MutableState failed) {
        // Both conditions must hold: the passphrase text is non-empty and no unlock is marked as
        // running. Example: an empty field does nothing; a second press while unlocking is TRUE
        // does nothing either.
        if (((String) passphrase.getValue()).length() != 0 && !(Boolean) unlocking.getValue()) {
            // The flag is set before the task is launched, so a press arriving while the task is
            // being started already sees TRUE and falls through the guard above.
            unlocking.setValue(Boolean.TRUE);
            // The task gets its own character array taken from the current text, along with the
            // passphrase, failed and unlocking states, so it can act on them after it completes.
            char[] chars = ((String) passphrase.getValue()).toCharArray();
            CoreHelpers.launch(scope, null, null,
                    new UnlockKeyTask(appComponent, key, chars, onUnlocked, passphrase, failed, unlocking, null), 3);
        }
    }

    /** Password text field with a visibility toggle. */
    public static final void PassphraseField(String value, OneArgCallback onValueChange, String label,
            boolean requireShow, Modifier focusId, boolean focusMode, NoArgCallback toggle,
            NoArgCallback onShowChange, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1158938905);
        // value, label and requireShow are compared on every call; onValueChange (slot 0x70) and
        // onShowChange (slot 0x1c00000) are never compared here, so their change bits come only
        // from the caller.
        int dirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changed(label) ? 256 : 128)
                | (composer.changed(requireShow) ? 2048 : 1024);
        // Bits 0x10, 0x20 and 0x40 of defaults mark focusId, focusMode and toggle as omitted. An
        // omitted parameter gets both bits of its slot set so no comparison is made, and the body
        // substitutes ModifierRoot, false and null.
        int focusIdDefault = defaults & 0x10;
        if (focusIdDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.changed(focusId) ? 16384 : 8192;
        }
        int focusModeDefault = defaults & 0x20;
        if (focusModeDefault != 0) {
            dirty |= 0x30000;
        } else {
            dirty |= composer.changed(focusMode) ? 131072 : 65536;
        }
        int toggleDefault = defaults & 0x40;
        if (toggleDefault != 0) {
            dirty |= 0x180000;
        } else {
            dirty |= composer.changedInstance(toggle) ? 1048576 : 524288;
        }
        // 0x492493 keeps bit 0 and the low bit of all eight slots; 4793490 is 0x492492, every slot
        // unchanged with bit 0 clear. Example: KeyGenerationScreen passes changed 0xC00030 and
        // defaults 112 (0x10|0x20|0x40), so onValueChange, onShowChange and the three defaulted
        // slots carry their unchanged bit, and the field composes only when value, label or
        // requireShow changed.
        if (((0x492493 & dirty) != 4793490) || !composer.getSkipping()) {
            if (focusIdDefault != 0) {
                focusId = ModifierRoot.INSTANCE;
            }
            if (focusModeDefault != 0) {
                focusMode = false;
            }
            if (toggleDefault != 0) {
                toggle = null;
            }
            // requireShow true shows the text as typed; false masks it with PasswordMask.
            VisualTransformation transform = requireShow ? Transforms.NONE : new PasswordVisualTransformation();
            // The second keyboard setting depends only on whether a toggle callback was supplied;
            // the other two values are fixed.
            KeyboardOptions keyboard = KeyboardConfigs.options(7, toggle != null ? 7 : 6, 115);
            // The keyboard-done lambda is rebuilt only when the toggle slot (0x380000) reports
            // 0x100000, meaning the toggle callback changed; otherwise the remembered one is
            // reused.
            boolean toggleChanged = (0x380000 & dirty) == 1048576;
            Object done = composer.rememberedValue();
            if (toggleChanged || done == ComposerConstants.EMPTY) {
                KeyboardDoneLambda doneLambda = new KeyboardDoneLambda((byte) 2);
                done = doneLambda;
                doneLambda.first = toggle;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(done);
            }
            KeyboardActions actions = new KeyboardActions((OneArgCallback) done, null, null, null, null, null);
            Shape shape = MaterialUi.FIELD_SHAPE;
            TextFieldColors colors = MaterialUi.fieldColors(composer);
            // focusId is used as the base modifier of the field; with the default it starts from
            // ModifierRoot, and the full-width modifier is chained onto it.
            Modifier fieldModifier = focusId.then(SizeModifiers.FILL_WIDTH);
            StringLambda labelLambda = new StringLambda((byte) 16);
            labelLambda.first = label;
            VarHandle.storeStoreFence();
            ComposableLambda labelBlock = ComposableLambdas.remember(-1470537665, labelLambda, composer);
            // The trailing icon receives onShowChange and the current requireShow value, so it
            // reflects the same visibility the transform above uses.
            FlaggedContentLambda trailing = new FlaggedContentLambda((byte) 6);
            trailing.second = onShowChange;
            trailing.first = requireShow;
            VarHandle.storeStoreFence();
            // dirty & 0xe passes the value slot through unchanged, and dirty >> 6 & 0x1c00 copies
            // focusMode's slot (0x70000) into bits 0x1c00 of the second flag word; all other flag
            // bits are fixed.
            UiKit.TextField(value, onValueChange, fieldModifier, false, null, labelBlock, null, null,
                    ComposableLambdas.remember(1649835138, trailing, composer), focusMode, transform, keyboard, actions,
                    true, 0, 0, shape, colors, composer, dirty & 0xe | 0x30180030, dirty >> 6 & 0x1c00 | 0xc00000,
                    1842616);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            PassphraseFieldRestartLambda restart = new PassphraseFieldRestartLambda();
            restart.first = value;
            restart.second = onValueChange;
            restart.third = label;
            restart.fourth = requireShow;
            restart.fifth = focusId;
            restart.sixth = focusMode;
            restart.seventh = toggle;
            restart.eighth = onShowChange;
            restart.ninth = (byte) defaults;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /** Screen for generating a new key pair for one of the accounts. */
    public static final void KeyGenerationScreen(String initialAccountId, Composer composer, int changed) {
        composer.startRestartGroup(287044580);
        // Only initialAccountId is a parameter, so 2 or 4 in the low slot decides; (dirty & 3) !=
        // 2 lets the screen compose unless that value is unchanged and bit 0 is clear.
        int dirty = changed | (composer.changed(initialAccountId) ? 4 : 2);
        if (((dirty & 3) != 2) || !composer.getSkipping()) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            AppComponent appComponent = ResultFactory.appComponentOf(context);
            RouteNavigator navigator = (RouteNavigator) composer.consume(NavigatorLocals.LOCAL_NAVIGATOR);
            AccountStore accountRepository = appComponent.accountStore;
            // The repository is asked to load before its accounts flow is collected, so the flow
            // is collected only after that call has been made.
            accountRepository.ensureLoaded();
            State accounts = FlowState.collect(accountRepository.accountsFlow, composer);
            StateHelpers.track(0, composer);
            // The single | makes composer.changed(accounts) run on every pass, so the sequence of
            // change checks stays the same whichever way the first test turns out.
            boolean selectionChanged = (dirty & 0xe) == 4 | composer.changed(accounts);
            Object selectionInit = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            // The selection initialiser captures the initial id and the accounts state; it is
            // rebuilt when either changes and handed to rememberSaveable with an empty input
            // array.
            if (selectionChanged || selectionInit == empty) {
                SelectedAccountInit init = new SelectedAccountInit((byte) 2);
                selectionInit = init;
                init.first = initialAccountId;
                init.second = accounts;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(selectionInit);
            }
            MutableState selectedAccountId = (MutableState) Saveables.rememberSaveable(new Object[0],
                    (NoArgCallback) selectionInit, composer, 0);
            Account selected = null;
            // Resolves the selection by id; a missing id falls back to the first account, and an
            // empty list leaves account null. Example: ids a and b with selection b picks b;
            // selection z picks a; no accounts gives null, which disables the generate button
            // below.
            for (Iterator iterator = ((List) accounts.getValue()).iterator(); iterator.hasNext(); ) {
                Account candidate = (Account) iterator.next();
                if (CoreHelpers.areEqual(candidate.id, (String) selectedAccountId.getValue())) {
                    selected = candidate;
                    break;
                }
            }
            Account account = selected == null ? (Account) ListAccess.firstOrNull((List) accounts.getValue()) : selected;
            // The resolved account's id (or null) is the input array of the user-id saveable,
            // unlike the empty arrays used for the selection, algorithm and expiry.
            Object[] userIdKeys = {account != null ? account.id : null};
            // The user-id initialiser is rebuilt whenever the resolved Account instance differs,
            // capturing that account for the initial text.
            boolean accountChanged = composer.changedInstance(account);
            Object userIdInit = composer.rememberedValue();
            if (accountChanged || userIdInit == empty) {
                UserIdInit init = new UserIdInit();
                userIdInit = init;
                init.first = account;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(userIdInit);
            }
            MutableState userId = (MutableState) Saveables.rememberSaveable(userIdKeys, (NoArgCallback) userIdInit,
                    composer, 0);
            // Algorithm and expiry initialisers are created once and stored in their own slots
            // before being passed to rememberSaveable; both calls use the flag value 48.
            Object algorithmInit = composer.rememberedValue();
            if (algorithmInit == empty) {
                algorithmInit = new DefaultValueLambda((byte) 23);
                composer.updateRememberedValue(algorithmInit);
            }
            MutableState algorithm = (MutableState) Saveables.rememberSaveable(new Object[0],
                    (NoArgCallback) algorithmInit, composer, 48);
            Object expiryInit = composer.rememberedValue();
            if (expiryInit == empty) {
                expiryInit = new DefaultValueLambda((byte) 24);
                composer.updateRememberedValue(expiryInit);
            }
            MutableIntState expiry = (MutableIntState) Saveables.rememberSaveable(new Object[0],
                    (NoArgCallback) expiryInit, composer, 48);
            // The five states from here on use plain remembered state rather than
            // rememberSaveable: passphrase, repeated passphrase, visibility flag, generating flag
            // and error text, which starts as null.
            Object passphraseState = composer.rememberedValue();
            if (passphraseState == empty) {
                passphraseState = StateHelpers.mutableStateOf("");
                composer.updateRememberedValue(passphraseState);
            }
            MutableState passphrase = (MutableState) passphraseState;
            Object repeatState = composer.rememberedValue();
            if (repeatState == empty) {
                repeatState = StateHelpers.mutableStateOf("");
                composer.updateRememberedValue(repeatState);
            }
            MutableState passphraseRepeat = (MutableState) repeatState;
            Object visibleState = composer.rememberedValue();
            if (visibleState == empty) {
                visibleState = StateHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(visibleState);
            }
            MutableState passphraseVisible = (MutableState) visibleState;
            Object generatingState = composer.rememberedValue();
            if (generatingState == empty) {
                generatingState = StateHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(generatingState);
            }
            MutableState generating = (MutableState) generatingState;
            Object errorState = composer.rememberedValue();
            if (errorState == empty) {
                errorState = StateHelpers.mutableStateOf(null);
                composer.updateRememberedValue(errorState);
            }
            MutableState passphraseError = (MutableState) errorState;
            Modifier fillSize = SizeModifiers.FILL_SIZE;
            Arrangement.Vertical top = LayoutDefaults.TOP;
            Alignment.Horizontal start = NodeOps.START;
            // Builds the outer column node: on an inserting pass a new node is created through the
            // factory, otherwise the existing node is reused, and in both cases the measure
            // policy, locals, compound key hash and modifier are written to it in this order. The
            // node is closed by the last endGroup(true) of the body.
            MeasurePolicy columnPolicy = ColumnLayout.columnPolicy(top, start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, fillSize);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = LayoutNodes.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeOps.SET_MEASURE_POLICY;
            UiKit.setNodeValue(setPolicy, composer, columnPolicy);
            Function2 setLocals = NodeOps.SET_LOCALS;
            UiKit.setNodeValue(setLocals, composer, locals);
            Integer hash = keyHash;
            Function2 setKeyHash = NodeOps.SET_KEY_HASH;
            UiKit.setNodeValue(setKeyHash, composer, hash);
            UiKit.applyCompositeKey(composer);
            Function2 setModifier = NodeOps.SET_MODIFIER;
            UiKit.setNodeValue(setModifier, composer, columnModifier);
            String title = UiResources.stringResource(R.string.pgp_generate, composer);
            // The back action captures the navigator and is rebuilt only when the navigator
            // instance changes.
            boolean navigatorChanged = composer.changedInstance(navigator);
            Object back = composer.rememberedValue();
            if (navigatorChanged || back == empty) {
                NavigateBackLambda backLambda = new NavigateBackLambda((byte) 7);
                back = backLambda;
                backLambda.first = navigator;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(back);
            }
            MaterialUi.TopBar(title, (NoArgCallback) back, null, null, composer, 0, 12);
            // The content column scrolls over the full size and gets the screen padding on the
            // sides with 8 vertically; its children are spaced 12 apart.
            Modifier contentModifier = PaddingModifiers.padding(
                    EffectHelpers.scrollable(fillSize, EffectHelpers.scrollState(composer), true), Dimens.SCREEN_PADDING,
                    8.0F);
            MeasurePolicy contentPolicy = ColumnLayout.columnPolicy(LayoutDefaults.spacedBy(12.0F), start, composer, 6);
            int contentHash = composer.getCompoundKeyHash();
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
            // Second, nested node for the scrolling content, built with the same create-or-reuse
            // steps; setCompositeKeyHash here performs the key-hash write that the outer column
            // does in two calls. It is closed by the next-to-last endGroup(true).
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiKit.setNodeValue(setPolicy, composer, contentPolicy);
            UiKit.setNodeValue(setLocals, composer, contentLocals);
            Helpers.setCompositeKeyHash(contentHash, composer, setKeyHash, composer);
            UiKit.setNodeValue(setModifier, composer, contentMaterialized);
            String intro = UiResources.stringResource(R.string.pgp_generate_intro, composer);
            ProvidableCompositionLocal typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle bodyStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
            int tone = ThemeColors.TONE;
            TextUi.Text(intro, null, ThemeColors.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    bodyStyle, composer, 0, 0, 131066);
            // The picker content captures the resolved account, the selected-id state, the
            // algorithm, expiry and account list, so choices made there write back into the
            // saveable states read above.
            SettingsContentBlock picker = new SettingsContentBlock((byte) 2);
            picker.account = account;
            picker.viewState = selectedAccountId;
            picker.second = algorithm;
            picker.items = expiry;
            picker.third = accounts;
            VarHandle.storeStoreFence();
            SettingsUi.SettingsGroup(null, null, null, false, ComposableLambdas.remember(-1403693256, picker, composer),
                    composer, 27648, 7);
            String userIdValue = (String) userId.getValue();
            Shape shape = MaterialUi.FIELD_SHAPE;
            TextFieldColors colors = MaterialUi.fieldColors(composer);
            Modifier fillWidth = SizeModifiers.FILL_WIDTH;
            // The setter captures the userId state object and is rebuilt only when that object
            // changes.
            boolean userIdChanged = composer.changed(userId);
            Object userIdSetter = composer.rememberedValue();
            if (userIdChanged || userIdSetter == empty) {
                StateSetterLambda setter = new StateSetterLambda((byte) 6);
                userIdSetter = setter;
                setter.first = userId;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(userIdSetter);
            }
            UiKit.TextField(userIdValue, (OneArgCallback) userIdSetter, fillWidth, false, null,
                    LayoutDefaults.IDENTITY_LABEL, null, null, null, false, null, null, null, true, 0, 0, shape, colors,
                    composer, 1573248, 12582912, 1966008);
            String passphraseValue = (String) passphrase.getValue();
            Object passphraseSetter = composer.rememberedValue();
            // Both passphrase setters capture the shared error state next to their own text state,
            // so typing in either field can act on the one error message shown below.
            if (passphraseSetter == empty) {
                PassphraseChangeLambda change = new PassphraseChangeLambda((byte) 6);
                passphraseSetter = change;
                change.first = passphrase;
                change.second = passphraseError;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(passphraseSetter);
            }
            OneArgCallback onPassphraseChange = (OneArgCallback) passphraseSetter;
            String passphraseLabel = UiResources.stringResource(R.string.pgp_passphrase, composer);
            // Both fields read the same passphraseVisible state and both trailing callbacks
            // capture it, so the two fields always share one visibility value.
            boolean visible = (Boolean) passphraseVisible.getValue();
            Object toggleVisible = composer.rememberedValue();
            if (toggleVisible == empty) {
                StateResetLambda toggleLambda = new StateResetLambda((byte) 9);
                toggleVisible = toggleLambda;
                toggleLambda.first = passphraseVisible;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(toggleVisible);
            }
            // Flags 12582960 (0xC00030) and defaults 112 follow the PassphraseField worked
            // example: focusId, focusMode and toggle take their defaults.
            PassphraseField(passphraseValue, onPassphraseChange, passphraseLabel, visible, null, false, null,
                    (NoArgCallback) toggleVisible, composer, 12582960, 112);
            String repeatValue = (String) passphraseRepeat.getValue();
            Object repeatSetter = composer.rememberedValue();
            if (repeatSetter == empty) {
                PassphraseChangeLambda change = new PassphraseChangeLambda((byte) 7);
                repeatSetter = change;
                change.first = passphraseRepeat;
                change.second = passphraseError;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(repeatSetter);
            }
            OneArgCallback onRepeatChange = (OneArgCallback) repeatSetter;
            String repeatLabel = UiResources.stringResource(R.string.pgp_passphrase_repeat, composer);
            boolean repeatVisible = (Boolean) passphraseVisible.getValue();
            Object toggleRepeatVisible = composer.rememberedValue();
            if (toggleRepeatVisible == empty) {
                StateResetLambda toggleLambda = new StateResetLambda((byte) 8);
                toggleRepeatVisible = toggleLambda;
                toggleLambda.first = passphraseVisible;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(toggleRepeatVisible);
            }
            PassphraseField(repeatValue, onRepeatChange, repeatLabel, repeatVisible, null, false, null,
                    (NoArgCallback) toggleRepeatVisible, composer, 12582960, 112);
            String note = UiResources.stringResource(R.string.pgp_passphrase_note, composer);
            TextStyle noteStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
            TextUi.Text(note, null, ThemeColors.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    noteStyle, composer, 0, 0, 131066);
            // The error text is drawn only when non-null; the null branch still opens and closes
            // an empty group with its own key so the group structure matches in both cases.
            String error = (String) passphraseError.getValue();
            if (error == null) {
                composer.startReplaceGroup(1734727635);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1734727636);
                TextStyle errorStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                TextUi.Text(error, null, ThemeColors.errorColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        errorStyle, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            }
            String generateLabel = UiResources.stringResource(R.string.pgp_generate_button, composer);
            // The button is enabled only when no generation is running and an account was
            // resolved; with no accounts it stays disabled.
            boolean canStart = !(Boolean) generating.getValue() && account != null;
            ImageVector keyIcon = SecretKeyIcon.secretKeyIcon();
            // Each check is joined with | so every check runs on every pass. The passphrase,
            // repeat, error and generating states are not checked because their state objects are
            // created once and never replaced.
            boolean generateChanged = composer.changedInstance(account) | composer.changedInstance(context)
                    | composer.changedInstance(appComponent) | composer.changed(userId) | composer.changed(algorithm)
                    | composer.changed(expiry) | composer.changedInstance(navigator);
            Object generate = composer.rememberedValue();
            if (generateChanged || generate == empty) {
                // The action receives every input it needs directly, including both passphrase
                // states and the error and generating states that the fields and the progress row
                // read.
                generate = new GenerateKeyAction(account, context, appComponent, passphrase, passphraseRepeat,
                        passphraseError, generating, navigator, userId, algorithm, expiry);
                composer.updateRememberedValue(generate);
            }
            MaterialUi.FilledButton(generateLabel, (NoArgCallback) generate, fillWidth, keyIcon, canStart, 0L, 0L,
                    composer, 384, 96);
            // While generating is TRUE a centred row with a spinner and text appears under the
            // button; otherwise an empty group keeps the structure balanced.
            boolean isGenerating = (Boolean) generating.getValue();
            Modifier root = ModifierRoot.INSTANCE;
            if (isGenerating) {
                composer.startReplaceGroup(1735134511);
                MeasurePolicy rowPolicy = RowLayout.rowPolicy(LayoutDefaults.CENTER, NodeOps.CENTER_VERTICALLY, composer, 54);
                int rowHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ModifierMaterializer.materialize(composer, fillWidth);
                // Row node built with the same create-or-reuse steps as the columns;
                // endGroup(true) closes this node and the following endGroup(false) closes the
                // replace group opened for the row.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                UiKit.setNodeValue(setPolicy, composer, rowPolicy);
                UiKit.setNodeValue(setLocals, composer, rowLocals);
                Helpers.setCompositeKeyHash(rowHash, composer, setKeyHash, composer);
                UiKit.setNodeValue(setModifier, composer, rowModifier);
                Progress.Spinner(SizeModifiers.size(root, 18.0F), ThemeColors.accentColor(composer), 2.0F, 0L, 0, 0.0F,
                        composer, 390, 56);
                UiResources.Spacer(composer, SizeModifiers.width(root, 10.0F));
                // RSA_4096 selects its own progress message; every other algorithm shares the
                // general one.
                String progressText = UiResources.stringResource(
                        (KeyAlgorithm) algorithm.getValue() == KeyAlgorithm.RSA_4096 ? R.string.pgp_generating_rsa
                                : R.string.pgp_generating, composer);
                TextStyle progressStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                TextUi.Text(progressText, null, ThemeColors.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, progressStyle, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1735744746);
                composer.endReplaceGroup();
            }
            // The spacer is at least 24 tall; then the content column and the outer column nodes
            // are closed, innermost first.
            UiResources.Spacer(composer, SizeModifiers.heightIn(root, 24.0F, 0.0F, 2));
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda keeps only initialAccountId, the screen's single parameter.
            StringLambda restart = new StringLambda((byte) 17);
            restart.first = initialAccountId;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /** Details of one stored key: identities, fingerprint, usage, export and delete. */
    public static final void KeyDetailsScreen(String fingerprint, Composer composer, int changed) {
        composer.startRestartGroup(-1558051472);
        int dirty = changed | (composer.changed(fingerprint) ? 4 : 2);
        // As in KeyGenerationScreen, the single fingerprint slot and bit 0 decide whether the
        // screen composes.
        if (((dirty & 3) != 2) || !composer.getSkipping()) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            AppComponent appComponent = ResultFactory.appComponentOf(context);
            RouteNavigator navigator = (RouteNavigator) composer.consume(NavigatorLocals.LOCAL_NAVIGATOR);
            State keys = FlowState.collect(appComponent.pgpKeyStore().keys, composer);
            AccountStore accountRepository = appComponent.accountStore;
            accountRepository.ensureLoaded();
            State accounts = FlowState.collect(accountRepository.accountsFlow, composer);
            boolean appChanged = composer.changedInstance(appComponent);
            Object refresh = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            // The refresh effect captures the AppComponent and is recreated when that instance
            // changes, but it is launched with the constant UnitKey.
            if (appChanged || refresh == empty) {
                refresh = new KeyRefreshEffect(appComponent, null, (byte) 5);
                composer.updateRememberedValue(refresh);
            }
            EffectHelpers.launched((SuspendCallback) refresh, composer, UnitKey.INSTANCE);
            StoredKey stored = null;
            // Exact, case-sensitive match on the full fingerprint string; stored stays null when
            // no key matches, in which case only the title is drawn and no delete dialog can open.
            for (Iterator iterator = ((List) keys.getValue()).iterator(); iterator.hasNext(); ) {
                StoredKey candidate = (StoredKey) iterator.next();
                if (candidate.info.fingerprint.equals(fingerprint)) {
                    stored = candidate;
                    break;
                }
            }
            // confirmDelete drives the delete dialog at the end of the method; exportError starts
            // as null and is handed to both the export callback and the action group.
            Object confirmDeleteState = composer.rememberedValue();
            if (confirmDeleteState == empty) {
                confirmDeleteState = StateHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(confirmDeleteState);
            }
            MutableState confirmDelete = (MutableState) confirmDeleteState;
            Object exportErrorState = composer.rememberedValue();
            if (exportErrorState == empty) {
                exportErrorState = StateHelpers.mutableStateOf(null);
                composer.updateRememberedValue(exportErrorState);
            }
            MutableState exportError = (MutableState) exportErrorState;
            // A new contract object is built on every pass with the MIME type for PGP key files;
            // the launcher below is what persists across passes.
            CreateDocumentContract contract = new CreateDocumentContract();
            contract.mimeType = "application/pgp-keys";
            // The export callback captures the AppComponent, the error state and the Context and
            // is rebuilt when either instance changes.
            boolean exportChanged = composer.changedInstance(appComponent) | composer.changedInstance(context);
            Object onExported = composer.rememberedValue();
            if (exportChanged || onExported == empty) {
                ExportResultLambda export = new ExportResultLambda((byte) 1);
                onExported = export;
                export.first = appComponent;
                export.second = exportError;
                export.third = context;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onExported);
            }
            ManagedActivityResultLauncher exportLauncher = ActivityResults.rememberLauncher(contract, (OneArgCallback) onExported,
                    composer, 0);
            Modifier fillSize = SizeModifiers.FILL_SIZE;
            Arrangement.Vertical top = LayoutDefaults.TOP;
            Alignment.Horizontal start = NodeOps.START;
            MeasurePolicy columnPolicy = ColumnLayout.columnPolicy(top, start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, fillSize);
            // Outer column node built with the create-or-reuse steps; it is closed by the
            // endGroup(true) after the stored-key branch.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = LayoutNodes.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeOps.SET_MEASURE_POLICY;
            UiKit.setNodeValue(setPolicy, composer, columnPolicy);
            Function2 setLocals = NodeOps.SET_LOCALS;
            UiKit.setNodeValue(setLocals, composer, locals);
            Integer hash = keyHash;
            Function2 setKeyHash = NodeOps.SET_KEY_HASH;
            UiKit.setNodeValue(setKeyHash, composer, hash);
            UiKit.applyCompositeKey(composer);
            Function2 setModifier = NodeOps.SET_MODIFIER;
            UiKit.setNodeValue(setModifier, composer, columnModifier);
            // This replace group spans the stored-key check; it is closed at the null branch or
            // after the scrolling column, so exactly one endGroup(false) runs for it.
            composer.startReplaceGroup(984410038);
            KeyInfo storedInfo;
            int titleRes;
            // The "your key" title needs a found key that is secret; a missing key and a public
            // key both get the contact title.
            if (stored != null && (storedInfo = stored.info) != null && storedInfo.isSecret) {
                titleRes = R.string.pgp_your_key;
            } else {
                titleRes = R.string.pgp_contact_key;
            }
            SettingsUi.ScreenTitle(UiResources.stringResource(titleRes, composer), false, null, composer, 0, 6);
            if (stored == null) {
                composer.endReplaceGroup();
            } else {
                KeyInfo info = stored.info;
                boolean infoChanged = composer.changed(info);
                Object fileNameValue = composer.rememberedValue();
                if (infoChanged || fileNameValue == empty) {
                    SecureRandom random = PgpUtil.random;
                    String email = PgpUtil.extractEmail(info.getName());
                    String baseName = Helpers.concat(email == null ? "key" : email, "-",
                            StringHelpers.takeLast(8, info.fingerprint));
                    // Keep the export file name to safe characters.
                    Pattern pattern = Pattern.compile("[^A-Za-z0-9@._-]");
                    String safeName = pattern.matcher(baseName).replaceAll("_");
                    fileNameValue = safeName.concat(".asc");
                    composer.updateRememberedValue(fileNameValue);
                }
                String fileName = (String) fileNameValue;
                // The scrolling column gets 32 of bottom padding and no other padding, and is
                // built with the same create-or-reuse steps.
                Modifier scrollModifier = PaddingModifiers.paddingWithDefaults(
                        EffectHelpers.scrollable(fillSize, EffectHelpers.scrollState(composer), true), 0.0F, 0.0F, 0.0F,
                        32.0F, 7);
                MeasurePolicy scrollPolicy = ColumnLayout.columnPolicy(top, start, composer, 0);
                int scrollHash = composer.getCompoundKeyHash();
                CompositionLocalMap scrollLocals = composer.getCurrentCompositionLocalMap();
                Modifier scrollMaterialized = ModifierMaterializer.materialize(composer, scrollModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                UiKit.setNodeValue(setPolicy, composer, scrollPolicy);
                UiKit.setNodeValue(setLocals, composer, scrollLocals);
                Helpers.setCompositeKeyHash(scrollHash, composer, setKeyHash, composer);
                UiKit.setNodeValue(setModifier, composer, scrollMaterialized);
                float horizontalPadding = Dimens.SCREEN_PADDING;
                // Header column with screen padding at the sides, 8 vertically and 4 between
                // lines.
                Modifier headerModifier = PaddingModifiers.padding(ModifierRoot.INSTANCE, horizontalPadding, 8.0F);
                MeasurePolicy headerPolicy = ColumnLayout.columnPolicy(LayoutDefaults.spacedBy(4.0F), start, composer, 6);
                int headerHash = composer.getCompoundKeyHash();
                CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                Modifier headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                UiKit.setNodeValue(setPolicy, composer, headerPolicy);
                UiKit.setNodeValue(setLocals, composer, headerLocals);
                Helpers.setCompositeKeyHash(headerHash, composer, setKeyHash, composer);
                UiKit.setNodeValue(setModifier, composer, headerMaterialized);
                composer.startReplaceGroup(-1856360051);
                List userIds = info.declaredIdentities;
                // A key with no declared identities shows a single dash line, so the header is
                // never empty; otherwise each identity is drawn on its own line in the title
                // style.
                for (Iterator iterator = (userIds.isEmpty() ? ListHelpers.singleItemList("\u2014") : userIds).iterator();
                        iterator.hasNext(); ) {
                    String userIdText = (String) iterator.next();
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).getTitleMedium();
                    int tone = ThemeColors.TONE;
                    TextUi.Text(userIdText, null, ThemeColors.primaryTextColor(composer), 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, titleStyle, composer, 0, 0, 131066);
                }
                // Closes the identity loop's replace group and then the header node, in that
                // order.
                composer.endReplaceGroup();
                composer.endNode();
                String fingerprintTitle = UiResources.stringResource(R.string.pgp_fingerprint, composer);
                String fingerprintFooter = UiResources.stringResource(R.string.pgp_fingerprint_footer, composer);
                // The fingerprint group captures only the key info; the details group also
                // captures the Context.
                ComposeBlockLambda fingerprintContent = new ComposeBlockLambda((byte) 0);
                fingerprintContent.capture = info;
                VarHandle.storeStoreFence();
                SettingsUi.SettingsGroup(fingerprintTitle, null, fingerprintFooter, false,
                        ComposableLambdas.remember(117759388, fingerprintContent, composer), composer, 24576, 10);
                String detailsTitle = UiResources.stringResource(R.string.pgp_details, composer);
                KeyDetailsContent detailsContent = new KeyDetailsContent((byte) 5);
                detailsContent.first = context;
                detailsContent.second = info;
                VarHandle.storeStoreFence();
                SettingsUi.SettingsGroup(detailsTitle, null, null, false,
                        ComposableLambdas.remember(-1267824045, detailsContent, composer), composer, 24576, 14);
                // The used-by group appears only for secret keys and only when at least one
                // account exists; otherwise an empty group with its own key takes its place.
                if (info.isSecret && !((List) accounts.getValue()).isEmpty()) {
                    composer.startReplaceGroup(608685423);
                    String usedByTitle = UiResources.stringResource(R.string.pgp_used_by, composer);
                    String usedByFooter = UiResources.stringResource(R.string.pgp_used_by_footer, composer);
                    AccountListLambda usedBy = new AccountListLambda((byte) 0);
                    usedBy.accountsState = accounts;
                    usedBy.query = fingerprint;
                    usedBy.owner = appComponent;
                    VarHandle.storeStoreFence();
                    SettingsUi.SettingsGroup(usedByTitle, null, usedByFooter, false,
                            ComposableLambdas.remember(247607415, usedBy, composer), composer, 24576, 10);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(609138054);
                    composer.endReplaceGroup();
                }
                // The action group captures the export launcher, the computed file name, the
                // export error state and confirmDelete, linking export to the callback above and
                // delete to the dialog below.
                KeyActionsContent actions = new KeyActionsContent();
                actions.first = appComponent;
                actions.second = fingerprint;
                actions.third = context;
                actions.fourth = fileName;
                actions.fifth = exportLauncher;
                actions.sixth = exportError;
                actions.seventh = confirmDelete;
                VarHandle.storeStoreFence();
                SettingsUi.SettingsGroup(null, null, null, false,
                        ComposableLambdas.remember(1331119892, actions, composer), composer, 24576, 15);
                // Closes the scrolling column node, then the replace group opened before the
                // title.
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer column; the delete dialog is emitted outside it.
            composer.endNode();
            // The dialog needs both the confirm flag and a found key; the body text differs for
            // secret and public keys.
            if ((Boolean) confirmDelete.getValue() && stored != null) {
                composer.startReplaceGroup(-194234793);
                String deleteTitle = UiResources.stringResource(R.string.pgp_delete_title, composer);
                String deleteBody = UiResources.stringResource(
                        stored.info.isSecret ? R.string.pgp_delete_secret_body : R.string.pgp_delete_body, composer);
                String deleteLabel = UiResources.stringResource(R.string.delete, composer);
                Object dismissDelete = composer.rememberedValue();
                // The dismiss callback captures only confirmDelete and is created once.
                if (dismissDelete == empty) {
                    StateResetLambda reset = new StateResetLambda((byte) 10);
                    dismissDelete = reset;
                    reset.first = confirmDelete;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(dismissDelete);
                }
                NoArgCallback onDismissDelete = (NoArgCallback) dismissDelete;
                // The delete action is rebuilt when the navigator, AppComponent, fingerprint slot
                // (value 4) or accounts change; | keeps every check running on each pass.
                boolean deleteChanged = composer.changedInstance(navigator) | composer.changedInstance(appComponent)
                        | (dirty & 0xe) == 4 | composer.changed(accounts);
                Object delete = composer.rememberedValue();
                if (deleteChanged || delete == empty) {
                    DeleteKeyAction deleteAction = new DeleteKeyAction((byte) 1);
                    delete = deleteAction;
                    deleteAction.first = navigator;
                    deleteAction.second = appComponent;
                    deleteAction.third = confirmDelete;
                    deleteAction.fourth = fingerprint;
                    deleteAction.fifth = accounts;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(delete);
                }
                CoreHelpers.ConfirmDialog(deleteTitle, deleteBody, deleteLabel, onDismissDelete, (NoArgCallback) delete,
                        composer, 3072);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-193686062);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            StringLambda restart = new StringLambda((byte) 18);
            restart.first = fingerprint;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Landing screen: lists secret (your) and public (contact) keys, offers an import and a WKD
     * lookup.
     */
    public static final void PgpKeysScreen(int changed, Composer composer) {
        composer.startRestartGroup(-1674543660);
        // The screen has no parameters, so it composes whenever any bit of changed is set; with
        // changed 0 it leaves the decision to shouldExecute with false as the second argument.
        if ((changed != 0) || !composer.getSkipping()) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            AppComponent appComponent = ResultFactory.appComponentOf(context);
            RouteNavigator navigator = (RouteNavigator) composer.consume(NavigatorLocals.LOCAL_NAVIGATOR);
            Object rememberedScope = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            // One scope is remembered for the screen and captured by the import callback below.
            if (rememberedScope == empty) {
                rememberedScope = EffectHelpers.newScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            State keys = FlowState.collect(appComponent.pgpKeyStore().keys, composer);
            State session = FlowState.collect((StateFlow) appComponent.pgpKeyStore().keys, composer);
            boolean appChanged = composer.changedInstance(appComponent);
            Object refresh = composer.rememberedValue();
            // Same refresh pattern as the details screen: the effect object follows the
            // AppComponent, while its launch key stays UnitKey.
            if (appChanged || refresh == empty) {
                refresh = new KeyRefreshEffect(appComponent, null, (byte) 6);
                composer.updateRememberedValue(refresh);
            }
            EffectHelpers.launched((SuspendCallback) refresh, composer, UnitKey.INSTANCE);
            // importedKeys null means no import dialog; wkdPromptShown drives the e-mail prompt;
            // wkdEmail null means no lookup dialog.
            Object importedState = composer.rememberedValue();
            if (importedState == empty) {
                importedState = StateHelpers.mutableStateOf(null);
                composer.updateRememberedValue(importedState);
            }
            MutableState importedKeys = (MutableState) importedState;
            Object promptState = composer.rememberedValue();
            if (promptState == empty) {
                promptState = StateHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(promptState);
            }
            MutableState wkdPromptShown = (MutableState) promptState;
            Object emailState = composer.rememberedValue();
            if (emailState == empty) {
                emailState = StateHelpers.mutableStateOf(null);
                composer.updateRememberedValue(emailState);
            }
            MutableState wkdEmail = (MutableState) emailState;
            OpenDocumentContract openContract = new OpenDocumentContract((byte) 0);
            // The import callback captures the scope, AppComponent, Context and importedKeys
            // state, and is rebuilt when any of the first three instances changes.
            boolean importChanged = composer.changedInstance(scope) | composer.changedInstance(appComponent)
                    | composer.changedInstance(context);
            Object onOpened = composer.rememberedValue();
            if (importChanged || onOpened == empty) {
                ImportResultLambda importResult = new ImportResultLambda((byte) 1);
                onOpened = importResult;
                importResult.first = scope;
                importResult.second = appComponent;
                importResult.third = context;
                importResult.fourth = importedKeys;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onOpened);
            }
            // The launcher from this document-open contract reaches the user only through the
            // your-keys group below.
            ManagedActivityResultLauncher importLauncher = ActivityResults.rememberLauncher(openContract, (OneArgCallback) onOpened,
                    composer, 0);
            Modifier fillSize = SizeModifiers.FILL_SIZE;
            Arrangement.Vertical top = LayoutDefaults.TOP;
            Alignment.Horizontal start = NodeOps.START;
            MeasurePolicy columnPolicy = ColumnLayout.columnPolicy(top, start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, fillSize);
            // Outer column node, then the scrolling column node, both built with the
            // create-or-reuse steps and closed together after the two key groups.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = LayoutNodes.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeOps.SET_MEASURE_POLICY;
            UiKit.setNodeValue(setPolicy, composer, columnPolicy);
            Function2 setLocals = NodeOps.SET_LOCALS;
            UiKit.setNodeValue(setLocals, composer, locals);
            Integer hash = keyHash;
            Function2 setKeyHash = NodeOps.SET_KEY_HASH;
            UiKit.setNodeValue(setKeyHash, composer, hash);
            UiKit.applyCompositeKey(composer);
            Function2 setModifier = NodeOps.SET_MODIFIER;
            UiKit.setNodeValue(setModifier, composer, columnModifier);
            SettingsUi.ScreenTitle(UiResources.stringResource(R.string.pgp_keys, composer), false, null, composer, 0, 6);
            Modifier scrollModifier = PaddingModifiers.paddingWithDefaults(
                    EffectHelpers.scrollable(fillSize, EffectHelpers.scrollState(composer), true), 0.0F, 0.0F, 0.0F, 32.0F,
                    7);
            MeasurePolicy scrollPolicy = ColumnLayout.columnPolicy(top, start, composer, 0);
            int scrollHash = composer.getCompoundKeyHash();
            CompositionLocalMap scrollLocals = composer.getCurrentCompositionLocalMap();
            Modifier scrollMaterialized = ModifierMaterializer.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiKit.setNodeValue(setPolicy, composer, scrollPolicy);
            UiKit.setNodeValue(setLocals, composer, scrollLocals);
            Helpers.setCompositeKeyHash(scrollHash, composer, setKeyHash, composer);
            UiKit.setNodeValue(setModifier, composer, scrollMaterialized);
            // Two passes over the same snapshot of the key list split it by isSecret, so each
            // stored key lands in exactly one of the two groups, in its original order.
            ArrayList yourKeys = new ArrayList<>();
            for (Object entry : (List) keys.getValue()) {
                if (((StoredKey) entry).info.isSecret) {
                    yourKeys.add(entry);
                }
            }
            ArrayList contactKeys = new ArrayList<>();
            for (Object entry : (List) keys.getValue()) {
                if (!((StoredKey) entry).info.isSecret) {
                    contactKeys.add(entry);
                }
            }
            String yourTitle = UiResources.stringResource(R.string.pgp_your_keys, composer);
            String yourFooter = UiResources.stringResource(R.string.pgp_your_keys_footer, composer);
            YourKeysContent yours = new YourKeysContent((byte) 0);
            yours.first = yourKeys;
            yours.third = navigator;
            yours.second = importLauncher;
            VarHandle.storeStoreFence();
            SettingsUi.SettingsGroup(yourTitle, null, yourFooter, false,
                    ComposableLambdas.remember(-933610968, yours, composer), composer, 24576, 10);
            String contactTitle = UiResources.stringResource(R.string.pgp_contact_keys, composer);
            String contactFooter = UiResources.stringResource(R.string.pgp_contact_keys_footer, composer);
            // The contact group captures the session state and wkdPromptShown, which is how the
            // e-mail prompt below gets switched on.
            ContactKeysContent contacts = new ContactKeysContent((byte) 6);
            contacts.first = contactKeys;
            contacts.second = navigator;
            contacts.third = session;
            contacts.fourth = wkdPromptShown;
            VarHandle.storeStoreFence();
            SettingsUi.SettingsGroup(contactTitle, null, contactFooter, false,
                    ComposableLambdas.remember(1632057105, contacts, composer), composer, 24576, 10);
            // Closes the scrolling column and then the outer column; the dialogs that follow are
            // emitted outside the layout.
            composer.endNode();
            composer.endNode();
            List imported = (List) importedKeys.getValue();
            if (imported == null) {
                composer.startReplaceGroup(-282029297);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-282029296);
                // The dismiss callback is created once around importedKeys; the second callback
                // from the same state is passed to KeyList as its trailing-click action.
                Object dismissImport = composer.rememberedValue();
                if (dismissImport == empty) {
                    StateResetLambda reset = new StateResetLambda((byte) 5);
                    dismissImport = reset;
                    reset.first = importedKeys;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(dismissImport);
                }
                NoArgCallback onDismissImport = (NoArgCallback) dismissImport;
                Object onImported = composer.rememberedValue();
                if (onImported == empty) {
                    StateSetterLambda setter = new StateSetterLambda((byte) 5);
                    onImported = setter;
                    setter.first = importedKeys;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(onImported);
                }
                // changed 3120 is 0xC30: the onAction (0x30) and onTrailingClick (0xc00) slots are
                // nonzero, so KeyList keeps them as given and only compares the keys; defaults 4
                // makes showDeleteIcon take its default of false.
                KeyList(imported, onDismissImport, false, (OneArgCallback) onImported, composer, 3120, 4);
                composer.endReplaceGroup();
            }
            if ((Boolean) wkdPromptShown.getValue()) {
                composer.startReplaceGroup(-281904893);
                String findTitle = UiResources.stringResource(R.string.pgp_wkd_find, composer);
                String emailLabel = UiResources.stringResource(R.string.setup_email, composer);
                String lookUpLabel = UiResources.stringResource(R.string.pgp_wkd_look_up, composer);
                Object dismissPrompt = composer.rememberedValue();
                if (dismissPrompt == empty) {
                    StateResetLambda reset = new StateResetLambda((byte) 6);
                    dismissPrompt = reset;
                    reset.first = wkdPromptShown;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(dismissPrompt);
                }
                NoArgCallback onDismissPrompt = (NoArgCallback) dismissPrompt;
                boolean contextChanged = composer.changedInstance(context);
                Object submit = composer.rememberedValue();
                if (contextChanged || submit == empty) {
                    // The submit callback captures the Context, the prompt flag and the wkdEmail
                    // state, and is rebuilt when the Context instance changes.
                    WkdSubmitLambda submitLambda = new WkdSubmitLambda((byte) 24);
                    submit = submitLambda;
                    submitLambda.third = context;
                    submitLambda.first = wkdPromptShown;
                    submitLambda.second = wkdEmail;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(submit);
                }
                CoreHelpers.InputDialog(findTitle, emailLabel, lookUpLabel, null, onDismissPrompt, (OneArgCallback) submit,
                        composer, 24576);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-281433042);
                composer.endReplaceGroup();
            }
            String email = (String) wkdEmail.getValue();
            // Either branch opens a replace group, and the single endGroup after the if closes
            // whichever one was opened.
            if (email == null) {
                composer.startReplaceGroup(-281416117);
            } else {
                composer.startReplaceGroup(-281416116);
                Object dismissLookup = composer.rememberedValue();
                if (dismissLookup == empty) {
                    StateResetLambda reset = new StateResetLambda((byte) 7);
                    dismissLookup = reset;
                    reset.first = wkdEmail;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(dismissLookup);
                }
                // Flags 48 mark onAction's slot as given, and defaults 4 leaves onInfo to the
                // fallback callback inside WkdLookupResult.
                WkdLookupResult(email, (NoArgCallback) dismissLookup, null, composer, 48, 4);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            KeysScreenRestartLambda restart = new KeysScreenRestartLambda((byte) 4);
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /** Dialog that runs a WKD lookup for an e-mail address and shows its outcome. */
    public static final void WkdLookupResult(String email, NoArgCallback onAction, OneArgCallback onInfo,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1610303117);
        // The e-mail is always compared; onInfo, the third parameter with slot 0x180, is compared
        // only when it was passed and the caller left its slot at zero.
        int dirty = (composer.changed(email) ? 4 : 2) | changed;
        int onInfoDefault = defaults & 4;
        if (onInfoDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onInfo) ? 256 : 128;
        }
        if (((dirty & 0x93) != 146) || !composer.getSkipping()) {
            Object empty = ComposerConstants.EMPTY;
            // An omitted onInfo is replaced by a callback created once and kept in its own slot,
            // so the same instance is reused on every pass.
            if (onInfoDefault != 0) {
                Object fallback = composer.rememberedValue();
                if (fallback == empty) {
                    fallback = new DefaultImportCallback((byte) 20);
                    composer.updateRememberedValue(fallback);
                }
                onInfo = (OneArgCallback) fallback;
            }
            AppComponent appComponent = ResultFactory.appComponentOf((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT));
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = EffectHelpers.newScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            // The lookup state starts as WkdIdle; the search and cancel lambdas capture this state
            // object so later state changes recompose this dialog.
            Object stateHolder = composer.rememberedValue();
            WkdIdle idle = WkdIdle.INSTANCE;
            if (stateHolder == empty) {
                stateHolder = StateHelpers.mutableStateOf(idle);
                composer.updateRememberedValue(stateHolder);
            }
            State lookupState = (MutableState) stateHolder;
            Object errorHolder = composer.rememberedValue();
            if (errorHolder == empty) {
                errorHolder = StateHelpers.mutableStateOf(null);
                composer.updateRememberedValue(errorHolder);
            }
            MutableState lookupError = (MutableState) errorHolder;
            boolean emailChanged = (dirty & 0xe) == 4;
            Object domainValue = composer.rememberedValue();
            if (emailChanged || domainValue == empty) {
                String domainPart = StringHelpers.trim(StringHelpers.substringAfterLast(email, '@', email)).toString();
                int length = domainPart.length();
                char[] chars = new char[length];
                // ASCII-only lower-casing of the domain.
                for (int index = 0; index < length; index++) {
                    char c = domainPart.charAt(index);
                    if (c >= 'A' && c <= 'Z') {
                        c = (char) (c + 32);
                    }
                    chars[index] = c;
                }
                domainValue = new String(chars);
                composer.updateRememberedValue(domainValue);
            }
            String domain = (String) domainValue;
            WkdState state = (WkdState) lookupState.getValue();
            // Dispatches on the lookup state; each case opens a replace group with its own key and
            // closes it before leaving the branch.
            if (CoreHelpers.areEqual(state, idle)) {
                composer.startReplaceGroup(1313083229);
                WkdSearchLambda search = new WkdSearchLambda((byte) 2);
                search.fourth = scope;
                search.fifth = appComponent;
                search.second = email;
                search.third = domain;
                search.sixth = lookupState;
                search.first = lookupError;
                VarHandle.storeStoreFence();
                // The idle dialog's confirm button captures the scope, AppComponent, e-mail,
                // domain and both state objects, which is everything needed to start the search.
                ComposableLambda confirmButton = ComposableLambdas.remember(582892712, search, composer);
                DismissButtonLambda dismiss = new DismissButtonLambda((byte) 7);
                dismiss.first = onAction;
                VarHandle.storeStoreFence();
                ComposableLambda dismissButton = ComposableLambdas.remember(946359210, dismiss, composer);
                Function2 icon = LayoutDefaults.WKD_ICON;
                WkdQueryContent query = new WkdQueryContent((byte) 1);
                query.first = email;
                query.second = domain;
                VarHandle.storeStoreFence();
                MaterialUi.AlertDialog(onAction, confirmButton, null, dismissButton, icon,
                        ComposableLambdas.remember(1309825708, query, composer), null, composer, 224310, 68);
                composer.endReplaceGroup();
            } else if (CoreHelpers.areEqual(state, WkdSearching.INSTANCE)) {
                composer.startReplaceGroup(1313121141);
                // While searching, the dialog gets a no-op dismiss callback created once and shows
                // only a cancel button, which captures onAction and the error state.
                Object ignoreDismiss = composer.rememberedValue();
                if (ignoreDismiss == empty) {
                    ignoreDismiss = new DefaultValueLambda((byte) 22);
                    composer.updateRememberedValue(ignoreDismiss);
                }
                NoArgCallback noDismiss = (NoArgCallback) ignoreDismiss;
                TwoValueLambda cancel = new TwoValueLambda((byte) 5);
                cancel.first = onAction;
                cancel.second = lookupError;
                VarHandle.storeStoreFence();
                ComposableLambda cancelButton = ComposableLambdas.remember(-965701729, cancel, composer);
                Function2 searchIcon = LayoutDefaults.SEARCH_ICON;
                StringLambda progress = new StringLambda((byte) 15);
                progress.first = domain;
                VarHandle.storeStoreFence();
                MaterialUi.AlertDialog(noDismiss, cancelButton, null, null, searchIcon,
                        ComposableLambdas.remember(1832205475, progress, composer), null, composer, 221238, 76);
                composer.endReplaceGroup();
            } else if (state instanceof WkdFound) {
                composer.startReplaceGroup(1313144259);
                // 0x1b0 marks onAction and showDeleteIcon as given, and dirty << 3 & 0x1c00 moves
                // this method's onInfo slot (0x380) onto KeyList's trailing-click slot; keys are
                // left for KeyList to compare.
                KeyList(((WkdFound) state).keys, onAction, false, onInfo, composer, 0x1b0 | dirty << 3 & 0x1c00, 0);
                composer.endReplaceGroup();
            } else if (CoreHelpers.areEqual(state, WkdNotFound.INSTANCE)) {
                composer.startReplaceGroup(1313147960);
                // The not-found message is formatted with the original e-mail, not the derived
                // domain.
                CoreHelpers.MessageDialog(UiResources.stringResource(R.string.pgp_wkd_title, composer),
                        UiResources.formattedString(R.string.pgp_wkd_none, new Object[]{email}, composer), onAction,
                        composer, 384);
                composer.endReplaceGroup();
            } else {
                // Any state outside the five handled kinds closes its empty group first, so the
                // composer's groups stay matched, and then calls Failures.unreachable before
                // returning.
                if (!(state instanceof WkdFailed)) {
                    composer.startReplaceGroup(1313082876);
                    composer.endReplaceGroup();
                    Failures.unreachable();
                    return;
                }
                composer.startReplaceGroup(1313152341);
                CoreHelpers.MessageDialog(UiResources.stringResource(R.string.pgp_wkd_title, composer),
                        ((WkdFailed) state).message, onAction, composer, 384);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda stores changed as a short and defaults as a byte alongside the
            // three arguments.
            WkdLookupRestartLambda restart = new WkdLookupRestartLambda();
            restart.first = email;
            restart.second = onAction;
            restart.third = onInfo;
            restart.fourth = (short) changed;
            restart.fifth = (byte) defaults;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /** Key id followed by the key's state (revoked, expired, expiry date, ...). */
    public static final String statusText(KeyInfo key, Composer composer) {
        Long expires = key.expires;
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        int groupKey;
        int stateRes;
        String state;
        // Precedence is revoked, then expired, then no expiry, then a known expiry date. Example:
        // a revoked key reads revoked even when it has expired; a key with no expiry that can
        // neither sign nor encrypt reads unusable.
        if (!key.isRevoked) {
            if (KeyInfo.isExpired(key)) {
                composer.startReplaceGroup(1753228685);
                Object[] args = new Object[1];
                // Flags 20 combine the DateUtils options for showing the date and the year.
                args[0] = DateUtils.formatDateTime(context, expires, 20);
                state = UiResources.formattedString(R.string.pgp_state_expired, args, composer);
                composer.endReplaceGroup();
            } else if (expires == null) {
                if (!key.canSign && !key.canEncrypt) {
                    groupKey = 1753235791;
                    stateRes = R.string.pgp_state_unusable;
                } else {
                    groupKey = 1753237712;
                    stateRes = R.string.pgp_state_no_expiry;
                }
                // The no-expiry and revoked texts are fetched through groupedString with a group
                // key per message, which stands in for the explicit replace groups used by the
                // date branches.
                state = GroupHelpers.groupedString(composer, groupKey, stateRes, composer, false);
            } else {
                composer.startReplaceGroup(1753232075);
                Object[] args = new Object[1];
                args[0] = DateUtils.formatDateTime(context, expires, 20);
                state = UiResources.formattedString(R.string.pgp_state_expires, args, composer);
                composer.endReplaceGroup();
            }
        } else {
            groupKey = 1753226446;
            stateRes = R.string.pgp_state_revoked;
            state = GroupHelpers.groupedString(composer, groupKey, stateRes, composer, false);
        }
        // The result is the formatted key id, a spaced middle dot, then the state text.
        return Helpers.concat(formatKeyId(key.fingerprint), "  \u00b7  ", state);
    }

    /** Reads the content behind the uri on the IO dispatcher. */
    public static final Object readUri(Context context, Uri uri, Continuation continuation) {
        CoroutineDispatcher dispatcher = DispatchersHolder.DEFAULT;
        // The read runs in UriContentReader on the IO dispatcher; the continuation lets the caller
        // suspend until the task finishes and receive its result.
        return CoreHelpers.withContext(IoDispatcher.INSTANCE, new UriContentReader(context, uri, null, (byte) 1), continuation);
    }

    /** Grouped form of the last 16 fingerprint characters. */
    public static final String formatKeyId(String fingerprint) {
        SecureRandom random = PgpUtil.random;
        // Takes the last 16 characters of the fingerprint and groups them with
        // PgpUtil.groupFingerprint; for a 40-character fingerprint the first 24 characters are
        // dropped.
        return PgpUtil.groupFingerprint(StringHelpers.takeLast(16, fingerprint));
    }

    /**
     * Duration 1 is the platform's long toast duration.
     */
    public static final void showToast(Context context, String message) {
        Toast.makeText(context, message, 1).show();
    }

    /** Shows a short message (a short toast). */
    public static final void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
