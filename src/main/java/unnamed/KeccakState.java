/*
 * The 1024-byte block (128 64-bit words) a memory-hard hash permutes.
 */
package unnamed;

public final class KeccakState {
    public final long[] words = new long[128];
}
