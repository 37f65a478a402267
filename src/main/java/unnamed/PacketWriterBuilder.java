/*
 * Collects the armor headers (a Version header to begin with) for an ASCII-armored output
 * stream; build wraps the target stream in BouncyCastle's ArmoredOutputStream with those headers.
 */
package unnamed;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bouncycastle.bcpg.ArmoredOutputStream;

public final class PacketWriterBuilder {
    /**
     * The keys are header names and the values are header values. HashMap iteration order is
     * unspecified, so comment lines may come out in any order.
     */
    public HashMap headers = new HashMap();

    public PacketWriterBuilder() {
        // Every new builder starts with the Version header set to BouncyCastle's default.
        headers.put(ArmoredOutputStream.VERSION_HDR, ArmoredOutputStream.DEFAULT_VERSION);
    }

    public PacketWriter build(OutputStream out) {
        // clearHeaders removes the builder's own defaults, so only this map's entries reach the
        // armor.
        ArmoredOutputStream.Builder builder = ArmoredOutputStream.builder().clearHeaders();
        for (Iterator it = headers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry header = (Map.Entry) it.next();
            String name = (String) header.getKey();
            String value = (String) header.getValue();
            if (ArmoredOutputStream.VERSION_HDR.equals(name)) {
                builder.setVersion(value);
            } else if (ArmoredOutputStream.MESSAGE_ID_HDR.equals(name)) {
                builder.setMessageId(value);
            } else if (ArmoredOutputStream.CHARSET_HDR.equals(name)) {
                builder.setCharset(value);
            } else {
                // Any other name becomes a comment line: only its value is written, not its name.
                builder.addComment(value);
            }
        }
        // The armored stream is wrapped in ArmoredWriter so that the result is a PacketWriter.
        return new ArmoredWriter(builder.build(out));
    }
}
