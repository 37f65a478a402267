/*
 * One-argument lambdas merged into one class; kind selects the body. Kind 26 gives an item's key
 * in a lazy list: the item itself. Kind 3 gives a regex match's first group.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SelectorLambda implements Function1<Object, Object> {
    public final byte kind;

    public SelectorLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            // Kind 15 is flow distinctUntilChanged's default key selector: a value is its own key.
            case 15:
            case 26:
                return value;
            // Kind 3: the first group of a regex match (the id between angle brackets in a
            // References or Message-ID header).
            case 3:
                return ((kotlin.text.MatchResult) value).getGroupValues().get(1);
            default:
                throw new IllegalStateException("SelectorLambda kind " + kind + " has no body");
        }
    }
}
