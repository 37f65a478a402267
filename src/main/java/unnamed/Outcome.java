/*
 * A data store's state as its readers see it; every state carries the version of the data it
 * was made from, so a newer state can be told from an older one.
 */
package unnamed;

public abstract class Outcome {
    public final int version;

    protected Outcome(int version) {
        this.version = version;
    }
}
