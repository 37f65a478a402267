/*
 * Reference to a provider's data() as a function without arguments (kind 1).
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class m8 extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public m8(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ((xk3) getBoundReceiver()).data();
    }
}
