/*
 * Static entry points into Kotlin collection functions, under the name the callers use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class kx {
    private kx() {
    }

    /** Groups of at most 500 elements, each turned into an IN (...) list by the callers. */
    public static <T> ArrayList<List<T>> L0(Iterable<? extends T> items) {
        return new ArrayList<>(CollectionsKt.chunked(items, 500));
    }

    /** joinToString$default: bits 1, 2, 4 of mask take the default separator, prefix, postfix; 32 drops transform. */
    public static <T> String W0(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return Lists.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static <T> java.util.HashSet<T> m1(Iterable<? extends T> items) {
        return CollectionsKt.toHashSet(items);
    }

    public static long[] p1(Collection<Long> items) {
        return CollectionsKt.toLongArray(items);
    }

    public static <T> java.util.Set<T> s1(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> List<T> o1(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> T Y0(List<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }

    public static <T> List<T> c1(Collection<? extends T> list, T element) {
        return CollectionsKt.plus(list, element);
    }

    /** sortedWith: the items in the comparator's order. */
    public static <T> List<T> g1(Iterable<? extends T> items, java.util.Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** plus: the items of the first collection followed by those of the second. */
    public static <T> List<T> b1(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }
}
