/*
 * Pairs an od anim with a long startSize. equals matches anim by reference and compares startSize
 * via wa1.b. hashCode is anim.hashCode() * 31 plus Long.hashCode(startSize), so anim must be
 * non-null before hashing. toString prints the size through wa1.c.
 */
package unnamed;

public final class AnimData {
   public od anim;
   public long startSize;

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof AnimData)) {
         return false;
      }
      AnimData animData = (AnimData) obj;
      return this.anim == animData.anim && wa1.b(this.startSize, animData.startSize);
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.startSize) + (this.anim.hashCode() * 31);
   }

   @Override
   public final String toString() {
      od anim = this.anim;
      String size = wa1.c(this.startSize);
      return "AnimData(anim=" + anim + ", startSize=" + size + ")";
   }
}
