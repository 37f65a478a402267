/*
 * A pair of values with public fields: a key (or a parameter name) first and its label (or value)
 * second, as option lists and content-type parameters carry them.
 */
package unnamed;

public final class LabeledOption {
    public final Object first;
    public final Object second;

    public LabeledOption(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
