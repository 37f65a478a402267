/*
 * Base of the app's bound references to its own functions (the library's FunctionReferenceImpl
 * through f11), under the name the callers use.
 */
package unnamed;

public abstract class FunctionRef extends f11 {
    protected FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /** An unbound reference (no receiver). */
    protected FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
