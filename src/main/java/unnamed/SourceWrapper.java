/*
 * Opens streams or sources from one of two backings chosen by kind. Kind 0 uses a RawSource given
 * to the constructor; any other kind uses a Resource placed in source after the no-argument
 * constructor. open builds the source and may throw, while openSafely logs an IOException and
 * returns null instead.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceWrapper implements Openable {

    public Object source;

    public final byte kind;

    public SourceWrapper(RawSource source) {
        this.kind = 0;
        this.source = source;
    }

    @Override
    public InputStream openInputStream() {
        return switch (kind) {
            case 0 -> new SourceInputStream((RawSource) source);
            // The Resource itself is returned as the stream, so no new stream wraps it here.
            default -> (Resource) source;
        };
    }

    @Override
    public Source openSafely() {
        return switch (kind) {
            case 0 -> {
                Source r;
                try {
                    RawSource a = (RawSource) source;
                    r = new BufferedSource(Strings.buffered(new SourceInputStream(a)), null);
                } catch (IOException e) {
                    Logger3.error(e.getMessage(), e);
                    r = null;
                }
                yield r;
            }
            default -> {
                try {
                    yield open();
                } catch (IOException e) {
                    Logger3.error(e.getMessage(), e);
                }
                yield null;
            }
        };
    }

    @Override
    public Source open() throws IOException {
        return switch (kind) {
            case 0 -> {
                RawSource a = (RawSource) source;
                yield new BufferedSource(Strings.buffered(new SourceInputStream(a)), null);
            }
            default -> {
                Resource t = (Resource) source;
                // Any kind other than 0 lands here, so source must hold a Resource by then or the
                // cast fails.
                yield new ResourceSource(t.open());
            }
        };
    }

    public SourceWrapper() {
        this.kind = 1;
    }

}
