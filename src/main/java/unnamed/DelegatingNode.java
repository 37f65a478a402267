/*
 * b() forwards to delegate. The no-argument constructor leaves delegate null, so it must be set
 * before b() runs.
 */
package unnamed;

public final class DelegatingNode extends t implements k {
   public t delegate;

   public DelegatingNode(wc1 delegate) {
      super();
      this.delegate = delegate;
   }

   public DelegatingNode() {
      super();
   }

   @Override
   public final b0 b() {
      return this.delegate.b();
   }
}
