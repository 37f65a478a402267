/*
 * A session with two switches, as DispatchFunction's kind 1 sets them: ready and started. The
 * library lambda it came from is not identified; only the members that code writes are here.
 */
package unnamed;

public class Session4 {
    public boolean ready;
    public boolean started;
}
