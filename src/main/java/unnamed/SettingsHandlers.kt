/*
 * The click actions the settings blocks (SettingsContentBlock) remember for their rows. Each class
 * holds the values one kind of action captures, in the fields the block fills in; kind picks the
 * body. Settings changes go through SettingsRepository.update on the captured scope.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raldevex.mailctrl.ui.nav.DraftsRoute
import com.raldevex.mailctrl.ui.nav.LaterRoute
import com.raldevex.mailctrl.ui.nav.NotificationsRoute
import com.raldevex.mailctrl.ui.nav.PgpKeysRoute
import com.raldevex.mailctrl.ui.nav.SettingsRoute
import com.raldevex.mailctrl.ui.nav.SmimeCertsRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Stores changed settings on scope: the row's new value (or a transform of the settings) applied. */
private fun changeSettings(scope: CoroutineScope?, app: AppComponent?, transform: (AccountSettings) -> AccountSettings) {
    val component = app ?: return
    (scope ?: component.scope).launch { component.settingsRepo.update(transform) }
}

/**
 * A settings row's choice: 0 the new-mail check interval (minutes), 1 whether recipients are
 * suggested, 2 the undo-send delay (seconds).
 */
class ClickHandler(@JvmField val kind: Byte) : ClickAction {
    @JvmField
    var scope: CoroutineScope? = null

    @JvmField
    var app: AppComponent? = null

    override fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            0 -> changeSettings(scope, app) { it.copy(notifyIntervalMinutes = p1 as Int) }
            1 -> changeSettings(scope, app) { it.copy(suggestRecipients = p1 as Boolean) }
            2 -> changeSettings(scope, app) { it.copy(undoSendSeconds = p1 as Int) }
            else -> throw IllegalStateException("ClickHandler kind $kind")
        }
        return Unit
    }
}

/**
 * The push (kind 0) and IDLE (kind 1) sections' update: what the section hands over (a transform
 * of the settings, or the changed settings) is stored.
 */
class NotifyScopeHandler(
    @JvmField val scope: CoroutineScope?,
    @JvmField val app: AppComponent?,
    @JvmField val kind: Byte,
) : ClickAction {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val transform: (AccountSettings) -> AccountSettings = when (p1) {
            is AccountSettings -> { _ -> p1 }
            else -> { current -> (p1 as Function1<Any?, Any?>).invoke(current) as AccountSettings }
        }
        changeSettings(scope, app, transform)
        return Unit
    }
}

/** Check now (kind 3): queues one new-mail check at once. */
class ContextHandler(@JvmField val kind: Byte) : ActionCallback {
    @JvmField
    var context: Context? = null

    override fun get(): Any? {
        NotificationState.setPushActive(context!!, false)
        return Unit
    }
}

/**
 * The "You" screen's ways to the app's sections: 8 settings, 9 notifications, 10 later (outbox and
 * snoozed), 11 local drafts, 12 PGP keys, 13 S/MIME certificates.
 */
class NavigationHandler(@JvmField val kind: Byte) : ActionCallback {
    @JvmField
    var router: RouteNavigator? = null

    override fun get(): Any? {
        val route: Any = when (kind.toInt()) {
            8 -> SettingsRoute.INSTANCE
            9 -> NotificationsRoute.INSTANCE
            10 -> LaterRoute.INSTANCE
            11 -> DraftsRoute.INSTANCE
            12 -> PgpKeysRoute.INSTANCE
            13 -> SmimeCertsRoute.INSTANCE
            else -> throw IllegalStateException("NavigationHandler kind $kind")
        }
        router?.navigate(route)
        return Unit
    }
}

/** A choice stored in a state: 12 the chosen OpenPGP key, 13 whether Autocrypt is on, 18 a value. */
class ClickHandler2(@JvmField val kind: Byte) : ClickAction {
    @JvmField
    var state: MutableState<Any?>? = null

    override fun invoke(p1: Any?): Any? {
        state!!.value = p1
        return Unit
    }
}

/**
 * Opens a dialog by setting its state: 14 forget the remembered addresses, 25 delete the
 * certificate, 29 pick a time.
 */
class DeleteHandler(@JvmField val kind: Byte) : ActionCallback {
    @JvmField
    var state: MutableState<Any?>? = null

    override fun get(): Any? {
        state!!.value = true
        return Unit
    }
}

/** The key's validity in years (kind 4). */
class ValueChangeHandler2(@JvmField val kind: Byte) : ClickAction {
    @JvmField
    var state: IntState? = null

    override fun invoke(p1: Any?): Any? {
        (state as MutableIntState).intValue = p1 as Int
        return Unit
    }
}

/** A snooze time chosen (kind 1): hands its time (epoch ms) to the picker's callback. */
class DateSelectHandler(@JvmField val kind: Byte) : ActionCallback {
    @JvmField
    var state: Any? = null

    @JvmField
    var millis: Long = 0L

    override fun get(): Any? {
        @Suppress("UNCHECKED_CAST")
        (state as Function1<Any?, Any?>).invoke(millis)
        return Unit
    }
}
