/*
 * Encodes its elements under tag 49, which is 0x31, the constructed SET tag in ASN.1. mode picks
 * the element form: mode 0 converts each element with b().p() and writes through out.c(), while
 * any other mode uses b().q() and out.d(). The content length is the sum of the elements' m(true)
 * values and is cached in cachedLength, where a negative value means it has not been computed yet.
 */
package unnamed;

public final class EncodableSet extends g0 {
   public final byte mode;
   public int cachedLength;

   public EncodableSet(m source, boolean explicit, byte mode) {
      super(source, explicit);
      this.mode = mode;
      this.cachedLength = -1;
   }

   public EncodableSet(boolean sorted, l[] elements) {
      super(sorted, elements);
      this.mode = 0;
      this.cachedLength = -1;
   }

   public EncodableSet() {
      super();
      this.mode = 1;
   }

   public EncodableSet(t element) {
      super();
      this.mode = 0;
      if (element == null) {
         // A null element is reported through q.t, and then throw null raises a
         // NullPointerException.
         q.t("'element' cannot be null");
         throw null;
      } else {
         // p and q_2 share one single-element array. A non-null q_2 is what lets p() return this
         // set itself in mode 0.
         this.q_2 = this.p = new l[]{element};
         this.cachedLength = -1;
      }
   }

   public EncodableSet(l[] elements) {
      super(false, elements);
      this.mode = 1;
      this.cachedLength = -1;
   }

   @Override
   public final void k(z out, boolean withTag) {
      byte mode = this.mode;
      int index = 0;
      switch (mode) {
      case 0: {
         out.p(49, withTag);
         f90 derOut = out.c();
         l[] elements = this.p;
         int count = elements.length;
         // When the length is already known or there are more than 16 elements, each element is
         // converted once for the length and again while writing, so no temporary array is built.
         if (this.cachedLength >= 0 || count > 16) {
            out.k(this.contentsLength());

            while (index < count) {
               elements[index].b().p().k(derOut, true);
               index++;
            }

            return;
         } else {
            // With 16 or fewer elements and no cached length, each element is converted once, kept
            // in encoded, and its m(true) is summed. For example, sizes 3, 5 and 10 give 18, which
            // is cached and written as the length, followed by the three stored encodings.
            b0[] encoded = new b0[count];
            int total = 0;

            for (int i = 0; i < count; i++) {
               total += (encoded[i] = elements[i].b().p()).m(true);
            }

            this.cachedLength = total;
            out.k(total);

            while (index < count) {
               encoded[index].k(derOut, true);
               index++;
            }

            return;
         }
      }
      default: {
         out.p(49, withTag);
         ba0 rawOut = out.d();
         l[] elements = this.p;
         int count = elements.length;
         if (this.cachedLength >= 0 || count > 16) {
            out.k(this.rawContentsLength());

            while (index < count) {
               rawOut.q(elements[index].b());
               index++;
            }

            return;
         } else {
            b0[] encoded = new b0[count];
            int total = 0;

            for (int i = 0; i < count; i++) {
               total += (encoded[i] = elements[i].b().q()).m(true);
            }

            this.cachedLength = total;
            out.k(total);

            while (index < count) {
               rawOut.q(encoded[index]);
               index++;
            }

            return;
         }
      }
      }
   }

   @Override
   public final int m(boolean withTag) {
      switch (this.mode) {
      case 0:
         return z.f(this.contentsLength(), withTag);
      default:
         return z.f(this.rawContentsLength(), withTag);
      }
   }

   @Override
   public final b0 p() {
      b0 self = this;
      switch (this.mode) {
      case 0:
         // In mode 0 the set returns itself only when q_2 has been set; otherwise super.p() builds
         // the result.
         return (b0) (this.q_2 == null ? super.p() : self);
      default:
         return super.p();
      }
   }

   @Override
   public final b0 q() {
      byte mode = this.mode;
      return this;
   }

   public final int contentsLength() {
      l[] elements = this.p;
      int cached = this.cachedLength;
      if (cached < 0) {
         int total = 0;

         for (l element : elements) {
            total += element.b().p().m(true);
         }

         this.cachedLength = total;
         return total;
      } else {
         return cached;
      }
   }

   public final int rawContentsLength() {
      l[] elements = this.p;
      int cached = this.cachedLength;
      if (cached < 0) {
         int total = 0;

         for (l element : elements) {
            total += element.b().q().m(true);
         }

         this.cachedLength = total;
         return total;
      } else {
         return cached;
      }
   }
}
