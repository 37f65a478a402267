/*
 * Unregisters a shared network callback once its last key is gone. Invoking it removes this key
 * from NetworkCallbacks.callbacks, and when the map becomes empty it unregisters the callback from
 * the ConnectivityManager.
 */
package unnamed;

import android.net.ConnectivityManager;

import java.util.Map;

public final class NetworkCallbackRemover extends AbstractLambda implements Factory {
   public final NetworkKey key;
   public final ConnectivityManager connectivityManager;
   public final NetworkCallbacks callback;

   public NetworkCallbackRemover(NetworkKey key, ConnectivityManager connectivityManager, NetworkCallbacks callback) {
      super(0);
      this.key = key;
      this.connectivityManager = connectivityManager;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      Object lock = NetworkCallbacks.lock;
      NetworkKey key = this.key;
      ConnectivityManager connectivityManager = this.connectivityManager;
      NetworkCallbacks callback = this.callback;
      // The static lock is shared, so the removal and the emptiness test happen as one step for
      // all code that synchronises on it.
      synchronized (lock) {
         Map callbacks = NetworkCallbacks.callbacks;
         callbacks.remove(key);
         if (callbacks.isEmpty()) {
            WorkManagerLogger logger = WorkManagerLogger.getInstance();
            int value = Intervals.DEFAULT;
            logger.getClass();
            connectivityManager.unregisterNetworkCallback(callback);
         }
      }

      return UnitValue.INSTANCE;
   }
}
