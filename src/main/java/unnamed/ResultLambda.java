/*
 * Forwards the stored key, timestamp, callbacks, options, scope, store, provider and cache to
 * qe0.c, together with the composer and updateChangedFlags(1). changedObject is only checked to be an Integer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ResultLambda implements u01 {
   public us options;
   public ra1 scope;
   public c43 provider;
   public dd0 store;
   public vc0 cache;
   public Long key;
   public long timestamp;
   public q01 onSuccess;
   public q01 onFailure;

   @Override
   public final Object d(Object composerObject, Object changedObject) {
      t11 composer = (t11) composerObject;
      ((Integer) changedObject).getClass();
      q01 onFailure = this.onFailure;
      q01 onSuccess = this.onSuccess;
      qe0.c(this.key, this.timestamp, onSuccess, onFailure, this.options, this.scope, this.store, this.provider, this.cache, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
