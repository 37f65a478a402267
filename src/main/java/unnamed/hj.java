/*
 * The JVM's Unsafe instance (volatile field reads and writes at an offset), under the short name
 * the callers use.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class hj {
    private hj() {
    }

    public static final Unsafe a = load();

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unsafe is not available", e);
        }
    }
}
