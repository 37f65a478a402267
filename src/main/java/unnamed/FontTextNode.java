/*
 * The library-internal text node part that FontResolveTask reads: the state of the node's font
 * resolution (the resolved typeface; reading it subscribes to its loading).
 */
package unnamed;

import androidx.compose.runtime.State;

public class FontTextNode {
    public State resolutionState;
}
