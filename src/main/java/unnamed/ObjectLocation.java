/*
 * Stores a group number and an optional data offset as a value object that compares by both
 * fields.
 */
package unnamed;

public final class ObjectLocation {
   public final int group;
   public final Integer dataOffset;

   public ObjectLocation(int group, Integer dataOffset) {
      this.group = group;
      this.dataOffset = dataOffset;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ObjectLocation)) {
         return false;
      }
      ObjectLocation that = (ObjectLocation) other;
      if (this.group != that.group) {
         return false;
      }
      // The offset is compared null-safely, so two locations with no offset are equal when their
      // groups match.
      if (!Coroutines.areEqual(this.dataOffset, that.dataOffset)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Hash is 31 times the group hash plus the offset hash, with a null offset counting as 0.
      int result = Integer.hashCode(this.group) * 31;
      Integer dataOffset = this.dataOffset;
      return result + (dataOffset == null ? 0 : dataOffset.hashCode());
   }

   @Override
   public final String toString() {
      return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
   }
}
