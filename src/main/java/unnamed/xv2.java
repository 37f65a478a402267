/*
 * Marks remembered values that are kept while their slots are reused.
 */
package unnamed;

public interface xv2 {
}
