/*
 * Compose's role semantics property key.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class SemanticsProperties {
    private SemanticsProperties() {
    }

    /**
     * Read once, at class load, from Compose's singleton. A node's semantics block sets a Role
     * under this key, such as Button or Checkbox.
     */
    public static final SemanticsPropertyKey<Role> ROLE = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getRole();
}
