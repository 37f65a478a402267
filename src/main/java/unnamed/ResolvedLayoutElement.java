/*
 * Element that keeps a LifecycleNode attached to whatever lifecycle the resolver derives from
 * source.
 */
package unnamed;

final class ResolvedLayoutElement extends AbstractSet {
    public LayoutSource source;

    public LayoutResolver resolver;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResolvedLayoutElement)) {
            return false;
        }
        final ResolvedLayoutElement resolvedLayoutElement = (ResolvedLayoutElement)o;
        return Coroutines.areEqual(this.source, resolvedLayoutElement.source) && Coroutines.areEqual(this.resolver, resolvedLayoutElement.resolver);
    }

    @Override
    public final Iterator2 create() {
        // create resolves once and both stores and attaches the result on a new node.
        final Lifecycle lifecycle = this.resolver.resolve(this.source);
        final LifecycleNode node = new LifecycleNode();
        node.lifecycle = lifecycle;
        node.attach(lifecycle);
        return node;
    }

    @Override
    public final void update(final Iterator2 iterator2) {
        final LifecycleNode node = (LifecycleNode)iterator2;
        final Lifecycle lifecycle = this.resolver.resolve(this.source);
        // Detach runs before node.lifecycle is overwritten, because that field is the only place
        // the previous lifecycle is still held. The node is detached and reattached on every
        // update, even when resolve yields the same lifecycle.
        node.detach(node.lifecycle);
        node.lifecycle = lifecycle;
        node.attach(lifecycle);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal elements always share a hash.
        return this.resolver.hashCode() + this.source.hashCode() * 31;
    }

    public ResolvedLayoutElement() {
    }
}
