/*
 * One-argument lambdas the compiler merged into a single class; kind picks the body. Kind 0
 * formats a byte as two lowercase hex digits, kind 1 keeps only plain files (File::isFile).
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class Action implements Function1 {
    public final byte kind;

    public Action(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return String.format("%02x", (Byte) value);
            case 1:
                return ((File) value).isFile();
            default:
                throw new IllegalStateException("Action kind " + kind + " has no body");
        }
    }
}
