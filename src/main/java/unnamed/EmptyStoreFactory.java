/*
 * StoreFactory that ignores its configuration and hands out a new Lock2 on every call. All
 * instances compare equal and share hash 0.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedSnapSpec;

import java.lang.invoke.VarHandle;

public final class EmptyStoreFactory implements AnimationSpec {

    @Override
    public final VectorizedAnimationSpec vectorize(TwoWayConverter storeConfig) {
        VectorizedAnimationSpec schedule = new VectorizedSnapSpec(0);
        // The fence keeps the Lock2 constructor's writes ordered before the reference is returned
        // and possibly handed to another thread.
        VarHandle.storeStoreFence();
        return schedule;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof EmptyStoreFactory;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
