/*
 * The parts NotificationsKt (the notification settings screen) builds its groups and sections
 * from: the content of its groups (intro switch u72, accounts w72, battery xl; the how-to group is
 * SettingsContentBlock kind 1), the push switch (md0) and the share / copy / battery actions of
 * the push rows, the effects (oa, r4), the settings update (ni0 with a hy1 or
 * an edit transform), the sections' switch callback (d4) and the restart lambdas (kx1, lf, j00);
 * NotifyParts holds the composables they call and the notification permission state (m72).
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The notification permission as the screen sees it: granted (c) and the helper that asks for it. */
class m72(@JvmField val c: Boolean, @JvmField val helper: NotificationPermissionHelper)

/** A remembered Int state (the screen's resume counter). */
class rg2(value: Int) : MutableIntState by mutableIntStateOf(value)

/** Intro group: the notifications switch. */
class u72 : Function2<Composer, Int, Unit> {
    @JvmField var p: Any? = null
    @JvmField var q: Any? = null
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
    @JvmField var U0: Any? = null
    @JvmField var V0: Any? = null

    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) { NotifyParts.Intro(this) }
}

/** Accounts group (kind 0): one switch per account for its new-mail notices. */
class w72(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var q: Any? = null
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null

    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) { NotifyParts.Accounts(this) }
}

/** Battery group (kind 4): whether the app may run unrestricted; tapping opens the system list. */
class xl(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var q_2: Any? = null
    @JvmField var X: Any? = null

    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        val context = q_2 as Context
        @Suppress("UNCHECKED_CAST")
        val exempt = (X as MutableState<Boolean>).value
        SettingsSwitchRow(stringResource(R.string.notify_battery), null, exempt, Icons.Outlined.Info, true,
            ClickAction { NotifyParts.open(context, Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)) })
    }
}

/** The push row's switch (kind 1): on registers with the distributor, off unregisters (LambdaDispatcher 10). */
class md0(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var q: Any? = null
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null

    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        val notify = X as AccountSettings
        val installed = q as Boolean
        val context = Z as Context
        @Suppress("UNCHECKED_CAST")
        val update = Y as Function1<Any?, Any?>
        val label = stringResource(R.string.notify_push)
        Switch(
            checked = notify.pushEnabled,
            onCheckedChange = { on -> NotifyParts.togglePush(context, update, on) },
            modifier = Modifier.semantics { contentDescription = label },
            enabled = installed || notify.pushEnabled,
        )
    }
}

/**
 * The push address row's share button (kind 20), labelled with the title: StatefulTask 19 shares
 * the address through the system chooser under that title.
 */
class b83(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var q: Any? = null
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null

    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        val title = Y as String
        val share = remember(q, X, title) { StatefulTask(19).also { it.first = q; it.second = X; it.third = title } }
        TextButton(onClick = { share.invoke() }) { Text(title) }
    }
}

/** Opens the push app's system page, where its battery use can be unrestricted (kind 1). */
class e42(@JvmField val kind: Byte) : f01 {
    @JvmField var q: Any? = null

    override fun a(): Any? {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", UnifiedPushHelper.DISTRIBUTOR, null))
        NotifyParts.open(q as Context, intent)
        return Unit
    }
}

/** Copies the push address. */
class p3 : f01 {
    @JvmField var q: Any? = null
    @JvmField var X: Any? = null

    override fun a(): Any? {
        val context = q as Context
        context.getSystemService(ClipboardManager::class.java)
            ?.setPrimaryClip(ClipData.newPlainText("push", X as String))
        return Unit
    }
}

/**
 * The permission effect: once the permission is granted after the user asked for it (turning
 * notifications on), the asked flag is dropped and notifications are turned on afresh.
 */
class oa(
    private val granted: Boolean,
    private val asked: Any?,
    private val settings: Any?,
    private val context: Context,
    private val scope: CoroutineScope,
    private val manager: MailSyncManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : u01 {
    override fun d(first: Any?, second: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val askedState = asked as MutableState<Boolean>
        if (granted && askedState.value) {
            askedState.value = false
            NotificationsKt.resetNotifyState(context, scope, manager)
        }
        return Unit
    }
}

/** Kind 15: on entering the screen with notifications on but no permission, asks once for it. */
class r4(private val permission: Any?, private val settings: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Byte) : u01 {
    override fun d(first: Any?, second: Any?): Any? {
        val state = permission as m72
        @Suppress("UNCHECKED_CAST")
        if ((settings as State<AccountSettings>).value.notificationsEnabled && !state.c) {
            state.helper.requestOnFirstLaunch()
        }
        return Unit
    }
}

/** Kind 28: turns notifications on. */
class hy1(@JvmField val kind: Byte) : q01 {
    override fun h(value: Any?): Any? = (value as AccountSettings).copy(notificationsEnabled = true)
}

/** Kind 1: applies a settings transform (q01) to the stored settings. */
class ni0(private val manager: Any?, private val transform: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Byte) : u01 {
    override fun d(first: Any?, second: Any?): Any? {
        val repo = (manager as MailSyncManager).settingsRepo
        @Suppress("UNCHECKED_CAST")
        val edit = transform as Function1<Any?, Any?>
        val block: suspend () -> Unit = { repo.update { edit.invoke(it) as AccountSettings } }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)
    }
}

/** Kind 3: the IDLE switch; hands the section's update a transform setting idleEnabled. */
class d4(@JvmField val kind: Byte) : q01 {
    @JvmField var q_2: Any? = null

    override fun h(value: Any?): Any? {
        val on = value as Boolean
        @Suppress("UNCHECKED_CAST")
        (q_2 as Function1<Any?, Any?>).invoke(q01 { (it as AccountSettings).copy(idleEnabled = on) })
        return Unit
    }
}

/** Kind 3: restarts IdleSection with the same arguments. */
class kx1(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var q: Any? = null
    @JvmField var X: Any? = null

    override fun invoke(composer: Composer, changed: Int) {
        NotificationsKt.IdleSection(q as AccountSettings, X as Function1<*, *>, composer, ChangedFlags.update(1))
    }
}

/** Kind 9: restarts PushSection with the same arguments. */
class lf(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var q: Int = 0
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null

    override fun invoke(composer: Composer, changed: Int) {
        NotificationsKt.PushSection(X as AccountSettings, q, Y as Function1<*, *>, composer, ChangedFlags.update(1))
    }
}

/** Kind 28: restarts NotificationsScreen. */
class j00(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        NotificationsKt.NotificationsScreen(ChangedFlags.update(1), composer)
    }
}

/** Vector icon builder under the names the icon code uses: b adds a filled path, d builds. */
class r61(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) {
    private val builder = ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults)

    fun d(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun b(builder: r61, nodes: List<PathNode>, fill: ae3) {
            ImageVectorBuilder.addPath(builder.builder, nodes, fill.brush)
        }
    }
}

/** A solid fill of a packed colour. */
class ae3(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}

/** Compose's vector path builder under the icon code's short names; a is the node list. */
class hf2(@JvmField val kind: Byte) {
    private val path = androidx.compose.ui.graphics.vector.PathBuilder()

    @JvmField
    val a: List<PathNode> = path.nodes

    fun b() = apply { path.close() }
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = apply { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun e(x: Float) = apply { path.horizontalLineTo(x) }
    fun f(dx: Float) = apply { path.horizontalLineToRelative(dx) }
    fun g(x: Float, y: Float) = apply { path.lineTo(x, y) }
    fun h(dx: Float, dy: Float) = apply { path.lineToRelative(dx, dy) }
    fun i(x: Float, y: Float) = apply { path.moveTo(x, y) }
    fun p(y: Float) = apply { path.verticalLineTo(y) }
    fun q(dy: Float) = apply { path.verticalLineToRelative(dy) }
}

/** Icons the notification rows use. */
object bv {
    /** The instant-mail (sync) icon. */
    @JvmStatic
    fun B(): ImageVector = Icons.Outlined.Refresh

    /** A warning. */
    @JvmStatic
    fun x(): ImageVector = Icons.Outlined.Warning
}

/** Puts the notification settings into effect: the periodic check (and a check now when asked). */
object NotifyScheduler {
    @JvmStatic
    fun schedule(context: Context, now: Boolean) {
        val component = ExceptionText.appComponent(context.applicationContext)
        scheduleMailCheck(context, component.settingsRepo.settings.value)
        if (now) {
            NotificationState.setPushActive(context, false)
        }
    }
}

object NotifyParts {
    private var battery: ImageVector? = null

    /** The permission state, checked again on each resume; its helper launches the system prompt. */
    @JvmStatic
    @Composable
    fun rememberNotificationPermission(): m72 {
        val context = LocalContext.current
        var granted by remember { mutableStateOf(notificationsAllowed(context)) }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted = it }
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { granted = notificationsAllowed(context) }
        val helper = remember(launcher) {
            NotificationPermissionHelper().also {
                it.launcher = launcher
                it.context = context
            }
        }
        return m72(granted, helper)
    }

    @JvmStatic
    @Composable
    fun rememberSaveableValue(inputs: Array<Any?>, init: Function0<*>): Any? = rememberSaveable(*inputs) { init.invoke() as Any }

    private fun notificationsAllowed(context: Context): Boolean =
        Build.VERSION.SDK_INT < 33 ||
            context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED

    /** Starts an activity, as a new task; a missing activity is logged. */
    @JvmStatic
    fun open(context: Context, intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.w("MailCtrl", "No activity for " + intent.action, e)
        }
    }

    /** The push switch: on registers with the distributor, off unregisters (LambdaDispatcher 10). */
    @JvmStatic
    fun togglePush(context: Context, update: Function1<Any?, Any?>, on: Boolean) {
        val toggle = LambdaDispatcher(10.toByte())
        toggle.captured0 = q01 { outcome ->
            if ((outcome as ToggleOutcome).enabled()) {
                if (PushRegistry.register(context)) {
                    update.invoke(q01 { (it as AccountSettings).copy(pushEnabled = true) })
                } else {
                    PushRegistry.saveError(context, null)
                }
            } else {
                update.invoke(q01 { (it as AccountSettings).copy(pushEnabled = false, pushEndpoint = "") })
            }
            Unit
        }
        toggle.captured1 = context
        toggle.h(on)
    }

    /** The battery icon (Filled.BatteryAlert). */
    @JvmStatic
    fun batteryIcon(): ImageVector {
        battery?.let { return it }
        val builder = r61("Filled.BatteryAlert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val path = hf2(1)
        path.i(15.67f, 4.0f).e(14.0f).p(2.0f).f(-4.0f).q(2.0f).e(8.33f)
            .c(7.6f, 4.0f, 7.0f, 4.6f, 7.0f, 5.33f).q(15.33f)
            .c(7.0f, 21.4f, 7.6f, 22.0f, 8.33f, 22.0f).f(7.33f)
            .d(0.74f, 0.0f, 1.34f, -0.6f, 1.34f, -1.33f).p(5.33f)
            .c(17.0f, 4.6f, 16.4f, 4.0f, 15.67f, 4.0f).b()
            .i(13.0f, 18.0f).f(-2.0f).q(-2.0f).f(2.0f).q(2.0f).b()
            .i(13.0f, 14.0f).f(-2.0f).p(9.0f).f(2.0f).q(5.0f).b()
        r61.b(builder, path.a, ae3(rx.b))
        return builder.d().also { battery = it }
    }

    /** The missing-distributor row's button: opens the distributor's store page. */
    @JvmStatic
    @Composable
    fun InstallDistributor(context: Context) {
        TextButton(onClick = {
            open(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + UnifiedPushHelper.DISTRIBUTOR)))
        }) {
            Icon(Icons.Outlined.Info, contentDescription = stringResource(R.string.notify_ntfy_missing))
        }
    }

    /** Turns notifications on or off (the intro switch); on needs the permission first. */
    private fun toggleNotifications(u: u72, on: Boolean) {
        val granted = u.p as Boolean
        @Suppress("UNCHECKED_CAST")
        val asked = u.q as MutableState<Boolean>
        val scope = u.X as CoroutineScope
        val manager = u.Y as MailSyncManager
        val permission = u.Z as m72
        val context = u.U0 as Context
        if (!on) {
            asked.value = false
            NotificationsKt.updateSettings(scope, manager, q01 { (it as AccountSettings).copy(notificationsEnabled = false) })
        } else if (!granted) {
            asked.value = true
            permission.helper.openNotificationSettings()
        } else {
            NotificationsKt.resetNotifyState(context, scope, manager)
        }
    }

    @Composable
    fun Intro(u: u72) {
        val granted = u.p as Boolean
        @Suppress("UNCHECKED_CAST")
        val settings = (u.V0 as State<AccountSettings>).value
        SettingsSwitchRow(stringResource(R.string.notifications), null, settings.notificationsEnabled && granted,
            Icons.Outlined.Notifications, true, ClickAction { toggleNotifications(u, it as Boolean); Unit })
    }

    @Composable
    fun Accounts(u: w72) {
        val scope = u.q as CoroutineScope
        val manager = u.X as MailSyncManager
        @Suppress("UNCHECKED_CAST")
        val accounts = (u.Y as State<List<Account>>).value
        for (account in accounts) {
            SettingsSwitchRow(account.displayName(), account.email, account.notificationsEnabled, Icons.Outlined.Person, true,
                ClickAction { on ->
                    scope.launch { setAccountNotifications(manager, account.id, on as Boolean) }
                    Unit
                })
        }
    }

    private suspend fun setAccountNotifications(manager: MailSyncManager, id: String, on: Boolean) {
        val transform = q01 { withNotifications(it as Account, on) }
        manager.accountStore.updateAccount(id, transform)
    }

    private fun withNotifications(a: Account, on: Boolean) = Account(
        a.id, a.email, a.displayName, a.accountName, a.incomingServer, a.outgoingServer, a.secretRef,
        a.trustedCertificates, a.syncEnabled, a.signature, a.signatureEnabled, a.pgpKeyFingerprint, a.sentFolder,
        a.draftsFolder, a.trashFolder, a.archiveFolder, a.junkFolder, a.smimeCertificate, a.autocryptEnabled,
        a.colorIndex, on, a.identities,
    )
}
