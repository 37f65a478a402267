/*
 * A Check whose isMet always returns false.
 */
package unnamed;

public final class AlwaysFalseCheck implements Check {
    @Override
    public boolean isMet() {
        return false;
    }
}
