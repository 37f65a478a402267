/*
 * OpenPGP constants: MARKER is the tag of the marker packet.
 */
package unnamed;

public final class PgpConstants {
    private PgpConstants() {
    }

    public static final int MARKER = 10;
}
