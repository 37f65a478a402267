/*
 * Holds an f81 holder and a long stamp on top of ww.
 */
package unnamed;

public final class PointState extends ww {
   public f81 holder;
   public long stamp;
}
