/*
 * A key under which c12 records a value.
 */
package unnamed;

public final class eu {
    public final String name;

    public eu(String name) {
        this.name = name;
    }
}
