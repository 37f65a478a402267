/*
 * Takes a snapshot of the active network as an h62 holding four flags: connected, validated,
 * metered and not roaming.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.constraints.NetworkState;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class k62 {
   public static final String a = Logger.tagWithPrefix("NetworkStateTracker");

   public static final NetworkState a(ConnectivityManager manager) {
      NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
      // With no active network, both connected and not roaming read false.
      boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
      boolean isValidated;
      try {
         NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
         if (networkCapabilities != null) {
            // 16 is the "validated" network capability
            isValidated = networkCapabilities.hasCapability(16);
         } else {
            isValidated = false;
         }
      } catch (SecurityException e) {
         Logger.get().error(a, "Unable to validate active network", e);
         isValidated = false;
      }

      boolean isMetered = manager.isActiveNetworkMetered();
      boolean isNotRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();
      return new NetworkState(isConnected, isValidated, isMetered, isNotRoaming);
   }
}
