/*
 * Kotlin's reflection entry points (kotlin.jvm.internal.Reflection) under the name the callers
 * use. The stdlib keeps its ReflectionFactory private; factory here is the plain factory the
 * stdlib falls back to without kotlin-reflect, which callers only null-check.
 */
package unnamed;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public final class Reflection {
    private Reflection() {
    }

    public static final ReflectionFactory factory = new ReflectionFactory();

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
