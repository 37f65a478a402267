/*
 * Compose foundation's selection CrossStatus.CROSSED, under the name the callers use.
 */
package unnamed;

public final class CrossStatus {
    private CrossStatus() {
    }

    public static final androidx.compose.foundation.text.selection.CrossStatus CROSSED =
            androidx.compose.foundation.text.selection.CrossStatus.CROSSED;
}
