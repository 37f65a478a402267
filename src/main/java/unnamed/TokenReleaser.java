/*
 * Library-internal owner of ReleaseTokens: takes a token back when its holder closes.
 */
package unnamed;

public interface TokenReleaser {
    void release(ReleaseToken token);
}
