/*
 * Wraps a navigation stack controller with pop and navigate helpers that check the current entry
 * first. Some helpers act only when the current entry's lifecycle has reached RESUMED.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.raldevex.mailctrl.ui.nav.ConversationRoute;
import com.raldevex.mailctrl.ui.nav.MessageRoute;

import kotlin.reflect.KClass;

public final class RouteNavigator {
   public NavHostController navigator;

   /**
    * Pops back only when there is a current entry, a previous entry exists, and the current entry
    * is at least RESUMED.
    */
   public final void refreshIfResumed() {
      NavHostController navigator = this.navigator;
      NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
      if (entry != null && navigator.getPreviousBackStackEntry() != null) {
         if (entry.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            navigator.popBackStack();
         }
         return;
      }
   }

   /**
    * Pops back only when the id derived from the route's serializer equals the current
    * destination's id and a previous entry exists.
    */
   public final void onRouteChanged(KClass route) {
      NavHostController navigator = this.navigator;
      NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
      if (entry != null) {
         NavDestination destination = entry.getDestination();
         if (destination != null && navigator.getPreviousBackStackEntry() != null) {
            int defaultId = RouteDestination.DEFAULT_ID;
            if (RouteIds.idOf(SerializerLookup.serializerFor(route)) == destination.getId()) {
               navigator.popBackStack();
            }
         }
      }
   }

   /**
    * Navigates to a single message identified by account, folder and uid, with the same lifecycle
    * check as `routeIfResumed`.
    */
   public final void navigateTo(String accountId, String folder, long uid) {
      routeIfResumed(new MessageRoute(accountId, folder, uid));
   }

   /**
    * Skips navigation only when the current entry's lifecycle is known and below RESUMED. A
    * missing entry, registry or state still navigates.
    */
   public final void routeIfResumed(Object route) {
      NavHostController navigator = this.navigator;
      NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
      if (entry != null) {
         Lifecycle registry = entry.getLifecycle();
         if (registry != null) {
            Lifecycle.State state = registry.getCurrentState();
            if (state != null && state.compareTo(Lifecycle.State.RESUMED) < 0) {
               return;
            }
         }
      }
      navigator.navigate(route, new NavOptionsLambda((byte) 22));
   }

   /** Pops the current screen when it shows the given route type (same as onRouteChanged). */
   public final void popRoute(KClass route) {
      onRouteChanged(route);
   }

   /** Opens a conversation, with the same lifecycle check as routeIfResumed. */
   public final void openConversation(String accountId, String folder, long conversationId) {
      routeIfResumed(new ConversationRoute(accountId, folder, conversationId));
   }

   /** Navigates to the route at once, single-top, without the lifecycle check. */
   public final void navigate(Object route) {
      this.navigator.navigate(route, new NavOptionsLambda((byte) 22));
   }
}
