/*
 * A property reference on Properties2 with no bound receiver, whose getReflected returns the
 * reference itself. get never returns a value: it runs checkReflection and then throws.
 */
package unnamed;

public final class SyntheticPropertyRef extends ReflectiveBase implements Reflective, Property {
    public SyntheticPropertyRef(final String s, final String s2) {
        super(Kotlin.NO_RECEIVER, Properties2.class, s, s2, 1);
    }

    @Override
    public final KCallable getReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final void checkReflection() {
        // Synthetic Java properties are rejected before any lookup is attempted.
        if (this.syntheticJavaProperty) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        final KCallable refFunc = this.findReflection();
        // A lookup that resolves back to this object means no reflection implementation is
        // present; any other result has the check delegated to it.
        if (refFunc == this) {
            throw new KotlinReflectionNotSupportedError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticPropertyRef)refFunc).checkReflection();
    }

    @Override
    public final Object get(final Object o) {
        this.checkReflection();
        throw null;
    }
}
