/*
 * Hash step the compiler split out of generated hashCode bodies: adds a long field's hash
 * (a Color's packed value) to the running value and multiplies by the factor.
 */
package unnamed;

public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
