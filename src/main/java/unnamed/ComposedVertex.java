/*
 * Three values handed back together (like Kotlin's Triple); the kind tells the creators apart.
 * Kind 2 is the settings backup's import result: first = every new account the backup would add,
 * second = the existing accounts it updates, third = the new accounts that are complete enough to
 * be added.
 */
package unnamed;

public final class ComposedVertex {
    public final byte kind;
    public final boolean flag;
    public Object first;
    public Object second;
    public Object third;

    public ComposedVertex(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
