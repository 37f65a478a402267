/*
 * Serializes int arrays one element at a time. i() starts an ha1 builder with a ten-slot array and
 * size 0. Each f() call reads one int via decoder.x at the given index, runs zo2.c on the builder,
 * stores the value at slot b and increments b. d() reports the array's length, and j() walks only
 * the first size entries.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class IntArraySerializer extends bp2 {
   public static final IntArraySerializer INSTANCE = new IntArraySerializer(ua1.a);

   @Override
   public final zo2 i() {
      int[] initial = new int[10];

      ha1 builder;
      builder = new ha1();
      builder.a = initial;
      builder.b = 0;
      return builder;
   }

   @Override
   public final int d(Object array) {
      int[] values = (int[]) array;
      values.getClass();
      return values.length;
   }

   @Override
   public final void j(we0 encoder, Object content, int size) {
      int[] values = (int[]) content;
      encoder.getClass();
      values.getClass();

      for (int i = 0; i < size; i++) {
         com.raldevex.mailctrl.R(i, values[i], b);
      }
   }

   @Override
   public final void f(h20 decoder, int index, Object builderObject) {
      ha1 builder = (ha1) builderObject;
      builder.getClass();
      int value = decoder.x(b, index);
      zo2.c(builder);
      builder.a[builder.b++] = value;
   }

   public IntArraySerializer(KSerializer serializer) {
      super(serializer);
   }
}
