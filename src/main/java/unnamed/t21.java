/*
 * A graphics layer a draw context records into, by name.
 */
package unnamed;

public final class t21 {
    public final String name;

    public t21(String name) {
        this.name = name;
    }
}
