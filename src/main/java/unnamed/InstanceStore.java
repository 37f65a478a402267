/*
 * The ViewModel store of a scope: its scoped instances by key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InstanceStore {
    public final Map<String, ScopedInstance> map = new LinkedHashMap<>();
}
