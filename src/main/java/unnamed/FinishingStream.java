/*
 * A stream that can end what it is writing (a partial-length packet, a compressed block) without
 * closing the stream below it.
 */
package unnamed;

import java.io.IOException;

public interface FinishingStream {
    void finish() throws IOException;

    void flush() throws IOException;
}
