/*
 * Holds the constant NONE, which is 0, and creates an IndexHolder when the class loads.
 */
package unnamed;

public abstract class CacheDefaults {

    public static final int NONE;

    static {
        NONE = 0;
        new IndexHolder(0);
    }
}
