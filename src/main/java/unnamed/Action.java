/*
 * One-argument lambdas the compiler merged into a single class; kind picks the body. Kind 0
 * formats a byte as two lowercase hex digits, kind 1 keeps only plain files (File::isFile), kind
 * 23 makes a navigation single-top.
 */
package unnamed;

import java.io.File;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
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
            case 23:
                // Navigation options of a reopened draft: single-top, so the editor already on
                // top is reused instead of stacking a copy.
                ((NavOptionsBuilder) value).setLaunchSingleTop(true);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Action kind " + kind + " has no body");
        }
    }
}
