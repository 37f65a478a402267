/*
 * Passes limit and inclusive unchanged to h40 and adds nothing.
 */
package unnamed;

public final class BoundedRange extends h40 {
    public BoundedRange(int limit, boolean inclusive) {
        super(limit, inclusive);
    }
}
