/*
 * Re-invokes one of two functions with arguments stored in its fields, chosen by tag. Tag 0 calls
 * ob.a with second as kn2, first as ln2 and function as vz; any other tag calls g80.i with second
 * as a String and first as rz1. The fields change type per branch, so whoever fills them must
 * match tag.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class RestartLambda implements u01 {
   public final byte tag;
   public int changed;
   public byte flags;
   public Object first;
   public Object second;
   public f01 factory;
   public v01 function;

   public RestartLambda(byte tag) {
      super();
      this.tag = tag;
   }

   @Override
   public final Object d(Object composerObject, Object changedObject) {
      byte tag = this.tag;
      Unit unit = Unit.INSTANCE;
      switch (tag) {
      case 0:
         kn2 target = (kn2) this.second;
         f01 factory = this.factory;
         ln2 scope = (ln2) this.first;
         vz content = (vz) this.function;
         int changed = this.changed;
         byte flags = this.flags;
         t11 composer = (t11) composerObject;
         ((Integer) changedObject).getClass();
         // changed | 1 sets the low bit before updateChangedFlags, so 6 becomes 7. changedObject is only cast,
         // which throws if it is not an Integer.
         ob.a(target, factory, scope, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), flags);
         return unit;
      default:
         String label = (String) this.second;
         f01 labelFactory = this.factory;
         rz1 modifier = (rz1) this.first;
         v01 function = this.function;
         int labelChanged = this.changed;
         byte labelFlags = this.flags;
         t11 labelComposer = (t11) composerObject;
         ((Integer) changedObject).getClass();
         g80.i(label, labelFactory, modifier, function, labelComposer, RecomposeScopeImplKt.updateChangedFlags(labelChanged | 1), labelFlags);
         return unit;
      }
   }
}
