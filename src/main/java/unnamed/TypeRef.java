/*
 * A type argument as a serializer cache key: two keys are equal when their types have the same
 * classifier, arguments and nullability (annotations do not count).
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class TypeRef {
    public final KType origin;

    public TypeRef(KType origin) {
        this.origin = origin;
    }

    /** Whether value is an instance of the type's class (the ViewModel class a store is asked for). */
    public boolean isInstance(Object value) {
        return ((KClass) origin.getClassifier()).isInstance(value);
    }

    public Class javaType() {
        return JvmClassMappingKt.getJavaClass((KClass) origin.getClassifier());
    }

    /** The class's canonical name, null for local and anonymous classes. */
    public String getCanonicalName() {
        return javaType().getCanonicalName();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TypeRef)) {
            return false;
        }
        KType that = ((TypeRef) other).origin;
        return Objects.equals(origin.getClassifier(), that.getClassifier())
                && Objects.equals(origin.getArguments(), that.getArguments())
                && origin.isMarkedNullable() == that.isMarkedNullable();
    }

    @Override
    public int hashCode() {
        return Objects.hash(origin.getClassifier(), origin.getArguments(), origin.isMarkedNullable());
    }

    @Override
    public String toString() {
        return origin.toString();
    }
}
