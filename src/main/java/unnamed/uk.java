/*
 * Pop-up-to part of navigation options: the destination id to pop to (a) and flags (b).
 */
package unnamed;

public final class uk {
    public int a;
    public int b;
}
