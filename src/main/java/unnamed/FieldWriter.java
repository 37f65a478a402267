/*
 * Sink for whole OpenPGP packets: a tag, the packet's new-format flag and its body.
 */
package unnamed;

public interface FieldWriter {
    void writeField(int tag, boolean newFormat, byte[] body);
}
