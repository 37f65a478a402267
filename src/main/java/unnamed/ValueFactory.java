/*
 * Makes a lazily created value on first use; kind 20 makes the KeyContext that key ring views
 * share.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueFactory implements Function0 {
    public final byte kind;

    public ValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 20:
                return new KeyContext();
            default:
                throw new IllegalStateException("ValueFactory kind " + kind + " makes nothing");
        }
    }
}
