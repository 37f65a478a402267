/*
 * A set over delegate storage: iteration and hashCode come from delegate, but equals holds only
 * for the same object, so two such sets over one storage are never equal.
 */
package unnamed;

public final class DelegatingSet extends SetBase {
    public SetStorage delegate;

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final Iterator2 newIterator() {
        return new KeyFocusNode(delegate);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }
}
