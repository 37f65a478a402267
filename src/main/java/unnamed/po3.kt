/*
 * The app's root and spacing: a draws the Material theme (dark or light colours) over the whole
 * window and, behind the app lock (SettingsScreens.LockGate), the navigation host: the graph of
 * DispatchFunction kind 26 (the 18 routes) starting at the inbox, with the app's RouteNavigator
 * provided through NavigatorLocals, and the tab bar (inbox, folders, you) under the top-level
 * screens. It also acts on the intents MainActivity publishes to intentState: a compose request
 * opens the compose screen (which reads the request), a message request opens that message, an
 * inbox request goes back to the inbox. A send held for its undo-send delay gets a notice with
 * Undo. f is the horizontal padding of body text in dp.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.ui.nav.ComposeRoute
import com.raldevex.mailctrl.ui.nav.FoldersRoute
import com.raldevex.mailctrl.ui.nav.InboxRoute
import com.raldevex.mailctrl.ui.nav.MessageRoute
import com.raldevex.mailctrl.ui.nav.YouRoute
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass

object po3 {
    @JvmField
    val f: Float = 16f

    /** A top-level destination with its tab: the route, its label's string name and its icon. */
    private class Tab(val route: Any, val type: KClass<*>, val label: String, val icon: ImageVector)

    private val tabs = listOf(
        Tab(InboxRoute.INSTANCE, InboxRoute::class, "tab_inbox", Icons.Filled.Email),
        Tab(FoldersRoute.INSTANCE, FoldersRoute::class, "tab_folders", Icons.Filled.List),
        Tab(YouRoute.INSTANCE, YouRoute::class, "tab_you", Icons.Filled.Person),
    )

    @Composable
    @JvmStatic
    fun a(darkTheme: Boolean) {
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
            Surface(modifier = Modifier.fillMaxSize()) {
                // The controller outlives the lock screen, so unlocking returns to the same place.
                val controller = rememberNavController()
                SettingsScreens.LockGate { AppNavigation(controller) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun AppNavigation(controller: NavHostController) {
        val navigator = remember(controller) { RouteNavigator().also { it.navigator = controller } }
        val app = ResultFactory.get(LocalContext.current)
        val entry by controller.currentBackStackEntryAsState()
        val destination = entry?.destination
        val showTabs = destination != null && tabs.any { destination.hasRoute(it.type) }
        val snackbars = remember { SnackbarHostState() }
        CompositionLocalProvider(NavigatorLocals.LOCAL_NAVIGATOR provides navigator) {
            Column(modifier = Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier.weight(1f).fillMaxWidth()
                        // The tab bar takes the navigation bar's inset below the screens.
                        .then(if (showTabs) Modifier.consumeWindowInsets(WindowInsets.navigationBars) else Modifier),
                ) {
                    NavHost(
                        navController = controller,
                        startDestination = InboxRoute.INSTANCE,
                        modifier = Modifier.fillMaxSize(),
                        builder = DispatchFunction(26.toByte()) as NavGraphBuilder.() -> Unit,
                    )
                    SnackbarHost(snackbars, Modifier.align(Alignment.BottomCenter))
                }
                if (showTabs) {
                    TabBar(controller, destination!!)
                }
            }
        }
        LaunchedEffect(app, navigator) {
            app.intentState.collect { action -> open(action, app, navigator, controller) }
        }
        val context = LocalContext.current
        LaunchedEffect(app, navigator) {
            app.sendState.collect { pending -> if (pending != null) offerUndo(pending, app, context, navigator, snackbars) }
        }
    }

    /**
     * A send held for its undo-send delay: "Message sent" with Undo, which takes the message back
     * into the editor (OpenDraftCoroutine, mode 1). Otherwise the notice is done with it.
     */
    private suspend fun offerUndo(pending: SendProgress, app: MailSyncManager, context: Context, navigator: RouteNavigator, snackbars: SnackbarHostState) {
        val result = snackbars.showSnackbar(context.getString(R.string.sent), context.getString(R.string.undo), duration = SnackbarDuration.Short)
        if (result == SnackbarResult.ActionPerformed) {
            val opener = OpenDraftCoroutine(app, pending, context, context.getString(R.string.error_generic), navigator, null, 1)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> opener.invoke(continuation) }
        } else if (app.sendState.value == pending) {
            app.sendState.value = null
        }
    }

    @Composable
    private fun TabBar(controller: NavHostController, destination: NavDestination) {
        val context = LocalContext.current
        NavigationBar {
            for (tab in tabs) {
                val label = text(context, tab.label)
                NavigationBarItem(
                    selected = destination.hasRoute(tab.type),
                    onClick = {
                        // One entry per tab: going to a tab pops back to the inbox, keeping each
                        // tab's state to restore when it is chosen again.
                        controller.navigate(tab.route) {
                            popUpTo(controller.graph.findStartDestination().id) { saveState = true }
                            launchSingleTop = true
                            restoreState = true
                        }
                    },
                    icon = { Icon(tab.icon, contentDescription = null) },
                    label = { Text(label) },
                )
            }
        }
    }

    /** A string of the app's resources by name. */
    private fun text(context: Context, name: String): String =
        context.getString(context.resources.getIdentifier(name, "string", context.packageName))

    /** Opens the screen an intent's action asks for. */
    private fun open(action: Any?, app: MailSyncManager, navigator: RouteNavigator, controller: NavHostController) {
        when (action) {
            // fromRequest is set (flags bit 0x20 clear): the compose screen fills itself from the
            // ComposeAction still held in intentState, and clears it.
            is ComposeAction -> navigator.navigate(ComposeRoute("new", null, null, 0L, null, 30))
            is OpenMessageAction -> {
                navigator.navigate(MessageRoute(action.accountName, action.folderName, action.uid))
                // The route carries everything the message screen needs.
                app.intentState.compareAndSet(action, null)
            }
            // The inbox itself resets its account choice on this action (EffectTask 27).
            is OpenInboxAction -> controller.popBackStack(InboxRoute.INSTANCE, false)
        }
    }
}
