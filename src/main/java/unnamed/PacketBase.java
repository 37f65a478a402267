/*
 * A packet of a message that carries nothing to read (a marker or padding packet).
 */
package unnamed;

public final class PacketBase {
    public final Object real;

    public PacketBase(Object real) {
        this.real = real;
    }
}
