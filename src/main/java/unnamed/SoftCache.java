/*
 * Holds one softly referenced cached value; the volatile field makes each swap of the reference
 * visible to other threads.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftCache {
    public volatile SoftReference cachedRef;
}
