/*
 * Static entry point into Compose's rememberComposableLambda (a tracked composable lambda kept in
 * the composition under the given key), under the names the callers use.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda remember(int key, Object lambda, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, lambda, composer, 54);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object lambda, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, lambda, composer, 54);
    }
}
