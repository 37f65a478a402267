/*
 * One user attribute subpacket (for example an image): type and data; encode writes its length,
 * type and data.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class AttributeSubpacket {
    public final org.bouncycastle.bcpg.UserAttributeSubpacket real;

    public AttributeSubpacket(org.bouncycastle.bcpg.UserAttributeSubpacket real) {
        this.real = real;
    }

    public final void encode(OutputStream out) {
        try {
            real.encode(out);
        } catch (IOException e) {
            throw Sneaky.raise(e);
        }
    }
}
