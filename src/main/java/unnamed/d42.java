/*
 * A navigation host's holder of its controller (b).
 */
package unnamed;

public final class d42 {
    public final n32 b;

    public d42(n32 b) {
        this.b = b;
    }
}
