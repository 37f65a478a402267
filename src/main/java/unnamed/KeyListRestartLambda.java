/*
 * Recomposes PgpComposables.KeyList with the arguments of its last call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each field holds an argument from the last KeyList call and must be set before invoke, since
 * invoke passes them on with no checks.
 */
public final class KeyListRestartLambda implements Function2 {
    public List first;
    public NoArgCallback second;
    public boolean third;
    public OneArgCallback fourth;
    public int fifth;
    public byte sixth;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored. fifth | 1 sets the lowest bit of the saved flags before
        // ChangedFlags.update, so a saved 6 becomes 7. sixth passes through unchanged.
        PgpComposables.KeyList(first, second, third, fourth, composer, ChangedFlags.update(fifth | 1), sixth);
        return Unit.INSTANCE;
    }
}
