/*
 * The continuation an animation resumes when it ends.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FrameClock extends Continuation {
}
