/*
 * Base of the app's references to functions (the library's FunctionReferenceImpl).
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class f11 extends FunctionReferenceImpl {
    protected f11(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /** An unbound reference (no receiver). */
    protected f11(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
