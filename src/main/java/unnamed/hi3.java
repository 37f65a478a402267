/*
 * One filtered traversal step: the input (n), the density it runs at (node) and the two
 * predicates that choose what it visits (include) and where it stops (stop).
 */
package unnamed;

public final class hi3 {
    public final ii3 n;
    public final hh0 node;
    public final q01 include;
    public final q01 stop;

    public hi3(ii3 n, hh0 node, q01 include, q01 stop) {
        this.n = n;
        this.node = node;
        this.include = include;
        this.stop = stop;
    }
}
