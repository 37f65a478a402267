/*
 * Single-method source of a ProviderResult whose provide call may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResultProvider {
    ProviderResult provide() throws IOException;
}
