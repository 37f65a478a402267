/*
 * The first part of a snapping fling: animates toward an offset with the given velocity inside a
 * scroll scope, reporting each consumed step, and ends with what is left (a FlingOutcome).
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface FlingApproach {
    Object performFling(ScrollScope scope, Float distance, Float velocity, Function1 onProgress, Continuation completion);
}
