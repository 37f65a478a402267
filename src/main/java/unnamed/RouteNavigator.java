/*
 * Wraps a navigation stack controller with pop and navigate helpers that check the current entry
 * first. Some helpers act only when the current entry's lifecycle has reached RESUMED.
 */
package unnamed;

import com.raldevex.mailctrl.ui.nav.MessageRoute;

public final class RouteNavigator {
   public NavStackController navigator;

   /**
    * Pops back only when there is a current entry, a previous entry exists, and the current entry
    * is at least RESUMED.
    */
   public final void refreshIfResumed() {
      NavStackController navigator = this.navigator;
      StackEntry entry = navigator.backStack.currentEntry();
      if (entry != null && navigator.previousEntry() != null) {
         if (entry.lifecycleHolder.registry.state.compareTo(LifecycleStage.RESUMED) >= 0) {
            navigator.popBack();
         }
         return;
      }
   }

   /**
    * Pops back only when the id derived from the route's serializer equals the current
    * destination's id and a previous entry exists.
    */
   public final void onRouteChanged(RouteType route) {
      NavStackController navigator = this.navigator;
      StackEntry entry = navigator.backStack.currentEntry();
      if (entry != null) {
         RouteDestination destination = entry.destination;
         if (destination != null && navigator.previousEntry() != null) {
            int defaultId = RouteDestination.DEFAULT_ID;
            if (RouteIds.idOf(SerializerLookup.serializerFor(route)) == destination.info.id) {
               navigator.popBack();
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
      NavStackController navigator = this.navigator;
      StackEntry entry = navigator.backStack.currentEntry();
      if (entry != null) {
         StateRegistry registry = entry.lifecycleHolder.registry;
         if (registry != null) {
            LifecycleStage state = registry.state;
            if (state != null && state.compareTo(LifecycleStage.RESUMED) < 0) {
               return;
            }
         }
      }
      navigator.navigate(route, new NavOptionsLambda((byte) 22));
   }
}
