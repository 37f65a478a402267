/*
 * Releases its token through releaser on close, for try-with-resources use.
 */
package unnamed;

public final class ResourceReleaser implements AutoCloseable {
    public TokenReleaser releaser;
    public ReleaseToken token;

    @Override
    public final void close() {
        releaser.release(token);
    }
}
