/*
 * Whether a slot composed for one item can be reused for another (Compose's
 * SubcomposeSlotReusePolicy.areCompatible).
 */
package unnamed;

public interface KeyEquivalence {
    boolean equivalent(Object first, Object second);
}
