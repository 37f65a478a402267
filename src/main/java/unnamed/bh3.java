/*
 * A subcompose measure scope: L composes content for a slot and gives what it measured.
 */
package unnamed;

import java.util.List;

public interface bh3 {
    List L(Object content, Object slotId);
}
