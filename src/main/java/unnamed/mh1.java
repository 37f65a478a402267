/*
 * Layout direction of a draw context.
 */
package unnamed;

public enum mh1 {
    Ltr,
    Rtl
}
