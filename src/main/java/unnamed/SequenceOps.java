/*
 * Static entry points into Kotlin sequence functions (map, take, toList).
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Static forwarders from Java to Kotlin's sequence functions: map and take build lazy sequences
 * that do no work yet, and toList consumes a sequence, running any mapped transforms.
 */
public final class SequenceOps {
    private SequenceOps() {
    }

    public static <T, R> Sequence<R> map(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return SequencesKt.map(sequence, transform);
    }

    /**
     * Kotlin's take throws IllegalArgumentException for a negative n; an n of zero gives an empty
     * sequence.
     */
    public static <T> Sequence<T> take(Sequence<? extends T> sequence, int n) {
        return SequencesKt.take(sequence, n);
    }

    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
