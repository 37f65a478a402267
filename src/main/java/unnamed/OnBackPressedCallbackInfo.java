/*
 * Pairs an h92 callback with an optional bn1 owner. Equality and hashing cover both fields, and
 * Intrinsics.areEqual compares each field.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class OnBackPressedCallbackInfo {
   public final OnBackPressedCallback callback;
   public final LifecycleOwner owner;

   public OnBackPressedCallbackInfo(LifecycleOwner owner, OnBackPressedCallback callback) {
      super();
      // getClass() throws a NullPointerException on a null callback, so only owner may be null.
      callback.getClass();
      this.callback = callback;
      this.owner = owner;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnBackPressedCallbackInfo)) {
         return false;
      } else {
         OnBackPressedCallbackInfo info = (OnBackPressedCallbackInfo) other;
         if (!Intrinsics.areEqual(this.callback, info.callback)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.owner, info.owner);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.callback.hashCode() * 31;
      LifecycleOwner owner = this.owner;
      // A null owner counts as 0, so an ownerless entry hashes to callback.hashCode() * 31.
      return hash + (owner == null ? 0 : owner.hashCode());
   }

   @Override
   public final String toString() {
      return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
   }
}
