/*
 * One layout pass of a node (measure or lookahead); needsUpdate marks its children's delegates
 * for a refresh before the pass next uses them.
 */
package unnamed;

public final class PassDelegate {
    public boolean needsUpdate;
}
