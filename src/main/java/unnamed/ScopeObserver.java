/*
 * A remember observer written with attach/dispose/abandon bodies: the Compose RememberObserver
 * calls (onRemembered, onForgotten, onAbandoned) run them.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;

public interface ScopeObserver extends RememberObserver {
    void onAttach();

    void onDispose();

    void onAbandon();

    @Override
    default void onRemembered() {
        onAttach();
    }

    @Override
    default void onForgotten() {
        onDispose();
    }

    @Override
    default void onAbandoned() {
        onAbandon();
    }
}
