/*
 * Forwards tree edits, view translations and value queries to one delegate, which must implement
 * whichever interface each call casts it to. Edits that take an index add offset to it only while
 * depth is zero. startGroup raises depth and endOffsetScope lowers it, so edits inside an entered
 * group reach the delegate unshifted. Example: with offset 3 and depth 0, putAtOffset(2, x)
 * reaches the delegate as index 5, and after one startGroup the same call passes index 2.
 */
package unnamed;

public final class OffsetApplier implements NodeApplier, ViewContext, TimedSchedule {
   /**
    * Held as Object and cast on each call to ViewContext, DataHub or NodeApplier, so a delegate
    * without the needed interface fails with ClassCastException.
    */
   public Object delegate;
   public int offset;
   /**
    * Nesting counter raised by startGroup; endGroup leaves it untouched and only endOffsetScope
    * decrements it.
    */
   public int depth;

   @Override
   public final int translateLeft(int index) {
      int translated = ((ViewContext)this.delegate).translateLeft(index);
      // The translated value is always returned as computed; the SlotChecks call runs only for
      // indices from 0 to depth inclusive, so negative indices skip it.
      if (index >= 0 && index <= this.depth) {
         SlotChecks.checkIndex(translated, this.offset, index);
      }

      return translated;
   }

   @Override
   public final int getExtraMillis() {
      return this.offset;
   }

   @Override
   public final Constraints getValue(long time, Constraints start, Constraints end, Constraints velocity) {
      return ((DataHub)this.delegate).getValue(time, start, end, velocity);
   }

   @Override
   public final int translateRight(int index) {
      int translated = ((ViewContext)this.delegate).translateRight(index);
      if (index >= 0 && index <= this.offset) {
         SlotChecks.checkRange(translated, this.depth, index);
      }

      return translated;
   }

   @Override
   public final void endOffsetScope() {
      // Each decrement must pair with an earlier startGroup; the state error is reported through
      // Logger2 before the counter can go below zero.
      if (this.depth <= 0) {
         Logger2.illegalState("OffsetApplier up called with no corresponding down");
      }

      --this.depth;
      ((NodeApplier)this.delegate).endOffsetScope();
   }

   // The offset only applies while no group has been entered.
   @Override
   public final void putAtOffset(int index, Object instance) {
      int shift;
      if (this.depth == 0) {
         shift = this.offset;
      } else {
         shift = 0;
      }

      ((NodeApplier)this.delegate).putAtOffset(index + shift, instance);
   }

   @Override
   public final void startGroup(Object node) {
      ++this.depth;
      ((NodeApplier)this.delegate).startGroup(node);
   }

   @Override
   public final void endGroup() {
      ((NodeApplier)this.delegate).endGroup();
   }

   @Override
   public final void updateAtOffset(int index, Object instance) {
      int shift;
      if (this.depth == 0) {
         shift = this.offset;
      } else {
         shift = 0;
      }

      ((NodeApplier)this.delegate).updateAtOffset(index + shift, instance);
   }

   @Override
   public final void moveWithOffset(int from, int to, int count) {
      // Both positions get the same shift and count passes through unchanged, so a move from 1 to
      // 4 with offset 3 at depth zero becomes 4 to 7.
      int shift;
      if (this.depth == 0) {
         shift = this.offset;
      } else {
         shift = 0;
      }

      ((NodeApplier)this.delegate).moveWithOffset(from + shift, to + shift, count);
   }

   @Override
   public final Object takeResult() {
      return ((NodeApplier)this.delegate).takeResult();
   }

   @Override
   public final void insertWithOffset(int index, int count) {
      int shift;
      if (this.depth == 0) {
         shift = this.offset;
      } else {
         shift = 0;
      }

      ((NodeApplier)this.delegate).insertWithOffset(index + shift, count);
   }

   @Override
   public final int getBaseMillis() {
      return this.depth;
   }

   @Override
   public final Constraints getVelocity(long time, Constraints start, Constraints end, Constraints velocity) {
      return ((DataHub)this.delegate).getVelocity(time, start, end, velocity);
   }

   @Override
   public final void writeNode(u01 block, Object value) {
      ((NodeApplier)this.delegate).writeNode(block, value);
   }

   public OffsetApplier(ViewContext delegate, int offset, int depth) {
      this.delegate = delegate;
      this.offset = offset;
      this.depth = depth;
   }

   public OffsetApplier(Oid oid, int offset) {
      this.delegate = oid;
      this.offset = offset;
      // chainLength is offset times eight divided by one less than ContextUtils.bitLength(16),
      // rounded up; depth then adds one plus the floor of (bitLength(chainLength * 15) - 1) over
      // that same divisor.
      int chainLength = (int)Math.ceil((double)(offset << 3) / (ContextUtils.bitLength(16) - 1));
      int totalLength = this.depth = (int)Math.floor((ContextUtils.bitLength(chainLength * 15) - 1) / (ContextUtils.bitLength(16) - 1)) + 1 + chainLength;
      String digestName = DigestNames.getName(oid);
      // The lookup key combines offset, the derived length and the digest name taken from the Oid;
      // a miss fails through ArgumentErrors.
      if (OidEntry.lookupTable.get(OidKeys.createKey(offset, totalLength, digestName)) == null) {
         ArgumentErrors.fail("cannot find OID for digest algorithm: ".concat(digestName));
         throw null;
      }
   }

   /**
    * Leaves delegate null and both counters zero, so the fields must be assigned before any
    * forwarding call, or the call through the null delegate throws NullPointerException.
    */
   public OffsetApplier() {
   }
}
