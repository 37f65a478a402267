/*
 * Compose semantics property keys (content description, role, traversal index), under the
 * shortened names the callers use.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import java.util.List;

public final class h63 {
    private h63() {
    }

    public static final SemanticsPropertyKey<List<String>> a = SemanticsProperties.INSTANCE.getContentDescription();
    public static final SemanticsPropertyKey<Role> z = SemanticsProperties.INSTANCE.getRole();
    public static final SemanticsPropertyKey<Float> u = SemanticsProperties.INSTANCE.getTraversalIndex();
}
