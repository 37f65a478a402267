/*
 * Builds the notification settings screen and its push and idle sections, and the short summary
 * text for those settings. NotificationsScreen reads the settings flow and the account list from
 * the MailSyncManager returned by ResultFactory.from. It also checks the permission state and
 * whether the app is exempt from battery optimization, then emits groups whose content lambdas
 * capture that state. PushSection and IdleSection each draw rows for one AccountSettings and
 * report edits through the q01 update callback they are given. resetNotifyState and updateSettings
 * are the only members that change stored state, and the three vector icons are built on first use
 * and kept in static fields shared by every call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.outlined.SendKt;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import com.raldevex.mailctrl.R;
import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.accounts.AccountStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members; being abstract, it cannot be instantiated.
 */
public abstract class NotificationsKt {

    // Selectable poll intervals in minutes; 0 means never.
    public static final List intervalsMinutes = lv.a0(new Integer[]{15, 30, 60, 180, 0});

    /**
     * Draws a switch for notify.idleEnabled and, while that flag is set, one status row per
     * account whose notificationsEnabled is true (the accounts the IDLE service watches). Each row's text and icon come from that account's
     * entry in IdleMonitor.states.
     */
    public static final void IdleSection(AccountSettings notify, Function1 update, Composer $composer, int $changed) {
        $composer.startRestartGroup(1129846549);
        int $dirty = $changed | ($composer.changed(notify) ? 4 : 2) | ($composer.changedInstance(update) ? 32 : 16);
        if (ComposerChecks.shouldExecute($composer, $dirty & 1, ($dirty & 0x13) != 18)) {
            // ensureLoaded is called before accountStore.accounts is read, so the list handed to
            // zu.p is the store's loaded state rather than whatever it held before loading.
            AccountStore accountStore = ResultFactory.from((Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).accountStore;
            accountStore.ensureLoaded();
            State accountsState = zu.p(accountStore.accountsState, $composer);
            State statesState = zu.p(IdleMonitor.states, $composer);
            String title = zc2.J(R.string.idle_title, $composer);
            String subtitle = zc2.J(R.string.idle_subtitle, $composer);
            boolean checked = notify.idleEnabled;
            ImageVector syncIcon = bv.B();
            boolean updateChanged = ($dirty & 0x70) == 32;
            // The switch callback is cached in the composer slot and rebuilt only when
            // updateChanged is true or the slot still holds Composer.Empty, so the d4 always wraps the
            // current update callback.
            Object onCheckedChange = $composer.rememberedValue();
            if (updateChanged || onCheckedChange == Composer.Companion.getEmpty()) {
                d4 lambda = new d4((byte) 3);
                onCheckedChange = lambda;
                lambda.q_2 = update;
                $composer.updateRememberedValue(onCheckedChange);
            }
            SettingsItem.SwitchRow(title, subtitle, checked, syncIcon, false, (q01) onCheckedChange, $composer, 0, 16);
            // The account rows are emitted only while the section's own flag is on; when it is
            // off, only the switch row is shown, whatever the per-account flags say.
            if (notify.idleEnabled) {
                $composer.startReplaceGroup(-399654950);
                // Accounts are filtered into a new list first, and only accounts with
                // notificationsEnabled set get a row. With three accounts of which one has the
                // flag, exactly one row is drawn.
                Iterable accounts = (List) accountsState.getValue();
                ArrayList idleAccounts = new ArrayList<>();
                for (Object element : accounts) {
                    if (((Account) element).notificationsEnabled) {
                        idleAccounts.add(element);
                    }
                }
                int size = idleAccounts.size();
                int index = 0;
                while (index < size) {
                    Object element = idleAccounts.get(index);
                    index++;
                    Account account = (Account) element;
                    // The state map is keyed by account.id. An account missing from the map gets a
                    // null state, which maps to -1 below and is shown as stopped.
                    ConnectionState state = (ConnectionState) ((Map) statesState.getValue()).get(account.id);
                    String name = account.displayName();
                    int mapped;
                    if (state == null) {
                        mapped = -1;
                    } else {
                        mapped = y72.$SwitchMap$unnamed$n61[state.ordinal()];
                    }
                    int stateLabel;
                    // Mapped values 1 to 5 each pick a label. Any other value calls q.r() and
                    // returns at once, skipping the remaining rows and the restart-scope setup at
                    // the end of the method.
                    switch (mapped) {
                        case -1:
                            stateLabel = R.string.idle_state_stopped;
                            break;
                        case 1:
                            stateLabel = R.string.idle_state_waiting;
                            break;
                        case 2:
                            stateLabel = R.string.idle_state_connecting;
                            break;
                        case 3:
                            stateLabel = R.string.idle_state_unsupported;
                            break;
                        case 4:
                            stateLabel = R.string.idle_state_refused;
                            break;
                        case 5:
                            stateLabel = R.string.idle_state_retrying;
                            break;
                        default:
                            q.r();
                            return;
                    }
                    String stateText = zc2.J(stateLabel, $composer);
                    ConnectionState waiting = ConnectionState.WAITING;
                    ImageVector icon;
                    // Only WAITING reuses the switch's bv.B() icon; every other state, including
                    // null, gets the LinkOff icon.
                    if (state == waiting) {
                        icon = bv.B();
                    } else {
                        icon = cv.g;
                        // The LinkOff icon is built only once, when the static cv.g is still null,
                        // and is stored there so later rows and later calls reuse the same
                        // instance.
                        if (icon == null) {
                            r61 builder = new r61("Outlined.LinkOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            ae3 fill = new ae3(rx.b);
                            hf2 path = new hf2((byte) 1);
                            path.i(14.39F, 11.0F);
                            path.g(16.0F, 12.61F);
                            path.p(11.0F);
                            path.b();
                            path.i(17.0F, 7.0F);
                            path.f(-4.0F);
                            path.q(1.9F);
                            path.f(4.0F);
                            path.d(1.71F, 0.0F, 3.1F, 1.39F, 3.1F, 3.1F);
                            path.d(0.0F, 1.27F, -0.77F, 2.37F, -1.87F, 2.84F);
                            path.h(1.4F, 1.4F);
                            path.c(21.05F, 15.36F, 22.0F, 13.79F, 22.0F, 12.0F);
                            path.d(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                            path.b();
                            path.i(2.0F, 4.27F);
                            path.h(3.11F, 3.11F);
                            path.c(3.29F, 8.12F, 2.0F, 9.91F, 2.0F, 12.0F);
                            path.d(0.0F, 2.76F, 2.24F, 5.0F, 5.0F, 5.0F);
                            path.f(4.0F);
                            path.q(-1.9F);
                            path.e(7.0F);
                            path.d(-1.71F, 0.0F, -3.1F, -1.39F, -3.1F, -3.1F);
                            path.d(0.0F, -1.59F, 1.21F, -2.9F, 2.76F, -3.07F);
                            path.g(8.73F, 11.0F);
                            path.e(8.0F);
                            path.q(2.0F);
                            path.f(2.73F);
                            path.g(13.0F, 15.27F);
                            path.p(17.0F);
                            path.f(1.73F);
                            path.h(4.01F, 4.01F);
                            path.h(1.41F, -1.41F);
                            path.g(3.41F, 2.86F);
                            path.g(2.0F, 4.27F);
                            path.b();
                            r61.b(builder, path.a, fill);
                            icon = builder.d();
                            cv.g = icon;
                        }
                    }
                    long tint;
                    // WAITING and CONNECTING take color field a from the theme value read through
                    // yx.a, while stopped, unsupported, refused, retrying and null take field w.
                    if (state != waiting && state != ConnectionState.CONNECTING) {
                        $composer.startReplaceGroup(-178800791);
                        tint = SchemeColors.error($composer.consume(yx.a));
                    } else {
                        $composer.startReplaceGroup(-178802037);
                        tint = SchemeColors.primary($composer.consume(yx.a));
                    }
                    $composer.endReplaceGroup();
                    SettingsItem.ItemRow(name, stateText, icon, tint, 0L, false, null, null, $composer, 0, 240);
                }
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-398714131);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // When t() returns a scope, a kx1 holding the same notify and update is stored in its d
        // field. When t() returns null, nothing is stored.
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            kx1 restart = new kx1((byte) 3);
            restart.q = notify;
            restart.X = update;
            restartScope.updateScope(restart);
        }
    }

    /**
     * Top-level notifications screen. Its only parameter besides the composer is $changed, so all
     * data comes from the context-bound MailSyncManager, the settings and account flows, and
     * remembered local state.
     */
    public static final void NotificationsScreen(int $changed, Composer $composer) {
        $composer.startRestartGroup(1063506963);
        if (ComposerChecks.shouldExecute($composer, $changed & 1, $changed != 0)) {
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            MailSyncManager syncManager = ResultFactory.from((Context) $composer.consume(localContext));
            Context context = (Context) $composer.consume(localContext);
            Object scopeValue = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The CoroutineScope is created once and kept in the slot, so every effect and callback
            // below shares the same scope for as long as the slot lives.
            if (scopeValue == empty) {
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
                $composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            State settingsState = zu.p(syncManager.getSettingsStore().getFlow(), $composer);
            AccountStore accountStore = syncManager.accountStore;
            accountStore.ensureLoaded();
            State accountsState = zu.p(accountStore.accountsState, $composer);
            m72 permission = lv.m0($composer);
            boolean permissionGranted = permission.c;
            Object batteryValue = $composer.rememberedValue();
            // The exemption flag is computed only when the slot is empty. It is false when the
            // system returns no PowerManager, and it is stored in a MutableState from mutableStateOf so the resume
            // action below can receive it.
            if (batteryValue == empty) {
                PowerManager powerManager = context.getSystemService(PowerManager.class);
                batteryValue = SnapshotStateKt.mutableStateOf(powerManager != null
                        && powerManager.isIgnoringBatteryOptimizations(context.getPackageName()), SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(batteryValue);
            }
            MutableState batteryExemptState = (MutableState) batteryValue;
            Object counterValue = $composer.rememberedValue();
            // The rg2 starts at 0 and is shared with both the resume action and the how-to group
            // content, so both see the same instance.
            if (counterValue == empty) {
                counterValue = new rg2(0);
                $composer.updateRememberedValue(counterValue);
            }
            rg2 resumeCount = (rg2) counterValue;
            Lifecycle.Event onResume = Lifecycle.Event.ON_RESUME;
            boolean contextChanged = $composer.changedInstance(context);
            Object onResumeAction = $composer.rememberedValue();
            // The resume action is rebuilt whenever context changes, and it captures the context,
            // the exemption state and the counter. It is registered for tm1.ON_RESUME through
            // bu.h.
            if (contextChanged || onResumeAction == empty) {
                StatefulTask lambda = new StatefulTask((byte) 20);
                onResumeAction = lambda;
                lambda.first = context;
                lambda.second = batteryExemptState;
                lambda.third = resumeCount;
                $composer.updateRememberedValue(onResumeAction);
            }
            bu.h(onResume, null, (Function0) onResumeAction, $composer, 6);
            Object[] noInputs = new Object[0];
            Object initValue = $composer.rememberedValue();
            if (initValue == empty) {
                initValue = new DefaultValueFactory((byte) 16);
                $composer.updateRememberedValue(initValue);
            }
            // askedState has no inputs, so its initial value comes only from the DefaultValueFactory
            // 16 initializer on first creation.
            MutableState askedState = (MutableState) sb2.W(noInputs, (Function0) initValue, $composer, 48);
            Boolean grantedKey = permissionGranted;
            Boolean askedKey = (Boolean) askedState.getValue();
            // The oa effect is rebuilt when any captured input changes. It is passed to LaunchedEffect
            // together with the granted flag and the asked value as its keys.
            boolean effectChanged = $composer.changed(askedState) | $composer.changed(permissionGranted) | $composer.changed(settingsState)
                    | $composer.changedInstance(context) | $composer.changedInstance(scope) | $composer.changedInstance(syncManager);
            Object permissionEffect = $composer.rememberedValue();
            if (effectChanged || permissionEffect == empty) {
                permissionEffect = new oa(permissionGranted, askedState, settingsState, context, scope, syncManager, null);
                $composer.updateRememberedValue(permissionEffect);
            }
            EffectsKt.LaunchedEffect(grantedKey, askedKey, (u01) permissionEffect, $composer, 0);
            boolean syncChanged = $composer.changed(settingsState) | $composer.changedInstance(permission);
            Object syncEffect = $composer.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new r4(permission, settingsState, null, (byte) 15);
                $composer.updateRememberedValue(syncEffect);
            }
            // The r4 effect captures the permission object and the settings state, and it is
            // passed to wb1.d with the fixed key Unit.INSTANCE.
            wb1.d((u01) syncEffect, $composer, Unit.INSTANCE);
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal alignment = b6.c1;
            // The outer container uses the same arrangement, alignment and node factory as the
            // inner one below. The steps from here to kd2.K with setModifier build the outer node,
            // and the same steps are repeated for the scrolling inner node.
            MeasurePolicy measurePolicy = gy.a(arrangement, alignment, $composer, 0);
            int compositeKey = $composer.getCompoundKeyHash();
            CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = xw.T($composer, modifier);
            $composer.startReusableNode();
            boolean inserting = $composer.getInserting();
            Function0 factory = di1.H1;
            // $composer.S decides between k(factory) and m0(); the values are then applied with
            // kd2.K in the same order for both containers.
            if (inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = b6.j1;
            kd2.K(setMeasurePolicy, $composer, measurePolicy);
            Function2 setLocals = b6.i1;
            kd2.K(setLocals, $composer, locals);
            Integer keyValue = compositeKey;
            Function2 setCompositeKey = b6.k1;
            kd2.K(setCompositeKey, $composer, keyValue);
            kd2.F($composer);
            Function2 setModifier = b6.h1;
            kd2.K(setModifier, $composer, materialized);
            SettingsItem.Header(zc2.J(R.string.notifications, $composer), false, null, $composer, 0, 6);
            // Only the inner container gets the scroll modifier from ScrollKt.verticalScroll, so the header stays
            // outside the scrolling area.
            Modifier scrollModifier = mm0.L(ScrollKt.verticalScroll(modifier, wb1.h0($composer), true, null, false), 0.0F, 0.0F, 0.0F, 32.0F, 7);
            MeasurePolicy innerPolicy = gy.a(arrangement, alignment, $composer, 0);
            int innerKey = $composer.getCompoundKeyHash();
            CompositionLocalMap innerLocals = $composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = xw.T($composer, scrollModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            kd2.K(setMeasurePolicy, $composer, innerPolicy);
            kd2.K(setLocals, $composer, innerLocals);
            eo2.q(innerKey, $composer, setCompositeKey, $composer);
            kd2.K(setModifier, $composer, innerMaterialized);
            String intro = zc2.J(R.string.notify_intro, $composer);
            // The intro group is always shown, and its content captures everything it may need,
            // including permission, scope and settings.
            u72 introContent = new u72();
            introContent.p = permissionGranted;
            introContent.q = askedState;
            introContent.X = scope;
            introContent.Y = syncManager;
            introContent.Z = permission;
            introContent.U0 = context;
            introContent.V0 = settingsState;
            SettingsItem.Group(null, null, intro, false, dv.L(864558695, introContent, $composer), $composer, 24576, 11);
            // The how-to and battery groups need both the notifyEnabled setting and a granted
            // permission. If either is false, only the header and the intro group are drawn.
            if (((AccountSettings) settingsState.getValue()).notifyEnabled && permissionGranted) {
                $composer.startReplaceGroup(1377117855);
                String howTitle = zc2.J(R.string.notify_how, $composer);
                String howFooter = zc2.J(R.string.notify_how_footer, $composer);
                SettingsContentBlock howContent = new SettingsContentBlock((byte) 1);
                howContent.items = scope;
                howContent.second = syncManager;
                howContent.third = context;
                howContent.viewState = (MutableState) settingsState;
                howContent.account = resumeCount;
                SettingsItem.Group(howTitle, null, howFooter, false, dv.L(-888841684, howContent, $composer), $composer, 24576, 10);
                // The accounts group appears only with two or more accounts; with one account it
                // is skipped.
                if (((List) accountsState.getValue()).size() > 1) {
                    $composer.startReplaceGroup(1378636390);
                    String accountsTitle = zc2.J(R.string.group_accounts, $composer);
                    String accountsFooter = zc2.J(R.string.notify_accounts_footer, $composer);
                    w72 accountsContent = new w72((byte) 0);
                    accountsContent.Y = accountsState;
                    accountsContent.q = scope;
                    accountsContent.X = syncManager;
                    SettingsItem.Group(accountsTitle, null, accountsFooter, false, dv.L(863134641, accountsContent, $composer), $composer, 24576, 10);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(1379117851);
                    $composer.endReplaceGroup();
                }
                String batteryTitle = zc2.J(R.string.notify_battery, $composer);
                String batteryFooter = zc2.J(R.string.notify_battery_footer, $composer);
                xl batteryContent = new xl((byte) 4);
                batteryContent.q_2 = context;
                batteryContent.X = batteryExemptState;
                SettingsItem.Group(batteryTitle, null, batteryFooter, false, dv.L(737122645, batteryContent, $composer), $composer, 24576, 10);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1380958011);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        // Unlike the sections, the restart object here captures no arguments, since the screen
        // takes none besides $changed.
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            j00 restart = new j00((byte) 28);
            restartScope.updateScope(restart);
        }
    }

    // Drops the stored per-message notification state and reschedules checks.
    public static final void resetNotifyState(Context context, CoroutineScope scope, MailSyncManager syncManager) {
        // Only keys for which startsWith returns true with the "uid:" or "validity:" prefix are
        // collected; all other keys in "notify_state" are kept.
        SharedPreferences sharedPreferences = context.getSharedPreferences("notify_state", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Iterable<String> keys = (Iterable) sharedPreferences.getAll().keySet();
        ArrayList staleKeys = new ArrayList<>();
        for (Object element : keys) {
            String key = (String) element;
            if (!StringsKt.startsWith(key, "uid:", false) && !StringsKt.startsWith(key, "validity:", false)) {
                continue;
            }
            staleKeys.add(element);
        }
        // Removal happens in a second pass over the collected list, so the map returned by getAll
        // is not used while the editor is being changed.
        int size = staleKeys.size();
        int index = 0;
        while (index < size) {
            Object key = staleKeys.get(index);
            index++;
            editor.remove((String) key);
        }
        // apply() updates the in-memory preferences at once, so the reschedule below already sees
        // the cleared keys.
        editor.apply();
        // After the stored keys are cleared, the settings pass through the hy1 transform, and then
        // NotifyScheduler.schedule runs with false.
        updateSettings(scope, syncManager, new hy1((byte) 28));
        NotifyScheduler.schedule(context, false);
    }

    /**
     * The transform is not applied here. It travels inside an ni0 with the sync manager and is
     * handed to xb1.V0 on the given scope, so the caller returns without a result.
     */
    public static final void updateSettings(CoroutineScope scope, MailSyncManager syncManager, Function1 transform) {
        xb1.V0(scope, null, null, new ni0(syncManager, transform, null, (byte) 1), 3);
    }

    /**
     * Draws the push row with a status summary, then an optional warning row, then copy and test
     * rows for the current endpoint. Changes go out through update.
     */
    public static final void PushSection(AccountSettings notify, int serverVersion, Function1 update, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1399680066);
        int $dirty = $changed | ($composer.changed(notify) ? 4 : 2) | ($composer.changed(serverVersion) ? 32 : 16)
                | ($composer.changedInstance(update) ? 256 : 128);
        // The whole body runs only when the check on $dirty passes; otherwise U() is called and
        // the cached values are left as they are.
        if (ComposerChecks.shouldExecute($composer, $dirty & 1, ($dirty & 0x93) != 146)) {
            Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object scopeValue = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeValue == empty) {
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
                $composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            boolean pushEnabled = notify.pushEnabled;
            String endpoint = notify.pushEndpoint.isEmpty() ? null : notify.pushEndpoint;
            int versionBits = $dirty & 0x70;
            // The installed check is repeated when versionBits equals 32, when g(pushEnabled) is
            // true, or when the slot is empty. This lets the row pick up a change in the installed
            // check after toggling push.
            boolean recheckInstalled = versionBits == 32 | $composer.changed(pushEnabled);
            Object installedValue = $composer.rememberedValue();
            if (recheckInstalled || installedValue == empty) {
                installedValue = UnifiedPushHelper.isDistributorInstalled(context);
                $composer.updateRememberedValue(installedValue);
            }
            boolean distributorInstalled = (Boolean) installedValue;
            boolean versionChanged = versionBits == 32;
            Object exemptValue = $composer.rememberedValue();
            // The exemption for the hard-coded package is read again only when versionBits equals
            // 32 or the slot is empty, and it is false when no PowerManager is returned.
            if (versionChanged || exemptValue == empty) {
                PowerManager powerManager = context.getSystemService(PowerManager.class);
                exemptValue = powerManager != null && powerManager.isIgnoringBatteryOptimizations("io.heckel.ntfy");
                $composer.updateRememberedValue(exemptValue);
            }
            boolean ntfyExempt = (Boolean) exemptValue;
            State unavailableState = zu.p(UnifiedPushHelper.pushUnavailable, $composer);
            boolean recheckError = versionBits == 32 | $composer.changed(pushEnabled);
            Object errorValue = $composer.rememberedValue();
            // The stored error is read from the "unifiedpush" preferences under "error" and is
            // null when no such key is stored. The read uses the same rule as the installed check.
            if (recheckError || errorValue == empty) {
                errorValue = context.getSharedPreferences("unifiedpush", 0).getString("error", null);
                $composer.updateRememberedValue(errorValue);
            }
            String error = (String) errorValue;
            String title = zc2.J(R.string.notify_push, $composer);
            String summary;
            // The summary is chosen in priority order: no distributor, then enabled (unavailable,
            // then waiting when the endpoint is null, then on), then a stored error, then the
            // default body. For example, push enabled, endpoint null and pushUnavailable false
            // gives the waiting text.
            if (!distributorInstalled) {
                summary = dh1.m($composer, -767757369, R.string.notify_push_none, $composer, false);
            } else if (pushEnabled) {
                summary = ((Boolean) unavailableState.getValue()).booleanValue()
                        ? dh1.m($composer, -767754610, R.string.notify_push_unavailable, $composer, false)
                        : endpoint == null ? dh1.m($composer, -767751286, R.string.notify_push_waiting, $composer, false)
                        : dh1.m($composer, -767748923, R.string.notify_push_on, $composer, false);
            } else if (error != null) {
                $composer.startReplaceGroup(-767746572);
                // The failed text is the one summary that takes an argument, with the stored error
                // string passed as its single argument.
                summary = zc2.K(R.string.notify_push_failed, new Object[]{error}, $composer);
                $composer.endReplaceGroup();
            } else {
                summary = dh1.m($composer, -767744185, R.string.notify_push_body, $composer, false);
            }
            ImageVector boltIcon = q04.y;
            // Like LinkOff, the Bolt icon is built once and kept in the static q04.y.
            if (boltIcon == null) {
                r61 builder = new r61("Outlined.Bolt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                ae3 fill = new ae3(rx.b);
                hf2 path = new hf2((byte) 1);
                path.i(11.0F, 21.0F);
                path.f(-1.0F);
                path.h(1.0F, -7.0F);
                path.e(7.5F);
                path.d(-0.88F, 0.0F, -0.33F, -0.75F, -0.31F, -0.78F);
                path.c(8.48F, 10.94F, 10.42F, 7.54F, 13.01F, 3.0F);
                path.f(1.0F);
                path.h(-1.0F, 7.0F);
                path.f(3.51F);
                path.d(0.4F, 0.0F, 0.62F, 0.19F, 0.4F, 0.66F);
                path.c(12.97F, 17.55F, 11.0F, 21.0F, 11.0F, 21.0F);
                path.b();
                r61.b(builder, path.a, fill);
                boltIcon = builder.d();
                q04.y = boltIcon;
            }
            md0 pushContent = new md0((byte) 1);
            pushContent.X = notify;
            pushContent.q = distributorInstalled;
            pushContent.Y = update;
            pushContent.Z = context;
            SettingsItem.ItemRow(title, summary, boltIcon, 0L, 0L, false, null, dv.L(3987887, pushContent, $composer), $composer, 14155776, 56);
            // At most one warning row is shown. The missing row takes priority, and the battery
            // row needs push enabled and the package not exempt.
            if (!distributorInstalled) {
                $composer.startReplaceGroup(1970498131);
                String missingTitle = zc2.J(R.string.notify_ntfy_missing, $composer);
                String missingBody = zc2.J(R.string.notify_ntfy_missing_body, $composer);
                ImageVector warningIcon = bv.x();
                long tint = SchemeColors.error($composer.consume(yx.a));
                mk2 missingContent = new mk2((byte) 29);
                missingContent.q_2 = context;
                SettingsItem.ItemRow(missingTitle, missingBody, warningIcon, tint, 0L, false, null, dv.L(-1749540748, missingContent, $composer), $composer, 12582912, 112);
                $composer.endReplaceGroup();
            } else if (pushEnabled && !ntfyExempt) {
                $composer.startReplaceGroup(1971098322);
                String batteryTitle = zc2.J(R.string.notify_ntfy_battery, $composer);
                String batteryBody = zc2.J(R.string.notify_ntfy_battery_body, $composer);
                ImageVector batteryIcon = ResultFactory.batteryIcon();
                long tint = SchemeColors.error($composer.consume(yx.a));
                boolean contextChanged = $composer.changedInstance(context);
                Object onClick = $composer.rememberedValue();
                // The click handler is cached and rebuilt only when context changes, so it always
                // holds the current context.
                if (contextChanged || onClick == empty) {
                    e42 lambda = new e42((byte) 1);
                    onClick = lambda;
                    lambda.q = context;
                    $composer.updateRememberedValue(onClick);
                }
                SettingsItem.ItemRow(batteryTitle, batteryBody, batteryIcon, tint, 0L, true, (f01) onClick, null, $composer, 196608, 144);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1971576900);
                $composer.endReplaceGroup();
            }
            // The copy and test rows need both pushEnabled and a non-null endpoint, the same
            // condition buildSummary uses for its push piece.
            if (pushEnabled && endpoint != null) {
                $composer.startReplaceGroup(1971713083);
                String shareTitle = zc2.J(R.string.notify_push_share_title, $composer);
                String addressLabel = zc2.J(R.string.notify_push_address, $composer);
                ImageVector copyIcon = ww.a;
                if (copyIcon == null) {
                    r61 builder = new r61("Outlined.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    ae3 fill = new ae3(rx.b);
                    hf2 path = new hf2((byte) 1);
                    path.i(16.0F, 1.0F);
                    path.g(4.0F, 1.0F);
                    path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.q(14.0F);
                    path.f(2.0F);
                    path.g(4.0F, 3.0F);
                    path.f(12.0F);
                    path.g(16.0F, 1.0F);
                    path.b();
                    path.i(19.0F, 5.0F);
                    path.g(8.0F, 5.0F);
                    path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.q(14.0F);
                    path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.f(11.0F);
                    path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.g(21.0F, 7.0F);
                    path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.b();
                    path.i(19.0F, 21.0F);
                    path.g(8.0F, 21.0F);
                    path.g(8.0F, 7.0F);
                    path.f(11.0F);
                    path.q(14.0F);
                    path.b();
                    r61.b(builder, path.a, fill);
                    copyIcon = builder.d();
                    ww.a = copyIcon;
                }
                // The copy handler is rebuilt when context or endpoint changes, so a new endpoint
                // is never copied through a stale p3.
                boolean copyChanged = $composer.changedInstance(context) | $composer.changed(endpoint);
                Object copyValue = $composer.rememberedValue();
                if (copyChanged || copyValue == empty) {
                    p3 lambda = new p3();
                    copyValue = lambda;
                    lambda.q = context;
                    lambda.X = endpoint;
                    $composer.updateRememberedValue(copyValue);
                }
                f01 onCopy = (f01) copyValue;
                b83 shareContent = new b83((byte) 20);
                shareContent.q = context;
                shareContent.X = endpoint;
                shareContent.Y = shareTitle;
                SettingsItem.ItemRow(addressLabel, endpoint, copyIcon, 0L, 0L, false, onCopy, dv.L(-946494819, shareContent, $composer), $composer, 12582912, 56);
                String testTitle = zc2.J(R.string.notify_push_test, $composer);
                String testBody = zc2.J(R.string.notify_push_test_body, $composer);
                ImageVector testIcon = SendKt.getSend(Icons.AutoMirrored.Outlined.INSTANCE);
                // The test handler captures scope, context and endpoint, and it is rebuilt when
                // any of them changes.
                boolean testChanged = $composer.changedInstance(scope) | $composer.changed(endpoint) | $composer.changedInstance(context);
                Object testValue = $composer.rememberedValue();
                if (testChanged || testValue == empty) {
                    StatefulTask lambda = new StatefulTask((byte) 18);
                    testValue = lambda;
                    lambda.first = scope;
                    lambda.second = context;
                    lambda.third = endpoint;
                    $composer.updateRememberedValue(testValue);
                }
                SettingsItem.ItemRow(testTitle, testBody, testIcon, 0L, 0L, false, (Function0) testValue, null, $composer, 0, 184);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1973536100);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // The lf captures notify, serverVersion and update, the same three arguments this method
        // received.
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            lf restart = new lf((byte) 9);
            restart.X = notify;
            restart.q = serverVersion;
            restart.Y = update;
            restartScope.updateScope(restart);
        }
    }

    /**
     * Picks one of three texts for an interval in minutes. 0 gives the never text, any value below
     * 60, negatives included, gives the minutes text, and the rest gives a plural text in whole
     * hours.
     */
    public static final String formatInterval(int minutes, Composer $composer) {
        if (minutes == 0) {
            return dh1.m($composer, 743013146, R.string.notify_interval_never, $composer, false);
        }
        if (minutes < 60) {
            $composer.startReplaceGroup(743015301);
            String text = zc2.K(R.string.notify_interval_minutes, new Object[]{minutes}, $composer);
            $composer.endReplaceGroup();
            return text;
        }
        $composer.startReplaceGroup(743017565);
        Object[] args = new Object[1];
        // Integer division drops the remainder, so 180 gives 3 hours and 90 gives 1 hour. The same
        // hour count selects the plural form and fills the argument.
        int hours = minutes / 60;
        args[0] = hours;
        String text = zc2.C(R.plurals.notify_interval_hours, hours, args, $composer);
        $composer.endReplaceGroup();
        return text;
    }

    /**
     * Builds the one-line summary for settings. Disabled notifications always give the off text,
     * whatever the interval, push or idle values are.
     */
    public static final String buildSummary(AccountSettings settings, Composer $composer) {
        int interval = settings.intervalMinutes;
        if (!settings.notifyEnabled) {
            return dh1.m($composer, -831684497, R.string.notify_off, $composer, false);
        }
        $composer.startReplaceGroup(-12067096);
        String idle = null;
        String intervalText;
        // An interval of 0 or less adds no interval piece, so the never text from formatInterval
        // does not appear in the summary.
        if (interval > 0) {
            $composer.startReplaceGroup(-831681397);
            intervalText = formatInterval(interval, $composer);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(-12283663);
            $composer.endReplaceGroup();
            intervalText = null;
        }
        String push;
        // The push piece needs an endpoint as well as the flag; with push enabled but no endpoint
        // yet, it is left out.
        if (settings.pushEnabled && !settings.pushEndpoint.isEmpty()) {
            push = dh1.m($composer, -831678312, R.string.notify_summary_push, $composer, false);
        } else {
            $composer.startReplaceGroup(-12175535);
            $composer.endReplaceGroup();
            push = null;
        }
        if (settings.idleEnabled) {
            idle = dh1.m($composer, -831675880, R.string.notify_summary_idle, $composer, false);
        } else {
            $composer.startReplaceGroup(-12100143);
            $composer.endReplaceGroup();
        }
        // The three pieces, any of which may be null, go through fj.w0 and kx.W0 with a " · "
        // separator. For example, a 60-minute interval with push set up and idle off gives the
        // interval text and the push text.
        String joined = kx.W0(fj.w0(new String[]{intervalText, push, idle}), " \u00b7 ", null, null, null, 62);
        // With interval 0, push off and idle off, all three pieces are null. When isBlank is true
        // for the joined text, the plain on text is returned in its place.
        String summary = StringsKt.isBlank(joined) ? zc2.J(R.string.notify_on, $composer) : joined;
        $composer.endReplaceGroup();
        return summary;
    }
}
