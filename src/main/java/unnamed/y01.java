/*
 * The type of a holder of a text selection manager's state (StateHolder); it declares no members.
 */
package unnamed;

public interface y01 {
}
