/*
 * The axis a scroll or drag runs along.
 */
package unnamed;

public enum hc2 {
    Vertical,
    Horizontal
}
