/*
 * Makes the content of lazy layout items: b gives the current item provider, a is the saveable
 * state holder the items keep their state in.
 */
package unnamed;

public final class pk1 {
    public f01 b;
    public Object a;
}
