/*
 * Base of unbound references to library functions (the library's FunctionReferenceImpl with no
 * receiver), under the name the callers use.
 */
package unnamed;

public abstract class FunctionRefBase extends f11 {
    protected FunctionRefBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
