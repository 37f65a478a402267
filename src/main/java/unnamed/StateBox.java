/*
 * A fresh holder for a screen state; publishing a new box makes the state's observers see the
 * change even when the state compares equal.
 */
package unnamed;

public final class StateBox {
    public Object state;
}
