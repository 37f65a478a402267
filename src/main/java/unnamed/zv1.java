/*
 * A measure scope that may be measuring ahead (lookingAhead).
 */
package unnamed;

public final class zv1 implements qb1 {
    public boolean lookingAhead;

    @Override
    public final boolean v() {
        return lookingAhead;
    }
}
