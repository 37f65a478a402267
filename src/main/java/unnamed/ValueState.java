/*
 * A ReadableState whose current value is read through getValue.
 */
package unnamed;

import androidx.compose.runtime.State;

public interface ValueState extends State {
    public abstract Object getValue();
}
