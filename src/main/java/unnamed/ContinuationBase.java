/*
 * Abstract extension of SuspendBase that adds no members of its own.
 */
package unnamed;

public abstract class ContinuationBase
        extends SuspendBase {
}
