/*
 * Static entry point into Kotlin's KClass.java (JvmClassMappingKt.getJavaClass), under the name
 * the callers use.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassRefs {
    private ClassRefs() {
    }

    public static Class toJavaClass(KClass kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
