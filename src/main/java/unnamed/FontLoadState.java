/*
 * The library-internal loader state behind an asynchronous typeface: whether loading completed and
 * the state that holds the typeface loaded so far.
 */
package unnamed;

import androidx.compose.runtime.State;

public class FontLoadState {
    public boolean completed;
    public State delegate;
}
