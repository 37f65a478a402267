/*
 * Something a SupportCheck is asked about.
 */
package unnamed;

public interface SupportCandidate {
}
