/*
 * Base type of HolderProvider (an unreferenced library fragment; no member of it is called).
 */
package unnamed;

public interface Identified {
}
