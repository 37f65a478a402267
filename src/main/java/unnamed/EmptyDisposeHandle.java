/*
 * What a DisposableEffect with nothing to undo leaves behind: dispose does nothing, since the
 * effect registered nothing of its own (kind 4: the observer stays with the navigation controller).
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class EmptyDisposeHandle implements DisposableEffectResult {
    public final byte kind;

    public EmptyDisposeHandle(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
    }
}
