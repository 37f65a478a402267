/*
 * The content of each navigation destination, held as cached composable lambdas the way the
 * compiler keeps a file's constant lambdas; KeyBytes hands them to DispatchFunction's graph
 * (kind 26). Each one reads its route from the back-stack entry and shows that route's screen.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.raldevex.mailctrl.ui.nav.AccountSetupRoute
import com.raldevex.mailctrl.ui.nav.ComposeRoute
import com.raldevex.mailctrl.ui.nav.ConversationRoute
import com.raldevex.mailctrl.ui.nav.FolderRoute
import com.raldevex.mailctrl.ui.nav.MessageRoute
import com.raldevex.mailctrl.ui.nav.PgpGenerateRoute
import com.raldevex.mailctrl.ui.nav.PgpKeyRoute
import com.raldevex.mailctrl.ui.nav.SmimeCertRoute

/**
 * Each property is built once, when the object is initialized, so the navigation graph gets the
 * same lambda instance on every composition; each lambda ignores its AnimatedContentScope and uses
 * only the back-stack entry.
 */
object RouteContents {
    // The compiler already makes the composable literal a ComposableLambda (key chosen by it).
    private fun content(body: @Composable (NavBackStackEntry) -> Unit): ComposableLambda =
        @Composable { _: AnimatedContentScope, entry: NavBackStackEntry -> body(entry) } as Any as ComposableLambda

    /**
     * Destinations without arguments, like this one, ignore the entry and show their screen
     * directly.
     */
    @JvmField
    val inbox: ComposableLambda = content { AbstractDecoder.InboxScreen(0, currentComposer) }

    @JvmField
    val folders: ComposableLambda = content { FolderScreens.FoldersScreen() }

    @JvmField
    val search: ComposableLambda = content { MessageScreens.SearchScreen() }

    @JvmField
    val folder: ComposableLambda = content { entry ->
        val route = entry.toRoute<FolderRoute>(FolderRoute::class)
        // toRoute decodes a FolderRoute from the entry's arguments; its account id and folder are
        // passed on as two separate values.
        AbstractDecoder.FolderScreen(route.accountId, route.folder, currentComposer, 0)
    }

    @JvmField
    val conversation: ComposableLambda = content { entry ->
        val route = entry.toRoute<ConversationRoute>(ConversationRoute::class)
        // A conversation is addressed by account, folder and uid, all three taken from the decoded
        // route.
        AbstractDecoder.ConversationScreen(route.accountId, route.folder, route.uid, currentComposer, 0)
    }

    @JvmField
    val message: ComposableLambda = content { entry ->
        val route = entry.toRoute<MessageRoute>(MessageRoute::class)
        // Uses the same three keys as the conversation route, but this screen is called without an
        // explicit composer.
        MessageScreens.MessageScreen(route.accountId, route.folder, route.uid)
    }

    /**
     * The compose screen receives the whole decoded route rather than single fields, so a field
     * added to ComposeRoute reaches it without changing this line.
     */
    @JvmField
    val compose: ComposableLambda = content { entry -> SendScreens.ComposeScreen(entry.toRoute<ComposeRoute>(ComposeRoute::class)) }

    @JvmField
    val drafts: ComposableLambda = content { AbstractDecoder.DraftsScreen(0, currentComposer) }

    @JvmField
    val later: ComposableLambda = content { SendScreens.LaterScreen() }

    @JvmField
    val you: ComposableLambda = content { SettingsScreens.YouScreen() }

    @JvmField
    val settings: ComposableLambda = content { SettingsScreens.SettingsScreen() }

    @JvmField
    val notifications: ComposableLambda = content { NotificationsKt.NotificationsScreen(0, currentComposer) }

    /**
     * Only the accountId of the decoded route is used.
     */
    @JvmField
    val accountSetup: ComposableLambda = content { entry ->
        AccountSetupScreens.AccountSetupScreen(entry.toRoute<AccountSetupRoute>(AccountSetupRoute::class).accountId)
    }

    @JvmField
    val pgpKeys: ComposableLambda = content { PgpComposables.PgpKeysScreen(0, currentComposer) }

    @JvmField
    val pgpKey: ComposableLambda = content { entry ->
        val route = entry.toRoute<PgpKeyRoute>(PgpKeyRoute::class)
        // The key details screen is chosen by the fingerprint carried in the route.
        PgpComposables.KeyDetailsScreen(route.fingerprint, currentComposer, 0)
    }

    @JvmField
    val smimeCerts: ComposableLambda = content { AbstractDecoder.CertificatesScreen(0, currentComposer) }

    @JvmField
    val smimeCert: ComposableLambda = content { entry ->
        // The route's address field carries the certificate's fingerprint (the certificate list
        // sets it so).
        val route = entry.toRoute<SmimeCertRoute>(SmimeCertRoute::class)
        AbstractDecoder.CertificateScreen(route.address, currentComposer, 0)
    }

    @JvmField
    val pgpGenerate: ComposableLambda = content { entry ->
        val route = entry.toRoute<PgpGenerateRoute>(PgpGenerateRoute::class)
        // As for account setup, only the route's accountId is passed on.
        PgpComposables.KeyGenerationScreen(route.accountId, currentComposer, 0)
    }
}
