/*
 * The texts a match captured, group 0 being the whole match.
 */
package unnamed;

import java.util.List;

public final class GroupValues {
    private final List values;

    public GroupValues(List values) {
        this.values = values;
    }

    public Object get(int index) {
        return values.get(index);
    }
}
