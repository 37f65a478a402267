/*
 * Describes a navigation argument type that stores any object of `type` in a `Bundle`, as a
 * Parcelable or Serializable value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class ObjectNavType extends NavArgType {
   public Class type;

   @Override
   public final Object get(String key, Bundle bundle) {
      return bundle.get(key);
   }

   @Override
   public final String getName() {
      return this.type.getName();
   }

   @Override
   public final void put(Bundle bundle, String key, Object value) {
      // `Class.cast` throws `ClassCastException` for a non-null value of the wrong class. Null
      // passes the check.
      this.type.cast(value);
      // A null value or a Parcelable goes to `putParcelable`. A value that is neither Parcelable
      // nor Serializable is silently not stored.
      if (value != null && !(value instanceof Parcelable)) {
         if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
         }
         return;
      }
      bundle.putParcelable(key, (Parcelable) value);
   }

   /**
    * Equality and hash use only `type`, so two instances that differ in `nullable` compare equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other != null && ObjectNavType.class.equals(other.getClass())) {
         ObjectNavType that = (ObjectNavType) other;
         return this.type.equals(that.type);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.type.hashCode();
   }

   public ObjectNavType(boolean nullable) {
      super(nullable);
   }
}
