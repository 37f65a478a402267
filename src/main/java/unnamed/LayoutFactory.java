/*
 * Builds a yc2 from a long value, an mh1 source and an hh0 context.
 */
package unnamed;

public interface LayoutFactory {
   yc2 create(long value, mh1 source, hh0 context);
}
