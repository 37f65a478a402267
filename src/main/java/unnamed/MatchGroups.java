/*
 * The texts a match captured, group 0 being the whole match; a group that did not take part is
 * the empty string.
 */
package unnamed;

import java.util.List;

public final class MatchGroups {
    private final List values;

    public MatchGroups(List values) {
        this.values = values;
    }

    public Object get(int index) {
        return values.get(index);
    }
}
