/*
 * Library-internal growable builder of a primitive array (kotlinx.serialization's
 * PrimitiveArrayBuilder) the app's copies extend: a() builds the trimmed array, b(n) makes room
 * for n elements, d() is the count in use; c(builder) makes room for one more.
 */
package unnamed;

public abstract class zo2 {
    public abstract Object a();

    public abstract void b(int requiredCapacity);

    public abstract int d();

    /** ensureCapacity with its default argument: room for one element more than in use. */
    public static void c(zo2 builder) {
        builder.b(builder.d() + 1);
    }
}
