/*
 * Implements many small one-argument functions in a single Function1, choosing the behaviour by
 * the kind byte fixed at construction. invoke casts its argument to the type that kind expects. It
 * then either computes a small value (a predicate, a halved number, an unwrapped context, an
 * account name) or performs a side effect and returns Unit.INSTANCE. Case 26 registers every
 * navigation route class with its cached content on a scope, and case 17 hands an activity's
 * callback to its handler. Passing a value of the wrong type for a kind fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.view.View;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.ui.nav.AccountSetupRoute;
import com.raldevex.mailctrl.ui.nav.ComposeRoute;
import com.raldevex.mailctrl.ui.nav.ConversationRoute;
import com.raldevex.mailctrl.ui.nav.DraftsRoute;
import com.raldevex.mailctrl.ui.nav.FolderRoute;
import com.raldevex.mailctrl.ui.nav.FoldersRoute;
import com.raldevex.mailctrl.ui.nav.InboxRoute;
import com.raldevex.mailctrl.ui.nav.LaterRoute;
import com.raldevex.mailctrl.ui.nav.MessageRoute;
import com.raldevex.mailctrl.ui.nav.NotificationsRoute;
import com.raldevex.mailctrl.ui.nav.PgpGenerateRoute;
import com.raldevex.mailctrl.ui.nav.PgpKeyRoute;
import com.raldevex.mailctrl.ui.nav.PgpKeysRoute;
import com.raldevex.mailctrl.ui.nav.SearchRoute;
import com.raldevex.mailctrl.ui.nav.SettingsRoute;
import com.raldevex.mailctrl.ui.nav.SmimeCertRoute;
import com.raldevex.mailctrl.ui.nav.SmimeCertsRoute;
import com.raldevex.mailctrl.ui.nav.YouRoute;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.navigation.NavGraphBuilder;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DispatchFunction implements Function1 {
    /**
     * Selects the branch of invoke: kinds 0 to 28 have their own cases, and any other value falls
     * to default, which behaves exactly like 28.
     */
    public final byte kind;

    public DispatchFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Case order in the source does not matter to a switch, so case 21 sitting after 22 and 23
        // changes nothing.
        switch(kind) {
            case 0: {
                Status2 status = (Status2)o;
                // A null cast succeeds in Java, so a null status also yields true; only a non-null
                // status whose code is 2 gives false.
                return !(status != null && status.code == 2);
            }
            case 1: {
                Session4 session = (Session4)o;
                // getClass() throws NullPointerException on a null session before either flag is
                // set, so a session is never left half-marked.
                session.getClass();
                session.ready = true;
                session.started = true;
                return unit;
            }
            case 2: {
                Context context = (Context)o;
                context.getClass();
                // Unwraps exactly one layer: a ContextWrapper gives its base context and any other
                // Context gives null, so repeated application walks a wrapper chain and stops at
                // null.
                return (context instanceof ContextWrapper) ? ((ContextWrapper)context).getBaseContext() : null;
            }
            case 3: {
                // Halves a boxed Float, for example 10.0 becomes 5.0, and autoboxes the result
                // back.
                return (Float)o / 2.0f;
            }
            case 4: {
                Status2 status = (Status2)o;
                return Boolean.TRUE;
            }
            case 5: {
                ((Integer)o).getClass();
                // The integer's value is ignored and the result is always NaN; getClass() still
                // rejects null.
                return Float.valueOf(Float.NaN);
            }
            case 6: {
                return Boolean.TRUE;
            }
            case 7: {
                Tag tag = (Tag)o;
                return Boolean.TRUE;
            }
            case 8: {
                // Cases 8 and 11 are identical and map a chain walker to its node through
                // ComposeKt.nodeOf.
                return ComposeKt.nodeOf((SemanticsNode)o);
            }
            case 9: {
                // Returns the argument itself; the cast only enforces the Wrapper type.
                return (Wrapper)o;
            }
            case 10: {
                CompositionLocalConsumerModifierNode host = (CompositionLocalConsumerModifierNode)o;
                ProvidableCompositionLocal key = CompositionLocals.localKey;
                host.getClass();
                ContextKt.resolve(host, key);
                // The Resources come from whatever Context ContextKt.resolve returns for
                // localContext on this host; any non-Context value there fails the cast.
                return ((Context)ContextKt.resolve(host, CompositionLocals.localContext)).getResources();
            }
            case 11: {
                return ComposeKt.nodeOf((SemanticsNode)o);
            }
            case 12: {
                Reflector reflector = (Reflector)o;
                KProperty[] properties = Properties2.properties;
                // Reads propertyY through the reflector with Unit as the argument; case 14 does
                // the same for propertyX.
                reflector.read(PropertyNames.propertyY, unit);
                return unit;
            }
            case 13: {
                ((Long)o).getClass();
                // Cases 13 and 15 only null-check the boxed Long and return Unit.
                return unit;
            }
            case 14: {
                Reflector reflector = (Reflector)o;
                KProperty[] properties = Properties2.properties;
                reflector.read(PropertyNames.propertyX, unit);
                return unit;
            }
            case 15: {
                ((Long)o).getClass();
                return unit;
            }
            case 16: {
                Placeable.PlacementScope node = (Placeable.PlacementScope)o;
                return unit;
            }
            case 17: {
                Activity2 activity = (Activity2)o;
                Handler handler = activity.getHandler();
                Function0 callback = activity.callback;
                // The activity's callback is captured in a kind-7 Runner, which the handler later
                // runs on its looper's thread.
                Runner runner = new Runner((byte) 7);
                runner.capture = callback;
                // The store-store fence orders the write of capture before the runner is published
                // through post, so the thread that runs it sees the callback already set.
                VarHandle.storeStoreFence();
                handler.post(runner);
                return unit;
            }
            case 18: {
                Reflector reflector = (Reflector)o;
                return unit;
            }
            case 19: {
                Placeable.PlacementScope node = (Placeable.PlacementScope)o;
                // Cases 16, 18, 19, 20 and 23 only cast their argument and return Unit; a null
                // argument passes the cast.
                return unit;
            }
            case 20: {
                View view = (View)o;
                return unit;
            }
            case 22: {
                ((Boolean)o).getClass();
                return unit;
            }
            case 23: {
                String s = (String)o;
                return unit;
            }
            case 21: {
                // True for any holder that is not a ParagraphStyle, and also for null, because
                // instanceof is false on null.
                return !(((Object)o) instanceof ParagraphStyle);
            }
            case 24: {
                // Cases 24 and 25 are identical integer halvings that truncate toward zero, so 7
                // gives 3 and -7 gives -3.
                return ((Integer)o).intValue() / 2;
            }
            case 25: {
                return ((Integer)o).intValue() / 2;
            }
            case 26: {
                NavGraphBuilder scope = (NavGraphBuilder)o;
                // Null-checks the scope before any route is registered.
                scope.getClass();
                ComposableLambda inboxCache = KeyBytes.inbox;
                // Each register call pairs one route type, as a Kotlin class, with the cached
                // content lambda from KeyBytes. A new screen therefore needs its own pair added
                // here.
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(InboxRoute.class), inboxCache);
                ComposableLambda foldersCache = KeyBytes.folders;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(FoldersRoute.class), foldersCache);
                ComposableLambda searchCache = KeyBytes.search;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(SearchRoute.class), searchCache);
                ComposableLambda folderCache = KeyBytes.folder;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(FolderRoute.class), folderCache);
                ComposableLambda conversationCache = KeyBytes.conversation;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(ConversationRoute.class), conversationCache);
                ComposableLambda messageCache = KeyBytes.message;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(MessageRoute.class), messageCache);
                ComposableLambda composeCache = KeyBytes.compose;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(ComposeRoute.class), composeCache);
                ComposableLambda draftsCache = KeyBytes.drafts;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(DraftsRoute.class), draftsCache);
                ComposableLambda laterCache = KeyBytes.later;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(LaterRoute.class), laterCache);
                ComposableLambda youCache = KeyBytes.you;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(YouRoute.class), youCache);
                ComposableLambda settingsCache = KeyBytes.settings;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(SettingsRoute.class), settingsCache);
                ComposableLambda notificationsCache = KeyBytes.notifications;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(NotificationsRoute.class), notificationsCache);
                ComposableLambda accountSetupCache = KeyBytes.accountSetup;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(AccountSetupRoute.class), accountSetupCache);
                ComposableLambda pgpKeysCache = KeyBytes.pgpKeys;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(PgpKeysRoute.class), pgpKeysCache);
                ComposableLambda pgpKeyCache = KeyBytes.pgpKey;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(PgpKeyRoute.class), pgpKeyCache);
                ComposableLambda smimeCertsCache = KeyBytes.smimeCerts;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(SmimeCertsRoute.class), smimeCertsCache);
                ComposableLambda smimeCertCache = KeyBytes.smimeCert;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(SmimeCertRoute.class), smimeCertCache);
                ComposableLambda pgpGenerateCache = KeyBytes.pgpGenerate;
                NavHostKt.register(scope, Reflection.getOrCreateKotlinClass(PgpGenerateRoute.class), pgpGenerateCache);
                return unit;
            }
            case 27: {
                String s = (String)o;
                s.getClass();
                // Prefixes a CRLF and a single space, so "abc" becomes "\r\n abc"; a null string
                // fails at getClass() instead.
                return "\r\n ".concat(s);
            }
            case 28: {
                Account account = (Account)o;
                account.getClass();
                // Returns the account's name after null-checking the account.
                return account.getName();
            }
            default: {
                // The default branch duplicates case 28, so any kind without its own case also
                // expects an Account and returns its name.
                Account account = (Account)o;
                account.getClass();
                return account.getName();
            }
        }
    }
}
