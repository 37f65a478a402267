/*
 * Argument checks for key material: an array that must be present and exactly the digest size.
 */
package unnamed;

public final class LengthChecks {
    private LengthChecks() {
    }

    public static void require(byte[] value, int size, String name) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
        if (value.length != size) {
            throw new IllegalArgumentException("size of " + name + " needs to be equal size of digest");
        }
    }
}
