/*
 * Session that holds a state and a parent, returns the parent from getParent, and shares one
 * static IndexedFactory as its default tag.
 */
package unnamed;

public final class SessionWrapper extends SessionBase {
    public SessionState sessionState;
    public static final IndexedFactory DEFAULT_TAG = new IndexedFactory((byte) 20);
    public SessionParent parent;

    @Override
    public final SessionParent getParent() {
        return this.parent;
    }
}
