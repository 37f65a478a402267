/*
 * One ASCII-armored block: its type as named in the BEGIN line ("PUBLIC KEY BLOCK", "MESSAGE",
 * "SIGNATURE" ...) and its decoded data.
 */
package unnamed;

public final class ArmorBlock {
    public String name;
    public byte[] data;
}
