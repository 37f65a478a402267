/*
 * Defines a permission whose action set starts with its own name. Equality, hashing and the
 * actions string all come from that set.
 */
package unnamed;

import java.security.Permission;
import java.util.HashSet;

public final class NamedPermissionSet extends Permission {
   public final HashSet actions = new HashSet<>();

   public NamedPermissionSet(String name) {
      super(name);
      this.actions.add(name);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof NamedPermissionSet) {
         NamedPermissionSet that = (NamedPermissionSet) other;
         if (this.actions.equals(that.actions)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final String getActions() {
      // Uses the set's own `toString`, so a permission named "read" reports "[read]".
      return this.actions.toString();
   }

   @Override
   public final int hashCode() {
      return this.actions.hashCode();
   }

   /**
    * Implies another permission of this type when the names match or this action set contains all
    * of its actions. Any other permission class is never implied.
    */
   @Override
   public final boolean implies(Permission permission) {
      if (permission instanceof NamedPermissionSet) {
         NamedPermissionSet that = (NamedPermissionSet) permission;
         if (this.getName().equals(that.getName()) || this.actions.containsAll(that.actions)) {
            return true;
         }
      }
      return false;
   }
}
