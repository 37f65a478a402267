/*
 * Wraps a short that compares and prints as unsigned: value -1 compares as 65535, above 1, and
 * prints "65535", while equals and hashCode use the raw short.
 */
package unnamed;

public final class ShortValue implements Comparable {

    @Override
    public final int compareTo(Object other) {
          var otherValue = ((ShortValue)other).value;
          return Utils.compare( this.value & 65535, otherValue & 65535);
       }

       @Override
       public final boolean equals(Object other) { return other instanceof ShortValue && this.value == ((ShortValue)other).value; }

       @Override
       public final int hashCode() {
          int v = this.value;
          return Short.hashCode((short)v);
       }

       @Override
       public final String toString() {
          int v = this.value;
          return String.valueOf(v & '\uffff');
       }

    public short value;
}
