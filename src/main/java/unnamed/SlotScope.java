/*
 * The scope one subcomposed slot runs in; reused tells whether it is being reused for new content.
 */
package unnamed;

public final class SlotScope {
    public final SubcomposeState state;
    public boolean reused;

    public SlotScope(SubcomposeState state) {
        this.state = state;
    }
}
