/*
 * Joins ReadableState and ChangeObserver into one abstract base type with no members of its own.
 */
package unnamed;

import androidx.compose.runtime.State;

public abstract  class ComposeDelegate implements State, ChangeObserver {
}
