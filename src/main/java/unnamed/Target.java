/*
 * Type of the target a NamedRef labels and a HolderProvider exposes (unreferenced library
 * fragments; no member of it is called).
 */
package unnamed;

public interface Target {
}
