/*
 * A mutable holder grouping a header lambda, timestamp, payload and scale.
 */
package unnamed;

public final class Snapshot  {
    public ComposeBlockLambda header;
    public long timestamp;
    public Object payload;
    public float scale;
}
