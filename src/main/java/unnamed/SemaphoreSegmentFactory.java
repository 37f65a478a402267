/*
 * Supplies a shared function reference that builds the next permit segment from a segment id and
 * the previous segment.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionRefBase implements BinaryFunction {
   /**
    * The owner, name and signature describe the `createSegment` function in the kotlinx coroutines
    * semaphore.
    */
   public static final SemaphoreSegmentFactory CREATE_SEGMENT = new SemaphoreSegmentFactory(2, SemaphoreConstants.class,
         "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

   @Override
   public final Object invoke(Object id, Object prev) {
      // The boxed id is widened to a long before the segment is created, and the last constructor
      // argument is always 0.
      long segmentId = ((Number) id).longValue();
      PermitSegment previous = (PermitSegment) prev;
      int segmentSize = SemaphoreConstants.SEGMENT_SIZE;
      return new PermitSegment(segmentId, previous, 0);
   }

   public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
