/*
 * The library-internal typeface result a font lookup hands back: a State of the typeface that
 * also tells whether its loading has completed (and the result may be cached).
 */
package unnamed;

import androidx.compose.runtime.State;

public interface TypefaceState extends State {
    boolean isCompleted();
}
