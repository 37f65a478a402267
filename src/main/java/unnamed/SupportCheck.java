/*
 * Decides whether a candidate is supported.
 */
package unnamed;

public interface SupportCheck {
    boolean isSupported(SupportCandidate candidate);
}
