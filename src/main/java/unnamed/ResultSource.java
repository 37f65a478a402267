/*
 * Gives a result computed on demand.
 */
package unnamed;

public interface ResultSource {
    Object apply();
}
